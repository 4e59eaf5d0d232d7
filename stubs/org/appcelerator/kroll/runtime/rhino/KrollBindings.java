/*
 * Stand-in for the Titanium SDK's Rhino KrollBindings: the table of generated
 * bindings, and the JavaScript object each one gives.
 */
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollModulePrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class KrollBindings
{
	private static final Map<String, Class<? extends Proxy>> externalBindings = new HashMap<String, Class<? extends Proxy>>();
	private static final Map<String, Proxy> bindings = new HashMap<String, Proxy>();

	public static void addExternalBinding(String name, Class<? extends Proxy> prototypeClass)
	{
		externalBindings.put(name, prototypeClass);
	}

	/**
	 * The binding of a name that addExternalBinding registered, or null.
	 */
	public static Proxy getBinding(Context cx, Scriptable scope, String name)
	{
		Class<? extends Proxy> prototypeClass = externalBindings.get(name);
		return prototypeClass == null ? null : getProxyBinding(cx, scope, name, prototypeClass);
	}

	/**
	 * The shared prototype of a proxy class, made once; for a module, its one instance.
	 */
	public static Proxy getProxyBinding(Context cx, Scriptable scope, String name, Class<? extends Proxy> prototypeClass)
	{
		Proxy binding = bindings.get(name);
		if (binding == null) {
			binding = Proxy.newInstance(prototypeClass);
			binding.activatePrototypeMap(binding.getMaxPrototypeId());
			binding.setParentScope(scope);
			if (binding instanceof KrollModulePrototype && ((KrollModulePrototype) binding).isModule) {
				binding = (Proxy) binding.jsConstructor(scope, new Object[0]);
			}
			bindings.put(name, binding);
		}
		return binding;
	}
}
