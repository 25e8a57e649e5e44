/*
 * Snapshots the current date and default time zone on construction, after installing a custom Joda
 * time-zone provider. It then builds DateTime values for a given hour and minute on that snapshot
 * day.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class JodaUtil {
	
	private DateTime timeAtual;
	private int dia;
	private int mes;
	private int ano;
	private DateTimeZone timeZone;

	public JodaUtil() {
		System.setProperty("org.joda.time.DateTimeZone.Provider", "com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.FastDateTimeZoneProvider");
		DateTimeZone.setProvider(new FastDateTimeZoneProvider());
		// Year, month and day stay fixed until getJodaUtil runs again, so later calls keep
		// building times on that day.
		this.getJodaUtil();
	}

	public JodaUtil getJodaUtil() {

		this.setTimeAtual(new DateTime());
		this.setTimeZone(DateTimeZone.getDefault());

		ano = this.timeAtual.getYear();
		mes = this.timeAtual.getMonthOfYear();
		dia = this.timeAtual.getDayOfMonth();

		return this;
	}

	public DateTime getTimeAtual() {
		return new DateTime(this.timeAtual.getMillis());
	}

	private void setTimeAtual(DateTime timeAtual) {
		this.timeAtual = timeAtual;
	}

	public DateTimeZone getTimeZone() {
		return this.timeZone;
	}

	private void setTimeZone(DateTimeZone timeZone) {
		this.timeZone = timeZone;
	}
	
	public DateTime getNewDateTime(int hora, int minuto){
		return new DateTime(this.ano, this.mes, this.dia, hora, minuto, 0, 0, this.timeZone);
	}
	
	/**
	 * Expects "HH:mm"; for example "08:30" gives 8:30:00.000 on the snapshot day. Text without a
	 * colon throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
	 */
	public DateTime getNewDateTime(String hora) {

		String[] split = hora.split(":");

		int mHora = Integer.parseInt(split[0]);
		int mMinuto = Integer.parseInt(split[1]);

		return new DateTime(this.ano, this.mes, this.dia, mHora, mMinuto, 0, 0, this.timeZone);
	}

}
