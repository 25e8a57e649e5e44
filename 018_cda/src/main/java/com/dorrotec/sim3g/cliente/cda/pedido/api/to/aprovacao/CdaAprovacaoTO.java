/*
 * Carries an approval note and a list of per-product approval entries as a mutable bean with no
 * logic of its own.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao;

import com.google.gson.GsonBuilder;

import java.util.List;

public class CdaAprovacaoTO {

	private String observacao;
	private List<CdaAprovacaoProdutoTO> produtoList;

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public List<CdaAprovacaoProdutoTO> getProdutoList() {
		return produtoList;
	}

	public void setProdutoList(List<CdaAprovacaoProdutoTO> produtoList) {
		this.produtoList = produtoList;
	}


	@Override
	public String toString() {
		// Unlike the other transfer objects here, it always returns pretty JSON with nulls and
		// checks no debug property.
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create()
				.toJson(this);
	}
}
