/*
 * Stand-in for the Titanium SDK's KrollProxy: the Java side of a JavaScript object.
 */
package org.appcelerator.kroll;

import org.mozilla.javascript.Scriptable;

public class KrollProxy implements KrollProxySupport
{
	protected Scriptable rhinoObject;

	/**
	 * Makes the Java proxy of a JavaScript object with its no-argument constructor.
	 */
	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable rhinoObject, Object[] args, String creationUrl)
	{
		KrollProxy proxy;
		try {
			proxy = proxyClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		proxy.rhinoObject = rhinoObject;
		return proxy;
	}
}
