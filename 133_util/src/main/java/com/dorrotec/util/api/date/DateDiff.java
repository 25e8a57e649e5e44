/*
 * Computes the signed span from data1 to data2, positive when data2 is later. Units up to days
 * divide the raw millisecond gap, while weeks, months and years read default-zone Calendar fields;
 * porPeriodo picks a unit by numeric code and the toString methods rebuild clock-style text from
 * the millisecond units.
 */
package com.dorrotec.util.api.date;

import java.util.Calendar;
import java.util.Date;

public class DateDiff {
	
	public static long inMiliseconds(Date data1, Date data2) {
		return (data2.getTime() - (data1.getTime()));
	}
	
	public static long inSeconds(Date data1, Date data2) {
		// Long division truncates toward zero, so a gap of -1,500 ms gives 0 seconds, not -1.
		return (inMiliseconds(data1, data2) / 1000); 
	}

	public static long inMinutes(Date data1, Date data2) {
		return (inMiliseconds(data1, data2) / 60000); 
	}
	
	public static long inHours(Date data1, Date data2) {
		return (inMiliseconds(data1, data2) / 3600000);
	}
	
	public static long inDays(Date data1, Date data2) {
		// Counts fixed 86,400,000 ms days, so a 23-hour span yields 0.
		return (inMiliseconds(data1, data2) / 86400000);
	}
	
	/**
	 * Both dates move to the Sunday of their own week, so the result
	 * counts week changes rather than elapsed 7-day spans.
	 */
	public static long inWeeks(Date data1, Date data2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(data1);
		c1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		
		Calendar c2 = Calendar.getInstance();
		c2.setTime(data2);
		c2.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		
		return inDays(c1.getTime(), c2.getTime()) / 7;
	}
	
	public static long inMonths(Date data1, Date data2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(data1);
		// Months are numbered as year*12 plus the zero-based month, ignoring the day: Jan 31 to
		// Feb 1 gives 1.
		int q1 = c1.get(Calendar.YEAR) * 12 + c1.get(Calendar.MONTH);
		
		Calendar c2 = Calendar.getInstance();
		c2.setTime(data2);
		int q2 = c2.get(Calendar.YEAR) * 12 + c2.get(Calendar.MONTH);
		
		return (q2 - q1);
	}
	
	public static long inYears(Date data1, Date data2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(data1);
		
		Calendar c2 = Calendar.getInstance();
		c2.setTime(data2);
		
		// Only the year fields are compared, so Dec 31 to the next Jan 1 gives 1.
		return c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
	}
	
	// tipoPeriodo: 1 = anos, 2 = meses, 3 = semanas, 5 = dias
	public static long porPeriodo(int tipoPeriodo, Date data1, Date data2) {
		long diferenca;
		// Code 4 and any other unlisted value reach the default branch and throw.
		switch (tipoPeriodo) {
			case 1		: diferenca = inYears(data1, data2); break;
			case 2		: diferenca = inMonths(data1, data2); break;
			case 3		: diferenca = inWeeks(data1, data2); break;
			case 5		: diferenca = inDays(data1, data2); break;
			default		: throw new IllegalArgumentException("Tipo de periodo inválido");
		}
		return diferenca;
	}
	
	public static String toStringInHour(Date data1, Date data2){
		// Each unit spans the whole gap and remainders come by subtraction: 3,725,000 ms gives 1
		// h, 62 min and 3,725 s, so 62-60=2 and 3,725-3,720=5 format as 1:02:05.
		long hour = (DateDiff.inHours(data1,data2));
		long minutes = (DateDiff.inMinutes(data1,data2));
		long seconds = (DateDiff.inSeconds(data1,data2));
		 
		StringBuffer sb = new StringBuffer();
		sb.append(hour);
		sb.append(":");
		if((minutes-hour*60) < 10)
			sb.append(0);
		sb.append(minutes - hour*60);
		sb.append(":");
		if((seconds-minutes*60) < 10)
			sb.append(0);
		sb.append(seconds - minutes*60);
		 
		return sb.toString();
	}
	
	public static String toStringInMinutes(Date data1, Date data2){
		 long minutes = (inMinutes(data1,data2));
		long seconds = (inSeconds(data1,data2));
		 
		StringBuffer sb = new StringBuffer();
		sb.append(minutes);
		sb.append(":");
		if((seconds-minutes*60) < 10)
			sb.append(0);
		sb.append(seconds - minutes*60);
		 
		return sb.toString();
	}
}
