/*
 * Adds no members of its own. It only binds the slick-grid listener's row type to
 * TipoLimiteCreditoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.listener;

import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.to.TipoLimiteCreditoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoLimiteCreditoListener extends ISlickGridListener<TipoLimiteCreditoTO>{

}
