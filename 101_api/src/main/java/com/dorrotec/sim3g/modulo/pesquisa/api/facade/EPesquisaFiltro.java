/*
 * Six search filter kinds, each giving a display name from toString, plus a case-insensitive match
 * of a string against that name.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

public enum EPesquisaFiltro {
	
	PARCEIRO {
		@Override
		public String toString() {
			return "Parceiro";
		}
		
	},
	PRODUTO {
		@Override
		public String toString() {
			return "Produto";
		}		
	},
	CIDADE {
		@Override
		public String toString() {
			return "Cidade";
		}
		
	},
	UNIDADE_FEDERATIVA {
		@Override
		public String toString() {
			return "UnidadeFederativa";
		}
		
	},
	SAFRA {
		@Override
		public String toString() {
			return "Safra";
		}
		
	},
	CULTURA {
		@Override
		public String toString() {
			return "Cultura";
		}
		
	};
	
	/**
	 * This overloads rather than overrides Object.equals and matches against toString, not name().
	 * For example, UNIDADE_FEDERATIVA.equals("unidadefederativa") is true,
	 * equals("UNIDADE_FEDERATIVA") is false, and null gives false.
	 */
	public boolean equals(String other){
		return other != null ? toString().equalsIgnoreCase(other) : false;
	}

}
