/*
 * Lists the tabs of a service screen, and each constant overrides toString with a three-letter
 * code, label with a message key, and getAcoes. Every constant's getAcoes returns null, so callers
 * must check for null before iterating. The codes IMG, PSQ, RUP, ACO, VAL, PRI, SUG, ABT, PSP and
 * ITA also appear in EAtendimentoTelas, but the two enums are separate types and cannot be
 * compared directly.
 */
package com.dorrotec.sim3g.entity.api.enums;

import java.util.List;

public enum EAtendimentoAbas {
	
	/**
	 * toString returns the code rather than the name: PEDIDO prints as PED, and valueOf("PED")
	 * throws IllegalArgumentException, so a stored code can only be matched by comparing toString
	 * across values().
	 */
	PEDIDO {
		@Override
		public String toString() { return "PED"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.pedido";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	
	},
	IMAGEM {
		@Override
		public String toString() { return "IMG"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.imagem";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	
	},
	PESQUISA  {
		@Override
		public String toString() { return "PSQ"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.pesquisa";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	
	},
	RUPTURAS  {
		@Override
		public String toString() { return "RUP"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.ruptura";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	},
	ACOES  {
		@Override
		public String toString() { return "ACO"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.acoes";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	},
	VALIDADE  {
		@Override
		public String toString() { return "VAL"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.validade";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	},
	PRIORIDADE  {
		@Override
		public String toString() { return "PRI"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.prioridade";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	},
	SUGESTAO_PEDIDO {
		@Override
		public String toString() { return "SUG"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.sugestao";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	},
	ABASTECIMENTO_PRODUTO {
		@Override
		public String toString() { return "ABT"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.abastecimento";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	},
	PESQUISA_PRECO {
		@Override
		public String toString() { return "PSP"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.pesquisa.preco";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	},
	ITENS_ATENDIDOS {
		@Override
		public String toString() { return "ITA"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.abas.itens";}		
	
		@Override
		public List<EAtendimentoAbas> getAcoes() { return null;	}
	};

	/**
	 * Returns a raw message key, not display text; nothing here translates it.
	 */
	public abstract String label();
	/**
	 * Declared to return a list of this same enum type, unlike EAtendimentoTelas.getAcoes, which
	 * returns EAcoesAtendimentoTelas; every current constant returns null.
	 */
	public abstract List<EAtendimentoAbas> getAcoes();

}
