/*
 * Lists the active order types bound to the order's sales branch as combo entries. The branch
 * identity from the order identification is used as a Local primary key. The loaded Local then
 * feeds the TipoPedido query together with the active filter, and the results are converted. DAO
 * failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.dao.api.consulta.ITipoPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaTipoPedidoListPorLocalEAtivosStrategy implements IBuscaTipoPedidoListParaPedidoStrategy {

	@Override
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITipoPedidoDAO dao) throws RepositoryException {
		try {
			Identity<FilialEntity> filial = pedidoAggr.getIdentificacao().getFilialVenda();
			// The FilialEntity id serves directly as the Local key, because the query's local
			// filter takes an entity rather than an id.
			Local local = (Local) DAOFactory.getDao(Local.class).findByPk(filial.longValue());
			ITipoPedidoConsulta consulta = (ITipoPedidoConsulta) dao.criaConsulta();
			consulta.somenteAtivos();
			consulta.local(local);
			return ModelUtil.iDescricaoToComboTO(consulta.list());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
