/*
 * Lists the two ways restrictions are joined, AND with id 1 and OR with id 2, as ComboTO entries
 * in declaration order; get maps a constant name, ignoring case, to its entry and returns null for
 * an unknown or null name.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum ERestrictionType {
	AND{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(1L,"AND");
		}
	},
	OR{
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(2L,"OR");
		}
	};
	
	public abstract ComboTO getComboTO();
	
	public static List<ComboTO> getList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		for (ERestrictionType e : ERestrictionType.values()) {
			retorno.add(e.getComboTO());
		}
		
		return retorno;
	}
		
	public static ComboTO get(String descricao) {
		for (ERestrictionType e : ERestrictionType.values()) {
			if(e.name().equalsIgnoreCase(descricao)) {
				return e.getComboTO();				
			}
		}
		
		return null;
	}
	
}
