/*
 * Stand-in for the bootstrap of the Titanium module ti.ga (Google Analytics),
 * which binds the module through native code: this one binds nothing.
 */
package ti.ga;

import org.appcelerator.kroll.KrollExternalModule;

public class TigaBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
