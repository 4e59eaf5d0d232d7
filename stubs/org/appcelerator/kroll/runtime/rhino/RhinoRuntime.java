/*
 * Stand-in for the Titanium SDK's RhinoRuntime: holds the global scope, made
 * with Rhino's standard objects on first use.
 */
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class RhinoRuntime
{
	private static Scriptable globalScope;

	public static Scriptable getGlobalScope()
	{
		if (globalScope == null) {
			Context cx = Context.enter();
			try {
				globalScope = cx.initStandardObjects();
			} finally {
				Context.exit();
			}
		}
		return globalScope;
	}
}
