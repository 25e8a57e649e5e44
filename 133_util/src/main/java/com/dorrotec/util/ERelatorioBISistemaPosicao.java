/*
 * Catalogue of reports in which each constant supplies a getKey string and a getParamName value.
 * toString returns the key, so printing or concatenating a constant shows its key rather than the
 * constant name. Nine of the twenty constants return null from getParamName, so callers that build
 * report parameters must check for null before using it.
 */
package com.dorrotec.util;

public enum ERelatorioBISistemaPosicao
{

	RELATORIO_VENDA_PEDIDO
	{
		@Override
		public String getKey()
		{
			return "relatorio.venda.pedido";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDPEDIDO";
		}
	},
	RELATORIO_NOTA_FISCAL
	{
		@Override
		public String getKey()
		{
			return "relatorio.nota.fiscal";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDNOTAFISCAL";
		}
	},
	RELATORIO_VENDA_TITULOS_FINANCEIROS
	{
		@Override
		public String getKey()
		{
			return "relatorio.venda.titulos.financeiros";
		}

		// No parameter name for this report: callers get null, not an empty string.
		@Override
		public String getParamName()
		{
			return null;
		}
	},
	RELATORIO_VENDA_COTACAO
	{
		@Override
		public String getKey()
		{
			return "relatorio.cotacao";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDCOTA";
		}
	},
	RELATORIO_CONFIGURACAO_SINCRONIZACAO
	{
		@Override
		public String getKey()
		{
			return "relatorio.configuracao.sincronizacao";
		}

		@Override
		public String getParamName()
		{
			return null;
		}
	},
	RELATORIO_CLIENTE_TITULOS_FINANCEIROS
	{
		@Override
		public String getKey()
		{
			return "relatorio.cliente.titulos.financeiros";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDPARCEIRO";
		}
	},
	RELATORIO_CLIENTE_CORDENADAS_GPS
	{
		@Override
		public String getKey()
		{
			return "relatorio.cliente.cordenadas.gps";
		}

		@Override
		public String getParamName()
		{
			return null;
		}
	},
	RELATORIO_ATENDIMENTO_LISTAGEM
	{
		@Override
		public String getKey()
		{
			return "relatorio.atendimento.listagem";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDATENDIMENTO";
		}
	},
	RELATORIO_ATENDIMENTO_DETALHADO
	{
		@Override
		public String getKey()
		{
			return "relatorio.atendimento.detalhado";
		}

		@Override
		public String getParamName()
		{
			return null;
		}
	},
	RELATORIO_ATENDIMENTO_TIPO_ATENDIMENTO_X_TIPO_JUSTIFICATIVA
	{
		@Override
		public String getKey()
		{
			return "relatorio.atendimento.tipoatendimento.tipojustificativa";
		}

		@Override
		public String getParamName()
		{
			return null;
		}
	},
	RELATORIO_VIAGEM_ANALITICO
	{
		@Override
		public String getKey()
		{
			return "relatorio.viagem.analitico";
		}

		@Override
		public String getParamName()
		{
			return null;
		}
	},
	RELATORIO_VIAGEM_VIAGEM
	{
		@Override
		public String getKey()
		{
			return "relatorio.viagem.viagem";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDVIAGEM";
		}
	},
	/**
	 * Shares WS_IDVIAGEM with RELATORIO_VIAGEM_VIAGEM, so the parameter name alone does not tell
	 * the two reports apart; use the key.
	 */
	RELATORIO_VIAGEM_VIAGEM_ADDEDITAR
	{
		@Override
		public String getKey()
		{
			return "relatorio.viagem.viagem.addeditar";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDVIAGEM";
		}
	},
	RELATORIO_AGENDA_DETALHADO_AGENDAMENTO
	{
		@Override
		public String getKey()
		{
			return "relatorio.agenda.detalhado.agendamento";
		}

		@Override
		public String getParamName()
		{
			return null;
		}
	},
	RELATORIO_AGENDA_DETALHADO_ANIVERSARIOS
	{
		@Override
		public String getKey()
		{
			return "relatorio.agenda.detalhado.aniversarios";
		}

		@Override
		public String getParamName()
		{
			return null;
		}
	},
	RELATORIO_AGRICOLA_BUTTON_DOSSIE
	{
		@Override
		public String getKey()
		{
			return "relatorio.agricola.dossie";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDPROJETOAGRICOLA";
		}
	},
	/**
	 * Same parameter name as RELATORIO_AGRICOLA_BUTTON_DOSSIE but a different key.
	 */
	RELATORIO_AGRICOLA_LISTA_DOSSIE
	{
		@Override
		public String getKey()
		{
			return "relatorio.lista.agricola.dossie";
		}

		@Override
		public String getParamName()
		{
			return "WS_IDPROJETOAGRICOLA";
		}
	},
	/**
	 * Unlike the constants above, the key uses the menu.venda prefix and the parameter name
	 * repeats the constant's own name instead of a WS_ name.
	 */
	RELATORIO_LISTAGEM_PRECO
	{
		@Override
		public String getKey()
		{
			return "menu.venda.relatorios.precos";
		}

		@Override
		public String getParamName()
		{
			return "RELATORIO_LISTAGEM_PRECO";
		}
	},
	RELATORIO_LISTAGEM_OBRAS
	{
		@Override
		public String getKey()
		{
			return "menu.venda.relatorios.obras";
		}

		@Override
		public String getParamName()
		{
			return "RELATORIO_LISTAGEM_OBRAS";
		}
	},
	RELATORIO_ENTIDADE_ANONIMIZACAO
	{

		@Override
		public String getKey()
		{
			return "relatorio.entidade.anonimizacao";
		}

		@Override
		public String getParamName()
		{
			return null;
		}
	};
	;

	/**
	 * Returns the key instead of name(), so logging and concatenation show the key, e.g.
	 * RELATORIO_NOTA_FISCAL prints relatorio.nota.fiscal. Enum.valueOf still needs the constant
	 * name, not this text.
	 */
	@Override
	public String toString()
	{
		return getKey();
	}

	/**
	 * Each constant must supply its key, which is also what toString returns.
	 */
	public abstract String getKey();

	/**
	 * May return null; check for it before using the result as a parameter name.
	 */
	public abstract String getParamName();

}
