/*
 * Maps each constant to a grid search parameter name through toString: "nome" or "login".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsUsuarioSearchGrid {
	
	NOME {
		@Override
		public String toString() {
			return "nome";
		}
	},
	LOGIN {
		@Override
		public String toString() {
			return "login";
		}
	}
}
