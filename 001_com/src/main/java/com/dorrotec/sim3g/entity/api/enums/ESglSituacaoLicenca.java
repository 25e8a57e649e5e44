/*
 * Gives each licence situation a four-letter code through toString: "HOMO", "PROD" or "BLOQ".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglSituacaoLicenca {
	HOMOLOGACAO {
		@Override
		public String toString() {
			return "HOMO";
		}
	},
	PRODUCAO {
		@Override
		public String toString() {
			return "PROD";
		}
	},
	BLOQUEADA {
		@Override
		public String toString() {
			return "BLOQ";
		}
	};
}
