/*
 * Enumerates five GPS point categories. Each constant overrides toString to return text equal to
 * its own name, so toString and name() give the same string for every constant.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade;

public enum TipoPontoGPSArea {
	PROJETO_AGRICOLA_AREA {
		@Override
		public String toString() {
			return "PROJETO_AGRICOLA_AREA";
		}
	},
	OCORRENCIA_IDENTIFICADA {
		@Override
		public String toString() {
			return "OCORRENCIA_IDENTIFICADA";
		}
	},
	PRODUTO_RECOMENDADO {
		@Override
		public String toString() {
			return "PRODUTO_RECOMENDADO";
		}
	},
	PRODUTO_APLICACAO {
		@Override
		public String toString() {
			return "PRODUTO_APLICACAO";
		}
	},
	SERVICO_REALIZADO {
		@Override
		public String toString() {
			return "SERVICO_REALIZADO";
		}
	}
	
}
