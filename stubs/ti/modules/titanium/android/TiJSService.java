/*
 * Stand-in for the Titanium SDK's TiJSService: an Android service that runs one
 * of the app's scripts. Titanium's JavaScript is not run here: the service logs
 * its script's name when it is started.
 */
package ti.modules.titanium.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.appcelerator.kroll.common.Log;

public class TiJSService extends Service
{
	private static final String TAG = "TiJSService";

	protected String url;

	public TiJSService(String url)
	{
		this.url = url;
	}

	public String getUrl()
	{
		return url;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.d(TAG, "Starting service: " + url);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
