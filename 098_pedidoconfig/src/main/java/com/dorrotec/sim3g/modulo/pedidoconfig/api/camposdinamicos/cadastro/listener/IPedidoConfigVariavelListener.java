/*
 * Marker interface that fixes the generic grid listener to VariavelTO rows and adds no methods.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.VariavelTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPedidoConfigVariavelListener extends ISlickGridListener<VariavelTO> {
}
