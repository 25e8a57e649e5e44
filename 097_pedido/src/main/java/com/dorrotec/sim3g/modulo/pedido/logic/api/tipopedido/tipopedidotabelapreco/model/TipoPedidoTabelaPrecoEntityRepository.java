/*
 * Repository for order-type/price-table links: the generic EntityRepository base is given the
 * persisted record class and the factory above, and one extra method deletes a link by its key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.tipopedidotabelapreco.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ITipoPedidoTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;

public class TipoPedidoTabelaPrecoEntityRepository extends EntityRepository<TipoPedidoTabelaPrecoEntity> implements IRepository<TipoPedidoTabelaPrecoEntity> {

	public TipoPedidoTabelaPrecoEntityRepository() throws RepositoryException {
		super(TipoPedidoTabelaPreco.class, new TipoPedidoTabelaPrecoEntityFactory());
	}
	

	public void removerTipoPedidoTabelaPreco(Long idTipoPedidoTabelaPreco) throws RepositoryException {
		try {
			ITipoPedidoTabelaPrecoDAO dao = (ITipoPedidoTabelaPrecoDAO) DAOFactory.getDao(TipoPedidoTabelaPreco.class);
			TipoPedidoTabelaPreco tipoPedidoTabelaPreco = (TipoPedidoTabelaPreco) dao.findByPk(idTipoPedidoTabelaPreco);
			
			// Removing a key that has no record does nothing, so repeated calls with the same key
			// do not fail.
			if (tipoPedidoTabelaPreco != null) {
				dao.remove(tipoPedidoTabelaPreco);				
			}
		} catch (DAOException e) {
			// DAO failures reach callers only as RepositoryException.
			throw new RepositoryException(e);
		}
	}

}
