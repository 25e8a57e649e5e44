/*
 * Map display modes, each with a message key for its label and a code from toString that differs
 * from the constant name, such as "RODOVIARIO" for ROADMAP.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglVisualizacaoMapa {
	
	ROADMAP ("sglvisualizacaomapa.rodoviario") {
		@Override
		public String toString() { return "RODOVIARIO"; }
	},
	SATELLITE ("sglvisualizacaomapa.satelite") {
		@Override
		public String toString() { return "SATELITE"; }
	},
	HYBRID ("sglvisualizacaomapa.hibrido") {
		@Override
		public String toString() { return "HIBRIDO"; }
	},
	TERRAIN ("sglvisualizacaomapa.terreno") {
		@Override
		public String toString() { return "TERRENO"; }
	},
	MELHOR_VISUALIZACAO_1 ("sglvisualizacaomapa.melhorvisualizacao1") {
		@Override
		public String toString() { return "BESTVIS1"; }
	},
	MELHOR_VISUALIZACAO_2 ("sglvisualizacaomapa.melhorvisualizacao2") {
		@Override
		public String toString() { return "BESTVIS2"; }
	};	
	
	/**
	 * Message key for the mode's display text.
	 */
	private String chaveInternacionalizacao;
	
	ESglVisualizacaoMapa(String chaveInternacionalizacao) {
		this.chaveInternacionalizacao = chaveInternacionalizacao;
	}

	public String getChaveInternacionalizacao() {
		return chaveInternacionalizacao;
	}
	
	/**
	 * Matches the upper-cased argument against the codes, not the names: "satelite" gives
	 * SATELLITE, "SATELLITE" gives null, and a null argument throws NullPointerException.
	 */
	public static ESglVisualizacaoMapa getInstance(final String sglVisualizacaoMapa) {
		for (ESglVisualizacaoMapa item : ESglVisualizacaoMapa.values()) {
			if (item.toString().equals(sglVisualizacaoMapa.toUpperCase())) {
				return item;
			}
		}
		
		return null;
	}		

}
