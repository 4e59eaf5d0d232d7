/*
 * Stand-in for the module class of the Titanium module me.direcciona.adwords.android (an ad service):
 * it does nothing when the app is created.
 */
package me.direcciona.adwords.android;

import org.appcelerator.titanium.TiApplication;

public class AdwordsandroidModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
