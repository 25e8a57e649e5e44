/*
 * Supplies the search parameter name "descricao" through its only constant's toString.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsSituacaoCadastralSearch {
	
	DESCRICAO {
		@Override
		public String toString() {
			return "descricao";
		}
	}
}
