/*
 * Extraction periods for licences, by month or by day, whose toString codes equal their names.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglWsLicencaTipoExtracao {
	MES {
		@Override
		public String toString() {
			return "MES";
		}
	},
	DIA {
		@Override
		public String toString() {
			return "DIA";
		}
	}

}
