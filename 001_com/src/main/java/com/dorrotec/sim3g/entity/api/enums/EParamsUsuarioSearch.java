/*
 * Maps each constant to a search parameter name through toString: "nome" or "login".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsUsuarioSearch {
	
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
