/*
 * Stand-in for the Titanium SDK's TiUIView: a proxy's native Android view.
 */
package org.appcelerator.titanium.view;

import android.view.View;

import org.appcelerator.titanium.proxy.TiViewProxy;

public class TiUIView
{
	private final TiViewProxy proxy;
	private View nativeView;

	public TiUIView(TiViewProxy proxy)
	{
		this.proxy = proxy;
	}

	public TiViewProxy getProxy()
	{
		return proxy;
	}

	public View getNativeView()
	{
		return nativeView;
	}

	public void setNativeView(View view)
	{
		nativeView = view;
	}
}
