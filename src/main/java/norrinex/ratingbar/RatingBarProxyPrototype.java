/*
 * Exposes a native rating-bar proxy to Rhino JavaScript as a prototype object with five properties
 * (style, isIndicator, stars, stepSize, rating) and eleven functions: a constructor plus five
 * get/set pairs. Rhino turns a property name into a numeric id with findInstanceIdInfo, then reads
 * or writes it through getInstanceIdValue or setInstanceIdValue, which route to the
 * getter_/setter_ methods. Function names resolve through findPrototypeId and initPrototypeId, and
 * calls arrive in execIdCall, which routes to the Context-taking wrappers. Apart from the
 * constructor, each path resolves to a RatingBarProxyPrototype, takes its RatingBarProxy, converts
 * JavaScript values with TypeConverter and delegates to that proxy. One shared prototype instance
 * is held in a static field from the first construction until dispose clears it.
 */
package norrinex.ratingbar;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.appcelerator.titanium.proxy.TiViewProxyPrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/**
 * Each JavaScript rating-bar object is an instance of this class whose prototype is the single
 * shared instance, and that shared instance in turn chains to the view proxy prototype.
 */
public class RatingBarProxyPrototype extends TiViewProxyPrototype {
	private static final String TAG = "RatingBarProxyPrototype";
	private static final String CLASS_TAG = "RatingBarProxy";

	/**
	 * Set by the constructor and cleared by dispose; while it is null, the next exact-class
	 * construction takes its place.
	 */
	private static RatingBarProxyPrototype ratingBarProxyPrototype;

	public static RatingBarProxyPrototype getProxyPrototype() {
		return ratingBarProxyPrototype;
	}

	/**
	 * After this, getPrototype on existing non-shared instances returns null until a new instance
	 * is constructed.
	 */
	public static void dispose() {
		Log.d(TAG, "dispose()", Log.DEBUG_MODE);
		ratingBarProxyPrototype = null;
	}

	public RatingBarProxyPrototype() {
		// The first instance of exactly this class becomes the shared prototype
		if (ratingBarProxyPrototype == null
				&& getClass().equals(RatingBarProxyPrototype.class)) {
			ratingBarProxyPrototype = this;
			// Registration happens once per shared instance, so subclasses and later instances
			// never register themselves here.
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}
	}

	@Override
	public Scriptable getPrototype() {
		// The shared instance links upward to the parent view prototype, while every other
		// instance links to the shared one, which gives lookups a two-step chain.
		return this == ratingBarProxyPrototype ? TiViewProxyPrototype
				.getProxyPrototype() : ratingBarProxyPrototype;
	}

	/**
	 * Names the parent prototype class.
	 */
	protected Class<? extends Proxy> getParent() {
		return TiViewProxyPrototype.class;
	}

	/**
	 * Builds the RatingBarProxy that backs a newly constructed script object, passing this
	 * object's Rhino wrapper and the constructor arguments.
	 */
	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return KrollProxy.createProxy(RatingBarProxy.class,
				getRhinoObject(), args, creationUrl);
	}

	public Object getStepSize(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "getStepSize()", Log.DEBUG_MODE);

		// Any failure, including a ClassCastException when thisObj is not backed by a
		// RatingBarProxy, is rethrown into the script as a runtime error.
		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			return proxy.getStepSize();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		// Context.throwAsScriptRuntimeEx always throws, so this return exists only because Java
		// cannot see that.
		return Undefined.instance;
	}

	public Object getStars(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "getStars()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			return proxy.getStars();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		return Undefined.instance;
	}

	public void setStyle(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "setStyle()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			// Only a missing argument is rejected; any arguments after the first are ignored.
			if (args.length < 1) {
				throw new IllegalArgumentException(
						"setStyle: Invalid number of arguments. Expected 1 but got "
								+ args.length);
			}

			// The first argument is converted to a Java String before it reaches the proxy.
			String style = TypeConverter.jsObjectToJavaString(
					args[0], thisObj);
			proxy.setStyle(style);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public Object getStyle(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "getStyle()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			return proxy.getStyle();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		return Undefined.instance;
	}

	public void setRating(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "setRating()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException(
						"setRating: Invalid number of arguments. Expected 1 but got "
								+ args.length);
			}

			// JavaScript numbers are narrowed to float, so a value such as 3.5 arrives as 3.5f.
			float rating = TypeConverter.jsObjectToJavaFloat(
					args[0], thisObj);
			proxy.setRating(rating);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void setStepSize(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "setStepSize()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException(
						"setStepSize: Invalid number of arguments. Expected 1 but got "
								+ args.length);
			}

			float stepSize = TypeConverter.jsObjectToJavaFloat(
					args[0], thisObj);
			proxy.setStepSize(stepSize);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public Object getIsIndicator(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "getIsIndicator()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			return proxy.getIsIndicator();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		return Undefined.instance;
	}

	public void setIsIndicator(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "setIsIndicator()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException(
						"setIsIndicator: Invalid number of arguments. Expected 1 but got "
								+ args.length);
			}

			// Only a real Boolean passes, so calls such as setIsIndicator(1) or
			// setIsIndicator("true") raise a script error instead of being coerced.
			if (!(args[0] instanceof Boolean)) {
				String msg = "Invalid value, expected type Boolean, got: "
						+ args[0];
				Log.e(TAG, msg);
				throw new IllegalArgumentException(msg);
			}

			// Conversion runs only after the type check, so here it only unwraps the Boolean.
			boolean isIndicator = TypeConverter
					.jsObjectToJavaBoolean(args[0], thisObj);
			proxy.setIsIndicator(isIndicator);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public Object getRating(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "getRating()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			return proxy.getRating();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		return Undefined.instance;
	}

	public void setStars(Context cx, Scriptable thisObj, Object[] args) {
		Log.d(TAG, "setStars()", Log.DEBUG_MODE);

		try {
			RatingBarProxy proxy = (RatingBarProxy) ((Proxy) thisObj)
					.getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException(
						"setStars: Invalid number of arguments. Expected 1 but got "
								+ args.length);
			}

			// The rating is a float, while stars is converted to an int.
			int stars = TypeConverter.jsObjectToJavaInt(
					args[0], thisObj);
			proxy.setStars(stars);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public String getter_style() {
		Log.d(TAG, "get style", Log.DEBUG_MODE);

		// The getter_ and setter_ methods run on the instance that getInstanceIdValue or
		// setInstanceIdValue found on the prototype chain, so getProxy returns that object's own
		// proxy.
		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		return proxy.getStyle();
	}

	public void setter_style(Object arg) {
		Log.d(TAG, "set style", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		// Unlike the function form, property assignment does not check the argument count, because
		// the value always arrives as a single object.
		String style = TypeConverter.jsObjectToJavaString(arg, this);
		proxy.setStyle(style);
	}

	public Boolean getter_isIndicator() {
		Log.d(TAG, "get isIndicator", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		return proxy.getIsIndicator();
	}

	public void setter_isIndicator(Object arg) {
		Log.d(TAG, "set isIndicator", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		if (!(arg instanceof Boolean)) {
			String msg = "Invalid value, expected type Boolean, got: "
					+ arg;
			Log.e(TAG, msg);
		}

		boolean isIndicator = TypeConverter.jsObjectToJavaBoolean(arg, this);
		proxy.setIsIndicator(isIndicator);
	}

	public Number getter_stars() {
		Log.d(TAG, "get stars", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		return proxy.getStars();
	}

	public void setter_stars(Object arg) {
		Log.d(TAG, "set stars", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		int stars = TypeConverter.jsObjectToJavaInt(arg, this);
		proxy.setStars(stars);
	}

	public Number getter_stepSize() {
		Log.d(TAG, "get stepSize", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		return proxy.getStepSize();
	}

	public void setter_stepSize(Object arg) {
		Log.d(TAG, "set stepSize", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		float stepSize = TypeConverter.jsObjectToJavaFloat(
				arg, this);
		proxy.setStepSize(stepSize);
	}

	public Number getter_rating() {
		Log.d(TAG, "get rating", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		return proxy.getRating();
	}

	public void setter_rating(Object arg) {
		Log.d(TAG, "set rating", Log.DEBUG_MODE);

		RatingBarProxy proxy = (RatingBarProxy) getProxy();

		float rating = TypeConverter.jsObjectToJavaFloat(arg, this);
		proxy.setRating(rating);
	}

	/*------------------------------------------------------------- Proxy stuff */

	private static final int ISTART = 0;

	// Instance properties
	public static final int MAX_INSTANCE_ID = ISTART + 5;
	/**
	 * Property ids run from 1 to 5; 0 is reserved for "not a property of this prototype".
	 */
	private static final int Id_style = ISTART + 1;
	private static final int Id_isIndicator = ISTART + 2;
	private static final int Id_stars = ISTART + 3;
	private static final int Id_stepSize = ISTART + 4;
	private static final int Id_rating = ISTART + 5;

	/*
	 * 0 means no property, 1 to 5 the properties above.
	 */

	protected int getMaxInstanceId() {
		return MAX_INSTANCE_ID;
	}

	protected int findInstanceIdInfo(String name) {
		int id = 0;
		String s = null;
		int c;

		// The switch first narrows by name length, then by individual characters, so most names
		// are rejected without a full string comparison.
		switch (name.length()) {
		case 5:
			c = name.charAt(2);
			if (c == 'y') {
				if (name.charAt(0) == 's' && name.charAt(1) == 't'
						&& name.charAt(3) == 'l' && name.charAt(4) == 'e') {
					s = "style";
					id = Id_style;
				}
			} else if (c == 'a') {
				if (name.charAt(0) == 's' && name.charAt(1) == 't'
						&& name.charAt(3) == 'r' && name.charAt(4) == 's') {
					s = "stars";
					id = Id_stars;
				}
			}
			break;
		case 6:
			if (name.charAt(0) == 'r' && name.charAt(1) == 'a'
					&& name.charAt(2) == 't' && name.charAt(3) == 'i'
					&& name.charAt(4) == 'n' && name.charAt(5) == 'g') {
				s = "rating";
				id = Id_rating;
			}
			break;
		case 8:
			if (name.charAt(0) == 's' && name.charAt(1) == 't'
					&& name.charAt(2) == 'e' && name.charAt(3) == 'p'
					&& name.charAt(4) == 'S' && name.charAt(5) == 'i'
					&& name.charAt(6) == 'z' && name.charAt(7) == 'e') {
				s = "stepSize";
				id = Id_stepSize;
			}
			break;
		case 11:
			if (name.charAt(0) == 'i' && name.charAt(1) == 's'
					&& name.charAt(2) == 'I' && name.charAt(3) == 'n'
					&& name.charAt(4) == 'd' && name.charAt(5) == 'i'
					&& name.charAt(6) == 'c' && name.charAt(7) == 'a'
					&& name.charAt(8) == 't' && name.charAt(9) == 'o'
					&& name.charAt(10) == 'r') {
				s = "isIndicator";
				id = Id_isIndicator;
			}
			break;
		}

		// The identity test avoids calling equals when the caller passes the same interned
		// literal.
		if (s != null && s != name && !s.equals(name))
			id = 0;

		if (id != 0) {
			// Packs the PERMANENT attribute together with the id, so the property cannot be
			// deleted from the script side.
			id = instanceIdInfo(PERMANENT, id);
		}

		return id;
	}

	/**
	 * Reverse lookup of findInstanceIdInfo, needed for ids 1 to 5 only.
	 */
	protected String getInstanceIdName(int id) {
		switch (id) {
		case Id_style:
			return "style";
		case Id_isIndicator:
			return "isIndicator";
		case Id_stars:
			return "stars";
		case Id_stepSize:
			return "stepSize";
		case Id_rating:
			return "rating";
		}
		// Ids outside 1 to 5 are never produced by findInstanceIdInfo, so reaching this line means
		// the id tables disagree.
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected Object getInstanceIdValue(int id, Scriptable start) {
		RatingBarProxyPrototype self = this;

		// Rhino may pass an object further down the chain, such as a script object inheriting from
		// a rating bar, so the walk climbs until it reaches a RatingBarProxyPrototype.
		while (start != null && !(start instanceof RatingBarProxyPrototype)) {
			start = start.getPrototype();
		}

		// If the chain holds no RatingBarProxyPrototype, self stays as this.
		if (start instanceof RatingBarProxyPrototype) {
			self = (RatingBarProxyPrototype) start;
		}

		switch (id) {
		case Id_style:
			return self.getter_style();
		case Id_isIndicator:
			return self.getter_isIndicator();
		case Id_stars:
			return self.getter_stars();
		case Id_stepSize:
			return self.getter_stepSize();
		case Id_rating:
			return self.getter_rating();
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		RatingBarProxyPrototype self = this;

		while (start != null && !(start instanceof RatingBarProxyPrototype)) {
			start = start.getPrototype();
		}

		if (start instanceof RatingBarProxyPrototype) {
			self = (RatingBarProxyPrototype) start;
		}

		switch (id) {
		case Id_style:
			self.setter_style(value);
			return;
		case Id_isIndicator:
			self.setter_isIndicator(value);
			return;
		case Id_stars:
			self.setter_stars(value);
			return;
		case Id_stepSize:
			self.setter_stepSize(value);
			return;
		case Id_rating:
			self.setter_rating(value);
			return;
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	/*------------------------------------------------------------- Method stuff */

	// For all method. Class name is RatingBarProxy.

	public static final int MAX_PROTOTYPE_ID = ISTART + 11;
	/**
	 * Function ids form their own numbering from 1 to 11, so they share values with the property
	 * ids (Id_constructor and Id_style are both 1); which table applies depends on which lookup
	 * produced the id.
	 */
	private static final int Id_constructor = ISTART + 1;
	private static final int Id_getStepSize = ISTART + 2;
	private static final int Id_getStars = ISTART + 3;
	private static final int Id_setStyle = ISTART + 4;
	private static final int Id_getStyle = ISTART + 5;
	private static final int Id_setRating = ISTART + 6;
	private static final int Id_setStepSize = ISTART + 7;
	private static final int Id_getIsIndicator = ISTART + 8;
	private static final int Id_setIsIndicator = ISTART + 9;
	private static final int Id_getRating = ISTART + 10;
	private static final int Id_setStars = ISTART + 11;

	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	/**
	 * Unlike findInstanceIdInfo, candidates here are picked from one or two characters only. For
	 * example, "getStyle" has length 8, 'g' first and 'e' last, so it selects Id_getStyle, and the
	 * equals check then confirms the whole name.
	 */
	protected int findPrototypeId(String s) {
		int id = 0;
		String X = null;
		int c;

		switch (s.length()) {
		case 8:
			c = s.charAt(0);
			if (c == 'g') {
				c = s.charAt(7);
				if (c == 'e') {
					X = "getStyle";
					id = Id_getStyle;
				} else if (c == 's') {
					X = "getStars";
					id = Id_getStars;
				}
			} else if (c == 's') {
				c = s.charAt(7);
				if (c == 'e') {
					X = "setStyle";
					id = Id_setStyle;
				} else if (c == 's') {
					X = "setStars";
					id = Id_setStars;
				}
			}
			break;
		// For length 9 only the first character is checked, so any name starting with 'g' or 's'
		// becomes a candidate, and only the final comparison rejects a name such as "gotRating".
		case 9:
			c = s.charAt(0);
			if (c == 'g') {
				X = "getRating";
				id = Id_getRating;
			} else if (c == 's') {
				X = "setRating";
				id = Id_setRating;
			}
			break;
		case 11:
			switch (s.charAt(0)) {
			case 'c':
				X = "constructor";
				id = Id_constructor;
				break;
			case 'g':
				X = "getStepSize";
				id = Id_getStepSize;
				break;
			case 's':
				X = "setStepSize";
				id = Id_setStepSize;
				break;
			}
			break;
		case 14:
			c = s.charAt(0);
			if (c == 'g') {
				X = "getIsIndicator";
				id = Id_getIsIndicator;
			} else if (c == 's') {
				X = "setIsIndicator";
				id = Id_setIsIndicator;
			}
			break;
		}

		// This full comparison is required, because the switch above has matched only a few
		// characters.
		if (X != null && X != s && !X.equals(s))
			id = 0;

		return id;
	}

	/*
	 * @param id See above Id_ static variables
	 */
	@Override
	protected void initPrototypeId(int id) {
		String s;
		int arity;

		// Arity is 0 for each getter and for the constructor, and 1 for each setter; Rhino reports
		// it as the function's length.
		switch (id) {
		case Id_constructor:
			arity = 0;
			s = "constructor";
			break;
		case Id_getStepSize:
			arity = 0;
			s = "getStepSize";
			break;
		case Id_getStars:
			arity = 0;
			s = "getStars";
			break;
		case Id_setStyle:
			arity = 1;
			s = "setStyle";
			break;
		case Id_getStyle:
			arity = 0;
			s = "getStyle";
			break;
		case Id_setRating:
			arity = 1;
			s = "setRating";
			break;
		case Id_setStepSize:
			arity = 1;
			s = "setStepSize";
			break;
		case Id_getIsIndicator:
			arity = 0;
			s = "getIsIndicator";
			break;
		case Id_setIsIndicator:
			arity = 1;
			s = "setIsIndicator";
			break;
		case Id_getRating:
			arity = 0;
			s = "getRating";
			break;
		case Id_setStars:
			arity = 1;
			s = "setStars";
			break;
		default:
			// Ids not handled here belong to the parent prototype, which defines them itself.
			super.initPrototypeId(id);
			return;
		}
		// Tagging each function with CLASS_TAG lets execIdCall recognise it later.
		initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

	/*
	 * The tag of f tells whether the function was defined by this prototype
	 * or by a parent prototype.
	 * @param f Its method id is one of the Id_ static variables above.
	 */
	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args) {
		// Functions tagged by a parent prototype share the same dispatch entry point, so they are
		// handed back to the parent rather than being matched against this class's ids.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		// The call's this may be an object further down the prototype chain, so it is replaced by
		// the nearest RatingBarProxyPrototype before the wrappers cast it to Proxy.
		while (thisObj != null && !(thisObj instanceof RatingBarProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}

		// Ids here are the function ids defined above, not the property ids.
		int id = f.methodId();

		switch (id) {
		case Id_constructor:
			return jsConstructor(scope, args);

		case Id_getStyle:
			return getStyle(cx, thisObj, args);

		case Id_getRating:
			return getRating(cx, thisObj, args);

		case Id_getStepSize:
			return getStepSize(cx, thisObj, args);

		case Id_getIsIndicator:
			return getIsIndicator(cx, thisObj, args);

		case Id_getStars:
			return getStars(cx, thisObj, args);

		case Id_setStyle:
			setStyle(cx, thisObj, args);
			return Undefined.instance;

		case Id_setRating:
			setRating(cx, thisObj, args);
			return Undefined.instance;

		case Id_setStepSize:
			setStepSize(cx, thisObj, args);
			return Undefined.instance;

		case Id_setIsIndicator:
			setIsIndicator(cx, thisObj, args);
			return Undefined.instance;

		case Id_setStars:
			setStars(cx, thisObj, args);
			return Undefined.instance;

		}

		// Reached only for an id with this class's tag that the switch above does not list.
		throw new IllegalArgumentException(String.valueOf(id));
	}

	/*------------------------------------------------------------- General Guts */

	public String getClassName() {
		// Returns the same tag used to mark this prototype's functions.
		return CLASS_TAG;
	}

}
