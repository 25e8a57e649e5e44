/*
 * Same bridge as the ppc variant, but bound to the ppc2003 native library, which the static
 * initializer loads when the class first initializes; the time-zone helpers report the current
 * offset in whole hours.
 */
package com.dorrotec.nativeutil.impl.ppc2003;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class OS {
	static {
		try {
			System.loadLibrary("WSJNIwinMobile2003");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int getTimezone(){
	  // Daylight saving is included, because getOffset is taken at the current instant; for
	  // example, +5h30 yields 5 after truncation.
	  return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 *1000);
	 }

	public static int getTimeZone(){
		  return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 *1000);
		 }

	public static void setSystemTime(Date d,int timeZone) throws IOException {
	  Calendar c = Calendar.getInstance();
	  // Starts from the requested date and shifts it by timeZone hours; for example, -3 subtracts
	  // 10,800,000 ms.
	  c.setTimeInMillis(d.getTime() + (long) timeZone * 60 * 60 *1000);
	  // The fields are read in the JVM's default zone after the shift; MONTH is zero-based, so
	  // December is passed as 11.
	  int dia = c.get(Calendar.DAY_OF_MONTH);
	  int mes = c.get(Calendar.MONTH);
	  int ano = c.get(Calendar.YEAR);
	  int hora = c.get(Calendar.HOUR_OF_DAY);
	  int minuto = c.get(Calendar.MINUTE);
	  int segundo = c.get(Calendar.SECOND);
	  setSystemTime(dia, mes, ano, hora, minuto, segundo);
	 }

	public static native String getPocketSerial() throws IOException;

	public static native void setSystemTime(int day, int month, int year, int hour, int min, int seconds) throws IOException;

	public static native void setTimezone(int timezone) throws IOException;

	public static native void restartOS() throws IOException;

	public static native void execute(String cmd, String parameters, boolean logSaida) throws IOException;
}
