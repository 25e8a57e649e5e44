/*
 * Maps the twelve months to combo entries. Each constant builds a ComboTO whose numeric key runs
 * from 1 for JAN to 12 for DEZ, with a label looked up from the matching calendario.mes.N message
 * at call time. getComboTOList collects all of them in declaration order.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EMes {
	JAN() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(1l, AppMessages.get("calendario.mes.1"));
		}
	}, 
	FEV() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(2l, AppMessages.get("calendario.mes.2"));
		}
	}, 
	MAR() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(3l, AppMessages.get("calendario.mes.3"));
		}
	}, 
	ABR() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(4l, AppMessages.get("calendario.mes.4"));
		}
	},
	MAI() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(5l, AppMessages.get("calendario.mes.5"));
		}
	}, 
	JUN() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(6l, AppMessages.get("calendario.mes.6"));
		}
	}, 
	JUL() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(7l, AppMessages.get("calendario.mes.7"));
		}
	}, 
	AGO() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(8l, AppMessages.get("calendario.mes.8"));
		}
	}, 
	SET() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(9l, AppMessages.get("calendario.mes.9"));
		}
	}, 
	OUT() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(10l, AppMessages.get("calendario.mes.10"));
		}
	}, 
	NOV() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(11l, AppMessages.get("calendario.mes.11"));
		}
	}, 
	DEZ() {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(12l, AppMessages.get("calendario.mes.12"));
		}
	};
	
	/**
	 * Each call builds a new ComboTO, so the label reflects whatever AppMessages returns at that
	 * moment.
	 */
	public abstract ComboTO getComboTO();

	/**
	 * Order comes from values(), which follows declaration order, so index 0 holds key 1 (JAN) and
	 * index 11 holds key 12 (DEZ). Reordering the constants would shift both.
	 */
	public static List<ComboTO> getComboTOList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EMes item : EMes.values()) {
			retorno.add(item.getComboTO());
		}
		return retorno;
	}
}
