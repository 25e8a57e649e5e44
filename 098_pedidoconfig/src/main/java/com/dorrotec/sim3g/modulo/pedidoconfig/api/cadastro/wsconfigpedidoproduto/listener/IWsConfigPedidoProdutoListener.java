/*
 * Binds ISlickGridListener to PedidoConfigProdutoTO rows without adding methods, giving
 * product-configuration grids a typed listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.to.PedidoConfigProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoProdutoListener extends ISlickGridListener<PedidoConfigProdutoTO> {
	
}
