/*
 * Stand-in for the Titanium SDK's Rhino TypeConverter: JavaScript values to
 * Java ones, by Rhino's own conversions.
 */
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class TypeConverter
{
	public static String jsObjectToJavaString(Object value, Scriptable scope)
	{
		return Context.toString(value);
	}

	public static float jsObjectToJavaFloat(Object value, Scriptable scope)
	{
		return (float) Context.toNumber(value);
	}

	public static int jsObjectToJavaInt(Object value, Scriptable scope)
	{
		return (int) Context.toNumber(value);
	}

	public static boolean jsObjectToJavaBoolean(Object value, Scriptable scope)
	{
		return Context.toBoolean(value);
	}
}
