/*
 * Stand-in for the Titanium SDK's Kroll annotations, which mark what a module
 * or proxy shows to JavaScript.
 */
package org.appcelerator.kroll.annotations;

public @interface Kroll
{
	public @interface module {}
	public @interface proxy
	{
		Class<?> creatableInModule();
	}
	public @interface onAppCreate {}
	public @interface method {}
	public @interface getProperty {}
	public @interface setProperty {}
}
