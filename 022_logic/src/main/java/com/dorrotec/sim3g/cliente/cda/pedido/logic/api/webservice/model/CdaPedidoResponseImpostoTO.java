/*
 * Receives the tax-calculation result: per-item taxes in the same wrapper type used for request
 * items, plus header totals under cabecalho.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CdaPedidoResponseImpostoTO {

	/**
	 * Items reuse CdaPedidoProdutoImpostoTO, so each product reads its IT_ tax keys and gets its
	 * code through the IT_PRODUTO alternate name.
	 */
	@SerializedName("itens")
	@Expose
	private List<CdaPedidoProdutoImpostoTO> itens;

	@SerializedName("cabecalho")
	@Expose
	private CdaPedidoCabecalhoImpostoTO informacoesCabecalho;

	public List<CdaPedidoProdutoImpostoTO> getItens() {
		return itens;
	}

	public void setItens(List<CdaPedidoProdutoImpostoTO> itens) {
		this.itens = itens;
	}

	public CdaPedidoCabecalhoImpostoTO getInformacoesCabecalho() {
		return informacoesCabecalho;
	}

	public void setInformacoesCabecalho(CdaPedidoCabecalhoImpostoTO informacoesCabecalho) {
		this.informacoesCabecalho = informacoesCabecalho;
	}

	
}
