/*
 * Maps each constant to a search parameter name through toString; SEMGPS keeps its upper-case
 * spelling, unlike the other two.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsTipoAtendimentoSearch {
	
	DESCRICAO {
		@Override
		public String toString() {
			return "descricao";
		}
	},
	IDNATIVO {
		@Override
		public String toString() {
			return "idnAtivo";
		}
	},
	SEMGPS {
		@Override
		public String toString() {
			return "SEMGPS";
		}
	}
}
