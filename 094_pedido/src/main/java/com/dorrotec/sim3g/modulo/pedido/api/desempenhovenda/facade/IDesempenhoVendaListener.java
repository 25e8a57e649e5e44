/*
 * Slick-grid listener typed to performance-band rows, adding no methods of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.FaixaDesempenhoVendaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IDesempenhoVendaListener extends ISlickGridListener<FaixaDesempenhoVendaTO> {

}
