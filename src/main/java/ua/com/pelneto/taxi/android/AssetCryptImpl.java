package ua.com.pelneto.taxi.android;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Decrypts the application's encrypted JavaScript assets; this build holds none.
 */
public class AssetCryptImpl
	implements KrollAssetHelper.AssetCrypt
{
}
