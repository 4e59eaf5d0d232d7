/*
 * Stand-in for the Titanium SDK's Rhino ProxyFactory: makes a proxy's JavaScript
 * object by the name of its binding.
 */
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class ProxyFactory
{
	public static Object createRhinoProxy(Context cx, Scriptable scope, String name, Object[] args)
	{
		return KrollBindings.getBinding(cx, scope, name).jsConstructor(scope, args);
	}
}
