/*
 * Loads every commemorative date once, at construction, and groups the events built from them by
 * zero-based month and then by day of month, with no year in the keys. Each DataComemorativa
 * becomes an event through AgendaV2EventoTO.Builder, and the sorted list is then put into
 * LinkedHashMaps. buscarDataComemorativaList reads one month bucket and filters it by year.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2EventoTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.DataComemorativaQueryBuilder;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgendaV2DataComemorativa {
	
	/**
	 * Maps month to day to events; both levels are LinkedHashMaps, so iteration follows the sorted
	 * insertion order from init.
	 */
	private final Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> mapDataComemorativa = new LinkedHashMap<>();
	public AgendaV2DataComemorativa() {
		init();
	}
	
	private void init() {
		try {
			List<IAgendaV2EventoTO> list = new ArrayList<>();
			DataComemorativaQueryBuilder query = new DataComemorativaQueryBuilder();
			List<DataComemorativa> dcList;
			dcList = query.getLista();
			for (DataComemorativa dataComemorativa : dcList) {
				// A conversion failure is printed and drops only that date; a DAOException from
				// the query leaves the map empty.
				try {
					IAgendaV2EventoTO eventoTO = new AgendaV2EventoTO.Builder().dataComemorativa(dataComemorativa).build();
					list.add(eventoTO);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}			
			Collections.sort(list);
			
			for (IAgendaV2EventoTO weekViewEvent : list) {
				Calendar startTime = weekViewEvent.getStartTime();				
				int dia = startTime.get(Calendar.DAY_OF_MONTH);
				int mes = startTime.get(Calendar.MONTH);				
				Map<Integer, List<IAgendaV2EventoTO>> mapDia = mapDataComemorativa.get(mes);						
				if(mapDia == null) {
					mapDia = new LinkedHashMap<Integer, List<IAgendaV2EventoTO>>();
				}
				List<IAgendaV2EventoTO> lista = mapDia.get(dia);
				if(lista == null) {
					lista = new ArrayList<>();
				}
				lista.add(weekViewEvent);
				mapDia.put(dia, lista);
				mapDataComemorativa.put(mes, mapDia);
			}	
		} catch (DAOException e) {
			e.printStackTrace();
		}		
	}
	
	public Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> getMapDataComemorativa() {
		return mapDataComemorativa;
	}

	/**
	 * Returns the events in the date's month bucket that repeat every year, plus the non-repeating
	 * ones whose start year equals the date's year. For example, a one-off date from an earlier
	 * year in the same month is left out. The result is sorted, and it is empty when the month has
	 * no bucket.
	 */
	public List<IAgendaV2EventoTO> buscarDataComemorativaList(Calendar date) {
		List<IAgendaV2EventoTO> retorno = new ArrayList<>();
		
		int mes = date.get(Calendar.MONTH);
		int ano = date.get(Calendar.YEAR);
		
		Map<Integer, List<IAgendaV2EventoTO>> mapMes = mapDataComemorativa.get(mes);
		if(mapMes != null) {			
			Collection<List<IAgendaV2EventoTO>> dias = mapMes.values();
			if(dias != null) {
				for (List<IAgendaV2EventoTO> list : dias) {
					for (IAgendaV2EventoTO weekViewEvent : list) {
						if(weekViewEvent.isRepeteTodoAno()) {
							retorno.add(weekViewEvent);
						} else {
							Calendar startTime = weekViewEvent.getStartTime();
							Integer year = startTime.get(Calendar.YEAR);
							if(year != null && year == ano) {
								retorno.add(weekViewEvent);
							}
						}						
					}				
				}
				Collections.sort(retorno);							
			}			
		}		
		return retorno;
	}
}
