/*
 * Visit status codes, where toString gives the short stored code, such as "AGD" for AGENDADA.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglVisitaSituacao {
	
	AGENDADA {
		@Override
		public String toString() { return "AGD"; }	
	},
	/**
	 * valueOf works on constant names, so a stored code such as "EPRZ" has to be matched through
	 * toString.
	 */
	EFETUADA_NO_PRAZO {
        @Override
        public String toString() { return "EPRZ"; }
    },
	EFETUADA_FORA_DO_PRAZO {
        @Override
        public String toString() { return "EFPRZ"; }
    },
	CANCELADA {
		@Override
		public String toString() { return "CAN"; }
	}
	

}
