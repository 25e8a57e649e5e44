/*
 * Lists route visit frequencies, each with an id from 1 to 5 used as combo key and for lookup,
 * plus a week count. getComboTOList and the overridden toString give localized labels. compare
 * finds a constant by accent-insensitive name or by id. getDiasSemanaComboTOList builds week and
 * day combo entries, delegating to getComboToListSemana for every type except DIARIO.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ETipoFrequencia {
	DIARIO(1l, 0l) {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(getId(), AppMessages.get("standard.rota.diario"));
		}

		@Override
       public List<ComboTO> getDiasSemanaComboTOList(Long semanas, String[] dias) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			// DIARIO ignores both arguments and always returns this single entry.
			retorno.add(new ComboTO("dia", AppMessages.get("standard.rota.dia"),false));
			return retorno;
		}
		
		// toString is overridden to return the localized label, so lookups by name must use
		// name(), as compare(String) does.
		@Override
   	public String toString(){
       	return AppMessages.get("standard.rota.diario");
       }
   },
   SEMANAL(2l,1l) {
  	@Override
   	public ComboTO getComboTO() {
   		return new ComboTO(getId(), AppMessages.get("standard.rota.semanal"));
   	}
  	
  	@Override
  	public List<ComboTO> getDiasSemanaComboTOList(Long semanas, String[] dias){
  		// Week headers appear only when there is more than one week. semanas is unboxed here, so
  		// it must not be null.
  		return getComboToListSemana(semanas, semanas>1, dias);
  	}
  	
		@Override
		public String toString() {
			return AppMessages.get("standard.rota.semanal");
		}
   },
   @Deprecated QUINZENAL(3l,2l) {
  	@Override
   	public ComboTO getComboTO() {
   		return new ComboTO(getId(), AppMessages.get("standard.rota.quinzenal"));
   	}
  	
  	@Override
  	public List<ComboTO> getDiasSemanaComboTOList(Long semanas, String[] dias){
  		// Always adds week headers, even for a single week; MENSAL does the same.
  		return getComboToListSemana(semanas, true, dias);
  	}
  	
		@Override
		public String toString() {
			return AppMessages.get("standard.rota.quinzenal");
		}
   },
   @Deprecated MENSAL(4l,4l) {
  	@Override
   	public ComboTO getComboTO() {
   		return new ComboTO(getId(), AppMessages.get("standard.rota.mensal"));
   	}
  	
  	@Override
  	public List<ComboTO> getDiasSemanaComboTOList(Long semanas, String[] dias){
  		return getComboToListSemana(semanas, true, dias);
  	}
  	
		@Override
		public String toString() {
			return AppMessages.get("standard.rota.mensal");
		}
   },
   DATA_FIXA(5l,0l) {
  	@Override
   	public ComboTO getComboTO() {
   		return new ComboTO(getId(), AppMessages.get("standard.rota.modelo.rota.datafixa"));
   	}

  	@Override
  	public List<ComboTO> getDiasSemanaComboTOList(Long semanas, String[] dias){
  		// Never adds week headers.
  		return getComboToListSemana(semanas, false, dias);
  	}
  	
		@Override
		public String toString() {
			return AppMessages.get("standard.rota.modelo.rota.datafixa");
		}
   };
	
	private long id;

	/**
	 * Weeks per cycle: 0 for DIARIO and DATA_FIXA, and 1, 2 and 4 for the others. It is read only
	 * through the deprecated getter.
	 */
	private long numeroSemanas;

	ETipoFrequencia(long id, long numeroSemanas) {
		this.id = id;
		this.numeroSemanas = numeroSemanas;
	}
	
	public abstract ComboTO getComboTO();

	public abstract List<ComboTO> getDiasSemanaComboTOList(Long semanas, String[] dias);
	
	public static List<ComboTO> getComboTOList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (ETipoFrequencia item : ETipoFrequencia.values()) {
			retorno.add(item.getComboTO());
		}
		return retorno;
	}
	
	/**
	 * Example: semanas 2, headers on, dias {"3_TER","2_SEG"} gives semana1, 1_2_SEG, 1_3_TER,
	 * semana2, 2_2_SEG, 2_3_TER. Each day is labelled by "standard.rota." plus its lowercased
	 * code.
	 */
	protected List<ComboTO> getComboToListSemana(long semanas, boolean addLabelSemana, String[] dias){
		ArrayList<ComboTO> retorno = new ArrayList<ComboTO>();
		
		// Null or empty dias yields an empty list whatever semanas is. A semanas value below 1
		// also yields no entries.
		if(dias != null && dias.length > 0){
			// Sorts the caller's array in place. With codes such as ETipoFrequenciaSemanal's
			// "2_SEG", the digit prefix puts the days in weekday order.
			Arrays.sort(dias);
			String key;
			for (int semana = 1; semana <= semanas; semana++) {
				if(addLabelSemana){
					retorno.add(new ComboTO("semana" + semana, AppMessages.get("standard.rota.combo.semana", semana), true));
				}
				
				for (int j = 0; j < dias.length; j++) {
					key = semana+"_"+dias[j];
					retorno.add(new ComboTO(key, AppMessages.get("standard.rota." + dias[j].toLowerCase() )));
				}
			}
		}
		
		return retorno;
	}

	public long getId() {
		return id;
	}
	
	/**
	 * Compares against constant names, not the localized toString, after passing both sides
	 * through StringUtil.unAccent. Returns null when nothing matches.
	 */
	public static ETipoFrequencia compare(String tipoFrequencia) {
		tipoFrequencia = StringUtil.unAccent(tipoFrequencia);
		for (ETipoFrequencia item : ETipoFrequencia.values()) {
			if(tipoFrequencia.equalsIgnoreCase(StringUtil.unAccent(item.name()))) {
				return item;
			}
		}
		return null;
	}
	
	/**
	 * Linear search on id. Any id outside 1 to 5 gives null.
	 */
	public static ETipoFrequencia compare(long idFrequencia) {
		for (ETipoFrequencia item : ETipoFrequencia.values()) {
			if (idFrequencia == item.getId()) {
				return item;
			}
		}
		return null;
	}
	
	@Deprecated
	public long getnumeroSemanas() {
		return numeroSemanas;
	}
}
