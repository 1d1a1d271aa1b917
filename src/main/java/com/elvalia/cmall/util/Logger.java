/*
 * Thin gate over android.util.Log: each method writes at info or error level only while isLogging
 * is true.
 */
package com.elvalia.cmall.util;

import android.util.Log;

public class Logger {
	
	static String TAG = "CMALL";
	/**
	 * Public and mutable, so setting it false anywhere silences every method here.
	 */
	public static boolean isLogging = true ;
	
	public static void logInfo(String message) {
		if (isLogging) {
			Log.i(TAG, message);
		}
	}
	
	public static void logInfo(String tag, String message) {
		if (isLogging) {
			Log.i(tag, message);
		}	
	}
	
	public static void logError(String message) {
		if (isLogging) {
			Log.e(TAG, message);
		}
	}
	
	public static void logError(String tag , String message) {
		if (isLogging) {
			Log.e(tag, message);
		}	
	}
	
}
