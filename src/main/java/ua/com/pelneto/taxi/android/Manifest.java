/*
 * Holds the app's custom Android permission name as a constant.
 */
package ua.com.pelneto.taxi.android;

public final class Manifest
{
	public static final class permission
	{
		public static final String MAPS_RECEIVE = "ua.com.pelneto.taxi.android.permission.MAPS_RECEIVE";
	}
}
