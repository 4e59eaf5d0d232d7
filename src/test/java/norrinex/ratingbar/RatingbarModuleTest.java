/*
 * Runs the rating bar module from JavaScript in a Rhino scope under Robolectric. setUp binds the
 * module as "ratingbar" in the shared global scope. eval returns each script's result in its
 * JavaScript string form, while widget keeps the result object and reaches its native RatingBar.
 */
package norrinex.ratingbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RatingBar;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingbarModuleTest
{
	private Context cx;
	private Scriptable scope;

	@Before
	public void setUp()
	{
		cx = Context.enter();
		scope = RhinoRuntime.getGlobalScope();
		ratingbarGeneratedBindings.init();
		// getBinding returns null for any name that addExternalBinding has not registered, so the
		// generated bindings are set up first.
		ScriptableObject.putProperty(scope, "ratingbar",
			KrollBindings.getBinding(cx, scope, "norrinex.ratingbar.RatingbarModule"));
	}

	@After
	public void tearDown()
	{
		Context.exit();
	}

	private String eval(String script)
	{
		return Context.toString(cx.evaluateString(scope, script, "test.js", 1, null));
	}

	@Test
	public void moduleFromJavaScript()
	{
		assertEquals("hello world true hello world",
			eval("ratingbar.example() + ' ' + ratingbar.isGAvail() + ' ' + ratingbar.exampleProp"));
		// An assignment expression yields the assigned value, so this only shows that the setter
		// does not throw.
		assertEquals("new", eval("ratingbar.exampleProp = 'new'"));
	}

	@Test
	public void ratingBarPropertiesAndMethods()
	{
		// jsConstructor puts each dictionary entry on the new object, so creation goes through the
		// same property setters as later assignments.
		eval("var rb = ratingbar.createRatingBar({rating: 3.5, stars: 6, stepSize: 0.5, isIndicator: true})");
		assertEquals("3.5 6 0.5 true", eval("[rb.rating, rb.stars, rb.stepSize, rb.isIndicator].join(' ')"));
		assertEquals("3.5 6 0.5 true", eval("[rb.getRating(), rb.getStars(), rb.getStepSize(), rb.getIsIndicator()].join(' ')"));
		assertEquals("4 7", eval("rb.setRating(4); rb.stars = 7; rb.getRating() + ' ' + rb.stars"));
	}

	@Test
	public void ratingBarRejectsBadArguments()
	{
		eval("var rb = ratingbar.createRatingBar({})");
		// The try turns a missing error into the text 'no error', which then shows in the
		// assertion message.
		String noArgument = eval("try { rb.setRating(); 'no error' } catch (e) { String(e) }");
		assertEquals(noArgument, true, noArgument.contains("setRating: Invalid number of arguments. Expected 1 but got 0"));
		String notBoolean = eval("try { rb.setIsIndicator('yes'); 'no error' } catch (e) { String(e) }");
		assertEquals(notBoolean, true, notBoolean.contains("expected type Boolean, got: yes"));
		// The rejected call leaves the default false in place.
		assertEquals("false", eval("rb.isIndicator"));
	}

	private RatingBar widget(String script)
	{
		RatingBarProxy proxy = (RatingBarProxy) ((Proxy) cx.evaluateString(scope, script, "test.js", 1, null)).getProxy();
		// getOrCreateView makes the view once and keeps it, so later script calls on the same
		// object reach this same widget.
		return (RatingBar) proxy.getOrCreateView(Robolectric.buildActivity(Activity.class).setup().get()).getNativeView();
	}

	@Test
	public void ratingBarView()
	{
		RatingBar widget = widget("var rb = ratingbar.createRatingBar({rating: 2, stars: 4, stepSize: 1, isIndicator: true}); rb");
		// RatingBar's getters return floats, so a rating of 2 prints as "2.0" here but as "2" from
		// JavaScript.
		assertEquals("4 2.0 1.0 true", widget.getNumStars() + " " + widget.getRating() + " " + widget.getStepSize() + " " + widget.isIndicator());
		eval("rb.setRating(3)");
		assertEquals(3f, widget.getRating(), 0);
		widget.setRating(1);
		// A rating set on the widget itself must show through the JavaScript getter, where the
		// float 1.0 prints as "1".
		assertEquals("1", eval("rb.getRating()"));

		int small = widget("ratingbar.createRatingBar({style: 'small'})").getMinimumHeight();
		int plain = widget("ratingbar.createRatingBar({})").getMinimumHeight();
		assertEquals(small + " < " + plain, true, small < plain);
	}
}
