/*
 * Record origins, each printing a short code through toString, such as "SIM3GAND" for
 * SIM3G_ANDROID; ERP prints its own name.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EnumSglOrigem {
	
	SIM3G_WINDOWS {
		@Override
		public String toString() { return "SIM3GWIN"; }
	}, 
	SIM3G_ANDROID {

		@Override
		public String toString() {
			return"SIM3GAND";
		}
		
	},
	SIM3G_WEB {

		@Override
		public  String toString() {
			return"SIM3GWEB";
		}
		
	},
	ERP {
		@Override
		public String toString() { return "ERP"; }
	}

}
