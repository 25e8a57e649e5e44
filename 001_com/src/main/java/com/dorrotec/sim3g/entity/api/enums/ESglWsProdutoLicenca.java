/*
 * Licensed products; each toString returns the constant's own name, so toString and name() agree
 * for all three.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglWsProdutoLicenca {
	SIM3GM {
		@Override
		public String toString() {
			return "SIM3GM";
		}
	},
	TRACKER {
		@Override
		public String toString() {
			return "TRACKER";
		}
	},
	SIM3GMP {
		@Override
		public String toString() {
			return "SIM3GMP";
		}
	}

}
