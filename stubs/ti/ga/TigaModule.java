/*
 * Stand-in for the module class of the Titanium module ti.ga (Google Analytics):
 * it does nothing when the app is created.
 */
package ti.ga;

import org.appcelerator.titanium.TiApplication;

public class TigaModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
