/*
 * Wraps a single ImpostoWebServiceProdutoTO. The field has no @SerializedName, so Gson uses the
 * field name produto as the JSON key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to;

import com.google.gson.annotations.Expose;

public class ImpostoWebServicePedidoProdutoTO {

	@Expose
	private ImpostoWebServiceProdutoTO produto;

	public ImpostoWebServiceProdutoTO getProduto() {
		return produto;
	}

	public void setProduto(ImpostoWebServiceProdutoTO produto) {
		this.produto = produto;
	}
	
}
