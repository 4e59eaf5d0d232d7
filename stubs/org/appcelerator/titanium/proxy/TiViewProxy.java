/*
 * Stand-in for the Titanium SDK's TiViewProxy: a proxy that makes a view.
 */
package org.appcelerator.titanium.proxy;

import android.app.Activity;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.view.TiUIView;

public abstract class TiViewProxy extends KrollProxy
{
	private TiUIView view;

	public abstract TiUIView createView(Activity activity);

	/**
	 * Makes the view on first use and keeps it.
	 */
	public TiUIView getOrCreateView(Activity activity)
	{
		if (view == null) {
			view = createView(activity);
		}
		return view;
	}
}
