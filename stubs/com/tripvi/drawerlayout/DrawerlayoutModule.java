/*
 * Stand-in for the module class of the Titanium module com.tripvi.drawerlayout (DrawerLayout):
 * it does nothing when the app is created.
 */
package com.tripvi.drawerlayout;

import org.appcelerator.titanium.TiApplication;

public class DrawerlayoutModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
