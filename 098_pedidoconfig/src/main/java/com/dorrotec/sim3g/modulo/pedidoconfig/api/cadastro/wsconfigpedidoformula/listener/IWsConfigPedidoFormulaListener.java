/*
 * A grid listener for FormulaTO rows that adds no methods of its own to ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.to.FormulaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoFormulaListener extends ISlickGridListener<FormulaTO> {

}
