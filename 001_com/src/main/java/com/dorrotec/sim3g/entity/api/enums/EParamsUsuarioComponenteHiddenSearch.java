/*
 * Supplies the hidden search parameter name "LOGIN_HIDDEN" through the only constant's toString.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EParamsUsuarioComponenteHiddenSearch {
	
	LOGIN {
		@Override
		public String toString() {
			return "LOGIN_HIDDEN";
		}
	}
}
