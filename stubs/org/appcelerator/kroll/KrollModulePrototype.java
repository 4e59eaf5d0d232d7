/*
 * Stand-in for the Titanium SDK's Rhino prototype of KrollModule: a module's
 * binding is its one instance, not its prototype.
 */
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;

public abstract class KrollModulePrototype extends Proxy
{
	public boolean isModule;
}
