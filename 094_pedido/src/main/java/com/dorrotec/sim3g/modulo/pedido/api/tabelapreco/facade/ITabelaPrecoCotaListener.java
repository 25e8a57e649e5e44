/*
 * Grid callback for quota rows, typed to TabelaPrecoCotaTO, with no extra methods.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoCotaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoCotaListener extends ISlickGridListener<TabelaPrecoCotaTO> {

}
