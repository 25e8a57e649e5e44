/*
 * Gives each agenda situation its three-letter code through toString: "CAN" or "RLZ".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglAgendaSituacao {

	CANCELADO {
		@Override
		public String toString() {
			return "CAN";
		}
	},
	REALIZADO {
		@Override
		public String toString() {
			return "RLZ";
		}
	}	
}
