/*
 * A grid listener for VariavelTO rows that adds no methods of its own to ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoVariavelListener extends ISlickGridListener<VariavelTO> {

}
