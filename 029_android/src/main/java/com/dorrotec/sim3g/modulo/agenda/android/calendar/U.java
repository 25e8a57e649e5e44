package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Utilitarios do calendario.
 */
public class U {

	/**
	 * The calendar's day (year, month, day of month) as midnight UTC, in milliseconds.
	 */
	public static long getUTCDate(Calendar calendar) {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		return utc.getTimeInMillis();
	}

	/**
	 * The calendar's time of day as HH:mm, e.g. 08:05.
	 */
	public static String getFormattedTime(Calendar calendar) {
		return String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
	}

	public static long getIdProfissionalSelecionado() {
		return CalendarProfissionalSelection.getIdProfissionalSelecionado();
	}

	public static void setIdProfissionalSelecionado(long idProfissional) {
		CalendarProfissionalSelection.setIdProfissionalSelecionado(idProfissional);
	}
}
