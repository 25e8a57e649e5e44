/*
 * Gives each field option type its stored code through toString: "NONE", "FIXO" or "FK".
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglOpcaoCampoTipo {

	NENHUM {
		@Override
		public String toString() {
			return "NONE";
		}
	},
	OPCOES_FIXAS {
		@Override
		public String toString() {
			return "FIXO";
		}
	},
	OPCOES_CHAVE_ESTRANGEIRA {
		@Override
		public String toString() {
			return "FK";
		}
	}
}
