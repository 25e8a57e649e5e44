/*
 * Lists the fields of the order summary. Each field gets its default label message key through the
 * constructor. get finds a field by name, ignoring case, and returns null when no name matches.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

public enum EPedidoConfigResumo {
	QUANTIDADE_PRODUTOS("standard.pedidoconfig.resumo.lbl.quantidadeprodutos"),
	QUANTIDADE_ITENS("standard.pedidoconfig.resumo.lbl.quantidadeitens"),
	PESO_TOTAL("standard.pedidoconfig.resumo.lbl.pesototal"),
	PESOBRUTO_TOTAL("standard.pedidoconfig.resumo.lbl.pesobrutototal"),
	VALOR_COMISSAO("standard.pedidoconfig.resumo.lbl.valorcomissao"),
	PERCENTUAL_COMISSAO("standard.pedidoconfig.resumo.lbl.percentualcomissao"),	
	VALOR_TOTAL_DESCONTOS("standard.pedidoconfig.resumo.lbl.valortotaldescontos"),
	PERCENTUAL_TOTAL_DESCONTOS("standard.pedidoconfig.resumo.lbl.percentualtotaldescontos"),
	VALOR_FLEX("standard.pedidoconfig.resumo.lbl.valorflex"),	
	VALOR_TOTAL_BRUTO("standard.pedidoconfig.resumo.lbl.valortotalbruto"),
	VALOR_TOTAL_LIQUIDO("standard.pedidoconfig.resumo.lbl.valortotalliquido"),
	VALOR_TOTAL_COM_IMPOSTOS("standard.pedidoconfig.resumo.lbl.valortotalcomimpostos"),
	DESEMPENHO_VENDA_PEDIDO("standard.pedidoconfig.resumo.lbl.desempenhovenda"),
    VALOR_FRETE("standard.pedidoconfig.resumo.lbl.valor.frete"),
	LIMITE_CREDITO("standard.pedidoconfig.resumo.lbl.limite.credito"),
	/**
	 * RESUMO_CAMPO_1 through RESUMO_CAMPO_11 all share one message key, so their labels look the
	 * same. Only the constant name separates them.
	 */
	RESUMO_CAMPO_1("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_2("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_3("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_4("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_5("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_6("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_7("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_8("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_9("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_10("standard.pedidoconfig.lbl.nao.implementado"),
	RESUMO_CAMPO_11("standard.pedidoconfig.lbl.nao.implementado");	;
	
	/**
	 * The label is set once by the constructor, and no method changes it afterwards.
	 */
	private String label;
	
	private EPedidoConfigResumo(String label){
		this.label = label;
	}
	
	public String getLabelDefault(){
		return label;
	}

	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);		}

	/**
	 * The scan ignores case, so "valor_frete" finds VALOR_FRETE. A key that matches nothing gives
	 * null.
	 */
	public static EPedidoConfigResumo get(String chave) {
		for (EPedidoConfigResumo config : EPedidoConfigResumo.values()) {
			if (config.name().equalsIgnoreCase(chave)) {
				return config;
			}
		}
		return null;
		
	}
}
