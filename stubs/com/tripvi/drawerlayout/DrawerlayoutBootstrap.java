/*
 * Stand-in for the bootstrap of the Titanium module com.tripvi.drawerlayout (DrawerLayout),
 * which binds the module through native code: this one binds nothing.
 */
package com.tripvi.drawerlayout;

import org.appcelerator.kroll.KrollExternalModule;

public class DrawerlayoutBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
