/*
 * Lists the screens of a service flow, and each constant overrides toString with a three-letter
 * code, label with a message key, and getAcoes with the actions of that screen. Only CLIENTE has
 * actions, namely every EAcoesAtendimentoTelas constant, and every other constant returns null.
 * The fourteen codes are distinct within this enum, and ten of them coincide with codes used in
 * EAtendimentoAbas.
 */
package com.dorrotec.sim3g.entity.api.enums;

import java.util.Arrays;
import java.util.List;

public enum EAtendimentoTelas {
	
	/**
	 * CLIENTE prints as CLI, while valueOf needs the constant name, so a stored code must be
	 * matched against toString of each value.
	 */
	CLIENTE {
		@Override
		public String toString() { return "CLI"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.geral";}		
	
		// Arrays.asList over the array from values() gives a fixed-size list: set works, but add
		// or remove throws UnsupportedOperationException, and the order follows
		// EAcoesAtendimentoTelas, so INFORMACOES_GERAIS comes first.
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return Arrays.asList(EAcoesAtendimentoTelas.values());}
	
	},
	LOCAL {
		@Override
		public String toString() { return "LOC"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.cadastro";}		
	
		// Returns null rather than an empty list, as every constant other than CLIENTE does, so
		// callers must check before iterating.
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	
	},
	IMAGEM {
		@Override
		public String toString() { return "IMG"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.foto";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	
	},
	PESQUISA {
		@Override
		public String toString() { return "PSQ"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.pesquisa";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	},
	CONSULTA  {
		@Override
		public String toString() { return "CON"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.consulta";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null; }
		
	},
	AGRICOLA {
		@Override
		public String toString() { return "AGR"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.agricola";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null; }	
	},
	PRIORIDADE {
		@Override
		public String toString() { return "PRI"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.prioridade";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	},
	ACOES {
		@Override
		public String toString() { return "ACO"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.acoes";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	},
	VALIDADE{
		@Override
		public String toString() { return "VAL"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.validade";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	},
	RUPTURAS{
		@Override
		public String toString() { return "RUP"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.ruptura";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	},
	SUGESTAO_PEDIDO {
		@Override
		public String toString() { return "SUG"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.sugestao";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	},
	ABASTECIMENTO_PRODUTO {
		@Override
		public String toString() { return "ABT"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.abastecimento";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	},
	PESQUISA_PRECO {
		@Override
		public String toString() { return "PSP"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.pesquisa.preco";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	},
	ITENS_ATENDIDOS {
		@Override
		public String toString() { return "ITA"; }

		@Override
		public String label() { return "standard.atendimentov3.configuracao.telas.itens";}		
	
		@Override
		public List<EAcoesAtendimentoTelas> getAcoes() { return null;	}
	};

	/**
	 * Returns a raw message key, and every key here shares the
	 * standard.atendimentov3.configuracao.telas prefix.
	 */
	public abstract String label();
	/**
	 * For CLIENTE, each call wraps a fresh values() array, so changes made through one returned
	 * list do not appear in the next.
	 */
	public abstract List<EAcoesAtendimentoTelas> getAcoes();

}
