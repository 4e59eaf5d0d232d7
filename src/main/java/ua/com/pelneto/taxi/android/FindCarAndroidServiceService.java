/*
 * Android service that runs findCarAndroidService.js repeatedly on an interval through
 * TiJSIntervalService.
 */
package ua.com.pelneto.taxi.android;

import ti.modules.titanium.android.TiJSIntervalService;

public final class FindCarAndroidServiceService extends TiJSIntervalService
{
	public FindCarAndroidServiceService()
	{
		super("findCarAndroidService.js");
	}
}
