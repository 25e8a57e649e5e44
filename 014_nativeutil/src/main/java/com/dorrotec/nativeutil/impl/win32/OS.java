/*
 * JNI bindings for desktop Windows: the static initializer loads the native library, and
 * getTimeZone reports the default zone's current offset in whole hours, truncated toward zero.
 */
package com.dorrotec.nativeutil.impl.win32;

import java.io.IOException;
import java.util.TimeZone;

public class OS {
	static {
		try {
			System.loadLibrary("WSJNIwin32");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int getTimeZone(){
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 *1000);
	}

	public static native long getHDSerial(String drive) throws IOException;

	public static native void setSystemTime(int day, int month, int year, int hour, int min, int seconds) throws IOException;

	public static native void setTimezone(int timezone) throws IOException;
}
