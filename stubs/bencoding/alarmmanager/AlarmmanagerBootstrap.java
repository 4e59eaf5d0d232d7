/*
 * Stand-in for the bootstrap of the Titanium module bencoding.alarmmanager (Android's AlarmManager),
 * which binds the module through native code: this one binds nothing.
 */
package bencoding.alarmmanager;

import org.appcelerator.kroll.KrollExternalModule;

public class AlarmmanagerBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
