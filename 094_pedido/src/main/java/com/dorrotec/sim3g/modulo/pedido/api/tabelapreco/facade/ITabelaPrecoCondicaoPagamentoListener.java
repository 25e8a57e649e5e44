/*
 * Grid callback for payment-condition rows. It adds nothing to ISlickGridListener beyond fixing
 * the row type to TabelaPrecoCondPagamentoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoCondPagamentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoCondicaoPagamentoListener extends ISlickGridListener<TabelaPrecoCondPagamentoTO> {

}
