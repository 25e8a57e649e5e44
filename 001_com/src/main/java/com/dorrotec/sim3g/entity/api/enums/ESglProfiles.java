/*
 * Gives each profile a tag made of its name prefixed with "#", such as "#BI" for BI. Enum.valueOf
 * on the tag fails, so the "#" must be removed before looking a constant up by name.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglProfiles {

	START {
		@Override
		public String toString() {
			return "#START";
		}
	},
	BUSINESS {
		@Override
		public String toString() {
			return "#BUSINESS";
		}
	},
	ENTERPRISE {
		@Override
		public String toString() {
			return "#ENTERPRISE";
		}
	},
	GLOBAL {
		@Override
		public String toString() {
			return "#GLOBAL";
		}
	},
	BI {
		@Override
		public String toString() {
			return "#BI";
		}
	},
	TRACKER {
		@Override
		public String toString() {
			return "#TRACKER";
		}
	};
}
