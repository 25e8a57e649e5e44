/*
 * Declares the product-type field of the order configurator: the shared search-field contract plus
 * the chosen type's identity and one hook that sets it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigTipoProdutoLogic extends IPedidoConfigBusca {

	public Identity<TipoProdutoEntity> getIdTipoProduto();
	
	public void onValueChanged(Identity<TipoProdutoEntity> id) throws WSException;
}
