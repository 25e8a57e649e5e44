/*
 * Three parameter codes whose toString gives the constant's own name, for example LOC gives "LOC".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.enums;

public enum EParametrosAgricola {
	FIL {
		@Override
		public String toString() {
			return "FIL";
		}
	}, LOC {
		@Override
		public String toString() {
			return "LOC";
		}
	}, USU {
		@Override
		public String toString() {
			return "USU";
		}
	};
}
