/*
 * Builds, formats, parses and compares Joda-Time LocalDateTime and LocalTime values. Some
 * differences come straight from Joda's Days, Hours and Seconds counters, while diffMinutes,
 * diffMillis and diffHourToString split the span into a yearWeekDayTime Period and flatten it
 * through inHours, which counts each year as DAYS_PER_YEAR days. addHours and stringToDateTime
 * move a start time forward by hour amounts given as BigDecimal or "h:m:s" text, and the
 * first/last-day helpers keep the current time of day.
 */
package com.dorrotec.util.api.date;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Interval;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;

/**
 * Esta classe tem como objetivo fazer calculos com Datas e Hora
 * 
 */
public class DateTimeUtils {
	/**
	 * Used only by inHours to turn period years into days; a year is always 365 days there.
	 */
	public static final int DAYS_PER_YEAR = 365;

	/**
	 * Factory method que cria um {@link LocalDateTime} no instante zero
	 * (epoch)
	 * 
	 * @return {@link LocalDateTime}
	 * 
	 * */
	public static LocalDateTime newInitialDateTime() {
		// Instant 0 is read in the default time zone, so the local fields match 1970-01-01T00:00
		// only in a zone with zero offset at that instant.
		final LocalDateTime dateTime = new LocalDateTime(0);
		return dateTime;
	}

	public static LocalDateTime newDateTime() {
		final LocalDateTime dateTime = new LocalDateTime();
		return dateTime;
	}

	/**
	 * Factory method que cria um {@link LocalDateTime} a partir de um
	 * objeto {@link Date}
	 * 
	 * @return {@link LocalDateTime}
	 * 
	 * */
	public static LocalDateTime newDateTime(final Date date) {
		final LocalDateTime dateTime = new LocalDateTime(date);
		return dateTime;
	}

	/**
	 * Factory method que cria um {@link LocalDateTime} a partir de um outro
	 * {@link LocalDateTime}
	 * 
	 * @return {@link LocalDateTime}
	 * 
	 * */
	public static LocalDateTime newDateTime(final LocalDateTime date) {
		final LocalDateTime dateTime = new LocalDateTime(date);
		return dateTime;
	}

	/**
	 * Factory method que cria um {@link LocalDateTime} com o ano e o horario
	 * da data inicio e com o mes e o dia informados
	 * 
	 * @return {@link LocalDateTime}
	 * 
	 * */
	public static LocalDateTime newDateTime(final LocalDateTime start, final int monthOfYear, final int dayOfMonth) {
		// Joda validates the fields, so a day that does not exist in the month, such as month 2
		// day 30, throws.
		final LocalDateTime dateTime = new LocalDateTime(start.getYear(), monthOfYear, dayOfMonth, start.getHourOfDay(), start.getMinuteOfHour(), start.getSecondOfMinute(), start.getMillisOfSecond());
		return dateTime;
	}
	
	public static LocalDateTime newDateTime(final LocalDateTime start, final LocalTime localTime) {
		final LocalDateTime dateTime = new LocalDateTime(start.getYear(), start.getMonthOfYear(), start.getDayOfMonth(), localTime.getHourOfDay(), localTime.getMinuteOfHour(), localTime.getSecondOfMinute(), localTime.getMillisOfSecond());
		return dateTime;
	}

	/**
	 * Converte um {@link LocalDateTime} em uma string
	 * 
	 * @return {@link String} no formato dd/MM/yyyy
	 * 
	 * */
	public static String newStringDateTime(final LocalDateTime start) {
		// The time of day is dropped by the pattern.
		return new LocalDateTime(start).toString("dd/MM/yyyy");
	}

	/**
	 * Factory method que retorna se uma data esta dentro de um intervalo de
	 * tempo
	 * 
	 * @return boolean
	 * 
	 * */
	public static boolean isBetween(final LocalDateTime start, final LocalDateTime end, final LocalDateTime instant) {
		// Shifting the bounds by 1 ms turns the strict isAfter/isBefore into an inclusive test, so
		// an instant equal to start or end counts as inside.
		return instant.isAfter(start.minusMillis(1)) && instant.isBefore(end.plusMillis(1));
	}
	
	public static LocalTime newHour(final int hour, final int min) {
		final LocalTime localTime = new LocalTime(hour, min);
		return localTime;
	}

	public static LocalTime newHour(final String hour) {
		final LocalTime localTime;
		// The pattern is chosen by length: "08:30" has 5 characters and uses HH:mm, "08:30:15"
		// uses HH:mm:ss; text matching neither makes the parser throw.
		if (hour.length() > 5) {
			localTime = new LocalTime(DateTimeFormat.forPattern("HH:mm:ss").parseDateTime(hour));
		} else {
			localTime = new LocalTime(DateTimeFormat.forPattern("HH:mm").parseDateTime(hour));
		}
		return localTime;

	}


	public static String newStringHours(final LocalTime hour) {
		return new LocalTime(hour).toString("HH:mm");
	}
	
	
	public static LocalTime newHourWithSeconds(final int hour, final int min, final int sec){
		final LocalTime localTime = new LocalTime(hour, min, sec);
		return localTime;
	}
	
	public static LocalTime newHourWithSeconds(final LocalDateTime date){
		// Milliseconds of the source are dropped.
		final LocalTime localTime = new LocalTime(date.getHourOfDay(), date.getMinuteOfHour(), date.getSecondOfMinute());
		return localTime;
	}

	public static LocalTime newHourWithSeconds(final String hour) {
		final LocalTime localTime;
		if (hour.length() > 5) {
			localTime = new LocalTime(DateTimeFormat.forPattern("HH:mm:ss").parseDateTime(hour));
		} else {
			localTime = new LocalTime(DateTimeFormat.forPattern("HH:mm").parseDateTime(hour));
		}
		return localTime;

	}
	
	public static int diffDays(final LocalDateTime start, final LocalDateTime end) {
		// Counts whole days only and is negative when end is before start.
		return Days.daysBetween(start, end).getDays();
	}

	public static int diffHours(final LocalDateTime start, final LocalDateTime end) {
		return Hours.hoursBetween(start, end).getHours();
	}

	public static long diffMinutes(final LocalDateTime start, final LocalDateTime end) {
		// The period has no months field, so everything above hours folds into inHours; seconds
		// and millis are dropped. Example: 1 day 2 h 30 min 45 s gives 26*60+30 = 1590.
		final  Period period = new Period(start, end, PeriodType.yearWeekDayTime());
		long hours = inHours(period);
		long minutes = period.getMinutes();
		minutes += (60L * hours);
		return minutes;
	}

	public static int diffSeconds(final LocalDateTime start, final LocalDateTime end) {
		return Seconds.secondsBetween(start, end).getSeconds();
	}

	public static long diffMillis(final LocalDateTime start, final LocalDateTime end) {
		// Same flattening as diffMinutes, carried down through seconds to milliseconds.
		final  Period period = new Period(start, end, PeriodType.yearWeekDayTime());
		long hours = inHours(period);
		long minutes = period.getMinutes();
		minutes += (hours * 60L);
		long seconds = period.getSeconds();
		seconds += (minutes * 60L);
		long millis = period.getMillis();
		millis += (seconds * 1000L);
		return millis;
	}

	public static LocalDateTime addHours(final LocalDateTime start, final BigDecimal hours) {
		// Fractional hours are allowed: 1.5 becomes 5,400,000 ms.
		BigDecimal hoursInMillis = hours.multiply(BigDecimal.valueOf(3600000));
		LocalDateTime startPlusMillis = new LocalDateTime(start);
		// plusMillis takes an int, so amounts of at least Integer.MAX_VALUE ms are added in chunks
		// of that size. Example: 600 h is 2,160,000,000 ms, quotient 1, so one chunk of
		// 2,147,483,647 is added and 12,516,353 remains for the final step.
		if(BigDecimal.valueOf(Integer.MAX_VALUE).compareTo(hoursInMillis) <= 0){
			BigDecimal i = hoursInMillis.divideToIntegralValue(BigDecimal.valueOf(Integer.MAX_VALUE));
			for(int j = 0; j < i.intValue(); j++){
				startPlusMillis = startPlusMillis.plusMillis(Integer.MAX_VALUE);
				hoursInMillis = hoursInMillis.subtract(BigDecimal.valueOf(Integer.MAX_VALUE)); 
			}
		}
		// intValue drops any fraction of a millisecond left over.
		return startPlusMillis.plusMillis(hoursInMillis.intValue());
	}
	
	public static int inSeconds(final LocalDateTime start, final LocalDateTime end) {
		return Seconds.secondsBetween(start, end).getSeconds();
	}

	public static BigDecimal inHoursDecimal(final LocalDateTime start, final LocalDateTime end) {
		// ROUND_DOWN truncates to two decimals: 5,399,999 ms gives 1.49 h.
		BigDecimal millis = BigDecimal.valueOf(diffMillis(start, end));
		BigDecimal hours = millis.divide(BigDecimal.valueOf(3600000), 2, BigDecimal.ROUND_DOWN);
		return hours;
	}

	public static BigDecimal inHoursDecimalSeconds(final LocalDateTime start, final LocalDateTime end) {
		BigDecimal millis = BigDecimal.valueOf(diffMillis(start, end));
		// ROUND_UP rounds away from zero, so 3,600,001 ms gives 1.01 h rather than 1.00.
		BigDecimal hours = millis.divide(BigDecimal.valueOf(3600000), 2, BigDecimal.ROUND_UP);
		return hours;
	}

	public static long inHours(final Period period) {
		// Months are not read; the periods built in this class use yearWeekDayTime, which has no
		// months field.
		long inDays = period.getYears() * DAYS_PER_YEAR;
		inDays += (period.getWeeks() * 7);
		long inHours = (inDays + period.getDays()) * 24;
		return inHours += period.getHours();
	}
	
	public static int inSeconds(final LocalTime start) {
		final LocalDateTime now = newDateTime();
		// Midnight of today is the base, so the result is seconds since midnight: 01:30 gives
		// 5,400.
		final LocalDateTime now1 = new LocalDateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), 0, 0, 0, 0);
		LocalDateTime end = newDateTime(now1, start);
		return Seconds.secondsBetween(now1, end).getSeconds();
	}
	
	public static long inMillis(final LocalTime start) {
		final LocalDateTime now = newDateTime();
		final LocalDateTime now1 = new LocalDateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), 0, 0, 0, 0);
		LocalDateTime end = newDateTime(now1, start);
		// Both ends become zoned DateTime values, so on a day when the default zone changes its
		// offset the elapsed milliseconds can differ from the clock reading by the size of that
		// change.
		return new Interval(now1.toDateTime(), end.toDateTime()).toDuration().getMillis();
	}
	
	public static LocalDateTime stringToDateTime(final LocalDateTime start, final String hours) {
		BigDecimal d = DecimalUtils.zero();
		BigDecimal h = DecimalUtils.zero();
		BigDecimal m = DecimalUtils.zero();
		BigDecimal s = DecimalUtils.zero();
		if(hours != null) {
			// Three parts set hours, minutes and seconds, two set hours and minutes, and anything
			// else uses only the first part as hours; a null string leaves every part at
			// DecimalUtils.zero().
			String[] horas = StringUtil.split(hours, ":");
			if (horas.length == 3) {
				h = new BigDecimal(horas[0]);
				m = new BigDecimal(horas[1]);
				s = new BigDecimal(horas[2]);			
			} else if (horas.length == 2) {
				h = new BigDecimal(horas[0]);
				m = new BigDecimal(horas[1]);
			} else {
				h = new BigDecimal(horas[0]);
			}
			// Hours above 24 roll into days: "50:15" gives extraD 2, leaving 2 h, so 2 days, 2 h
			// and 15 min are added; exactly 24 stays as 24 hours.
			if (h.compareTo(BigDecimal.valueOf(24)) > 0) {
				BigDecimal extraD = h.divide(BigDecimal.valueOf(24), 0, BigDecimal.ROUND_DOWN);
				d = d.add(extraD);
				h = h.subtract(extraD.multiply(BigDecimal.valueOf(24)));
			}
		}
		// Parts are added from days down to seconds, and intValue drops any decimal part of a
		// field.
		LocalDateTime now = new LocalDateTime(start);
		now = now.plusDays(d.intValue());
		now = now.plusHours(h.intValue());
		now = now.plusMinutes(m.intValue());
		now = now.plusSeconds(s.intValue());
		return now;
	}
	
	public static String diffHourToString(final LocalDateTime start, final LocalDateTime end) {
		final Period period = new Period(start, end, PeriodType.yearWeekDayTime());
		final BigDecimal hours = BigDecimal.valueOf(inHours(period));
		// Above 99 hours the width equals the digit count: 123 h 5 min 7 s uses "%3d:%02d:%02d"
		// and gives "123:05:07".
		final String format = "%" + hours.precision() + "d:%02d:%02d";
		// Up to 99 hours, fields are two-digit and each negative field is shown as 0, so a fully
		// negative span prints 00:00:00.
		final String result = hours.compareTo(BigDecimal.valueOf(99)) > 0 ? String.format(format, hours.longValue(), period.getMinutes(), period.getSeconds()) 
				: String.format("%02d:%02d:%02d", (hours.intValue() < 0 ? 0 : hours.intValue()), (period.getMinutes() < 0 ? 0 : period.getMinutes()), (period.getSeconds() >= 0 ? period.getSeconds() : 0));
		return result;
	}
	
	public static LocalDateTime getFirstDayOfTheYear(final int ano) {
		// Fields start from the current local time, so the result is Jan 1 of ano at the current
		// time of day.
		return new LocalDateTime().withYear(ano).withMonthOfYear(1).dayOfMonth().withMinimumValue();
	}
	
	public static LocalDateTime getLastDayOfTheYear(final int ano) {
		return new LocalDateTime().withYear(ano).withMonthOfYear(12).dayOfMonth().withMaximumValue();
	}
	
	public static LocalDateTime getFirstDayOfTheMonth(final int ano, final int mes) {
		return new LocalDateTime().withYear(ano).withMonthOfYear(mes).dayOfMonth().withMinimumValue();
	}
	
	public static LocalDateTime getLastDayOfTheMonth(final int ano, final int mes) {
		// The maximum day depends on the chosen year, so year 2024 with mes 2 gives Feb 29.
		return new LocalDateTime().withYear(ano).withMonthOfYear(mes).dayOfMonth().withMaximumValue();
	}	
}
