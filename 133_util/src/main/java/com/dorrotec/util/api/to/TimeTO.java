/*
 * Time of day as hour, minute and an optional second. It can be built from numbers, epoch
 * milliseconds, a Calendar, or an "HH:mm[:ss]" string that converterHorario parses. The seconds
 * field stays null unless the source provides it. Formatting then omits seconds, and comparison
 * counts them as zero.
 */
package com.dorrotec.util.api.to;

import java.util.Calendar;

public class TimeTO implements Comparable<TimeTO>, Cloneable {

	private int hora = 0;
	private int minuto = 0;
	private Integer segundo;
	private String time;

	public TimeTO(int hora, int minuto) {
		this.hora = hora;
		this.minuto = minuto;
	}

	public TimeTO(int hora, int minuto, int segundo) {
		this.hora = hora;
		this.minuto = minuto;
		this.segundo = Integer.valueOf(segundo);
	}

	/**
	 * Reads the fields through Calendar.getInstance(), so the resulting hour depends on the JVM
	 * default time zone.
	 */
	public TimeTO(long millis) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		hora = cal.get(Calendar.HOUR_OF_DAY);
		minuto = cal.get(Calendar.MINUTE);
		segundo = Integer.valueOf(cal.get(Calendar.SECOND));
	}

	/**
	 * A non-null time string wins over hora and minuto. The builder never sets seconds, so segundo
	 * stays null unless the string has three parts.
	 */
	private TimeTO(Builder builder) {
		if(builder.time != null) {
			this.time = builder.time;
			converterHorario();
		} else {
			this.hora = builder.hora;
			this.minuto = builder.minuto;
		}
	}

	public TimeTO(String time) {
		this.time = time;
		converterHorario();
	}

	public String getHorario() {
		StringBuilder sb = new StringBuilder();
		// For example, 9:05 with seconds 7 gives "09h 05m 07s", and without seconds gives "09h
		// 05m".
		sb.append(pad(hora)).append("h ").append(pad(minuto)).append("m");
		if(segundo != null) {
			sb.append(" ").append(pad(segundo.intValue())).append("s");
		}
		return sb.toString();
	}

	public String getHoraFormatada() {
		return getHoraFormatada(true);
	}

	public String getHoraFormatada(boolean withSeconds) {
		StringBuilder sb = new StringBuilder();
		sb.append(pad(hora)).append(":").append(pad(minuto));
		if(withSeconds && segundo != null) {
			sb.append(":").append(pad(segundo.intValue()));
		}
		return sb.toString();
	}

	private static String pad(int c) {
		return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
	}

	public int getHora() {
		return hora;
	}

	public int getMinuto() {
		return minuto;
	}

	public Integer getSegundo() {
		return segundo;
	}

	public void atualizarHorario(int hora, int minuto) {
		this.hora = hora;
		this.minuto = minuto;
	}

	private void converterHorario() {
		if (time != null) {
			try {
				// Strings of four characters or fewer are ignored, leaving hora and minuto at 0.
				// "08:30" gives 8 and 30, "08:30:15" also sets seconds to 15, and any other part
				// count gives 0:0.
				if (time.length() > 4) {
					String[] mSplit = time.split(":");
					if (mSplit.length == 2) {
						hora = Integer.valueOf(mSplit[0]).intValue();
						minuto = Integer.valueOf(mSplit[1]).intValue();
					} else if (mSplit.length == 3) {
						hora = Integer.valueOf(mSplit[0]).intValue();
						minuto = Integer.valueOf(mSplit[1]).intValue();
						segundo = Integer.valueOf(mSplit[2]);
					} else {
						hora = 0;
						minuto = 0;
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				hora = 0;
				minuto = 0;
			}
		}
	}

	/**
	 * Only the Calendar's instant is used, converted through the default time zone rather than the
	 * Calendar's own zone.
	 */
	public TimeTO(Calendar cal) {
		this(cal.getTimeInMillis());
	}

	@Override
	public int compareTo(TimeTO o) {
		int compare = Integer.compare(hora, o.getHora());
		if(compare == 0) compare = Integer.compare(minuto, o.getMinuto());
		// segundos ausentes contam como zero
		if(compare == 0) compare = Integer.compare(segundo != null ? segundo : 0, o.getSegundo() != null ? o.getSegundo() : 0);
		return compare;
	}

	@Override
	public String toString() {
		return "TimeTO [time=" + time + ", hora=" + hora + ", minuto=" + minuto + ", segundo=" + segundo + "]";
	}

	@Override
	public TimeTO clone() {
		return new TimeTO(this.hora, this.minuto);
	}

	public static class Builder {
		private String time;
		private int hora;
		private int minuto;

		public Builder time(String time) {
			this.time = time;
			return this;
		}

		public Builder hora(int hora) {
			this.hora = hora;
			return this;
		}

		public Builder minuto(int minuto) {
			this.minuto = minuto;
			return this;
		}

		public TimeTO build() {
			return new TimeTO(this);
		}

	}

}
