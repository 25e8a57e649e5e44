/*
 * Returns each active order type from the DAO's getListAtivos as combo entries, whatever the
 * order's data. A DAOException is rethrown wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaTipoPedidoListAtivosStrategy implements IBuscaTipoPedidoListParaPedidoStrategy {

	@Override
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITipoPedidoDAO tpDao) throws RepositoryException {
		try {
			List<TipoPedido> ativos = tpDao.getListAtivos();
			return ModelUtil.iDescricaoToComboTO(ativos);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
