/*
 * Marker interface that fixes the generic grid listener to PedidoConfigVinculoTO rows and declares
 * no methods of its own.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.to.PedidoConfigVinculoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoVinculoListener extends ISlickGridListener<PedidoConfigVinculoTO> {
}
