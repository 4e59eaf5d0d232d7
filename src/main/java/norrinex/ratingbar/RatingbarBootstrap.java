/*
 * Starts this module's native side by calling its native bootstrap routine when the Kroll runtime
 * loads it as an external module.
 */
package norrinex.ratingbar;

import org.appcelerator.kroll.KrollExternalModule;

@SuppressWarnings("unused")
public class RatingbarBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}

	// Native interface
	private native void nativeBootstrap();

}
