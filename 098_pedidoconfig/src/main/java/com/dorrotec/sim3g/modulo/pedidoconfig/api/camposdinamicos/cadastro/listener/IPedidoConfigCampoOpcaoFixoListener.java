/*
 * Marker interface that fixes the generic grid listener to PedidoConfigCampoOpcaoFixoTO rows and
 * declares no methods of its own.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoOpcaoFixoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPedidoConfigCampoOpcaoFixoListener extends ISlickGridListener<PedidoConfigCampoOpcaoFixoTO> {
}
