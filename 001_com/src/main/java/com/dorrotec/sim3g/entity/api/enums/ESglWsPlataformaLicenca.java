/*
 * Licence platforms, mobile or web, whose toString text equals each constant's name.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglWsPlataformaLicenca {
	MOBILE {
		@Override
		public String toString() {
			return "MOBILE";
		}
	},
	WEB {
		@Override
		public String toString() {
			return "WEB";
		}
	}

}
