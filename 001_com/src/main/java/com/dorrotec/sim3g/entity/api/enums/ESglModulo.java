/*
 * Gives each system module a short code through toString, so callers store and compare the code
 * rather than the constant name. Enum.valueOf still expects the name, so valueOf("AGE") fails
 * while valueOf("AGENDA") works. Apart from "INI", the three-letter codes also appear as sgl()
 * values in ESglNotificacaoModulo.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglModulo {

	PAGINA_INICIAL {
		@Override
		public String toString() {
			return "INI";
		}
	},
	AGENDA {
		@Override
		public String toString() {
			return "AGE";
		}
	},
	MENSAGEM {
		@Override
		public String toString() {
			return "MSG";
		}
	},
	PESQUISA {
		@Override
		public String toString() {
			return "PSQ";
		}
	},
	VIAGEM {
		@Override
		public String toString() {
			return "VGM";
		}
	},
	CLIENTE {
		@Override
		public String toString() {
			return "CLI";
		}
	},
	ROTA {
		@Override
		public String toString() {
			return "ROT";
		}
	},
	ATENDIMENTO {
		@Override
		public String toString() {
			return "ATE";
		}
	},
	VENDA {
		@Override
		public String toString() {
			return "VEN";
		}
	},
	AGRICOLA {
		@Override
		public String toString() {
			return "AGR";
		}
	},
	SERVICO {
		@Override
		public String toString() {
			return "SVC";
		}
	},
	PLANEJAMENTO {
		@Override
		public String toString() {
			return "PLA";
		}
	},
	CADASTRO {
		@Override
		public String toString() {
			return "CAD";
		}
	},
	CONFIGURACAO {
		@Override
		public String toString() {
			return "CFG";
		}
	},
	
	/**
	 * The Android entries use longer codes with an "AND_" prefix, so a check that assumes three
	 * characters would not fit them.
	 */
	ANDROID_RELATORIO_DINAMICO_ATENDIMENTO {
		@Override
		public String toString() {
			return "AND_RD_ATE";
		}
	},
	
	ANDROID_RELATORIO_DINAMICO {
		@Override
		public String toString() {
			return "AND_RD";
		}
	},
	
	ANDROID_ROTA {
		@Override
		public String toString() {
			return "AND_ROT";
		}
	},
	
	ANDROID_ATENDIMENTO {
		@Override
		public String toString() {
			return "AND_ATE";
		}
	};	
}
