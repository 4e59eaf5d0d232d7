/*
 * Stand-in for the bootstrap of the Titanium module me.direcciona.adwords.android (an ad service),
 * which binds the module through native code: this one binds nothing.
 */
package me.direcciona.adwords.android;

import org.appcelerator.kroll.KrollExternalModule;

public class AdwordsandroidBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
