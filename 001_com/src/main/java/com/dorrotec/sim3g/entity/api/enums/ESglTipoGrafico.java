/*
 * Catalogues the chart kinds, pairing each with a large and a small icon path and with a code from
 * toString that equals its constant name. The is* predicates group the constants into families
 * that callers can test instead of comparing constants one by one. getInstance turns a stored code
 * back into its constant.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglTipoGrafico {
	
	BRUS ("/images/sim3g/icons/graficoBarras1Serie_64x64.png", 			 "images/sim3g/icons/graficoBarras1Serie_16x16.png") {
		@Override
		public String toString() { return "BRUS"; }
	},
	BRVS ("/images/sim3g/icons/graficoBarrasVariasSeries_64x64.png", 	 "images/sim3g/icons/graficoBarrasVariasSeries_16x16.png") {
		@Override
		public String toString() { return "BRVS"; }
	},
	PZA  ("/images/sim3g/icons/graficoPizza_64x64.png", 				 "images/sim3g/icons/graficoPizza_16x16.png") {
		@Override
		public String toString() { return "PZA"; }
	},
	FUN  ("/images/sim3g/icons/graficoFunil_64x64.png", 				 "images/sim3g/icons/graficoFunil_64x64.png") {
		@Override
		public String toString() { return "FUN"; }
	},
	LNHA ("/images/sim3g/icons/graficoLinhas_64x64.png", 				 "images/sim3g/icons/graficoLinhas_16x16.png") {
		@Override
		public String toString() { return "LNHA"; }
	},
	VLO  ("/images/sim3g/icons/velocimetro_64x64.png", 					 "images/sim3g/icons/velocimetro_16x16.png") {	
		@Override
		public String toString() { return "VLO"; }
	},
	TRMO ("/images/sim3g/icons/termometro_64x64.png", 					 "images/sim3g/icons/termometro_16x16.png") {
		@Override
		public String toString() { return "TRMO"; }
	},
	TBL  ("/images/sim3g/icons/tabela_64x64.png", 						 "images/sim3g/icons/tabela_16x16.png") {
		@Override
		public String toString() { return "TBL"; }
	},
	MPTO ("/images/sim3g/icons/mapaMarcador_64x64.png", 				 "images/sim3g/icons/mapaMarcador_16x16.png") {
		@Override
		public String toString() { return "MPTO"; }
	},
	MARE ("/images/sim3g/icons/mapaArea_64x64.png",  					 "images/sim3g/icons/mapaArea_16x16.png") {
		@Override
		public String toString() { return "MARE"; }
	},
	MCAL ("/images/sim3g/icons/mapaCalor_64x64.png",  					 "images/sim3g/icons/mapaCalor_64x64.png") {
		@Override
		public String toString() { return "MCAL"; }
	},
	BREM ("/images/sim3g/icons/barrasEmpilhadas_64x64.png",  			 "images/sim3g/icons/barrasEmpilhadas_16x16.png") {
		@Override
		public String toString() { return "BREM"; }
	},
	ITEX ("/images/sim3g/icons/texto_64x64.png",  			 			 "images/sim3g/icons/texto_16x16.png.png") {
		@Override
		public String toString() { return "ITEX"; }
	},
	MROT ("/images/sim3g/icons/ic_road_64.png",  			 			 "images/sim3g/icons/ic_road_16.png") {
		@Override
		public String toString() { return "MROT"; }
	},
	BALI ("/images/sim3g/icons/ic-barras-linha-64x64.png",	 			 "images/sim3g/icons/ic-barras-linha-16x16.png") {
		@Override
		public String toString() { return "BALI"; }
	},
	VLOS ("/images/sim3g/icons/velocimetro-solido-64x64.png", 			 "images/sim3g/icons/velocimetro-solido-16x16.png") {	
		@Override
		public String toString() { return "VLOS"; }
	},
	TBLAV("/images/sim3g/icons/tabela_avancada_64x64.png", 				 "images/sim3g/icons/tabela_16x16.png") {
		@Override
		public String toString() { return "TBLAV"; }
	},
    GANTT ("/images/sim3g/icons/gantt_64x64.png", 				 		 "images/sim3g/icons/gantt_16x16.png") {
        @Override
        public String toString() { return "GANTT"; }
    };

	/**
	 * Icon paths come from each constant's constructor arguments; every large path begins with a
	 * slash and every small one does not.
	 */
	private String imagemGrande;
	private String imagemPequena;
	
	private ESglTipoGrafico(String imagemGrande, String imagemPequena) {
		this.imagemGrande = imagemGrande;
		this.imagemPequena = imagemPequena;
	}

	public String getImagemGrande() {
		return imagemGrande;
	}
	
	public String getImagemPequena() {
		return imagemPequena;
	}

	/**
	 * Only the speedometer VLO and thermometer TRMO count here; the solid speedometer VLOS is left
	 * out.
	 */
	public boolean isMeta() {
		return this.equals(VLO) || this.equals(TRMO);
	}
	
	/**
	 * Matches the plain table only; the advanced table TBLAV has its own test, isTabelaAvancada.
	 */
	public boolean isTabela() {
		return this.equals(TBL);
	}	

	/**
	 * Covers BRUS, BRVS, LNHA, PZA, FUN, BREM and BALI, the same seven constants as
	 * isAlterarRotulos.
	 */
	public boolean isDimensaoSerie() {
		return this.equals(BRUS) || this.equals(BRVS) || this.equals(LNHA) || this.equals(PZA) || this.equals(FUN) || this.equals(BREM) || this.equals(BALI);
	}

	public boolean isVariasDimensoes() {
		return false;
	}

	/**
	 * Includes VLOS, which isDimensaoSerie excludes, so a solid speedometer counts as multi-series
	 * without being a dimension-series chart.
	 */
	public boolean isVariasSeries() {
		return this.equals(BRVS) || this.equals(LNHA) || this.equals(BREM) || this.equals(BALI) || this.equals(VLOS);
	}
	
	/**
	 * Disjoint from isConfigMascara: BRVS, LNHA, BREM and BALI land here, and BRUS, PZA and FUN
	 * land there; together the two cover exactly the constants of isAlterarRotulos.
	 */
	public boolean isExibeMascara() {
		return this.equals(BRVS) || this.equals(LNHA) || this.equals(BREM) || this.equals(BALI);
	}	
	
	public boolean isConfigMascara() {
		return this.equals(BRUS) || this.equals(PZA) || this.equals(FUN);
	}	
	
	/**
	 * True for the two bar kinds BRUS and BRVS and for the thermometer TRMO.
	 */
	public boolean isDisposicao() {
		return this.equals(BRUS) || this.equals(BRVS) || this.equals(TRMO);
	}	

	public boolean isPizza() {
		return this.equals(PZA);
	}
	
	public boolean isFunil() {
		return this.equals(FUN);
	}	
	
	/**
	 * Groups the four map kinds, each of which also has its own single-constant test below.
	 */
	public boolean isMapa() {
		return this.equals(MPTO) || this.equals(MARE) || this.equals(MCAL) || this.equals(MROT);
	}	
	
	public boolean isMapaPontos() {
		return this.equals(MPTO);
	}		
	
	public boolean isMapaAreas() {
		return this.equals(MARE);
	}		

	public boolean isMapaCalor() {
		return this.equals(MCAL);
	}

	public boolean isMapaRota() {
		return this.equals(MROT);
	}

	public boolean isTexto(){
		return this.equals(ITEX);
	}
	
	public boolean isBarrasEmpilhadas(){
		return this.equals(BREM);		
	}

	public boolean isVelocimetroSolido() {
		return this.equals(VLOS);
	}

    public boolean isTabelaAvancada() {
        return this.equals(TBLAV);
    }

    /**
     * The union of isExibeMascara and isConfigMascara, checked constant by constant.
     */
    public boolean isAlterarRotulos() {
        return (this.equals(BRVS) || this.equals(LNHA) || this.equals(BREM) || this.equals(BALI) || this.equals(BRUS) || this.equals(PZA) || this.equals(FUN));
    }

    public boolean isGantt() {
        return this.equals(GANTT);
    }

    /**
     * Because every code equals its constant name, this acts as a case-insensitive valueOf: "pza"
     * gives PZA, and an unknown code gives null instead of an exception. A null argument throws
     * NullPointerException from toUpperCase.
     */
    public static ESglTipoGrafico getInstance(final String sglTipoGrafico) {
		
		for (ESglTipoGrafico item : ESglTipoGrafico.values()) {
			if (item.toString().equals(sglTipoGrafico.toUpperCase())) {
				return item;
			}
		}
		
		return null;
		
	}

}
