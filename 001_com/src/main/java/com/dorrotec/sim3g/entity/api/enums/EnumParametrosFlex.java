/*
 * Flex parameter codes, each returning its own constant name through toString, so a stored code
 * also resolves with valueOf. All nine codes are four letters long.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EnumParametrosFlex {
	PARC {
		public String toString() {
			return "PARC";
		}
	},
	PAFI {
		public String toString() {
			return "PAFI";
		}
	},
	PAUS {
		public String toString() {
			return "PAUS";
		}
	},
	PFUS {
		public String toString() {
			return "PFUS";
		}
	},
	LOPA {
		public String toString() {
			return "LOPA";
		}
	},
	LPFI {
		public String toString() {
			return "LPFI";
		}
	},
	LPUS {
		public String toString() {
			return "LPUS";
		}
	},
	LPFU {
		public String toString() {
			return "LPFU";
		}
	},
	USUA {
		public String toString() {
			return "USUA";
		}
	}

}
