/*
 * Returns every active payment condition as combo entries, ignoring the order aggregate, so any
 * order gets the same list. A DAOException from the read is rethrown wrapped in
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaCondicaoPagamentoListAtivasStrategy implements IBuscaCondicaoPagamentoListParaPedidoStrategy{

    @Override
    public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ICondicaoPagamentoDAO dao) throws RepositoryException {
    	try {
    		List<CondicaoPagamento> ativas = dao.getListAtivos();
    		return ModelUtil.iDescricaoToComboTO(ativas);
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}
    	
    }

}
