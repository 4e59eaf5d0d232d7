/*
 * Stand-in for the Titanium SDK's TiJSIntervalService: a TiJSService that
 * Titanium runs again at an interval.
 */
package ti.modules.titanium.android;

public class TiJSIntervalService extends TiJSService
{
	public TiJSIntervalService(String url)
	{
		super(url);
	}
}
