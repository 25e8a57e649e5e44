/*
 * Enumerates the productivity period and type keys, each constant overriding toString with its own
 * body.
 */
package com.dorrotec.sim3g.modulo.produtividade.api;

public enum EProdutividade {

	DIARIO {

		@Override
		public String toString() {
			return "DIARIO";
		}
	},
	
	SEMANAL {

		@Override
		public String toString() {
			return "SEMANAL";
		}
	},
	
	MENSAL {

		@Override
		public String toString() {
			return "MENSAL";
		}
	},
	
	ANUAL {

		@Override
		public String toString() {
			return "ANUAL";
		}
	},
	
	TIPO_PRODUTIVIDADE {

		@Override
		public String toString() {
			return "TIPO_PRODUTIVIDADE";
		}
	},
	
	TIPO_RELATORIO {

		@Override
		public String toString() {
			return "TIPO_RELATORIO";
		}
	};

	/**
	 * Declaring toString abstract forces every constant to supply a body; each body here returns
	 * exactly the constant's own name, matching name().
	 */
	@Override
	public abstract String toString();
	
}
