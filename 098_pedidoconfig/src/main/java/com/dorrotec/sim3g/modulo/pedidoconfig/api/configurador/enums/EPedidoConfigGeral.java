/*
 * Defines the general order-configuration settings. Each constant supplies a description and may
 * also supply a default label, a fixed-field flag or a per-client flag. Constants that don't
 * override these get an empty label, 0 and false from the shared methods at the end of the enum.
 * The default label is sometimes a message key and sometimes a literal value, such as a day count
 * or an order code. Lookups by name ignore case, and get and getDescricao(String) find a constant
 * by scanning values() in declaration order.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

import com.dorrotec.util.api.AppMessages;

/**
 * getDescricao is abstract, so a new constant must have a body that implements it or the enum
 * won't compile.
 */
public enum EPedidoConfigGeral {
	HABILITAR_APROVACAO_ONLINE {
        @Override
        public String getDescricao() {
            return "Habilita a utilização do requisito de aprovação online(desabilita a aprovação offline)."
            		+ "Obs necessario configurar o Parametro 'sim3gm.webservice.base.url'";}},
	HABILITAR_EXCEDER_PRECO_MINIMO{
		@Override
		public String getDescricao() {
			return "Permite que o produto seja vendido a um preço abaixo do minimo permitido";}},
    HABILITAR_EXCEDER_PRECO_MAXIMO{
		@Override
		public String getDescricao() {
			return "Permite que o produto seja vendido a um preço acima do maximo permitido";}},
    HABILITAR_EXCEDER_QUANTIDADE_MINIMA{
		@Override
		public String getDescricao() {
			return "Permite que o produto seja vendido com uma quantidade abaixo do minimo permitido";}},
    HABILITAR_EXCEDER_QUANTIDADE_MAXIMA{
		@Override
		public String getDescricao() {
			return "Permite que o produto seja vendido com uma quantidade acima do maximo permitido";}},
    HABILITAR_PLUGIN_FLEX{
		@Override
		public String getDescricao() {
			return "Habilita o plugin de flex";}},
    HABILITAR_PLUGIN_ENTREGA{
		// The label here is a message key, unlike the empty default that constants without this
		// override inherit.
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.geral.lbl.entrega";}
		@Override
		public String getDescricao() {
			return "Habilita o plugin de entrega por pedido";}},
    HABILITAR_GERENCIAMENTO_COTA{
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.geral.lbl.cota";}
		@Override
		public String getDescricao() {
			return "Habilita gerenciamento de cota no pedido";}},
    HABILITAR_ENTREGA_POR_ITEM{
		@Override
		public String getDescricao() {
			return "Habilita o plugin de entrega por itens. Os itens do pedidos podem ser divididos em varias entregas"+
				   "(Desabilita a entrega por pedido)";}},
	/**
	 * The default is a numeric string rather than a message key. The description maps it to a
	 * date: -1 leaves the field empty, 0 gives today, and 2 gives today plus two days.
	 */
	ENTREGA_QUANTIDADE_DIAS_COLETA {
		@Override
		public String getLabelDefault() {
			return "0";}
		@Override
		public String getDescricao() {
			return "Define quantos dias serão adicionados a data atual para calcular a data de coleta"
					+ "(EX: [-1:campo vazio], [0:data atual], [2:data atual + 2 dias])";}},
	/**
	 * A default of "1" gives a shipment date of today plus one day, by the rule in the
	 * description.
	 */
	ENTREGA_QUANTIDADE_DIAS_EMBARQUE {
		@Override
		public String getLabelDefault() {
			return "1";}
		@Override
		public String getDescricao() {
			return "Define quantos dias serão adicionados a data atual para calcular a data de embarque"
					+ "(EX: [-1:campo vazio], [0:data atual], [2:data atual + 2 dias])";}},
	ENTREGA_QUANTIDADE_DIAS_ENTREGA {
		@Override
		public String getLabelDefault() {
			return "1";}
		@Override
		public String getDescricao() {
			return "Define quantos dias serão adicionados a data atual para calcular a data de entrega"
					+ "(EX: [-1:campo vazio], [0:data atual], [2:data atual + 2 dias])";}},
 	HABILITAR_COMISSAO{
		@Override
		public String getDescricao() {
			return "Habilita a utilização/calculos de comissão por pedido";}},
	HABILITAR_COMISSAO_POR_ITEM{
		@Override
		public String getDescricao() {
			return "Habilita o utilização/calculos de comissão por item(Desabilita a comissão por pedido)";}},    
	HABILITAR_DESCONTO_ESCALONADO{
		@Override
		public String getDescricao() {
			return "Habilita o utilização/calculos de desconto escalonado";}},
	HABILITAR_PLUGIN_PARCELA{
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.geral.lbl.parcela";}
			@Override
			public String getDescricao() {
				return "Habilita o plugin de parcelas(Por padrão o parcelamento é livre)";}},
	HABILITAR_PARCELA_POR_CONDICAO_PAGAMENTO{
		@Override
		public String getDescricao() {
			return "Habilita o parcelamento por condição de pagamento(Desabilita o parcelamento livre)";}},
	HABILITAR_PLUGIN_COMPLEMENTO{
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.geral.lbl.complemento";}
		@Override
		public String getDescricao() {
			return "Habilita o plugin de complemento standard";}},
	HABILITAR_CAMPOS_ADICIONAIS_CABECALHO{
		@Override
		public String getDescricao() {
			return "Habilita os campos dinamicos do cabeçalho";}},
	HABILITAR_CAMPOS_ADICIONAIS_COMPLEMENTO{
		@Override
		public String getDescricao() {
			return "Habilita os campos adicionais do complemento";}},
	HABILITAR_CAMPOS_ADICIONAIS_PEDIDOPRODUTO{
		@Override
		public String getDescricao() {
			return "Habilita os campos adicionais do pedido produto";}},
	HABILITAR_CAMPOS_ADICIONAIS_ENTREGA{
		@Override
		public String getDescricao() {
			return "Habilita os campos adicionais da entrega";}},
	HABILITAR_CAMPOS_ADICIONAIS_RESUMO{
		@Override
		public String getDescricao() {
			return "Habilita os campos adicionais do resumo";}},                
	HABILITAR_ASSINATURA {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.geral.lbl.assinatura";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da assinatura no resumo do pedido";}},
	/**
	 * The five button constants return an empty description, so getDescricao(String) gives the
	 * same "" for them as for an unknown key.
	 */
	HABILITAR_BOTAO_RELATORIO {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.button.relatorio";}
		@Override
		public String getDescricao() {
			return "";}},
	HABILITAR_BOTAO_ENVIAR {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.button.enviar";}
		@Override
		public String getDescricao() {
			return "";}},
	HABILITAR_BOTAO_VOLTAR {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.button.voltar";}
		@Override
		public String getDescricao() {
			return "";}},
	HABILITAR_BOTAO_GRAVAR {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.button.gravar";}
		@Override
		public String getDescricao() {
			return "";}},
	HABILITAR_BOTAO_FINALIZAR {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.button.finalizar";}
		@Override
		public String getDescricao() {
			return "";}
		// Only three constants return 1 here: HABILITAR_BOTAO_FINALIZAR, CARRINHO_WEB and
		// CARRINHO_AND.
		@Override
		public byte isCampoFixo() {
			return 1;
		}},
	HABILITAR_DESEMPENHO_VENDA_PEDIDO{
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.desemepenhovenda.pedido";}
		@Override
		public String getDescricao() {
			return "Habilita o calculo e exibição do desempenho de venda do pedido";}
	},
	HABILITAR_DESEMPENHO_VENDA_PRODUTO{
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.desemepenhovenda.produto";}
		@Override
		public String getDescricao() {
			return "Habilita calculo e exibição do desempenho de venda nos produtos";}
	},	
	/**
	 * This is marked as a fixed field; its description says only the tab label can change and the
	 * cart can't be turned off.
	 */
	CARRINHO_WEB {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.carrinho";}
		@Override
		public String getDescricao() {
			return "Permite alterar a descrição da aba carrinho(Não é possivel inativar o carrinho)";}
		@Override
		public byte isCampoFixo() {
			return 1;
		}},
	/**
	 * The WEB and AND variants of each tab use the same label key, so only the constant name tells
	 * them apart.
	 */
	HABILITAR_SUGESTAO_HISTORICO_WEB {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.sugestao.historico";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da aba histórico";}},
	HABILITAR_SUGESTAO_VENDA_WEB {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.sugestao.venda";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da aba sugestão";}},
	HABILITAR_SUGESTAO_LANCAMENTO_WEB {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.lancamento";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da aba lançamento";}},
	HABILITAR_SUGESTAO_OFERTA_WEB {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.oferta";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da aba ofertas";}},
	CARRINHO_AND {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.todos";}
		@Override
		public String getDescricao() {
			return "Permite alterar a descrição da aba todos(Não é possivel inativar o carrinho)";}
		@Override
		public byte isCampoFixo() {
			return 1;
	}},
	HABILITAR_SUGESTAO_HISTORICO_AND {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.sugestao.historico";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da aba histórico";}},
	HABILITAR_SUGESTAO_VENDA_AND {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.sugestao.venda";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da aba sugestão";}},
	HABILITAR_SUGESTAO_LANCAMENTO_AND {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.lancamento";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da aba lançamento";}},
	HABILITAR_SUGESTAO_OFERTA_AND {
		@Override
		public String getLabelDefault() {
			return "standard.pedidoconfig.sugestao.lbl.oferta";}
		@Override
		public String getDescricao() {
			return "Habilita a exibição da aba ofertas";}},	
	HABILITAR_ESTOQUE{
		@Override
		public String getDescricao() {
		return "Habilita a busca e utilização de estoque no pedido";}},
 	HABILITAR_EXIBICAO_PRODUTOS_SEM_ESTOQUE{
		@Override
		public String getDescricao() {
		return "Habilita a venda de produtos sem estoque, produtos que não possuem estoque serão mostrados na busca";}},
	HABILITAR_VALIDACAO_ESTOQUE{
		@Override
		public String getDescricao() {
		return "Habilita a validação de estoque, bloqueia a venda do produto se a quantidade vendida for maior que a quantidade estoque";}},
	HABILITAR_PESO{
		@Override
		public String getDescricao() {
		return "Habilita a busca e exibição de peso no produto e no resumo do pedido";}},
	HABILITAR_EXIBICAO_PRODUTOS_SEM_PRECO{
		@Override
		public String getDescricao() {
		return "Habilita a exibição de produtos sem preço na busca, a venda não será permitida se existir validações de preço";}},
	HABILITAR_PESQUISA_CLIENTE_POR_FILIAL{
		@Override
		public String getDescricao() {
		return "Habilita a busca dos cliente vinculadosa filial";}},
    /**
     * The default is "OFDE", one of the two values the description lists. Nothing in this enum
     * checks that a stored value is one of them.
     */
    ORDEM_FORMACAO_PRECOVENDA {
		@Override
		public String getLabelDefault() {
			return "OFDE";}
		@Override
		public String getDescricao() {
			return "Define a ordem de aplicação dos descontos/ofertas na formação de preço dos itens do pedido. Valores aceitos OFDE/DEOF";}},
    PRECO_FLEX_VARIA_COM_DESCONTOS {
		@Override
		public String getDescricao() {
			return "Os mesmos descontos aplicados ao preço de tabela para calcular o preço de venda inserido automaticamente serão aplicados ao preço flex";}},
    HABILITAR_IMPRESSAO_AND {
		@Override
		public String getDescricao() {
			return "Habilita opção de impressão de pedidos no android.";}
	},
	UTILIZA_REDUCAO_TRIBUTARIA {
		@Override
		public String getDescricao() {
			return "(Utilizado apenas para a versão Winthor) Quando ativo, esse parâmetro valida se o cliente calcula reduções de PIS, COFINS, ICMS e SUFRAMA, para calcular preço de venda. Quando inativo, o sistema não faz essas validações offline.";
		}
	},
	WEB_QUANTIDADE_LINHAS_CARD {
		@Override
		public String getDescricao() {
			return "Determina quantas linhas serão exibidas de card de produtos na aba Produtos da WEB";}
	},
	/**
	 * The description comes from AppMessages.get with a message key on each call, not from a
	 * literal, so the text follows the message bundle.
	 */
	HABILITAR_INCLUSAO_PRODUTO_DUPLICADO {
		@Override
		public String getDescricao() {
			return AppMessages.get("standard.pedidoconfig.habilitar.inclusao.produto.duplicado");}
	},
	CHAVE_UNICA_PRODUTOS_DUPLICADOS {
		@Override
		public String getDescricao() {
			return AppMessages.get("standard.pedidoconfig.chave.unica.produtos.duplicados");}
	},
	EXIBIR_PRODUTOS_COM_ESTOQUE_EM_OUTROS_TIPO_ESTOQUE {
		@Override
		public String getDescricao() {
			return AppMessages.get("standard.pedidoconfig.exibir.produtos.com.estoque.em.outros.tipoestoque");}
	},
	EXIBIR_PERCENTUAL_CONDICAO_PAGAMENTO {
		@Override
		public String getDescricao() {
			return AppMessages.get("standard.pedidoconfig.exibir.percentual.condicao.pagamento");}
	},	
	EXIBIR_AO_GRAVAR_BOTAO_RELATORIO {
		// There is no @Override, but the signature matches the base method, so this still
		// overrides it. This is the only constant that returns true.
		public boolean isPersonalizadoEmCliente(){
			return true;
		}
		@Override
		public String getDescricao() {
			return AppMessages.get("standard.pedidoconfig.button.relatorio.exibir.gravar.descricao");
		}
	};

    /**
     * Constants without an override get an empty string, not null.
     */
    public String getLabelDefault(){
		return "";
	}
	
	/**
	 * The flag is a byte, 0 or 1, not a boolean.
	 */
	public byte isCampoFixo() {
		return 0;}
	
    public abstract String getDescricao();
    
    public boolean isPersonalizadoEmCliente() {
		return false;
	}
    
    /**
     * This compares the constant name, not the label or description. A null argument gives false,
     * because String.equalsIgnoreCase returns false for null.
     */
    public boolean equalsIgnoreCase(String fieldName) {
    	return this.name().equalsIgnoreCase(fieldName);
    }
    
    /**
     * This scans values() and ignores case: get("habilitar_peso") returns HABILITAR_PESO.
     */
    public static EPedidoConfigGeral get(String chave) {
    	for (EPedidoConfigGeral config : EPedidoConfigGeral.values()) {
			if (config.name().equalsIgnoreCase(chave)) {
				return config;
			}
		}
    	// An unknown or null key gives null, so callers must check before using the result.
    	return null;
	}
    
    /**
     * This uses the same case-insensitive scan as get, but returns the description instead of the
     * constant.
     */
    public static String getDescricao(String chave) {
    	for (EPedidoConfigGeral config : EPedidoConfigGeral.values()) {
			if (config.name().equalsIgnoreCase(chave)) {
				return config.getDescricao();
			}
		}
    	// An unknown key gives an empty string, which can't be told apart from a constant whose
    	// description is "".
    	return "";
	}
}
