/*
 * Exposes the rating-bar module to the Rhino engine by mapping script names to numeric ids, then
 * using those ids to build prototype functions and instance properties. Rhino first resolves a
 * name through findPrototypeId or findInstanceIdInfo, then calls execIdCall, getInstanceIdValue or
 * setInstanceIdValue with the id, and each forwards to the Java RatingbarModule proxy. The first
 * instance of exactly this class becomes a static singleton that later instances use as their
 * prototype, until dispose clears it.
 */
package norrinex.ratingbar;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class RatingbarModulePrototype
	extends KrollModulePrototype
{
	private static final String TAG = "RatingbarModulePrototype";
	private static final String CLASS_TAG = "RatingbarModule";

	/**
	 * Set by the first constructor call of this exact class and cleared by dispose, so the next
	 * instance built afterwards takes its place.
	 */
	private static RatingbarModulePrototype ratingbarModulePrototype;

	public static final int MAX_PROTOTYPE_ID = 4;
	public static final int MAX_INSTANCE_ID = 2;
	private Object API_RatingBar = null;

	/**
	 * A subclass instance never becomes the singleton or gets registered, because the class must
	 * equal RatingbarModulePrototype exactly.
	 */
	public RatingbarModulePrototype() {
		if  (ratingbarModulePrototype == null &&
				this.getClass().equals(RatingbarModulePrototype.class)) {
			ratingbarModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(this.getClass());
		}
		isModule = true;
	}

	public static RatingbarModulePrototype getProxyPrototype()
	{
		return ratingbarModulePrototype;
	}

	public static void dispose()
	{
		Log.d(TAG, "dispose()", Log.DEBUG_MODE);
		ratingbarModulePrototype = null;
	}

	/**
	 * The singleton chains to the generic module prototype, while every other instance chains to
	 * the singleton and so shares its functions and properties.
	 */
	public Scriptable getPrototype()
	{
		return (this == ratingbarModulePrototype)
			? KrollModulePrototype.getProxyPrototype()
			: ratingbarModulePrototype;
	}

	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl,
		Object[] creationArgs)
	{
		return KrollProxy.createProxy(RatingbarModule.class, getRhinoObject(),
			creationArgs, creationUrl);
	}

	/**
	 * Unwraps the Java module proxy from the receiver and returns its result; any Throwable,
	 * including a failed cast, is rethrown by throwAsScriptRuntimeEx as a script exception.
	 */
	public Object isGAvail(Context context, Scriptable thisObj, Object[] args) {
		//Log proxy method call
		Log.d(TAG, "isGAvail()", Log.DEBUG_MODE);
		Object rhinoResult = Undefined.instance;

		try {
			RatingbarModule krollProxy =
				(RatingbarModule) ((Proxy) thisObj).getProxy();

			rhinoResult = krollProxy.isGAvail();

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		return rhinoResult;
	}

	public Object example(Context context, Scriptable thisObj, Object[] args) {
		//Log proxy method call
		Log.d(TAG, "example()", Log.DEBUG_MODE);
		Object rhinoResult = Undefined.instance;

		try {
			RatingbarModule krollProxy =
				(RatingbarModule) ((Proxy) thisObj).getProxy();

			rhinoResult = krollProxy.example();

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}

		return rhinoResult;
	}

	/**
	 * Reads through this object's own proxy, not a script receiver; getInstanceIdValue chooses
	 * which instance calls it.
	 */
	public String getter_exampleProp()
	{
		Log.d(TAG, "get exampleProp", Log.DEBUG_MODE);

		RatingbarModule krollProxy =
		(RatingbarModule) this.getProxy();
		return krollProxy.getExampleProp();
	}

	public void setter_exampleProp(Object value)
	{
		Log.d(TAG, "set exampleProp", Log.DEBUG_MODE);
		RatingbarModule krollProxy =
		(RatingbarModule) this.getProxy();
		String param = TypeConverter.jsObjectToJavaString(value, this);
		krollProxy.setExampleProp(param);
	}

	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	/**
	 * Picks a candidate by length, then confirms with a full comparison. For example, "exampleX"
	 * has length 8, selects isGAvail, fails equals and returns 0, meaning no id here. X != s is
	 * only a reference shortcut before equals.
	 */
	protected int findPrototypeId(String s) {
		int id = 0;

		String X = null;
		switch(s.length()) {
			case 7:
				X="example";
				id=Id_example;
			break;

			case 8:
				X="isGAvail";
				id=Id_isGAvail;
			break;

			case 11:
				X="constructor";
				id=Id_constructor;
			break;

			case 15:
				X="createRatingBar";
				id=Id_createRatingBar;
			break;
		}

		if  (X != null && X != s && !X.equals(s)) {
			id = 0;
		}

		return id;
	}

	/**
	 * Defines each known id as a prototype function with its arity, which is 1 for createRatingBar
	 * and 0 for the rest. Ids not listed go to the parent.
	 */
	protected void initPrototypeId(int id) {
		int arity = 0;
		String s = null;

		switch(id) {
			case Id_constructor:
				arity=0;
			s="constructor";
			break;

			case Id_isGAvail:
				arity=0;
			s="isGAvail";
			break;

			case Id_example:
				arity=0;
			s="example";
			break;

			case Id_createRatingBar:
				arity=1;
			s="createRatingBar";
			break;

		}

		if (s != null) {
			initPrototypeMethod(CLASS_TAG, id, s, arity);
		} else {
			super.initPrototypeId(id);
		}
	}

	/**
	 * Prototype ids 1-4 and instance ids 1-2 are separate numbering spaces, so constructor and
	 * exampleProp can both be 1. MAX_PROTOTYPE_ID and MAX_INSTANCE_ID equal the highest of each.
	 */
	private static final int Id_constructor = 1;
	private static final int Id_exampleProp = 1;
	private static final int Id_isGAvail = 2;
	private static final int Id_example = 3;
	private static final int Id_RatingBar = 2;
	private static final int Id_createRatingBar = 4;
	private static final int ISTART = 0;

	/**
	 * Functions tagged for another class go to the parent. Otherwise the receiver is walked up its
	 * chain to the nearest RatingbarModulePrototype and becomes null if none exists.
	 */
	public Object execIdCall(IdFunctionObject f, Context cx,
			Scriptable scope, Scriptable thisObj, Object[] args) {
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}

		while (thisObj != null && !(thisObj instanceof RatingbarModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}

		int id = f.methodId();

		switch (id) {
			case Id_constructor:
				return jsConstructor(scope, args);

			case Id_isGAvail:
				return isGAvail(cx, thisObj, args);

			case Id_example:
				return example(cx, thisObj, args);

			case Id_createRatingBar:
				// Returns a new script RatingBarProxy that ProxyFactory builds from the call
				// arguments.
				return ProxyFactory.createRhinoProxy(cx, scope, "norrinex.ratingbar.RatingBarProxy", args);
		}

		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected int getMaxInstanceId() {
		return MAX_INSTANCE_ID;
	}

	/**
	 * Uses the same length-then-equals match as findPrototypeId and reports a match as PERMANENT,
	 * so scripts cannot delete it.
	 */
	protected int findInstanceIdInfo(String s) {
		int id = 0;

		String X = null;
		switch(s.length()) {
			case 9:
				X="RatingBar";
				id=Id_RatingBar;
			break;

			case 11:
				X="exampleProp";
				id=Id_exampleProp;
			break;

		}

		if  (X != null && X != s && !X.equals(s)) {
			id = 0;
		}

		if (id == 0) return id;

		return instanceIdInfo(PERMANENT, ISTART+id);
	}

	protected String getInstanceIdName(int id) {
		switch(id-ISTART) {
			case Id_exampleProp:
				return "exampleProp";
			case Id_RatingBar:
				return "RatingBar";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	/**
	 * Uses the nearest RatingbarModulePrototype on the chain of start, falling back to this.
	 */
	protected Object getInstanceIdValue(int id, Scriptable start) {
		RatingbarModulePrototype proto = this;

		while (start != null && !(start instanceof RatingbarModulePrototype))
			start=start.getPrototype();

		if (start instanceof RatingbarModulePrototype)
			proto = (RatingbarModulePrototype)start;

		switch(id-ISTART) {
			case Id_exampleProp: {
				return proto.getter_exampleProp();
			}
			case Id_RatingBar: {
				// The binding is built on first read and cached per prototype instance.
				if (proto.API_RatingBar == null) {
					Context cx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_RatingBar = KrollBindings.getProxyBinding(cx, scope, "norrinex.ratingbar.RatingBarProxy", RatingBarProxyPrototype.class);
				}

				return proto.API_RatingBar;
			}
		}

		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start,
		Object value) {

		// Kept because start is advanced below, yet a non-Proxy value is stored on the original
		// object.
		Scriptable start0 = start;
		RatingbarModulePrototype proto = this;

		while (start != null && !(start instanceof RatingbarModulePrototype))
			start=start.getPrototype();

		if (start instanceof RatingbarModulePrototype)
			proto = (RatingbarModulePrototype)start;

		switch(id-ISTART) {
			case Id_exampleProp: {
				proto.setter_exampleProp(value);
				return;
			}
			case Id_RatingBar: {
				// A Proxy replaces the cached binding. Any other value becomes an own property of
				// the original object with attributes 0.
				if (value instanceof Proxy) {
					proto.API_RatingBar = value;
					return;
				} else {
					defineProperty(start0, "RatingBar", value, 0);
					return;
				}
			}
		}

		throw new IllegalArgumentException(String.valueOf(id));
	}

	public String getClassName() {
		return CLASS_TAG;
	}

}
