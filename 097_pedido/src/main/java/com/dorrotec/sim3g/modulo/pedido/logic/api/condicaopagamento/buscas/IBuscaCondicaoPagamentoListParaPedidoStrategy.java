/*
 * Contract for strategies that produce the payment-condition combo for an order. Each receives the
 * order aggregate and the payment-condition DAO, and reports data-access failures as
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.buscas;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaCondicaoPagamentoListParaPedidoStrategy extends IService{

    List<ComboTO> exec(IPedidoAggregate pedidoAggr, ICondicaoPagamentoDAO dao) throws RepositoryException;

}
