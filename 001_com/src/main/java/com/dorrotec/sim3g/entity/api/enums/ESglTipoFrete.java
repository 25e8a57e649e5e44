/*
 * Freight types CIF and FOB, whose toString text is the code stored for each.
 */
package com.dorrotec.sim3g.entity.api.enums;


public enum ESglTipoFrete {

	CIF {
		public String toString() { return "CIF"; }
	},
	FOB {
		public String toString() { return "FOB"; }
	};
	
	/**
	 * Case-insensitive lookup by code: "fob" gives FOB, while a null or unknown code gives null
	 * rather than an exception.
	 */
	public static ESglTipoFrete getBySgl(final String sgl) {
		if (sgl != null) {
			for(ESglTipoFrete value : ESglTipoFrete.values()) {
				if (value.toString().equalsIgnoreCase(sgl)) {
					return value;
				}
			}	
		} 
		return null;		
	}
	
}
