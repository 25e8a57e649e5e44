/*
 * Top-level reply parsed from the tax service. The JSON key itens maps to the list of per-item
 * ImpostoWebServiceProdutoTO, and cabecalho maps to the header with totals and taxes. Either field
 * is null when its key is absent.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImpostoWebServiceResponseTO {

	@SerializedName("itens")
	@Expose
	private List<ImpostoWebServiceProdutoTO> itens;
	
	@SerializedName("cabecalho")
	@Expose
	private ImpostoWebServiceCabecalhoTO informacoesCabecalho;

	public List<ImpostoWebServiceProdutoTO> getItens() {
		return itens;
	}

	public void setItens(List<ImpostoWebServiceProdutoTO> itens) {
		this.itens = itens;
	}

	public ImpostoWebServiceCabecalhoTO getInformacoesCabecalho() {
		return informacoesCabecalho;
	}

	public void setInformacoesCabecalho(ImpostoWebServiceCabecalhoTO informacoesCabecalho) {
		this.informacoesCabecalho = informacoesCabecalho;
	}
	
}
