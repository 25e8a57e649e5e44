/*
 * Names the two filter kinds; the abstract getValue makes each constant return its own text, here
 * equal to its name.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglTipoFiltro {

	FIXO {
        public String getValue() {
            return "FIXO";
        }
    },
	SQL {
        public String getValue() {
            return "SQL";
        }
    };

    public abstract String getValue();
}
