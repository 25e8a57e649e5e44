/*
 * Computes, for a given moment, the millisecond timestamp at which the next log-file rollover
 * period begins, using the period type set with setType. The calendar itself is the working state:
 * getNextCheckMillis overwrites its time on every call, so one instance must not be shared by
 * threads calling it at once.
 */
package com.dorrotec.vm.dalvik.api.log.appender;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calcula o início do próximo período de rolagem do arquivo de log, conforme o tipo de
 * periodicidade de {@link CustodianDailyRollingFileAppender}.
 */
class RollingCalendar extends GregorianCalendar {

	private static final long serialVersionUID = 1L;

	/**
	 * Starting type until setType is called; the switch below picks a period only when it matches
	 * one of the case constants.
	 */
	private int type = CustodianDailyRollingFileAppender.TOP_OF_TROUBLE;

	RollingCalendar() {
		super();
	}

	RollingCalendar(TimeZone tz, Locale locale) {
		super(tz, locale);
	}

	void setType(int type) {
		this.type = type;
	}

	public long getNextCheckMillis(Date now) {
		// Seconds and milliseconds are cleared first so each branch returns an exact boundary,
		// e.g. 14:37:25.300 becomes 14:37:00.000 before rounding up.
		setTime(now);
		set(Calendar.SECOND, 0);
		set(Calendar.MILLISECOND, 0);
		switch (type) {
		case CustodianDailyRollingFileAppender.TOP_OF_MINUTE:
			add(Calendar.MINUTE, 1);
			break;
		case CustodianDailyRollingFileAppender.TOP_OF_HOUR:
			set(Calendar.MINUTE, 0);
			// Minutes cleared, then one hour added: 14:37 gives 15:00 the same day, and 23:10
			// gives 00:00 the next day.
			add(Calendar.HOUR_OF_DAY, 1);
			break;
		case CustodianDailyRollingFileAppender.HALF_DAY:
			set(Calendar.MINUTE, 0);
			int hora = get(Calendar.HOUR_OF_DAY);
			// Before noon the next boundary is 12:00 today (09:10 gives 12:00); from noon on it is
			// midnight tomorrow (15:00 gives 00:00 of the next day).
			if (hora < 12) {
				set(Calendar.HOUR_OF_DAY, 12);
			} else {
				set(Calendar.HOUR_OF_DAY, 0);
				add(Calendar.DAY_OF_MONTH, 1);
			}
			break;
		case CustodianDailyRollingFileAppender.TOP_OF_DAY:
			set(Calendar.HOUR_OF_DAY, 0);
			set(Calendar.MINUTE, 0);
			add(Calendar.DATE, 1);
			break;
		case CustodianDailyRollingFileAppender.TOP_OF_WEEK:
			set(Calendar.DAY_OF_WEEK, getFirstDayOfWeek());
			set(Calendar.HOUR_OF_DAY, 0);
			set(Calendar.MINUTE, 0);
			// Setting DAY_OF_WEEK to the locale's first weekday moves back to the start of the
			// current week, so adding one week lands on the start of the next.
			add(Calendar.WEEK_OF_YEAR, 1);
			break;
		case CustodianDailyRollingFileAppender.TOP_OF_MONTH:
			set(Calendar.DATE, 1);
			set(Calendar.HOUR_OF_DAY, 0);
			set(Calendar.MINUTE, 0);
			add(Calendar.MONTH, 1);
			break;
		default:
			// sem periodicidade conhecida o arquivo nunca é rolado
			return Long.MAX_VALUE;
		}
		return getTime().getTime();
	}
}
