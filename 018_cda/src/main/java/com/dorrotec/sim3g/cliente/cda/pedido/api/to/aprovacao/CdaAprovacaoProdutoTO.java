package com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao;

import com.google.gson.GsonBuilder;

/**
 * A product of a discount approval, shown by its description ("code - name").
 */
public class CdaAprovacaoProdutoTO {

	private String descricao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public String toString() {
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create()
				.toJson(this);
	}
}
