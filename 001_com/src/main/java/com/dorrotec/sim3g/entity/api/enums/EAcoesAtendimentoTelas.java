/*
 * Lists the information actions of a service screen, and each constant overrides four members.
 * toString gives an identifier, valor a numeric code from 1 to 9 in declaration order, label a
 * message key and sigla a three-letter code. EAtendimentoTelas.CLIENTE returns every constant of
 * this enum as its action list, so the declaration order here becomes the order of that list.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EAcoesAtendimentoTelas {
	
	/**
	 * Because toString is overridden, name() and toString() differ: INFORMACOES_GERAIS prints as
	 * exibeInfoGerais, and valueOf("exibeInfoGerais") throws IllegalArgumentException, so code
	 * needing the constant name must use name().
	 */
	INFORMACOES_GERAIS {
		@Override
		public String toString() { return "exibeInfoGerais"; }
		@Override
		public int valor() { return 1;}		
		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.cliente.geral";}
		@Override
		public String sigla() { return "GER"; }
	},
	INFO_COMPLEMENTAR {
		@Override
		public String toString() { return "exibeInfoComplementar"; }
		@Override
		public int valor() { return 2;}		
		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.cliente.complementar";}
		@Override
		public String sigla() { return "COM"; }
	},
	RELACIONAMENTO {
		@Override
		public String toString() { return "exibeRelacionamento"; }
		@Override
		public int valor() { return 3;}		
		@Override
		public String label() { return "label.relacionamento";}
		@Override
		public String sigla() { return "REL"; }
	},
	OPORTUNIDADE {
		@Override
		public String toString() { return "exibeOportunidade"; }
		@Override
		public int valor() { return 4;}		
		@Override
		public String label() { return "oportunidade";}
		@Override
		public String sigla() { return "OPO"; }
	},	
	
	VIAGEM {
		@Override
		public String toString() { return "exibeViagem"; }
		@Override
		public int valor() { return 5;}		
		@Override
		public String label() { return "viagem";}
		@Override
		public String sigla() { return "VIA"; }
	},
	LIMITE_CREDITO {
		@Override
		public String toString() { return "exibeLimiteCredito"; }
		@Override
		public int valor() { return 6;}		
		@Override
		public String label() { return "financeiro.menuprincipal.label.limitecredito";}
		@Override
		public String sigla() { return "LIM"; }
	},
	VALIDADE_PRODUTOS {
		@Override
		public String toString() { return "exibeValidadeProduto"; }
		@Override
		public int valor() { return 7;}		
		@Override
		public String label() { return "atendimento.promotor.visao360.validade";}
		@Override
		public String sigla() { return "VAL"; }
	},
	TITULOS_FINANCEIROS {
		@Override
		public String toString() { return "exibeTitulosFinanceiros"; }
		@Override
		public int valor() { return 8;}		
		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.cliente.titulos";}
		@Override
		public String sigla() { return "TIT"; }
	},
	FORMULARIO {
		@Override
		public String toString() { return "exibeFormulario"; }
		@Override
		public int valor() { return 9;}		
		@Override
		public String label() { return "formulario";}
		@Override
		public String sigla() { return "FOR"; }
	};
	
	/**
	 * The valor codes are written by hand and match ordinal()+1 only while the order is kept; for
	 * example, FORMULARIO has ordinal 8 and valor 9.
	 */
	public abstract int valor();
	public abstract String label();
	/**
	 * Every sigla is three letters, and no two constants share one.
	 */
	public abstract String sigla();

}
