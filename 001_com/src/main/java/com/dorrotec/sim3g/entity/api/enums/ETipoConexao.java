/*
 * Database connection types. getValue gives a display name while toString stays the default
 * constant name, so ORACLE prints as "ORACLE" but getValue returns "Oracle".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ETipoConexao {
	
	ORACLE {
        public String getValue() {
            return "Oracle";
        }
    },
	POSTGRES {
        public String getValue() {
            return "PostgreSQL";
        }
    },
	MYSQL {
        public String getValue() {
            return "MySQL";
        }
    },
	SQLSERVER {
        public String getValue() {
            return "SQLServer";
        }
    },
    SQLSERVER_MICROSOFT {
        public String getValue() {
            return "SQLServerMicrosoft";
        }
    },
	PROGRESS {
        public String getValue() {
            return "Progress";
        }
    },
	INFORMIX {
        public String getValue() {
            return "Informix";
        }
    },
    FIREBIRD_2_5 {
        public String getValue() {
            return "Firebird 2.5";
        }
    },
    CTREE_9_3 {
        public String getValue() {
            return "Ctree 9.3";
        }
    };

    /**
     * Abstract, so each constant must supply its own text; a new constant without getValue does
     * not compile.
     */
    public abstract String getValue();

}
