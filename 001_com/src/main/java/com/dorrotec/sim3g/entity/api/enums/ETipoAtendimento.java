/*
 * Service types, sale or promoter, each printing its own constant name through toString.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ETipoAtendimento {
	
	VENDA {		
		@Override
		public String toString() { return "VENDA"; }		
	},
	
	PROMOTOR {		
		@Override
		public String toString() { return "PROMOTOR"; }		
	};
	
}
