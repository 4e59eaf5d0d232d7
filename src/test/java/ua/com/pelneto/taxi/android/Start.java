/*
 * Boots the app under Robolectric, prints what it holds, and then runs a rating bar script through
 * Rhino. In order, it prints the app info, launches the launcher activity, lists the external
 * modules and the custom module info, starts each JavaScript service, and evaluates the script
 * with the module bound as "ratingbar". When the script's last value is a rating bar, its native
 * view becomes the activity's content and is read back from the screen.
 */
package ua.com.pelneto.taxi.android;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RatingBar;

import java.io.FileReader;
import java.io.Reader;
import java.util.Map;

import norrinex.ratingbar.RatingBarProxy;
import norrinex.ratingbar.ratingbarGeneratedBindings;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ti.modules.titanium.android.TiJSService;

/**
 * Starts the app as Robolectric hosts it, then runs a rating bar script
 * (the system property "example", by default example/ratingbar.js).
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		PelneToTaxiApplication app = (PelneToTaxiApplication) RuntimeEnvironment.getApplication();
		ITiAppInfo info = app.getAppInfo();
		System.out.println("App: " + info.getName() + " " + info.getVersion() + " (" + info.getId() + ") by " + info.getPublisher());
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(PelneToTaxiActivity.class, launch).setup().get();
		System.out.println("Launched: " + activity.getLocalClassName());
		// Entries come in registration order, because the runtime keeps them in a LinkedHashMap.
		for (Map.Entry<String, Class<? extends KrollExternalModule>> module : ((V8Runtime) KrollRuntime.getInstance()).getExternalModules().entrySet()) {
			System.out.println("Module: " + module.getKey() + " -> " + module.getValue().getName());
		}
		for (KrollModuleInfo module : KrollModule.getCustomModuleInfoList()) {
			System.out.println("Module info: " + module.getId() + " " + module.getVersion() + " (" + module.getName() + ")");
		}
		for (Class<? extends TiJSService> service : new Class[] { FindCarAndroidServiceService.class, RatingRemindServiceService.class }) {
			TiJSService running = Robolectric.buildService(service, new Intent(app, service)).create().startCommand(0, 1).get();
			System.out.println("Service: " + service.getSimpleName() + " runs " + running.getUrl());
		}

		// Setting the system property "example" picks another script. A relative path is read from
		// the working directory.
		String example = System.getProperty("example", "example/ratingbar.js");
		// The context is entered before the try, so the finally's Context.exit always pairs with
		// it. A missing file still throws FileNotFoundException out of the test.
		Context cx = Context.enter();
		try (Reader script = new FileReader(example)) {
			Scriptable scope = RhinoRuntime.getGlobalScope();
			ratingbarGeneratedBindings.init();
			ScriptableObject.putProperty(scope, "ratingbar", KrollBindings.getBinding(cx, scope, "norrinex.ratingbar.RatingbarModule"));
			// The path is the source name, so script errors report it along with their line.
			Object result = cx.evaluateReader(scope, script, example, 1, null);
			System.out.println(example + " gives: " + Context.toString(result));
			// Any other result is only printed.
			if (result instanceof Proxy && ((Proxy) result).getProxy() instanceof RatingBarProxy) {
				RatingBarProxy proxy = (RatingBarProxy) ((Proxy) result).getProxy();
				activity.setContentView(proxy.getOrCreateView(activity).getNativeView());
				// Reading the first child of the content frame confirms that the view
				// setContentView placed is on screen as a RatingBar.
				RatingBar shown = (RatingBar) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
				System.out.println("On screen: RatingBar numStars=" + shown.getNumStars() + " rating=" + shown.getRating()
					+ " stepSize=" + shown.getStepSize() + " isIndicator=" + shown.isIndicator());
			}
		} catch (RhinoException e) {
			// Rhino's syntax errors and thrown JavaScript errors are both RhinoExceptions. details
			// gives the message without the source position, which is printed here separately.
			System.out.println("Script error: " + e.details() + " at " + e.sourceName() + ":" + e.lineNumber());
			fail(e.details());
		} finally {
			Context.exit();
		}
	}
}
