/*
 * Stand-in for the Titanium SDK's Rhino prototype of TiViewProxy: it adds
 * nothing to Proxy.
 */
package org.appcelerator.titanium.proxy;

import org.appcelerator.kroll.runtime.rhino.Proxy;

public abstract class TiViewProxyPrototype extends Proxy
{
}
