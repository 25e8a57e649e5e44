package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * Joda zone provider backed by the platform's java.util.TimeZone data, so Joda does not have to
 * load and compile its own zone files at start-up on the device.
 */
public class FastDateTimeZoneProvider implements Provider {

	private static final Set<String> AVAILABLE_IDS;

	static {
		Set<String> ids = new HashSet<String>();
		for (String id : TimeZone.getAvailableIDs()) {
			ids.add(id);
		}
		ids.add("UTC");
		AVAILABLE_IDS = Collections.unmodifiableSet(ids);
	}

	public DateTimeZone getZone(String id) {
		if (id == null) {
			return DateTimeZone.UTC;
		}
		if ("UTC".equals(id)) {
			return DateTimeZone.UTC;
		}
		if (!AVAILABLE_IDS.contains(id)) {
			return null;
		}
		return new JavaDateTimeZone(id, TimeZone.getTimeZone(id));
	}

	public Set<String> getAvailableIDs() {
		return AVAILABLE_IDS;
	}

	/**
	 * A Joda zone answering offsets from a java.util.TimeZone. Transitions are found by scanning
	 * day by day (up to a year) for an offset change and then narrowing it down to the
	 * millisecond.
	 */
	private static class JavaDateTimeZone extends DateTimeZone {

		private static final long serialVersionUID = 1L;
		private static final long DIA = 24L * 60 * 60 * 1000;
		private static final int LIMITE_DIAS = 366;

		private final TimeZone timeZone;

		JavaDateTimeZone(String id, TimeZone timeZone) {
			super(id);
			this.timeZone = timeZone;
		}

		@Override
		public String getNameKey(long instant) {
			return timeZone.getDisplayName(timeZone.inDaylightTime(new java.util.Date(instant)), TimeZone.SHORT);
		}

		@Override
		public int getOffset(long instant) {
			return timeZone.getOffset(instant);
		}

		@Override
		public int getStandardOffset(long instant) {
			return timeZone.getRawOffset();
		}

		@Override
		public boolean isFixed() {
			return !timeZone.useDaylightTime();
		}

		@Override
		public long nextTransition(long instant) {
			int offset = getOffset(instant);
			long fim = instant;
			for (int i = 0; i < LIMITE_DIAS; i++) {
				long proximo = fim + DIA;
				if (getOffset(proximo) != offset) {
					return primeiraMudanca(fim, proximo, offset);
				}
				fim = proximo;
			}
			return instant;
		}

		@Override
		public long previousTransition(long instant) {
			int offset = getOffset(instant);
			long inicio = instant;
			for (int i = 0; i < LIMITE_DIAS; i++) {
				long anterior = inicio - DIA;
				if (getOffset(anterior) != offset) {
					// The transition is the first instant with the later offset; the previous
					// transition is the last instant before it.
					return primeiraMudanca(anterior, inicio, getOffset(anterior)) - 1;
				}
				inicio = anterior;
			}
			return instant;
		}

		/**
		 * First instant in (inicio, fim] whose offset differs from offsetInicial.
		 */
		private long primeiraMudanca(long inicio, long fim, int offsetInicial) {
			while (fim - inicio > 1) {
				long meio = inicio + (fim - inicio) / 2;
				if (getOffset(meio) == offsetInicial) {
					inicio = meio;
				} else {
					fim = meio;
				}
			}
			return fim;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof JavaDateTimeZone && getID().equals(((JavaDateTimeZone) other).getID());
		}

		@Override
		public int hashCode() {
			return getID().hashCode();
		}
	}
}
