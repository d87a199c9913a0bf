/*
 * Gates Android logging behind a per-call flag: each method writes at its matching Log level only
 * when isDebug is true, and otherwise does nothing. The tag comes from obj. A String, Number or
 * Boolean is used as its own text. Any other object is tagged with its class name relative to its
 * package, built by getClassName.
 */
package com.eldabex.data;

import android.util.Log;

public class PrintLog {
	public static final boolean DEBUG_All = true;
	public static void d(Object obj,boolean isDebug,String value)
	{
		if(isDebug)
		{
			if( obj instanceof String || obj instanceof Number || obj instanceof Boolean)
				Log.d(String.valueOf(obj),value);
			else
				Log.d(getClassName(obj), value);
		}
	}	
	public static void e(Object obj,boolean isDebug,String value)
	{
		if(isDebug)
		{
			if( obj instanceof String || obj instanceof Number || obj instanceof Boolean)
				Log.e(String.valueOf(obj),value);
			else
				Log.e(getClassName(obj), value);
		}
	}
	public static void i(Object obj,boolean isDebug,String value)
	{
		if(isDebug)
		{
			if( obj instanceof String || obj instanceof Number || obj instanceof Boolean)
				Log.i(String.valueOf(obj),value);
			else
				Log.i(getClassName(obj), value);
		}
	}
	public static void v(Object obj,boolean isDebug,String value)
	{
		if(isDebug)
		{
			if( obj instanceof String || obj instanceof Number || obj instanceof Boolean)
				Log.v(String.valueOf(obj),value);
			else
				Log.v(getClassName(obj), value);				
		}
	}
	public static void w(Object obj,boolean isDebug,String value)
	{
		if(isDebug)
		{
			if( obj instanceof String || obj instanceof Number || obj instanceof Boolean)
				Log.w(String.valueOf(obj),value);
			else
				Log.w(getClassName(obj), value);
		}			
	}
	public static String getClassName(Object obj)
	{
		// Adding one skips the dot after the package name, and a nested class keeps its '$' form,
		// so com.eldabex.data.db$Inner gives "-db$Inner-".
		Class<? extends Object> cls = obj.getClass();
		// Example: com.eldabex.data.db gives "-db-".
		return "-" + cls.getName().substring(cls.getPackage().getName().length()+ 1) + "-";
	}
	
	
}
