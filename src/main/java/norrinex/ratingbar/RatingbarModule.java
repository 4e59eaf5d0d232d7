package norrinex.ratingbar;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
@SuppressWarnings("unused")
public class RatingbarModule extends KrollModule
{

	// Standard Debugging variables
	private static final String TAG = "RatingbarModule";

	public RatingbarModule()
	{
		super();
	}

	/**
	 * Static and runs when the application is created; it gets the application, not a module
	 * instance.
	 */
	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(TAG, "inside onAppCreate");
	}

    // The function name 'example' will be part of the module API. 
	// So module.example() will be available in javascript
	@Kroll.method
	public String example()
	{
		Log.d(TAG, "example called");
		return "hello world";
	}

	// The function name 'isGAvail' will be part of the module API. 
	// So module.isGAvail() will be available in javascript
	@Kroll.method
	public boolean isGAvail()
	{
		Log.d(TAG, "example called");
		// Always returns true; nothing is checked.
		return true;
	}

	// Properties
	@Kroll.getProperty
	public String getExampleProp()
	{
		Log.d(TAG, "get example property");
		return "hello world";
	}

	@Kroll.setProperty
	public void setExampleProp(String value) {
		// The value is only logged; getExampleProp still returns its fixed string.
		Log.d(TAG, "set example property: " + value);
	}

}
