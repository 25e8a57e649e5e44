/*
 * Names five display screens and turns each one into a ComboTO of ordinal and name for selection
 * lists. It also maps a screen to the product-configuration list that EPedidoConfigProduto
 * supplies for it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigTelaExibicao {
	ANDROID_CARD,
	ANDROID_CARRINHO,
	ANDROID_NEGOCIACAO,
	WEB_GRID,
	WEB_CARD;
	
	public ComboTO getComboTO() {
		// The id is the ordinal, so reordering or inserting constants changes the id each screen
		// produces.
		return new ComboTO(ordinal(), name());}

	public static List<ComboTO> getList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EPedidoConfigTelaExibicao e : EPedidoConfigTelaExibicao.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;}
	
	/**
	 * A name that matches nothing gives null, not an empty ComboTO.
	 */
	public static ComboTO get(String descricao) {
		for (EPedidoConfigTelaExibicao e : EPedidoConfigTelaExibicao.values()) {
			if (e.name().equalsIgnoreCase(descricao)) {
				return e.getComboTO();
			}
		}
		return null;
	}
	
	public static List<EPedidoConfigProduto> getConfigProdutoList(EPedidoConfigTelaExibicao telaExibicao) {
		List<EPedidoConfigProduto> retorno = new ArrayList<EPedidoConfigProduto>();
		
		// A null screen gives a new empty ArrayList. Any other screen gives the list from the
		// matching EPedidoConfigProduto method.
		if (telaExibicao != null) {
			if (telaExibicao == ANDROID_CARD) {
				retorno = EPedidoConfigProduto.getAndroidCardList();
			} else if (telaExibicao == ANDROID_CARRINHO) {
				retorno = EPedidoConfigProduto.getAndroidCarrinhoList();
			} else if (telaExibicao == ANDROID_NEGOCIACAO) {
				retorno = EPedidoConfigProduto.getAndroidNegociacaoList();
			} else if (telaExibicao == WEB_GRID) {
				retorno = EPedidoConfigProduto.getWebGridList();
			} else if (telaExibicao == WEB_CARD) {
				retorno = EPedidoConfigProduto.getWebCardList();
			}
		}
		
		return retorno;
	}
}
