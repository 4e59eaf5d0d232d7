/*
 * Stand-in for the bootstrap of the Titanium module ti.map (Google Maps v2),
 * which binds the module through native code: this one binds nothing.
 */
package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

public class MapBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
