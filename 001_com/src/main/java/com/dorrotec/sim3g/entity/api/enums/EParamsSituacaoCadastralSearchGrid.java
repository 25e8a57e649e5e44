/*
 * Supplies the grid search parameter name "descricao" through its only constant's toString.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsSituacaoCadastralSearchGrid {
	
	DESCRICAO {
		@Override
		public String toString() {
			return "descricao";
		}
	}
}
