package com.dorrotec.util.api.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Calendar com operações de soma e subtração em dias, meses e anos
 * Permite a manipulação das datas (java.utilDate e java.sql.Date) e parser destes
 * formatos para uma String formatada
 * 
 * @see DateUtil
 */
public class MathDate {

	/**
	 * Mutable state. Every add and subtract method changes this calendar and returns the new date,
	 * so successive calls accumulate.
	 */
	private Calendar calendar;

	public MathDate(Date date) {
		Date date1 = DateUtil.corrigeHorario(date);
		calendar = new GregorianCalendar();
		calendar.setTime(date1);
	}

	public MathDate() {
		calendar = new GregorianCalendar();
		calendar.setTime(DateUtil.newDate());
	}

	public MathDate(int year, int month, int day) {
		// month is 1-based here and is converted to Calendar's 0-based month.
		calendar = new GregorianCalendar(year, month - 1, day);
		calendar.setTime(DateUtil.corrigeHorario(calendar.getTime()));
	}

	/**
	 * Retorna um objeto java.sql.Date com a data
	 * 
	 * @return java.sql.Date data contida na classe
	 */
	public java.sql.Date getSQLDate() {
		return new java.sql.Date(this.calendar.getTimeInMillis());
	}
	
	/**
	 * Retorna um objeto java.util.Date com a data
	 * 
	 * @return java.util.Date data contida na classe
	 */
	public Date getUtilDate() {
		return new java.util.Date(this.calendar.getTimeInMillis());
	}

	/**
	 * Subtrai a data em um determinado número de dias
	 * 
	 * @param days
	 *            Quantidade de dias a ser subtraída da data
	 * @return java.util.Date data atualizada pelo método
	 */
	public Date subtractDay(int days) {
		return addDay(-days);
	}

	/**
	 * Soma a data em um determinado número de dias
	 * 
	 * @param days
	 *            Quantidade de dias a ser somada da data
	 * @return java.util.Date data atualizada pelo método
	 */
	public Date addDay(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/**
	 * Acrescenta à data somente dias úteis (sem finais de semana)
	 * Sábados dão 2 dias de acréscimo / Domingos um dia
	 * 
	 * @param days
	 *            A quantidade de dias somada a esta data
	 * @return java.util.Date data atualizada pelo método
	 */
	public Date addUtilDay(int days) {
		int day_week;

		// Steps one day at a time and skips weekends. Friday plus 1 lands on Saturday and moves on
		// to Monday. Starting on Saturday, plus 1 reaches Sunday and then Monday. Zero or negative
		// days change nothing.
		for (int i = 0; i < days; i++) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			day_week = calendar.get(Calendar.DAY_OF_WEEK);

			if (day_week == Calendar.SUNDAY) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
			} else if (day_week == Calendar.SATURDAY) {
				calendar.add(Calendar.DAY_OF_MONTH, 2);
			}
		}

		return calendar.getTime();
	}

	/**
	 * Adiciona uma data de acordo com a quantidade de meses. A dia permanece
	 * do mês permanece 
	 * 
	 * @param month
	 *            A quantidade de meses somada a esta data
	 * @return java.util.Date data atualizada pelo método
	 */
	public Date addMonth(int month) {
		// Calendar clamps the day to the target month's length, so Jan 31 plus 1 month gives the
		// last day of February.
		calendar.add(Calendar.MONTH, month);
		return calendar.getTime();
	}

	/**
	 * Subtrai a data de acordo com a quantidade de meses passada
	 * 
	 * @param month
	 *            A quantidade de meses subtraída desta data
	 * @return java.util.Date data atualizada pelo método
	 */
	public Date subtractMonth(int month) {
		return addMonth(-month);
	}

	/**
	 * Devolve a data sem formatação específica
	 * 
	 * @return String com a data
	 */
	public String toString() {
		return this.calendar.getTime().toString();
	}

	/**
	 * Formata a data de acordo com a máscara passada
	 * 
	 * @param mask
	 *            String de formatação para exibição da data. dd: exibe o dia em
	 *            dois dígitos MM: exibe o mês em dois dígitos yy: exibe o ano em
	 *            dois digitos yyyy: exibe o ano com quatro dígitos Pode-se
	 *            adicionar qualquer texto ou separador
	 * @return String com a data formatada
	 */
	public String toString(String mask) {
		// Builds a new formatter on each call. The mask follows SimpleDateFormat patterns.
		DateFormat formatter = new SimpleDateFormat(mask);
		return formatter.format(new java.util.Date(calendar.getTimeInMillis()));
	}

	/**
	 * Soma anos à data
	 * 
	 * @param year
	 *            quantidade de anos a ser somada a data
	 * @return java.util.Date data atualizada pelo método
	 */
	public Date addYear(int year) {
		calendar.add(Calendar.YEAR, year);
		return calendar.getTime();
	}

	/**
	 * Subtrai anos à data
	 * 
	 * @param year
	 *            quantidade de anos a ser subtraída a data
	 * @return java.util.Date data atualizada pelo método
	 */
	public Date subtractYear(int year) {
		return addYear(-year);
	}
}
