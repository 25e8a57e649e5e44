/*
 * Marker interface that fixes the generic grid listener to PedidoConfigCampoTO rows and adds no
 * methods.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPedidoConfigCampoListener extends ISlickGridListener<PedidoConfigCampoTO> {
}
