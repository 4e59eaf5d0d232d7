package ua.com.pelneto.taxi.android;

import org.appcelerator.titanium.TiRootActivity;

/**
 * Application's root activity.
 */
public final class PelneToTaxiActivity extends TiRootActivity
{

}
