/*
 * Pairs a listing facade with a product id for opening the quota screen. Both values are set only
 * by the constructor and have no setters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.to;

import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacade;

public class ParametrosTelaControleCotaTO {

	private IControleCotaListagemFacade facade;
	private String idProduto;

	public ParametrosTelaControleCotaTO(IControleCotaListagemFacade facade, String idProduto) {
		this.facade = facade;
		this.idProduto = idProduto;
	}

	public IControleCotaListagemFacade getFacade() {
		return facade;
	}

	public String getIdProduto() {
		return idProduto;
	}

}
