/*
 * Keys for survey values, with each constant returning its key text from toString. name() still
 * returns the constant identifier, so the two differ for every constant except the last.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

public enum EPesquisaSgl {

	ID_PESQUISA{
		public String toString() {
			return "idPesquisa";
		}
	},
	ID_ATENDIMENTO{
		public String toString() {
			return "idAtendimento";
		}
	},
	ID_PESQUISA_RESULTADO{
		public String toString() {
			return "idPesquisaResultado";
		}
	},
	ID_PESQUISA_PERGUNTA {
		public String toString() {
			return "idPesquisaPergunta";
		}
	},
	PERGUNTA_NUMERO {
		public String toString() {
			return "numeroPergunta";
		}
	},
	ID_PERGUNTA {
		public String toString() {
			return "idPergunta";
		}
	},
	RESPOSTAS {
		public String toString() {
			return "respostas";
		}
	},
	/**
	 * Returns "idParceiro", so a lookup using ID_CLIENTE.toString() reads the partner id.
	 */
	ID_CLIENTE {
		public String toString() {
			return "idParceiro";
		}
	},
	IDN_DISP_GRAVA_CLIENTE {
		public String toString() {
			return "idnDispGravaCliente";
		}
	},
	ID_LOCAL {
		public String toString() {
			return "idLocal";
		}
	},
	/**
	 * Unlike the other constants, the key text here is the constant name itself.
	 */
	PERMITE_EDITAR_PESQUISA_RESULTADO {
		public String toString() {
			return "PERMITE_EDITAR_PESQUISA_RESULTADO";
		}
	}
	
}
