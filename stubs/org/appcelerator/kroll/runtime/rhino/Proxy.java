/*
 * Stand-in for the Titanium SDK's Rhino Proxy: the JavaScript object of one
 * Java proxy. The generated *Prototype classes fill in its ids, its parent and
 * the Java proxy it makes; Rhino itself does the JavaScript work.
 */
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public abstract class Proxy extends IdScriptableObject
{
	private KrollProxySupport proxy;

	/**
	 * The base prototype of the Titanium proxies: here JavaScript's Object.prototype.
	 */
	public static Scriptable getProxyPrototype()
	{
		return ScriptableObject.getObjectPrototype(RhinoRuntime.getGlobalScope());
	}

	public KrollProxySupport getProxy()
	{
		return proxy;
	}

	public Scriptable getRhinoObject()
	{
		return this;
	}

	protected abstract int getMaxPrototypeId();

	protected abstract Class<? extends Proxy> getParent();

	protected abstract KrollProxySupport createProxy(String creationUrl, Object[] args);

	protected abstract Object getInstanceIdValue(int id, Scriptable start);

	protected abstract void setInstanceIdValue(int id, Scriptable start, Object value);

	@Override
	protected Object getInstanceIdValue(int id)
	{
		return getInstanceIdValue(id, this);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value)
	{
		setInstanceIdValue(id, this, value);
	}

	/**
	 * Makes a new object of this class under the shared prototype, with its
	 * Java proxy, and assigns it each entry of the creation dictionary.
	 */
	public Object jsConstructor(Scriptable scope, Object[] args)
	{
		Proxy object = newInstance(getClass());
		object.setParentScope(ScriptableObject.getTopLevelScope(scope));
		object.proxy = object.createProxy(null, args);
		if (args.length > 0 && args[0] instanceof Scriptable) {
			Scriptable dict = (Scriptable) args[0];
			for (Object id : dict.getIds()) {
				String name = String.valueOf(id);
				object.put(name, object, ScriptableObject.getProperty(dict, name));
			}
		}
		return object;
	}

	static Proxy newInstance(Class<? extends Proxy> proxyClass)
	{
		try {
			return proxyClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
