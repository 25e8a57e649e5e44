/*
 * Binds the generic SlickGrid listener contract to PedidoCampoTO rows, adding no methods of its
 * own.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.to.PedidoCampoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoCampoListener  extends
		ISlickGridListener<PedidoCampoTO> {
}
