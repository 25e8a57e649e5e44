/*
 * Static helpers convert between Date and Brazilian-style day/month/year text, do calendar
 * arithmetic, work out daylight-saving boundaries and build localized names and combo lists
 * through AppMessages. Most date results are normalized to noon by corrigeHorario, so values on
 * the same calendar day compare equal. Formatting and parsing use the shared formatters and the
 * JVM default zone for dates in ANO_ATUAL. For any other year they build a formatter whose zone
 * comes from getTimeZone(ano), which derives the start and end of daylight time from
 * getPrimeiroDiaHorarioVerao and getUltimoDiaHorarioVerao. inicializaHorarioVerao installs the
 * current-year zone as the JVM default and then recreates the shared formatters so they pick it
 * up.
 */
package com.dorrotec.util.api.date;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.AppMessages;
import java.util.StringTokenizer;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * 
	 * Constantes de conversão.
	 * 
	 */
	public static final int HORA_EM_MILISSEGUNDOS = 1000 * 60 * 60;

	/**
	 * DIA_EM_MILISSEGUNDOS works out to 86,400,000, which still fits in an int; formatTime and
	 * getTempoEm use these three values as divisors.
	 */
	public static final int MINUTO_EM_MILISSEGUNDOS = 1000 * 60;

	public static final int DIA_EM_MILISSEGUNDOS = HORA_EM_MILISSEGUNDOS * 24;

	/**
	 * These shared formatters are not final because inicializaHorarioVerao replaces SOMENTE_DATA
	 * and DATA_E_HORA. Every use locks on the instance because a SimpleDateFormat keeps mutable
	 * state while it parses or formats. Each formatter keeps the default time zone that was in
	 * force when it was constructed.
	 */
	private static SimpleDateFormat SOMENTE_DATA = new SimpleDateFormat(
			"dd/MM/yyyy");

	private static SimpleDateFormat SOMENTE_DATAYY = new SimpleDateFormat(
			"dd/MM/yy");

	private static SimpleDateFormat DATA_E_HORA = new SimpleDateFormat(
			"dd/MM/yyyy HH:mm:ss");

	/**
	 * Read once from the clock when the class loads and never refreshed. It decides whether a date
	 * goes through the shared default-zone formatters or through a formatter built with that
	 * year's zone from getTimeZone.
	 */
	public static final int ANO_ATUAL = getAno(new Date());

	/**
	 * Converte um date para string.
	 * 
	 * @param date
	 * @return
	 */
	public static String dateToString(Date date) {

		// Delegates so that the year check in the two-argument version also applies to the default
		// pattern.
		return DateUtil.dateToString(date, "dd/MM/yyyy");

	}
	
	public static boolean isAnoAtual(Date date) {
		// A null date gives false; otherwise only the year, read in the default zone, is compared
		// with ANO_ATUAL.
		boolean ret = false;
		
		if(date != null) {
			int ano = getAno(date);
			if(ano == ANO_ATUAL) {
				ret = true;
			}
		}
		
		return ret;
	}

	public static String dateToString(Date date, String pattern) {
		String r = "";

		if (date != null) {
			// A null date returns an empty string, not null. A null pattern falls back to
			// "dd/MM/yyyy" in both branches.
			int ano = getAno(date);
			if (ano != ANO_ATUAL) {
				SimpleDateFormat sdf = new SimpleDateFormat(pattern == null ? "dd/MM/yyyy" : pattern);
				// For a year other than ANO_ATUAL the formatter uses that year's zone, so a date
				// inside that year's daylight period renders on its own calendar day.
				TimeZone hv = getTimeZone(ano);
				sdf.setTimeZone(hv);
				r = sdf.format(date);
			} else if (pattern == null || "dd/MM/yyyy".equals(pattern)) {
				// The shared formatter is used only for the default pattern in the current year,
				// and the lock keeps concurrent callers from corrupting its internal calendar.
				synchronized (SOMENTE_DATA) {
					r = SOMENTE_DATA.format(date);
				}
			} else {
				// Any other pattern in the current year gets a fresh formatter in the default
				// zone.
				r = new SimpleDateFormat(pattern).format(date);
			}
		}

		return r;
	}

	public static String dateToStringYY(Date date) {
		String r = "";

		if (date != null) {
			// Same branching as dateToString, but with a two-digit year and no caller-supplied
			// pattern.
			int ano = getAno(date);
			if (ano != ANO_ATUAL) {
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
				TimeZone hv = getTimeZone(ano);
				sdf.setTimeZone(hv);
				r = sdf.format(date);
			} else {
				synchronized (SOMENTE_DATAYY) {
					r = SOMENTE_DATAYY.format(date);
				}
			}
		}

		return r;
	}

	public static String dateToStringInverted(Date date) {
		String r = null;

		if (date == null) {
			r = null;
		} else {
			// Produces year, month, day, hour, minute and second with no separators in the default
			// zone; for example, 15 March 2024 08:05:09 becomes "240315080509".
			SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
			r = sdf.format(date);
		}

		return r;
	}

	public static String dateHourToString(Date date) {
		String r = "";

		if (date != null) {
			// Always uses the shared formatter and the default zone, whatever the year of the
			// date.
			synchronized (DATA_E_HORA) {
				r = DATA_E_HORA.format(date);
			}
		}

		return r;
	}

	/**
	 * Converte uma string em uma data utilizando o padrão "dd/MM/yyyy".
	 * 
	 * @param v
	 * @return
	 */
	public static Date stringToDate(String v) {
		// This overload logs parse failures.
		return stringToDate(v, true);
	}

	/**
	 * Converte uma string em uma data utilizando o padrão "dd/MM/yyyy".
	 * 
	 * @param v
	 * @return
	 */
	public static Date stringToDate(String v, boolean logar) {
		Date r = null;

		// Empty text and the literal strings "null" and "NaN" yield null without trying to parse.
		if (v != null && v.length() > 0 && !v.equals("null") && !v.isEmpty()
				&& !v.equals("NaN")) {
			try {
				synchronized (DATA_E_HORA) {
					// The fixed " 12:00:00" suffix puts the result at noon, so a one-hour daylight
					// shift still leaves it on the same calendar day. The first parse in the
					// default zone only finds out the year.
					r = DATA_E_HORA.parse(v + " 12:00:00");
					int ano = getAno(r);
					// For other years the same text is parsed again with that year's zone, and the
					// second result replaces the first.
					if (ano != ANO_ATUAL) {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"dd/MM/yyyy HH:mm:ss");
						TimeZone hv = getTimeZone(ano);
						sdf.setTimeZone(hv);
						r = sdf.parse(v + " 12:00:00");
					}
				}
			} catch (ParseException e) {
				// With logar false a ParseException is swallowed silently; in both cases the
				// method returns null.
				if (logar) {
					Log.getLogger(DateUtil.class).error(e.getMessage(), e);
				}
				r = null;
			}
		}

		return r;
	}

	public static Date toDate(Object value) {
		// The default pattern is ISO year-month-day. Text input goes through stringToDate with
		// noon correction enabled.
		return DateUtil.toDate(value, "yyyy-MM-dd");
	}

	public static Date toDate(Object value, String formatoData) {
		Date date = null;
		if (value != null) {
			if (value instanceof Date) {
				// A Date input is returned as the same object, not a copy, and its time of day is
				// left untouched.
				date = (Date) value;
			} else {
				String dateToParse = value.toString();
				date = DateUtil.stringToDate(dateToParse, formatoData);
			}
		}
		return date;
	}

	public static java.sql.Date toSqlDate(Object value) {
		java.sql.Date sqlDate = null;
		Date date = DateUtil.toDate(value);
		if (date != null) {
			// The SQL date carries the same milliseconds, so a parsed string arrives at noon.
			sqlDate = new java.sql.Date(date.getTime());
		}
		return sqlDate;
	}

	public static Date stringToDate(String v, String f) {
		return stringToDate(v, f, true);
	}

	public static Date stringToDate(String v, String f,
			boolean corrigeHorarioPadrao) {
		Date d = null;

		// Null or empty text returns null. The text is not trimmed, so surrounding spaces reach
		// the parser.
		if (v != null && v.length() > 0) {

			try {
				SimpleDateFormat sdf = new SimpleDateFormat(f);
				// The first parse uses the default zone only to learn the year; a different year
				// triggers a re-parse with that year's zone.
				d = sdf.parse(v);
				int ano = getAno(d);
				if (ano != ANO_ATUAL) {
					TimeZone hv = getTimeZone(ano);
					sdf.setTimeZone(hv);
					d = sdf.parse(v);
				}
				// When corrigeHorarioPadrao is true the parsed time of day is discarded and the
				// result moves to noon.
				if (corrigeHorarioPadrao) {
					d = corrigeHorario(d);
				}
			} catch (ParseException e) {
				// Failures are printed to standard error and the method returns null instead of
				// throwing.
				e.printStackTrace();
				d = null;
			}
		}

		return d;
	}

	public static Date corrigeHorario(Date d) {
		// Noon in the default zone is the canonical time of day throughout this code. compareTo,
		// betweenDatas and the newDate helpers rely on it, so two values on the same day become
		// equal.
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public static Date corrigeHorarioInicioDia(Date d) {
		// The time becomes 00:00:00.000; corrigeHorarioFimDia below sets 23:59:59.999, so the pair
		// brackets a whole day.
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public static Date corrigeHorarioFimDia(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);
		return c.getTime();
	}

	public static Date addDataMinutos(Date d, int minutos) {
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(d);
		// Writes the original time to standard output in 12-hour hh:mm:ss form before adding.
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
		System.out.println(sdf.format(gc.getTime()));

		// A negative value subtracts minutes; Calendar carries the change into the hour and day as
		// needed.
		gc.add(Calendar.MINUTE, minutos);
		Date d2 = gc.getTime();
		return d2;

	}

	/**
	 * Verifica se o horário esta na virada do horário de verão.
	 * 
	 * Quando a data corresponde à hora anterior à meia-noite do primeiro dia
	 * do horário de verão, retorna o primeiro dia do horário de verão com o
	 * horário corrigido; caso contrário, retorna a própria data corrigida.
	 * 
	 * @param data
	 * @return
	 */
	public static Date corrigeHorarioHibernate(Date data) {

		// The daylight-start day for the year of data comes back at noon, so the next steps first
		// reset it to midnight.
		Date primeiroDiaHorarioVerao = getPrimeiroDiaHorarioVerao(getAno(data));

		Calendar c = Calendar.getInstance();
		c.setTime(primeiroDiaHorarioVerao);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Subtracting one hour from that midnight gives 23:00 on the previous day.
		c.add(Calendar.HOUR_OF_DAY, -1);

		long dataMilis = data.getTime();
		long cMilis = c.getTimeInMillis();

		// Only an exact millisecond match with that instant returns noon of the daylight-start
		// day; every other input is simply moved to noon of its own day.
		if (dataMilis == cMilis) {
			return corrigeHorario(primeiroDiaHorarioVerao);
		} else {
			return corrigeHorario(data);
		}
	}

	public static long corrigeHorario(long data) {
		// Same as corrigeHorario(Date), but taking and returning epoch milliseconds.
		return DateUtil.corrigeHorario(new Date(data)).getTime();
	}

	public static Date inicioMes() {
		Calendar c = Calendar.getInstance();
		// Moves to the 1st of the current month and then to noon.
		c.set(Calendar.DAY_OF_MONTH, 1);
		return DateUtil.corrigeHorario(c.getTime());
	}

	public static Date inicioAno() {
		// Month constants are zero-based, so Calendar.JANUARY is 0.
		return newDate(1, Calendar.JANUARY, getAno(newDate()));
	}

	public static Date fimMes() {
		return fimMes(new Date());
	}

	public static Date fimMes(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		// Going to day 1, adding a month and stepping back a day avoids month-end clamping. For 31
		// January the steps give 1 January, 1 February and then 31 January.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, 1);
		c.add(Calendar.DAY_OF_MONTH, -1);
		return DateUtil.corrigeHorario(c.getTime());
	}

	public static Date inicioSemana() {
		Calendar c = Calendar.getInstance();
		// Which Monday comes back depends on the first day of the week for the default locale. In
		// a Sunday-first week, calling this on a Sunday yields the following day.
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		return DateUtil.corrigeHorario(c.getTime());
	}

	public static Date fimSemana() {
		Calendar c = Calendar.getInstance();
		// Saturday of the current week under the same locale week rules, at noon.
		c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		return DateUtil.corrigeHorario(c.getTime());
	}

	/**
	 * Verifica se uma data é no final da semana (sabado ou domingo)
	 * 
	 * @param data
	 * @return
	 */
	public static boolean isFimDeSemana(Date data) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		return DateUtil.isFimDeSemana(calendar);
	}
	/**
	 * Verifica se uma data é no final da semana (sabado ou domingo)
	 * 
	 * @param calendar
	 * @return
	 */
	public static boolean isFimDeSemana(Calendar calendar) {
		// Calendar numbers Sunday as 1 and Saturday as 7.
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		return day == Calendar.SUNDAY || day == Calendar.SATURDAY;
	}

	public static Date newDate() {
		// Today at noon in the default zone.
		Date c =  DateUtil.corrigeHorario(new Date());
		return c;
	}

	public static Date newDate(int dia, int mes, int ano) {
		Calendar c = Calendar.getInstance();
		// mes is zero-based, so newDate(15, 2, 2024) is 15 March 2024 at noon. Out-of-range days
		// roll over, so day 31 of April becomes 1 May.
		c.set(ano, mes, dia);
		Date d = c.getTime();
		return DateUtil.corrigeHorario(d);
	}

	public static boolean equalIgnoreHour(Date d1, Date d2) {
		return false;
	}

	public static Date add(Date data, int dias) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		// Adding to DAY_OF_YEAR carries across year boundaries, and a negative value moves back;
		// the time of day is kept.
		c.add(Calendar.DAY_OF_YEAR, dias);
		return c.getTime();
	}

	/**
	 * Add meses a data base, passando o número de meses que precisa ser adicionado (se meses for
	 * 	negativo, subtrai meses)
	 * 
	 * @param data
	 * @param meses
	 * 
	 * @return
	 */
	public static Date addMonthToDate(Date data, int meses) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		// Calendar clamps a day that does not exist, so 31 January plus one month gives the last
		// day of February.
		c.add(Calendar.MONTH, meses);
		return c.getTime();
	}
	/**
	 * Add meses a data base, passando o número de meses que precisa ser adicionado (se meses for
	 * 	negativo, subtrai meses).
	 * 
	 * Tem tratamentos do dia do mês, valida se a data de retorno continua com o mesmo dia
	 * 
	 * @param data
	 * @param meses
	 * 
	 * @return
	 */
	public static Date addMonthToDateIgnoreDiffDay(Date data, int meses) {
		Date date = null;
		int mesesInit = meses;
		// The month step keeps growing by the original amount until the day of the month survives.
		// For 31 January with meses 1, +1 gives the end of February, so the next try is +2, which
		// gives 31 March.
		do {
			Calendar c = Calendar.getInstance();
			c.setTime(data);
			int dia = c.get(Calendar.DAY_OF_MONTH);
			c.add(Calendar.MONTH, meses);
			if(c.get(Calendar.DAY_OF_MONTH) == dia) {
				date = c.getTime();
			} else {
				meses += mesesInit;
			}
		} while (date == null);
		return date;
	}

	public static Date addMonthsAndSetWeekOfTheMonthAndDayOfWeek(Date data, int qtdMeses, int semanaDoMes, int diaDaSemana ) {

		Date dataRetorno;
		Calendar c = Calendar.getInstance();
		c.setTime(data);

		// Weeks are counted from Sunday, so week-of-month numbers follow a Sunday-first layout.
		c.setFirstDayOfWeek(Calendar.SUNDAY);
		c.add(Calendar.MONTH, qtdMeses);
		// Setting week and weekday is resolved relative to the shifted month. If week 1 does not
		// contain that weekday, the result spills into the previous month and its in-month
		// occurrence number no longer matches.
		c.set(Calendar.WEEK_OF_MONTH, semanaDoMes);
		c.set(Calendar.DAY_OF_WEEK, diaDaSemana);

		//verificar se DIA DA SEMANA é compatível com a configuração
		if (semanaDoMes == c.get(Calendar.DAY_OF_WEEK_IN_MONTH)){
			//semana do mês está compativel com a semana do mês configurada
			dataRetorno = c.getTime();
		} else {
			//semana não está compatível, tentar próxima semana
			c.add(Calendar.WEEK_OF_MONTH, 1);
			// After one week forward the occurrence number is checked again; if it still differs,
			// the requested week has no such weekday and the method returns null.
			if (semanaDoMes == c.get(Calendar.DAY_OF_WEEK_IN_MONTH)){
				//dia p/ proxima semana compatível com a configuração atual
				dataRetorno = c.getTime();
			} else {
				dataRetorno = null; //dia não existente no mês
			}
		}
		return dataRetorno;
	}

	public static Date getSameWeekDayAddingMonths(Date dateReference , int monthsAdded){

		Date dataRetorno= null;

		Calendar calendarBase= Calendar.getInstance();
		calendarBase.setTime(dateReference);
		// Week number and weekday of the reference date are read with Sunday-first weeks.
		calendarBase.setFirstDayOfWeek(Calendar.SUNDAY);

		int weekNbrBase = calendarBase.get(Calendar.WEEK_OF_MONTH);
		int weekDayBase = calendarBase.get(Calendar.DAY_OF_WEEK);

		Calendar calAux = Calendar.getInstance();
		calAux.setTime(dateReference);
		calAux.set(Calendar.DAY_OF_MONTH, 1);
		// The weekday of day 1 in the reference month and in the target month decide below whether
		// the week number must move.
		int firstDayOfMonth = calAux.get(Calendar.DAY_OF_WEEK);

		calAux.add(Calendar.MONTH, monthsAdded);
		calAux.set(Calendar.DAY_OF_MONTH, 1);
		int firstDayofMonthAdded = calAux.get(Calendar.DAY_OF_WEEK);
		int maxWeekMonthAdded = calAux.getActualMaximum(Calendar.WEEK_OF_MONTH);

		calAux.add(Calendar.MONTH, 1);
		calAux.set(Calendar.DAY_OF_MONTH, 1);

		int lastDayofNextMonth = 0;
		// The weekday of day 1 in the month after the target, minus one, is the weekday of the
		// target's last day. Sunday (1) maps to Saturday (7).
		if(calAux.get(Calendar.DAY_OF_WEEK) == 1){
			lastDayofNextMonth = 7;
		}else{
			lastDayofNextMonth = (calAux.get(Calendar.DAY_OF_WEEK)-1);
		}

		// If the reference weekday only appears from week 2 of its own month but already in week 1
		// of the target month, the week number drops by one so the same occurrence is picked.
		if (firstDayOfMonth > weekDayBase && firstDayofMonthAdded <= weekDayBase){
			weekNbrBase--;
		}

		// When the week number reaches the target month's final week and the last day falls before
		// the wanted weekday, that weekday does not exist there, so the result is null.
		if(weekNbrBase >= maxWeekMonthAdded && lastDayofNextMonth < weekDayBase){
			dataRetorno= null;
		}else{

			calendarBase.add(Calendar.MONTH, monthsAdded); //monthsAdded months added from dateReference
			calendarBase.set(Calendar.WEEK_OF_MONTH, weekNbrBase);
			calendarBase.set(Calendar.DAY_OF_WEEK, weekDayBase);
			dataRetorno= calendarBase.getTime();
		}

		return dataRetorno;
	}

	public static int calculaDiferencaMeses(Date inicio, Date fim) {

		Calendar i = Calendar.getInstance();
		i.setTime(inicio);
		Calendar f = Calendar.getInstance();
		f.setTime(fim);
		// Months are counted as year*12 + zero-based month, so November 2023 to February 2024
		// gives (24289 - 24286) = 3 whatever the days.
		int qtdMesesIni = i.get(Calendar.YEAR) * 12 + i.get(Calendar.MONTH);
		int qtdMesesFim = f.get(Calendar.YEAR) * 12 + f.get(Calendar.MONTH);

		return qtdMesesFim- qtdMesesIni;
	}

	/**
	 * Compara se a data de inicio é igual ou anterior a data fim
	 * ignorando a hora. Quando a data de inicio é igual a data de fim
	 * retorna 0, quando for menor retorna -1, e quando for maior retorna 1.
	 * 
	 * @param dataA
	 * @param dataB
	 * @return
	 */
	public static int compareTo(Date dataA, Date dataB) {
		// Both sides move to noon, so any two times on the same day return 0.
		return DateUtil.corrigeHorario(dataA).compareTo(DateUtil.corrigeHorario(dataB));
	}
	
	public static long calculaDiferencaEntreDatas(Date data1, Date data2) {
		long diferenca = 0;
		if (data1 != null && data2 != null) {
			// Dividing epoch milliseconds by a day counts UTC midnights, not local ones, so two
			// instants one hour apart can differ by 1 if they straddle UTC midnight.
			long data1Tempo = getTempoEmDias(data1);			
			long data2Tempo = getTempoEmDias(data2);
			diferenca = data1Tempo - data2Tempo;
		}
		return diferenca;
	}

	public static long diffMinutes(Date begin, Date end) {
		long diff = 0;
		if (begin != null && end != null) {
			// Both instants are truncated to whole minutes before subtracting, giving end minus
			// begin; a negative value means end is earlier.
			long data1Tempo = getTempoEmMinutos(end);			
			long data2Tempo = getTempoEmMinutos(begin);
			diff = data1Tempo - data2Tempo;
		}
		return diff;		
	}

	public static String calculaDiferencaEntreDatasFormat(Date data1, Date data2) {
		String result = null;

		if(data1 != null && data2 != null) {
			// The sign is dropped, so argument order does not matter for the text.
			double diff = data1.getTime() - data2.getTime();
			if(diff < 0) {
				diff = diff * -1;
			}
			result = formatTime(true, diff);
		}

		return result;
	}

	public static String formatTime(boolean showSeconds, double timeMilliseconds) {

		// Splits milliseconds greedily into days, hours, minutes and seconds, skipping zero units.
		// 90,061,000 gives "1d 1h 1min 1s " with a trailing space, and under one second gives an
		// empty string.
		StringBuffer result = new StringBuffer();

		//dias
		double dias = Math.floor(timeMilliseconds / DIA_EM_MILISSEGUNDOS);
		if(dias >= 1) {
			result.append(Double.valueOf(dias).intValue());
			result.append("d ");
			timeMilliseconds = timeMilliseconds - (DIA_EM_MILISSEGUNDOS * dias);
		}

		//horas
		double horas = Math.floor(timeMilliseconds / HORA_EM_MILISSEGUNDOS);
		if(horas >= 1) {
			result.append(Double.valueOf(horas).intValue());
			result.append("h ");
			timeMilliseconds = timeMilliseconds - (HORA_EM_MILISSEGUNDOS * horas);
		}

		//minutos
		double minutos = Math.floor(timeMilliseconds / MINUTO_EM_MILISSEGUNDOS);
		if(minutos >= 1) {
			result.append(Double.valueOf(minutos).intValue());
			result.append("min ");
			timeMilliseconds = timeMilliseconds - (MINUTO_EM_MILISSEGUNDOS * minutos);
		}

		//segundos
		double segundos = Math.floor(timeMilliseconds / 1000);
		// With showSeconds false, leftover seconds are simply dropped and not rounded.
		if(showSeconds && segundos >= 1) {
			result.append(Double.valueOf(segundos).intValue());
			result.append("s ");
			timeMilliseconds = timeMilliseconds - (1000 * segundos);
		}
		return result.toString();
	}

	/**
	 * Retorna o tempo, em dias, de uma data.
	 * 
	 * @param date
	 * @return
	 */
	public static long getTempoEmDias(Date date) {
		return getTempoEm(date, DIA_EM_MILISSEGUNDOS);
	}

	public static long getTempoEmMinutos(Date date) {
		return getTempoEm(date, MINUTO_EM_MILISSEGUNDOS);
	}

	private static long getTempoEm(Date date, long type) {
		// Integer division truncates toward zero, so instants before 1970 round up to the epoch
		// rather than down.
		return date.getTime() / type;
	}

	public static Date setaHorario(Date data, String horario) {
		Date ret = null;

		// "08:30" sets hour and minute with seconds 0, and "08:30:15" also sets seconds. A single
		// part returns null, and non-numeric parts throw NumberFormatException.
		String[] splitHora = horario.split(":");

		if (splitHora.length > 2) {
			ret = setaHorario(data, Integer.parseInt(splitHora[0]),
					Integer.parseInt(splitHora[1]),
					Integer.parseInt(splitHora[2]));
		} else if (splitHora.length == 2) {
			ret = setaHorario(data, Integer.parseInt(splitHora[0]),
					Integer.parseInt(splitHora[1]));
		}

		return ret;
	}

	public static Date setaHorario(Date data, int hour, int minute) {
		return setaHorario(data, hour, minute, 0);
	}

	public static Date setaHorario(Date data, int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		// Milliseconds are kept from the input date, and values out of range roll over leniently.
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, second);

		return c.getTime();
	}

	/**
	 * Retorna uma string com a hora e,
	 * opcionalmente, os segundos no seguinte
	 * formato: hora:minuto:segundo
	 * 
	 * @param data
	 * @param includeSeconds retornar segundos ou nao
	 * @return
	 */
	public static String getHora(Date data, boolean includeSeconds) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		// The hour uses the 24-hour field, and each part is zero-padded by hr, so 9:05:03 becomes
		// "09:05:03".
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		String hora = hr(hour) + ":" + hr(minute);
		if (includeSeconds) {
			int second = calendar.get(Calendar.SECOND);
			hora += ":" + hr(second);
		}
		return hora;
	}

	/**
	 * Retorna uma string com a hora no seguinte
	 * formato: hora:minuto:segundo
	 * 
	 * @param data
	 * @return
	 */
	public static String getHora(Date data) {
		return getHora(data, true);
	}

	private static String hr(int time) {
		String t = String.valueOf(time);
		// Only single-digit values get a leading zero; negative or larger values pass through
		// unchanged.
		if (t.length() == 1) {
			t = "0" + t;
		}
		return t;
	}

	/**
	 * Retorna uma string a atual hora e,
	 * opcionalmente, os segundos no seguinte
	 * formato: hora:minuto:segundo
	 * 
	 * @param includeSeconds retornar segundos ou nao
	 * @return
	 */
	public static String newHora(boolean includeSeconds) {
		// Current clock time in the default zone.
		return getHora(new Date(), includeSeconds);
	}

	/**
	 * Retorna uma string a atual hora no seguinte
	 * formato: hora:minuto
	 * 
	 * @return
	 */
	public static String newHora() {
		return newHora(false);
	}

	/**
	 * Retorna a data que se inicia o horário de verão para a comparação com as datas vindas do banco.
	 * 
	 * @return
	 */
	public static Date getPrimeiroDiaHorarioVerao(int ano) {
		Calendar c = Calendar.getInstance();
		// Starts from today at noon and then sets month 9, which is October because months are
		// zero-based, and the third Sunday. For 2024 this is 20 October.
		c.setTime(newDate());
		c.set(Calendar.YEAR, ano);
		c.set(Calendar.MONTH, 9);
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		c.set(Calendar.DAY_OF_WEEK_IN_MONTH, 3);
		return c.getTime();
	}

	/**
	 * @param ano
	 * @return Data do último dia do horario de verão para o ano informado
	 */
	public static Date getUltimoDiaHorarioVerao(int ano) {
		/*
		 * Terceiro domingo de fevereiro
		 */
		Calendar c = Calendar.getInstance();
		// The third Sunday of February at noon; for 2024 that is 18 February, since the Sundays
		// are 4, 11 and 18.
		c.setTime(newDate());
		c.set(Calendar.YEAR, ano);
		c.set(Calendar.MONTH, 1);
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		c.set(Calendar.DAY_OF_WEEK_IN_MONTH, 3);
		/*
		 * Quando o domingo de carnaval coincide com o terceiro domingo de
		 * fevereiro, avança uma semana.
		 */
		if (getDataDomingoCarnaval(ano).equals(c.getTime())) {
			// Both dates sit at noon with zero milliseconds, so equals works. In 2023 carnival
			// Sunday and the third Sunday are both 19 February, so the result moves to 26
			// February.
			c.add(Calendar.WEEK_OF_YEAR, 1);
		}
		return c.getTime();
	}

	/**
	 * Calcula a data do domingo de carnaval (49 dias antes do domingo de
	 * Páscoa) pelo calendário gregoriano.
	 * 
	 * @param ano
	 * @return
	 */
	public static Date getDataDomingoCarnaval(int ano) {
		// The per-century constants are picked by year range; years outside 2000–2499 keep the
		// same values as the 2000s.
		int M = 24;
		int N = 5;

		if (ano >= 2000 && ano <= 2099) {
			M = 24;
			N = 5;
		} else if (ano >= 2100 && ano <= 2199) {
			M = 24;
			N = 6;
		} else if (ano >= 2200 && ano <= 2299) {
			M = 25;
			N = 0;
		} else if (ano >= 2300 && ano <= 2399) {
			M = 26;
			N = 1;
		} else if (ano >= 2400 && ano <= 2499) {
			M = 25;
			N = 1;
		}

		int a, b, c, d, e;
		// For 2024: a=10, b=0, c=1, d=(190+24)%30=4, e=(0+4+24+5)%7=5 and p=31, which stays in
		// March. That gives 31 March, and 49 days earlier is 11 February.
		a = ano % 19;
		b = ano % 4;
		c = ano % 7;
		d = (a * 19 + M) % 30;
		e = (b * 2 + c * 4 + d * 6 + N) % 7;

		int p = d + 22 + e;

		Calendar carnaval = Calendar.getInstance();
		carnaval.setTime(newDate());
		carnaval.set(Calendar.YEAR, ano);
		// When p passes 31 the day moves into April. For 2023, d=15 and e=3 give p=40, so April
		// with p=15+3-9=9, which is 9 April; minus 49 days gives 19 February.
		if (p > 31) {
			carnaval.set(Calendar.MONTH, Calendar.APRIL);
			p = d + e - 9;
			if (p > 25) {
				p = p - 7;
			}
		} else {
			carnaval.set(Calendar.MONTH, Calendar.MARCH);
		}
		carnaval.set(Calendar.DAY_OF_MONTH, p);
		// The offset is applied on the noon-based calendar, so the result is a Sunday at noon.
		carnaval.add(Calendar.DATE, -49);

		return carnaval.getTime();
	}

	public static TimeZone getTimeZone(int ano) {
		// The parameter service is looked up on every call, so each non-current-year format or
		// parse pays for a lookup.
		IGetParam getParam = ServiceManager.get(IGetParam.class);

		boolean isHorarioVerao = false;
		try {
			// The flag defaults to false. A WSException is logged and the flag stays false, which
			// yields the plain default zone.
			isHorarioVerao = getParam.getBoolean(
					"sim3g.habilitar.horario.verao", false);
		} catch (WSException e) {
			Log.getLogger().error(e.getMessage());
		}

		TimeZone timezone = null;

		if (!isHorarioVerao) {
			timezone = TimeZone.getDefault();
		} else {

			Calendar horarioVeraoIni = Calendar.getInstance();
			horarioVeraoIni.setTime(getPrimeiroDiaHorarioVerao(ano));

			Calendar horarioVeraoFim = Calendar.getInstance();
			horarioVeraoFim.setTime(getUltimoDiaHorarioVerao(ano));

			// The zone keeps the default raw offset and turns one hour of daylight time on at
			// midnight of the October start day and off at midnight of the February end day. The
			// start month is later than the end month, so the daylight period wraps across the new
			// year.
			timezone = new SimpleTimeZone(TimeZone.getDefault().getRawOffset(),
					"BR", horarioVeraoIni.get(Calendar.MONTH),
					horarioVeraoIni.get(Calendar.DAY_OF_MONTH), 0, 0,
					horarioVeraoFim.get(Calendar.MONTH),
					horarioVeraoFim.get(Calendar.DAY_OF_MONTH), 0, 0,
					MINUTO_EM_MILISSEGUNDOS * 60);
		}

		return timezone;

	}

	public static int getAno(Date data) {
		Calendar calendar = Calendar.getInstance();
		// The year is read in the current default zone, so it can change after
		// inicializaHorarioVerao replaces that zone.
		calendar.setTime(data);
		int ano = calendar.get(Calendar.YEAR);
		return ano;
	}

	public static void inicializaHorarioVerao() {
		// The default zone must be set before the formatters are recreated, because each new
		// SimpleDateFormat captures the default zone at construction.
		TimeZone.setDefault(DateUtil.getTimeZone(ANO_ATUAL));
		SOMENTE_DATA = new SimpleDateFormat("dd/MM/yyyy");
		DATA_E_HORA = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	}

	public static int getLastDayOfMonth(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public static int getLastDayOfMonth(int month, int year) {
		// month is zero-based, as in newDate.
		Date d = DateUtil.newDate(1, month, year);
		return DateUtil.getLastDayOfMonth(d);

	}

	public static Date periodoToDate(int tipoPeriodo, String periodo) {
		Calendar c = Calendar.getInstance();
		// Only the hour is fixed at 12; minutes, seconds and milliseconds come from the current
		// clock.
		c.set(Calendar.HOUR_OF_DAY, 12);
		String[] partes = periodo.split("/");
		Date d = null;

		// Type 1 takes "2024" for 1 January, type 2 takes "2024/03" for 1 March, type 3 takes
		// "2024/10" for the Sunday of week 10, and type 5 takes "2024/03/15". Type 4 and any other
		// value throw IllegalArgumentException.
		switch (tipoPeriodo) {
			case 1:
				c.set(Calendar.DAY_OF_MONTH, 01);
				c.set(Calendar.MONTH, Calendar.JANUARY);
				c.set(Calendar.YEAR, Integer.parseInt(periodo));
				d = c.getTime();
				break;
			case 2:
				c.set(Calendar.DAY_OF_MONTH, 1);
				c.set(Calendar.MONTH, Integer.parseInt(partes[1]) - 1);
				c.set(Calendar.YEAR, Integer.parseInt(partes[0]));
				d = c.getTime();
				break;
			case 3:
				// The week number follows the default locale's week-of-year rules, and the year is
				// set after it.
				c.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(partes[1]));
				c.set(Calendar.YEAR, Integer.parseInt(partes[0]));
				c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
				d = c.getTime();
				break;
			case 5:
				c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(partes[2]));
				c.set(Calendar.MONTH, Integer.parseInt(partes[1]) - 1);
				c.set(Calendar.YEAR, Integer.parseInt(partes[0]));
				d = c.getTime();
				break;
			default:
				throw new IllegalArgumentException("Tipo de periodo inválido");
		}

		return d;
	}

	public static String formatPeriodString(int type, String periodo) {
		Date date = periodoToDate(type, periodo);
		return formatPeriodString(type, date);
	}

	public static String formatPeriodString(int type, Date date) {
		String d = "";

		switch (type) {
			case 1:
				// Type 1 yields the year alone, and type 2 a localized month name with "/" and the
				// year.
				d = String.valueOf(createCalendar(date).get(Calendar.YEAR));
				break;
			case 2:
				Calendar c = createCalendar(date);
				d = AppMessages.get("calendario.mes."
						+ (c.get(Calendar.MONTH) + 1))
						+ "/" + c.get(Calendar.YEAR);
				break;
			case 3:
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				// Walks back at most six days to the Monday, then formats it as day/month/year.
				while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
					cal.add(Calendar.DATE, -1);
				d = DateUtil.dateToString(cal.getTime());
				break;
			case 5:
				d = DateUtil.dateToString(date);
				break;
			default:
				throw new IllegalArgumentException("Tipo de periodo inválido");
		}

		return d;
	}

	public static Calendar createCalendar(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	/**
	 * Retorna a primeira parte de uma string de hora
	 * 
	 * @param time
	 * @return
	 */
	public static String extractHour(String time) {
		String result = null;
		if (time == null) {
			result = null;
		} else {
			// The first token before ":"; empty text throws NoSuchElementException from the
			// tokenizer.
			StringTokenizer st = new StringTokenizer(time, ":");
			result = st.nextToken();
		}
		return result;
	}

	/**
	 * Retorna a segunda parte de uma string de hora
	 * 
	 * @param time
	 * @return
	 */
	public static String extractMin(String time) {
		String result = null;
		if (time == null) {
			result = null;
		} else {
			StringTokenizer st = new StringTokenizer(time, ":");
			st.nextToken();
			// Text with no colon throws NoSuchElementException on the second token.
			result = st.nextToken();
		}
		return result;
	}

	/**
	 * Retorna a terceira parte de uma string de hora
	 * 
	 * @param time
	 * @return
	 */
	public static String extractSec(String time) {
		String result = null;
		if (time == null) {
			result = null;
		} else {
			StringTokenizer st = new StringTokenizer(time, ":");
			st.nextToken();
			st.nextToken();
			// "08:30" yields "00", while fewer than two parts still throws.
			result = st.hasMoreTokens() ? st.nextToken() : "00";
		}
		return result;
	}
	
	/**
	 * Retorna dia do mes
	 * 
	 * @param data
	 * @return
	 */
	public static int getDay(Date data) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		int dia = calendar.get(Calendar.DAY_OF_MONTH);
		return dia;
	}
	
	public static int getMonth(Date dataFat) {
		// Zero-based, so January is 0.
		return createCalendar(dataFat).get(Calendar.MONTH);
	}
	
	public static boolean isVigente(Date di, Date df) {
		// The reference is today at noon, so a range ending today still counts as current.
		return isVigente(DateUtil.newDate(), di, df);
	}

	public static boolean isVigente(Date hj, Date di, Date df) {
		// Both limits are inclusive and compared with full time of day; a missing limit gives
		// false.
		return (di != null && df != null) && 
				(di.compareTo(hj) <= 0 && df.compareTo(hj) >= 0);
	}
	
	/**
	 * Retorna uma String com a descrição do dia da semana de acordo com data passada Sendo que o modo esta determinando se deve
	 * retornar a descrição completa ou uma descrição mais resumida do dia da semana.
	 * 
	 * @param mensagemInicial
	 * @param data
	 * @param mensagemFinal
	 * @param modo
	 * @return
	 */
	public static String getDiaDaSemana(String mensagemInicial,  String data, String mensagemFinal, boolean modo) {
		if(data == null || data.length() == 0) {
			return "";
		}
		return mensagemInicial + getDiaDaSemana(DateUtil.stringToDate(data), modo) + mensagemFinal;
	}

	
	public static String getDiaDaSemana(String mensagemInicial,  String data, String mensagemFinal) {
		if(data == null || data.length() == 0) {
			return "";
		}
		return mensagemInicial + getDiaDaSemana(DateUtil.stringToDate(data), false) + mensagemFinal;
	}
	
	public static String getDiaDaSemana(String data) {
		if(data == null || data.length() == 0) {
			// Null or empty text is returned unchanged instead of being looked up.
			return data;
		}
		return getDiaDaSemana(DateUtil.stringToDate(data), false);
	}

	public static String getDiaDaSemana(Date data, boolean modo) {
		return getDiaDaSemana(data, modo, false);
	}
	
	public static String getDiaDaSemana(Date data, boolean modo, boolean firstUpper) {
		String v = null;
		if(data == null) {
			return null;
		} else {
			Calendar c = new GregorianCalendar();
			c.setTime(data);
			int diaSemana = c.get(Calendar.DAY_OF_WEEK);
			String dia = "";
			switch(diaSemana) {
				case 1:
					dia = "dia.semana.domingo";
					break;
				case 2:
					dia = "dia.semana.segunda";
					break;
				case 3:
					dia = "dia.semana.terca";
					break;
				case 4:
					dia = "dia.semana.quarta";
					break;
				case 5:
					dia = "dia.semana.quinta";
					break;
				case 6:
					dia = "dia.semana.sexta";
					break;
				case 7:
					dia = "dia.semana.sabado";
					break;
	
				default:
					break;
			}
			if (firstUpper) {
				// The suffixes stack in a fixed order, so a Monday with modo and firstUpper both
				// true looks up "dia.semana.segunda.upper.ab".
				dia = dia + ".upper";
			}
			v = AppMessages.getString(dia +(modo ? ".ab" : ""));	
		}	
		return v;
		
	}
	 
	public static String getDescricaoMes(Date data) {
		String v = null;
		if(data == null) {
			return null;
		} else {
			Calendar c = new GregorianCalendar();
			c.setTime(data);
			//Adicionando um porque o Calendar considera Jan = 0, Fev = 1...
			int monthYear = c.get(Calendar.MONTH) + 1;
			// getDescricaoMes(int) expects a one-based month number.
			v = getDescricaoMes(monthYear);
		}
		return v;
		
	}
	 
	public static String getDescricaoMes(int monthYear) {
		String month = "";
		switch(monthYear) {
			case 1:
				month = "calendario.mes.1";
				break;
			case 2:
				month = "calendario.mes.2";
				break;
			case 3:
				month = "calendario.mes.3";
				break;
			case 4:
				month = "calendario.mes.4";
				break;
			case 5:
				month = "calendario.mes.5";
				break;
			case 6:
				month = "calendario.mes.6";
				break;
			case 7:
				month = "calendario.mes.7";
				break;
			case 8:
				month = "calendario.mes.8";
				break;
			case 9:
				month = "calendario.mes.9";
				break;
			case 10:
				month = "calendario.mes.10";
				break;
			case 11:
				month = "calendario.mes.11";
				break;
			case 12:
				month = "calendario.mes.12";
				break;
	
			default:
				break;
		}
		// The key is only filled for 1–12.
		return AppMessages.get(month);
	}

	
	public static String getDiaDaSemana(int diaSemana) {
		String dia = "";
		switch(diaSemana) {
			case 1:
				dia = "dia.semana.domingo";
				break;
			case 2:
				dia = "dia.semana.segunda";
				break;
			case 3:
				dia = "dia.semana.terca";
				break;
			case 4:
				dia = "dia.semana.quarta";
				break;
			case 5:
				dia = "dia.semana.quinta";
				break;
			case 6:
				dia = "dia.semana.sexta";
				break;
			case 7:
				dia = "dia.semana.sabado";
				break;

			default:
				break;
		}
		return AppMessages.getString(dia);
	}
	
	public static Long getIndexDiaDaSemana(String diaSemana) {		
		// This mapping counts Monday as 1 and Sunday as 7, unlike Calendar, which counts Sunday as
		// 1. Unknown codes give null, and a null argument throws NullPointerException.
		return diaSemana.equals("SEG") ? Long.valueOf(1L) :
			diaSemana.equals("TER") ? Long.valueOf(2L) :
			diaSemana.equals("QUA") ? Long.valueOf(3L) :
			diaSemana.equals("QUI") ? Long.valueOf(4L) :
			diaSemana.equals("SEX") ? Long.valueOf(5L) :
			diaSemana.equals("SAB") ? Long.valueOf(6L) : 
			diaSemana.equals("DOM") ? Long.valueOf(7L) : null;  
	}

	public static long getIndexDiaDaSemana(Date data) {
		long v;
		if(data == null) {
			v = 0L;
		} else {
			Calendar c = new GregorianCalendar();
			c.setTime(data);
			// This overload uses Calendar numbering, Sunday = 1, and returns 0 for a null date.
			v = c.get(Calendar.DAY_OF_WEEK);
		}
		return v;
	}

	
	public static String dataHoraInicioFimToString(Date dataInicio, 
			String horaInicio, Date dataFim, String horaFim) {
		StringBuffer b = new StringBuffer();

		if(dataInicio != null && horaInicio != null && dataFim != null && horaFim != null) {
			// The same-day check ignores time, so a start and an end on one day use the shorter
			// message that omits the second date.
			if(DateUtil.compareTo(dataInicio, dataFim) == 0) {
				b.append(AppMessages.getString("inicio.data.hora.fim.hora", new Object[]{
					DateUtil.dateToString(dataInicio), horaInicio, horaFim
				}));	
			} else {
				b.append(AppMessages.getString("inicio.data.hora.fim.data.hora", new Object[]{
					DateUtil.dateToString(dataInicio), horaInicio, DateUtil.dateToString(dataFim), horaFim
				}));
			}
		} else if (dataInicio != null && horaInicio != null && dataFim != null) {
			b.append(AppMessages.getString("inicio.data.hora.fim.data", new Object[]{
				DateUtil.dateToString(dataInicio), horaInicio, DateUtil.dateToString(dataFim)
			}));
		} else if (dataInicio != null && horaInicio != null) {
			b.append(AppMessages.getString("inicio.data.hora", new Object[]{
				DateUtil.dateToString(dataInicio), horaInicio
			}));
		} else if (dataInicio != null) {
			b.append(AppMessages.getString("inicio.data", new Object[]{
				DateUtil.dateToString(dataInicio)
			}));
		} else {
			// Reached only when dataInicio is null, and dateToString(null) returns an empty
			// string.
			b.append(dateToString(dataInicio));
		}

		return b.toString();
	}

	public static String converLongFromStringHora(Long diferenca) {
		String diferencaString = "00:00";

		if (diferenca != null && diferenca > 0) {
			// Minutes are split into hours and minutes, so 125 becomes "02:05"; null, zero or
			// negative input keeps "00:00". Hours are not capped, so 6000 gives "100:00".
			int horas = (int) diferenca.longValue() / 60;
			int minutos = (int) diferenca.longValue() % 60;

			diferencaString = ((horas < 10) ? "0" : "") + horas + ":" + ((minutos < 10) ? "0" : "") + minutos;
		}

		return diferencaString;
	}

	public static String toStringMes(Date data) {
		Calendar c = createCalendar(data);
		// The month is zero-based in Calendar, hence the +1 for the message key.
		return AppMessages.get("calendario.mes." + (c.get(Calendar.MONTH) + 1));
	}

	public static List<ComboTO> toStringMesesDoAno() {
		List<ComboTO> retorno = getMonths(null);
		return retorno;
	}

	public static List<ComboTO> toStringMesesDoAno(String term) {
		// Percent signs are stripped before matching, and a null term throws NullPointerException
		// here.
		List<ComboTO> retorno = getMonths(term.replace("%", ""));
		return retorno;
	}

	private static List<ComboTO> getMonths(String term) {
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);

		for (int i = 1; i < 13; i++) {
			MathDate date = new MathDate(1, i, 1);
			String mes = toStringMes(date.getUtilDate());
			if (term != null) {
				// A case-insensitive substring match, so "mar" keeps any month name containing it.
				if (mes.toLowerCase().contains(term.toLowerCase())) {
					retorno.add(new ComboTO(i, mes));
				}
			} else {
				retorno.add(new ComboTO(i, mes));
			}

		}
		return retorno;
	}

	public static List<ComboTO> toStringDiasDoMes(long mes) {
		return toStringDiasDoMes(mes, false);
	}

	public static List<ComboTO> toStringDiasDoMes(long mes, boolean isAnoBissexto) {
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);

		Calendar c = new GregorianCalendar();
		Date data = newDate();
		// Day 1 is set before the month so that a current day such as 31 cannot overflow a shorter
		// target month. The year is the current one.
		data.setDate(1);
		data.setMonth((int)mes - 1);
		c.setTime(data);
		long ultimoDiaMes = c.getActualMaximum(Calendar.DAY_OF_MONTH);

		for (int i = 0; i < ultimoDiaMes; i++) {
			retorno.add(new ComboTO(i + 1, String.valueOf(i + 1)));
		}
		
		// With the flag set, February gets one extra entry after its last computed day.
		if (mes == 2 && isAnoBissexto){
			retorno.add(new ComboTO(ultimoDiaMes + 1, String.valueOf(1 + ultimoDiaMes)));
        }

		return retorno;
	}
	
	public static String toStringMes(long mes) {
		String ret = "";
		// Values outside 1–12 return an empty string.
		switch (Integer.parseInt(String.valueOf(mes))) {
		case 1:
			ret = AppMessages.get("calendario.mes.1");
			break;
		case 2:
			ret = AppMessages.get("calendario.mes.2");
			break;
		case 3:
			ret = AppMessages.get("calendario.mes.3");
			break;
		case 4:
			ret = AppMessages.get("calendario.mes.4");
			break;
		case 5:
			ret = AppMessages.get("calendario.mes.5");
			break;
		case 6:
			ret = AppMessages.get("calendario.mes.6");
			break;
		case 7:
			ret = AppMessages.get("calendario.mes.7");
			break;
		case 8:
			ret = AppMessages.get("calendario.mes.8");
			break;
		case 9:
			ret = AppMessages.get("calendario.mes.9");
			break;
		case 10:
			ret = AppMessages.get("calendario.mes.10");
			break;
		case 11:
			ret = AppMessages.get("calendario.mes.11");
			break;
		case 12:
			ret = AppMessages.get("calendario.mes.12");
			break;
		}
		return ret;
	}
	
	public static List<ComboTO> toStringAnoRange(Integer anoInicio, Integer anoFim, boolean selecione) {
		List<ComboTO> result = new LinkedList<ComboTO>();
		if(selecione) {
			// The optional prompt entry comes first with a null key.
			result.add(new ComboTO(null, AppMessages.get("form.combo.selecione")));
		}
		// Both ends are included, and null bounds throw NullPointerException on unboxing.
		for(int i=anoInicio; i <= anoFim; i++) {
			String temp = String.valueOf(i);
			result.add(new ComboTO(temp, temp));
		}
		return result;
	}
	
	 /**
     * Retorna a próxima segunda feira
	 * 
     * @return
     */
	public static Date getProximaSegunda(){	
		Calendar hoje = Calendar.getInstance();		
		int diaDaSemana = hoje.get(Calendar.DAY_OF_WEEK);

		if (diaDaSemana != 2) {		
			// Days forward to Monday (2): Sunday gives (7-1+2)%7=1, Saturday gives 2 and Tuesday
			// gives 6. On a Monday no days are added, so today is returned.
			int dias = (7 - diaDaSemana + 2) % 7;
			hoje.add(Calendar.DAY_OF_YEAR, dias);
		}

		return corrigeHorario(hoje.getTime());
	}
	
	  /**
     * Retorna o próximo domingo
	 * 
     * @return
     */
	public static Date getProximoDomingo() {	
		Calendar hoje = Calendar.getInstance();		
		int diaDaSemana = hoje.get(Calendar.DAY_OF_WEEK);

		if (diaDaSemana != 1) {		
			// Days forward to Sunday (1): Monday gives (7-2+1)%7=6 and Saturday gives 1. On a
			// Sunday today is returned.
			int dias = (7 - diaDaSemana + 1) % 7;
			hoje.add(Calendar.DAY_OF_YEAR, dias);
		}

		return corrigeHorario(hoje.getTime());
	}
	
	/**
	 * Retorna a semana do mes a partir da data
	 * 
	 * @param data
	 * @return semana do mes
	 */
	public static int getSemanaDoMes(Date data) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		// Counts seven-day blocks from day 1, not calendar weeks: days 1–7 give 1, 8–14 give 2,
		// and the 15th gives 3.
		return cal.get(Calendar.DAY_OF_WEEK_IN_MONTH);
	}
	
	/**
	 * Valida se a string data realmente é uma data
	 * 
	 * @param dateToValidate
	 * @return true se for uma data
	 * @return false se nao for uma data
	 */
	public static boolean isThisDateValid(String dateToValidate){
		boolean isDateValida= false;
		if (dateToValidate != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			// Strict parsing rejects impossible values such as "31/02/2024" that lenient parsing
			// would roll over. Null gives false.
			sdf.setLenient(false);
			try {	 
				sdf.parse(dateToValidate);
				isDateValida=true;
			} catch (ParseException e) {
				isDateValida=false;
				
			}
		}

		return isDateValida;
	}
	
	/**
	 * Verifica se a data é condizente com o dia inicial e o final informados no mes e ano atuais
	 * 
	 * @param diaInicio
	 * @param diaFim
	 * @param data
	 * @return
	 */
	public static boolean betweenDatasMesAnoAtual (int diaInicio, int diaFim, Date data) {
		boolean retorno = false;
		if (diaInicio > 0 && diaFim > 0 && data != null) {
			// Day numbers are applied to the month and year of data, not to the clock.
			Date date = corrigeHorario(data);
			Calendar cal = Calendar.getInstance();
			cal.setTime(corrigeHorario(date));
			int mes = cal.get(Calendar.MONTH);
			int ano = cal.get(Calendar.YEAR);
			
			cal.set(ano, mes, diaInicio);
			Date dataInicio = cal.getTime();
			dataInicio = corrigeHorario(dataInicio);
			
			cal.set(ano, mes, diaFim);
			Date dataFim = cal.getTime();
			// The end limit is noon on the day after diaFim, and out-of-range days roll over
			// leniently.
			dataFim = corrigeHorario(add(dataFim, 1));
			
			// Both comparisons are strict, so a date on diaInicio equals the start and gives
			// false, while a date on diaFim is before the end and gives true.
			retorno = date.compareTo(dataInicio) > 0 && date.compareTo(dataFim) < 0;
		}
		
		return retorno;
	}
	
	/**
	 * Valida se a data está entre o intervalo das datas informadas 
	 * 
	 * @param diaInicio
	 * @param diaFim
	 * @param data
	 * @return
	 */
	public static boolean betweenDatas(Date diaInicio, Date diaFim, Date data) {
		boolean retorno = false;
		if (diaInicio != null && diaFim != null && data != null) {
			Date dataInicio = corrigeHorario(diaInicio);
			Date dataFim = corrigeHorario(diaFim);
			Date dataValidar = corrigeHorario(data);
			// Date.compareTo returns -1, 0 or 1, so the product is positive only when data lies
			// strictly between the limits, in either order. Equal days give false.
			retorno = dataInicio.compareTo(dataValidar) * dataValidar.compareTo(dataFim) > 0;
		}
		return retorno;
	}
	
	/**
	 * Verifica se a data esta entra duas outras datas
	 * 
	 * @param diaInicio
	 * @param diaFim
	 * @param data
	 * @return
	 */
	public static boolean entreDatasIncluindoLimites (Date diaInicio, Date diaFim, Date data) {
		boolean retorno = false;
		if (diaInicio != null && diaFim != null && data != null) {
			Date dataInicio = corrigeHorario(diaInicio);
			Date dataFim = corrigeHorario(diaFim);
			Date dataValidar = corrigeHorario(data);
			// The same sign test with >= also accepts a date equal to either limit.
			retorno = dataInicio.compareTo(dataValidar) * dataValidar.compareTo(dataFim) >= 0;
		}
		
		return retorno;
	}

	/**
	 * Retorna o primeiro dia do mes atual
	 * 
	 * @return Primeiro dia do mes
	 */
	public static Date getPrimeiroDiaMesAtual() {
		Calendar primeiroDiaMes = Calendar.getInstance();
		// Only the day changes; the current time of day is kept.
		primeiroDiaMes.set(Calendar.DAY_OF_MONTH, 1);
		return primeiroDiaMes.getTime();
	}

	/**
	 * Retorna o ultimo dia do mes 
	 * 
	 * @return Ultimo dia do mes
	 */
	public static Date getUltimoDiaMesAtual() {
		Calendar ultimoDiaMes = Calendar.getInstance();
		// Day set to the month's length, keeping the current time of day.
		ultimoDiaMes.set(Calendar.DATE, DateUtil.getLastDayOfMonth(DateUtil.newDate()));
		return ultimoDiaMes.getTime();
	}
	
	/**
	 * Retorna o primeiro dia do mes anterior
	 * 
	 * @return Primeiro dia do mes anterior
	 */

	public static Date getPrimeiroDiaMesAnterior() {
		Calendar primeiroDiaMesAnterior = Calendar.getInstance();
		// Starts from noon today one month back, so the result is day 1 of the previous month at
		// noon.
		primeiroDiaMesAnterior.setTime(addMonthToDate(newDate(), -1));
		primeiroDiaMesAnterior.set(Calendar.DAY_OF_MONTH, 1);
		return primeiroDiaMesAnterior.getTime();

	}

	/**
	 * Retorna o ultimo dia do mes anterior
	 * 
	 * @return Ultimo dia do mes anterior
	 */
	public static Date getUltimoDiaMesAnterior() {
		Calendar ultimoDiaMesAnterios = Calendar.getInstance();
		ultimoDiaMesAnterios.setTime(addMonthToDate(newDate(), -1));
		// The last day of the previous month at noon.
		ultimoDiaMesAnterios.set(Calendar.DATE, DateUtil.getLastDayOfMonth(addMonthToDate(newDate(), -1)));
		return ultimoDiaMesAnterios.getTime();
	}
	
	/**
	 * Retorna o formato da de acordo com a data passada
	 * 
	 * @param value
	 * @param originalFormat
	 * @return
	 */
	public static SimpleDateFormat getMaskDate(Object value, boolean originalFormat) {
		final SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
		final SimpleDateFormat formatDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		List<SimpleDateFormat> dateTimeFormats = new ArrayList<SimpleDateFormat>() {
			{
				add(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
				add(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss"));
				add(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));
				add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
			}
		};
		List<SimpleDateFormat> dateFormats = new ArrayList<SimpleDateFormat>() {
			{
				add(new SimpleDateFormat("dd/MM/yyyy"));
				add(new SimpleDateFormat("dd-MM-yyyy"));
				add(new SimpleDateFormat("yyyy/MM/dd"));
				add(new SimpleDateFormat("yyyy-MM-dd"));
			}
		};
		
		Date date = null;
		if (value != null) {
			String stringDate = value.toString();
			for (SimpleDateFormat format : dateTimeFormats) {
				try {
					format.setLenient(false);
					date = format.parse(stringDate);
					// A date-time at exactly 00:00:00 is discarded, so text with a midnight time
					// falls through to the date-only list and is classified as date-only.
					if (isDateTimeZero(date)) {
						date = null;
					}
				} catch (ParseException e) {
					// Do nothing
				}
				if (date != null) {
					return originalFormat ? format : formatDateTime;
				}
			}
			// Date-only patterns are tried in order after every date-time pattern has failed.
			for (SimpleDateFormat format : dateFormats) {
				try {
					format.setLenient(false);
					date = format.parse(stringDate);
				} catch (ParseException e) {
					// Do nothing
				}
				if (date != null) {
					return originalFormat ? format : formatDate;
				}
			}
		}
		return null;
	}

	/**
	 * Verifica se hora, minuto e segundo da data estão zerados
	 * 
	 * @param date
	 * @return
	 */
	private static boolean isDateTimeZero(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// All three fields are non-negative, so the sum is zero only when hour, minute and second
		// are all zero; milliseconds are ignored.
		int time = calendar.get(Calendar.HOUR_OF_DAY);
		time += calendar.get(Calendar.MINUTE);
		time += calendar.get(Calendar.SECOND);
		return time == 0;
	}
	
	/**
	 * Retorna o dia a partir da data
	 * 
	 * @param data
	 * @return Dia do mes
	 */
	public static int getDia(Date data) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Retorna a data usada em registros anonimizados (01/01/1970 UTC)
	 * 
	 * @return
	 */
	public static Date getDataAnonizada(){
		// Epoch zero, which is 1 January 1970 in UTC.
		return new Date(0L);
	}

	/**
	 * Retorna a data com hora e minuto zerados
	 * 
	 * @param data
	 * @return
	 */
	public static Date zerarHorario(Date data){
		// Sets 00:00:00 through the string overload, keeping the input's milliseconds.
		return setaHorario(data, "00:00");
	}
}
