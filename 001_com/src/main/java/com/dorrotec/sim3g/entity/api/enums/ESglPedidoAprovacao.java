/*
 * Names the reasons an order may need approval. Each constant's toString returns exactly its own
 * name, so toString and name() agree and Enum.valueOf on the stored text gives the constant back.
 * Some constants differ only slightly, so every lookup must match the full text exactly.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum ESglPedidoAprovacao {

	PEDIDO_BLOQUEIO {
		@Override
		public String toString() {
			return "PEDIDO_BLOQUEIO";
		}
	}, 
	/**
	 * PEDIDO_BLQ and PEDIDO_BLOQUEIO are separate constants with different text, and one never
	 * matches the other.
	 */
	PEDIDO_BLQ {
		@Override
		public String toString() {
			return "PEDIDO_BLQ";
		}
	}, 
	PEDIDO_DESCONTO {
		@Override
		public String toString() {
			return "PEDIDO_DESCONTO";
		}
	}, 
	PEDIDO_NORMAL {
		@Override
		public String toString() {
			return "PEDIDO_NORMAL";
		}
	}, 
	/**
	 * PEDIDO_PRODUTO_DESCONTO is distinct from PEDPRODUTO_DESCONTO at the end of the list; the two
	 * texts differ and are not interchangeable.
	 */
	PEDIDO_PRODUTO_DESCONTO {
		@Override
		public String toString() {
			return "PEDIDO_PRODUTO_DESCONTO";
		}
	}, 
	PEDIDO_QUANTIDADE_MINIMA {
		@Override
		public String toString() {
			return "PEDIDO_QUANTIDADE_MINIMA";
		}
	}, 
	PEDIDO_TOTAL_MINIMO {
		@Override
		public String toString() {
			return "PEDIDO_TOTAL_MINIMO";
		}
	}, 
	PEDIDO_TOTAL_MAXIMO {
		@Override
		public String toString() {
			return "PEDIDO_TOTAL_MAXIMO";
		}
	}, 
	PEDIDO_LIMITE_CREDITO {
		@Override
		public String toString() {
			return "PEDIDO_LIMITE_CREDITO";
		}
	}, 
	PEDIDO_FRETE {
		@Override
		public String toString() {
			return "PEDIDO_FRETE";
		}
	}, 
	PEDIDO_OBSERVACAO {
		@Override
		public String toString() {
			return "PEDIDO_OBSERVACAO";
		}
	}, 
	PEDIDO_BONIFICACAO {
		@Override
		public String toString() {
			return "PEDIDO_BONIFICACAO";
		}
	}, 
	PEDIDO_AMOSTRA {
		@Override
		public String toString() {
			return "PEDIDO_AMOSTRA";
		}
	}, 
	PEDIDO_WEB_SERVICE {
		@Override
		public String toString() {
			return "PEDIDO_WEB_SERVICE";
		}
	}, 
	PEDIDO_REPOSICAO_TONALIDADE {
		@Override
		public String toString() {
			return "PEDIDO_REPOSICAO_TONALIDADE";
		}
	}, 
	PEDIDO_DESEMPENHO_VENDA {
		@Override
		public String toString() {
			return "PEDIDO_DESEMPENHO_VENDA";
		}
	}, 
	PEDIDO_PADRAO {
		@Override
		public String toString() {
			return "PEDIDO_PADRAO";
		}
	}, 
	PEDIDO_CONDICAOPAGAMENTO {
		@Override
		public String toString() {
			return "PEDIDO_CONDICAOPAGAMENTO";
		}
	}, 
	PEDIDO_QUANTIDADE_SUPERIOR {
		@Override
		public String toString() {
			return "PEDIDO_QUANTIDADE_SUPERIOR";
		}
	}, 
	PEDIDO_LIMITE_TROCA {
		@Override
		public String toString() {
			return "PEDIDO_LIMITE_TROCA";
		}
	}, 
	PEDIDO_LIMITE_DISPLAY {
		@Override
		public String toString() {
			return "PEDIDO_LIMITE_DISPLAY";
		}
	}, 
	PEDIDO_LIMITE_PROVADOR {
		@Override
		public String toString() {
			return "PEDIDO_LIMITE_PROVADOR";
		}
	},
	PEDIDO_REMESSA {
		@Override
		public String toString() {
			return "PEDIDO_REMESSA";
		}
	},
	/**
	 * The trailing empty line inside the body changes nothing; toString still returns the name
	 * unchanged.
	 */
	PEDIDO_PRODUTO_PRECO_VENDA {
		@Override
		public String toString() {
			return "PEDIDO_PRODUTO_PRECO_VENDA";
		}
		
	},
	
	/**
	 * The only constant whose text lacks the "PEDIDO_" prefix, so a test based on that prefix
	 * would miss it.
	 */
	PEDPRODUTO_DESCONTO {
		@Override
		public String toString() {
			return "PEDPRODUTO_DESCONTO";
		}
		
	}
}
