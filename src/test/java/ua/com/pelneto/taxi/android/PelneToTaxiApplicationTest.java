/*
 * Checks the application that Robolectric boots from the manifest: its app info, the external
 * modules on the runtime and their versions, the launcher activity and the maps permission. It
 * also checks the script that each JavaScript service names when started. start first resolves a
 * service in the manifest, then builds and starts it.
 */
package ua.com.pelneto.taxi.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import norrinex.ratingbar.RatingbarBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ti.modules.titanium.android.TiJSService;

@RunWith(RobolectricTestRunner.class)
public class PelneToTaxiApplicationTest
{
	@Test
	public void bootsWithAppInfoRuntimeAndModules()
	{
		PelneToTaxiApplication app = (PelneToTaxiApplication) RuntimeEnvironment.getApplication();
		// getAppInfo returns the appInfo field as the application's start-up left it.
		ITiAppInfo info = app.getAppInfo();
		assertEquals("AP VIP Taxi", info.getName());
		assertEquals("2.3.0", info.getVersion());
		assertEquals("ua.com.pelneto.taxi.android", info.getId());

		// getInstance returns whatever KrollRuntime.init stored, so this cast needs that runtime
		// to be a V8Runtime.
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// getExternalModules is a LinkedHashMap, so comparing the keys as lists checks the
		// registration order too.
		assertEquals(Arrays.asList("com.tripvi.drawerlayout", "ti.map", "norrinex.ratingbar",
			"bencoding.alarmmanager", "me.direcciona.adwords.android", "ti.ga"),
			Arrays.asList(runtime.getExternalModules().keySet().toArray()));
		assertEquals(RatingbarBootstrap.class, runtime.getExternalModules().get("norrinex.ratingbar"));

		// A LinkedHashMap keeps the list's order, so toString reads "{id=version, ...}" in
		// registration order. A repeated id would keep its first place and take the last version.
		Map<String, String> versions = new LinkedHashMap<String, String>();
		for (KrollModuleInfo module : KrollModule.getCustomModuleInfoList()) {
			versions.put(module.getId(), module.getVersion());
		}
		assertEquals("{com.tripvi.drawerlayout=1.3.6, ti.map=2.3.6, norrinex.ratingbar=0.1, "
			+ "bencoding.alarmmanager=0.13, me.direcciona.adwords.android=0.1.1, ti.ga=2.2.0}",
			versions.toString());
	}

	@Test
	public void launchesRootActivityWithMapsPermission() throws Exception
	{
		PelneToTaxiApplication app = (PelneToTaxiApplication) RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(PelneToTaxiActivity.class.getName(), launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(PelneToTaxiActivity.class, launch).setup().get();
		assertSame(app, activity.getApplication());
		// isFinishing would be true if start-up had finished the activity.
		assertFalse(activity.isFinishing());

		PackageInfo pkg = app.getPackageManager().getPackageInfo(app.getPackageName(),
			PackageManager.GET_PERMISSIONS);
		assertEquals(Manifest.permission.MAPS_RECEIVE, pkg.permissions[0].name);
		assertTrue(Arrays.asList(pkg.requestedPermissions).contains(Manifest.permission.MAPS_RECEIVE));
	}

	@Test
	public void servicesRunTheirScripts()
	{
		assertEquals("findCarAndroidService.js", start(FindCarAndroidServiceService.class));
		assertEquals("ratingRemindService.js", start(RatingRemindServiceService.class));
	}

	private static String start(Class<? extends TiJSService> serviceClass)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), serviceClass);
		// A null here means the manifest declares no such service.
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0));
		// startCommand(0, 1) calls onStartCommand with flags 0 and start id 1. getUrl gives the
		// script name that the service passed to TiJSService's constructor.
		return Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1).get().getUrl();
	}
}
