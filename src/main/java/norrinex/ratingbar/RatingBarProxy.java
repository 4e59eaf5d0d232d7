/*
 * Wraps an Android RatingBar so JavaScript can read and set its rating, star count, step size,
 * style and indicator flag. Each value is cached in a field. createView builds the native bar from
 * those fields. Setters update the cache and, once the bar exists, the bar too. getRating reads
 * back from the bar, because the user can change the rating by touch.
 */
package norrinex.ratingbar;

import android.app.Activity;
import android.widget.RatingBar;

import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

/**
 * A RatingBar for JavaScript: values set before its view is made are kept and
 * applied when it is made.
 */
@Kroll.proxy(creatableInModule = RatingbarModule.class)
public class RatingBarProxy extends TiViewProxy
{
	// Standard Debugging variables
	private static final String TAG = "RatingBarProxy";

	/**
	 * Cached values used until createView runs; they persist so later setters and getters stay
	 * consistent.
	 */
	private float rating = 0;
	private int stars = 5;
	private float stepSize = 0.5f;
	private String style;
	private boolean isIndicator = false;
	private RatingBar ratingBar;

	@Override
	public TiUIView createView(Activity activity)
	{
		// Null or any string other than "small" or "indicator" falls back to the default rating
		// bar style.
		int defStyleAttr = android.R.attr.ratingBarStyle;
		if ("small".equals(style)) {
			defStyleAttr = android.R.attr.ratingBarStyleSmall;
		} else if ("indicator".equals(style)) {
			defStyleAttr = android.R.attr.ratingBarStyleIndicator;
		}
		Log.d(TAG, "createView, style: " + style);
		ratingBar = new RatingBar(activity, null, defStyleAttr);
		ratingBar.setNumStars(stars);
		// Stars and step size are applied before the rating because the bar stores the rating on
		// the scale they define.
		ratingBar.setStepSize(stepSize);
		ratingBar.setRating(rating);
		ratingBar.setIsIndicator(isIndicator);
		TiUIView view = new TiUIView(this);
		view.setNativeView(ratingBar);
		return view;
	}

	@Kroll.getProperty @Kroll.method
	public float getRating()
	{
		// Before the view exists, the cached value is returned unchanged.
		if (ratingBar != null) {
			rating = ratingBar.getRating();
		}
		return rating;
	}

	@Kroll.setProperty @Kroll.method
	public void setRating(float rating)
	{
		this.rating = rating;
		if (ratingBar != null) {
			ratingBar.setRating(rating);
		}
	}

	@Kroll.getProperty @Kroll.method
	public int getStars()
	{
		return stars;
	}

	@Kroll.setProperty @Kroll.method
	public void setStars(int stars)
	{
		this.stars = stars;
		if (ratingBar != null) {
			ratingBar.setNumStars(stars);
		}
	}

	@Kroll.getProperty @Kroll.method
	public float getStepSize()
	{
		return stepSize;
	}

	@Kroll.setProperty @Kroll.method
	public void setStepSize(float stepSize)
	{
		this.stepSize = stepSize;
		if (ratingBar != null) {
			ratingBar.setStepSize(stepSize);
		}
	}

	@Kroll.getProperty @Kroll.method
	public String getStyle()
	{
		return style;
	}

	@Kroll.setProperty @Kroll.method
	public void setStyle(String style)
	{
		// createView only reads this when building the bar, so a change affects views created
		// afterward.
		this.style = style;
	}

	@Kroll.getProperty @Kroll.method
	public boolean getIsIndicator()
	{
		return isIndicator;
	}

	@Kroll.setProperty @Kroll.method
	public void setIsIndicator(boolean isIndicator)
	{
		this.isIndicator = isIndicator;
		if (ratingBar != null) {
			ratingBar.setIsIndicator(isIndicator);
		}
	}
}
