/*
 * Drives a product history query: getDadosIniciaisProdutoHistorico supplies the starting data, and
 * buscarProdutoHistoricoTO searches by a date range, a set of product ids and a status flag. The
 * search returns nothing, so its results can only surface through side effects such as the
 * listeners registered via the delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produto.facade;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.DadosIniciaisConsultaProdutoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.HashSet;

public interface IConsultaProdutoHistoricoFacade {
    void buscarProdutoHistoricoTO(Date dataDe, Date dataAte, HashSet<Long> produtos, boolean status) throws WSException;

    EventDelegatorFactory.IEventDelegator<IConsultaProdutoHistoricoFacadeListener> getEventDelegatorPedidoListener();

    DadosIniciaisConsultaProdutoTO getDadosIniciaisProdutoHistorico() throws RepositoryException, WSException;
}
