/*
 * Registers the module and its RatingBar proxy under their binding names with their Rhino
 * prototype classes, so KrollBindings can map each name to its class.
 */
package norrinex.ratingbar;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class ratingbarGeneratedBindings
{
	public static void init()
	{
		// Add entry into generated bindings map
		KrollBindings.addExternalBinding("norrinex.ratingbar.RatingBarProxy", RatingBarProxyPrototype.class);
		KrollBindings.addExternalBinding("norrinex.ratingbar.RatingbarModule", RatingbarModulePrototype.class);
	}
}
