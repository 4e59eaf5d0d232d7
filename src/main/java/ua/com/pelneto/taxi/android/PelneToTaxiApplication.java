/*
 * Starts the Titanium application. After base setup it installs the app metadata and an asset
 * crypt helper, then registers six external native modules with a V8 runtime and starts the Kroll
 * runtime on it. Last, it runs per-module startup hooks and records each module's descriptive
 * metadata. All steps run in a fixed order inside onCreate: module registration comes before
 * KrollRuntime.init, and postOnCreate follows it.
 */
package ua.com.pelneto.taxi.android;

import bencoding.alarmmanager.AlarmmanagerBootstrap;

import com.tripvi.drawerlayout.DrawerlayoutBootstrap;
import com.tripvi.drawerlayout.DrawerlayoutModule;

import me.direcciona.adwords.android.AdwordsandroidBootstrap;
import me.direcciona.adwords.android.AdwordsandroidModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.ga.TigaBootstrap;
import ti.ga.TigaModule;
import ti.map.MapBootstrap;

import norrinex.ratingbar.RatingbarBootstrap;
import norrinex.ratingbar.RatingbarModule;

public final class PelneToTaxiApplication extends TiApplication {

	private static final String TAG = "PelneToTaxiApplication";

	public void onCreate() {
		// Base application setup runs first, so the later steps build on an initialised
		// TiApplication.
		super.onCreate();

		// appInfo must be assigned before postAppInfo, which hands it on to the framework.
		appInfo = new PelneToTaxiAppInfo(this);
		postAppInfo();

		// Installed before the runtime starts, so asset reads made during startup go through it.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// Each module id is mapped to its bootstrap class on the runtime. This has to happen
		// before KrollRuntime.init receives the runtime, so scripts can resolve these ids.
		V8Runtime v8Runtime = new V8Runtime();
		v8Runtime.addExternalModule("com.tripvi.drawerlayout",
					DrawerlayoutBootstrap.class);
		v8Runtime.addExternalModule("ti.map",
					MapBootstrap.class);
		v8Runtime.addExternalModule("norrinex.ratingbar",
					RatingbarBootstrap.class);
		v8Runtime.addExternalModule("bencoding.alarmmanager",
					AlarmmanagerBootstrap.class);
		v8Runtime.addExternalModule("me.direcciona.adwords.android",
					AdwordsandroidBootstrap.class);
		v8Runtime.addExternalModule("ti.ga",
					TigaBootstrap.class);
		KrollRuntime.init(this, v8Runtime);

		// Runs only after the runtime is initialised.
		postOnCreate();

		DrawerlayoutModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("drawerlayout", "com.tripvi.drawerlayout", "f0a61bb9-3c4d-457f-84c7-3980a13e3dd2", "1.3.6", "TiUIView adaptor for DrawerLayout", "drawerdev", "MIT license", "Copyright (c) 2013 by Tripvi Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "2.3.6", "External version of Map module to support new Google Map v2 sdk", "Alex Example", "Apache Public License v2", "Copyright (c) 2013 by Appcelerator, Inc."));
		RatingbarModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("ratingbar", "norrinex.ratingbar", "e76d3442-4ae8-494b-97aa-37b4ddc68ee9", "0.1", "A RatingBar is an extension that shows a rating in stars", "Chris Sample", "Specify your license", "Copyright (c) 2013 by TitaniumTutorial"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("alarmmanager", "bencoding.alarmmanager", "40b8ff43-40b3-4491-b718-968b88ee0fbb", "0.13", "This module provides Titanium access to Androids Alarm Manager functionality", "Robin Example", "See include license file", "Copyright (c) 2013 by Robin Example"));
		AdwordsandroidModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("adwordsandroid", "me.direcciona.adwords.android", "d952f8ab-e020-4edf-9caa-934487cca2e6", "0.1.1", "adwordsandroid", "Dana Sample", "Specify your license", "Dana Sample"));
		TigaModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("tiga", "ti.ga", "e0babc76-21f5-4fbf-8581-ae0b00235068", "2.2.0", "tiga", "Robin Example (robindev)", "Apache 2", "Copyright (c) 2014 by Robin Example (robindev)"));
	}

	/**
	 * The empty body means no module check is done for the root activity.
	 */
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
