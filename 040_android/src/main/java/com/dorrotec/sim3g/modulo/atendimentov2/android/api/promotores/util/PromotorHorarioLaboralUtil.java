/*
 * Groups a worker's clock-in records by scheduled work period. The constructor turns the
 * schedule's "HH:mm" strings, taken in start/end pairs, into Joda intervals. It also turns the
 * clock records into a sorted set of DateTime values. getPeriodos then gives each record to the
 * first interval whose window, widened by one hour, contains it. Both conversions go through
 * getDateTime and the shared jodaUtil, so inicializarElementosDeControle has to run first.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PromotorHorarioLaboralUtil {
	
	private String TAG = PromotorHorarioLaboralUtil.class.getSimpleName();
	/**
	 * Null until the constructor accepts both inputs; getHorasLaborais then yields an empty list
	 * instead.
	 */
	private List<Interval> horasLaborais;
	/**
	 * Records in sorted order with no repeated DateTime; getPeriodos only ever reads a copy.
	 */
	private Set<DateTime> registrosRealizado;
	
	private JodaUtil jodaUtil;
	
	public PromotorHorarioLaboralUtil(List<String> horarioLaboral, List<ComboTO> registroPonto) {
		inicializarElementosDeControle();
		
		// A null or odd-length schedule, or a null record list, leaves both fields null, so
		// getPeriodos returns an empty map.
		if (horarioLaboral != null && horarioLaboral.size() % 2 == 0) {
			if (registroPonto == null) return;
			
			if (horarioLaboral.size() % 2 != 0) {
				DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
				registroPonto.add(new ComboTO(0L, formatter.print(new DateTime())));
			}
			
			horasLaborais = this.inicializarIntervalosLaborais(horarioLaboral);
			registrosRealizado = this.inicializarDatasRegistrosRealizados(registroPonto);
		}
	}
	
	/**
	 * Sorts the caller's list in place with TimeUtils.compareToComSegundos on the descriptions, so
	 * the LinkedHashSet keeps the records in that sorted order.
	 */
	private Set<DateTime> inicializarDatasRegistrosRealizados(List<ComboTO> registrosPontoList) {
		
		Collections.sort(registrosPontoList, new Comparator<ComboTO>() {
		    @Override public int compare(ComboTO o1, ComboTO o2) {
		        return TimeUtils.compareToComSegundos(o1.getDescricao(), o2.getDescricao());
		    }
		});
		Set<DateTime> mRegistrosPontoSet = new LinkedHashSet<DateTime>(registrosPontoList.size());
		for (ComboTO registro : registrosPontoList) {
			mRegistrosPontoSet.add(this.getDateTime(registro.getDescricao()));			
		}
		return mRegistrosPontoSet;
	}
	
	private void inicializarElementosDeControle() {
		jodaUtil = new JodaUtil().getJodaUtil();
	}
	
	/**
	 * Pairs entries two by two: ["08:00","12:00","14:00","18:00"] gives 08:00–12:00 and
	 * 14:00–18:00. Joda's Interval throws if an end comes before its start.
	 */
	private List<Interval> inicializarIntervalosLaborais(List<String> horarioLaboral) {
		String[] intervalosArray = new String[horarioLaboral.size()];
		horarioLaboral.toArray(intervalosArray);
		int numeroDeIntervalos = horarioLaboral.size() / 2;
		List<Interval> workIntervals = new ArrayList<Interval>(numeroDeIntervalos);
		if (numeroDeIntervalos != 0) {
			// Consecutive entries form the start and end of each work interval
			for (int j = 0; j < intervalosArray.length; ) {
				String horaInicial = intervalosArray[j];
				j++;
				String horaFinal = intervalosArray[j];
				DateTime inicio = this.getDateTime(horaInicial);
				DateTime fim = this.getDateTime(horaFinal);
				Interval interval = new Interval(inicio, fim);
				workIntervals.add(interval);
				j++;
			}
		}
		return workIntervals;
	}
	
	/**
	 * Reads only the hour and minute fields, and anything after a second colon is ignored; a
	 * missing minute or a non-numeric part throws.
	 */
	private DateTime getDateTime(String tempo) {
		String[] split = tempo.split(":");
		int hora = Integer.parseInt(split[0]);
		int minuto = Integer.parseInt(split[1]);
		return jodaUtil.getNewDateTime(hora, minuto);
	}

	/**
	 * Works on copies, so repeated calls give the same result, and the map keeps schedule order.
	 * Example: with 08:00–12:00 and 14:00–18:00, a record at 12:30 falls in the first widened
	 * window 07:00–13:00 and is taken before the second is checked, while 13:30 goes to the second
	 * window 13:00–19:00.
	 */
	public synchronized Map<Interval, Set<DateTime>> getPeriodos() {

		Map<Interval, Set<DateTime>> periodos = new LinkedHashMap<Interval, Set<DateTime>>();
		
		List<Interval> mHorasLaborais = this.getHorasLaborais();
		Set<DateTime> mRegistrosRealizado = this.getRegistrosRealizado();
		
		for (Interval expediente : mHorasLaborais) {
			Set<DateTime> registrosPontoPorExpediente = new LinkedHashSet<DateTime>();
			// Work interval widened by one hour on each side
			Interval expedienteAmpliado = new Interval(expediente.getStartMillis() - 3600000L, 
					expediente.getEndMillis() + 3600000L);
			
			for (DateTime dateTime : mRegistrosRealizado) {
				// Joda intervals are half-open, so a record exactly at the widened end, such as
				// 13:00 for 08:00–12:00, is left for the next interval.
				if(expedienteAmpliado.contains(dateTime)) {
					registrosPontoPorExpediente.add(new DateTime(dateTime.getMillis()));	
				}
			}
			
			periodos.put(expediente, registrosPontoPorExpediente);
			// Removing matched records stops one record from landing in two overlapping widened
			// windows; records outside every window appear nowhere.
			mRegistrosRealizado.removeAll(registrosPontoPorExpediente);
		}
		
		return periodos;
	}

	private List<Interval> getHorasLaborais() {
		return horasLaborais == null ? new ArrayList<Interval>() : new ArrayList<Interval>(horasLaborais);
	}

	private LinkedHashSet<DateTime> getRegistrosRealizado() {
		return registrosRealizado == null ? new LinkedHashSet<DateTime>() : new LinkedHashSet<DateTime>(registrosRealizado);
	}
	
}
