/*
 * Listener type for the local discount-type facade's event delegator, narrowing the slick-grid
 * listener to LocalTipoDescontoTO rows without adding methods.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to.LocalTipoDescontoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ILocalTipoDescontoListener extends ISlickGridListener<LocalTipoDescontoTO>
{

}
