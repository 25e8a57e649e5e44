/*
 * Maps each constant to a search parameter name through toString: "descricao" or "sigla".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsUnidadeFederativaSearch {
	
	DESCRICAO {
		@Override
		public String toString() {
			return "descricao";
		}
	},
	SIGLA {
		@Override
		public String toString() {
			return "sigla";
		}
	}
}
