/*
 * Binds ISlickGridListener to PedidoConfigNivelTO rows without adding methods, so level grids get
 * a typed listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.to.PedidoConfigNivelTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoNivelListener extends ISlickGridListener<PedidoConfigNivelTO> {

}
