/*
 * Listener for ITabelaPrecoSegmentoFacade that adds nothing to ISlickGridListener over
 * TabelaPrecoSegmentoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoSegmentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoSegmentoListener extends ISlickGridListener<TabelaPrecoSegmentoTO> {


}
