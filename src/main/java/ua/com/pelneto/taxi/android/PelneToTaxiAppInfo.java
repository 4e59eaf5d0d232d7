/*
 * Supplies fixed application metadata to Titanium through ITiAppInfo. Every getter returns a
 * constant, and PelneToTaxiApplication creates one instance during onCreate.
 */
package ua.com.pelneto.taxi.android;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * Application metadata class.
 */
public final class PelneToTaxiAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * Constructs a new AppInfo instance.
	 * <p>
	 * @param app The application.
	 */
	public PelneToTaxiAppInfo(TiApplication app)
	{
	}

	/**
	 * The deploy type is fixed when the app is built, not detected at run time.
	 */
	public String getDeployType()
	{
		return "production";
	}

	public String getId()
	{
		return "ua.com.pelneto.taxi.android";
	}


	public String getName()
	{
		return "AP VIP Taxi";
	}

	public String getVersion()
	{
		return "2.3.0";
	}

	public String getPublisher()
	{
		return "Jordan Example";
	}

	public String getUrl()
	{
		return "http://taxi.example/";
	}

	public String getCopyright()
	{
		return "2015 by Jordan Example";
	}

	public String getDescription()
	{
		return "";
	}

	public String getIcon()
	{
		return "appicon.png";
	}

	/**
	 * Analytics is reported as off regardless of device or configuration.
	 */
	public boolean isAnalyticsEnabled()
	{
		return false;
	}

	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}

	public boolean isFullscreen()
	{
		return false;
	}

	public String getBuildType()
	{
		return "";
	}
}
