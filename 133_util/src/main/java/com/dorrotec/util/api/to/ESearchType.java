/*
 * Search operators: get wraps a value in SQL-style % wildcards for the LIKE family and returns it
 * unchanged otherwise, while toString supplies the operator text. STARTSWITH and ENDSWITH print as
 * ILIKE.
 */
package com.dorrotec.util.api.to;

public enum ESearchType {
	LIKE {
		@Override
		public Object get(Object value) {
			return "%" + value + "%" ;
		}
	},
	ILIKE {
		@Override
		public String get(Object value) {
			return "%" + value + "%" ;
		}
	},
	STARTSWITH {
		@Override
		public Object get(Object value) {
			return value + "%" ;
		}
		
		@Override
		public String toString() {
			return ILIKE.toString();
		}
	},
	ENDSWITH {
		@Override
		public Object get(Object value) {
			return "%" + value;
		}
		
		@Override
		public String toString() {
			return ILIKE.toString();
		}
	},
	EQ {
		@Override
		public String toString() {
			return "=";
		}
	},
	NE {
		@Override
		public String toString() {
			return "<>";
		}
	};
    
    public Object get(Object value) {
    	return value;
    }
}
