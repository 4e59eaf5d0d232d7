/*
 * Android service that runs ratingRemindService.js through the Titanium TiJSService base.
 */
package ua.com.pelneto.taxi.android;

import ti.modules.titanium.android.TiJSService;

public final class RatingRemindServiceService extends TiJSService
{
	public RatingRemindServiceService()
	{
		super("ratingRemindService.js");
	}
}
