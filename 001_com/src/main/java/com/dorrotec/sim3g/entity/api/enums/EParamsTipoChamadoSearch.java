/*
 * Maps each constant to a search parameter name through toString, with ID giving "idTipoChamado".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsTipoChamadoSearch {
	
	DESCRICAO {
		@Override
		public String toString() {
			return "descricao";
		}
	},
	ID {
		@Override
		public String toString() {
			return "idTipoChamado";
		}
	}
}
