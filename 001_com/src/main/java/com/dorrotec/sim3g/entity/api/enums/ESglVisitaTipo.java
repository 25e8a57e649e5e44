/*
 * Visit types, each rendering as a short code through toString, for example DEV_VEGETATIVO as
 * "DESVEG".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglVisitaTipo {

	/**
	 * valueOf works on constant names, not codes: valueOf("DESVEG") throws
	 * IllegalArgumentException, while codes such as "PLANTIO" and "COLHEITA" happen to equal their
	 * names.
	 */
	PRE_PLANTIO {
		@Override
		public String toString() { return "PREPLANTIO"; }
	},
	DEV_VEGETATIVO {
		@Override
		public String toString() { return "DESVEG"; }
	},	
	DEV_REPRODUTIVO {
		@Override
		public String toString() { return "DESREP"; }
	},	
	COLHEITA {
		@Override
		public String toString() { return "COLHEITA"; }
	},
	RELACIONAMENTO {
		@Override
		public String toString() { return "RELACIO"; }
	},
	EMPLACAMENTO {
		@Override
		public String toString() { return "EMPLA"; }
	},	
	DIA_D {
		@Override
		public String toString() { return "DIAD"; }
	},
	GERM_EMER {
		@Override
		public String toString() { return "GEREME"; }
	},
	PLANTIO {
		@Override
		public String toString() { return "PLANTIO"; }
	};

}
