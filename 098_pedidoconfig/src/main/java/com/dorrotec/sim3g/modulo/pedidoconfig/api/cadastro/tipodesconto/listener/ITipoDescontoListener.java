/*
 * Listener type for the discount-type facade's event delegator, narrowing the slick-grid listener
 * to TipoDescontoTO rows without adding methods.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to.TipoDescontoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoDescontoListener extends ISlickGridListener<TipoDescontoTO>
{
}
