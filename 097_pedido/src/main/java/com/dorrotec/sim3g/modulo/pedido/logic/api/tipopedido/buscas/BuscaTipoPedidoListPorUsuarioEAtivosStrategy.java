/*
 * Lists the active order types available to the order's user as combo entries. It loads the
 * Usuario for the user identity held in the order identification, restricts a TipoPedido query to
 * that user and to active rows, and converts the result. DAO failures are rethrown as
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.dao.api.consulta.ITipoPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class BuscaTipoPedidoListPorUsuarioEAtivosStrategy implements IBuscaTipoPedidoListParaPedidoStrategy {

	@Override
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITipoPedidoDAO dao) throws RepositoryException {
		try {
			Identity<UsuarioEntity> idUsuario = pedidoAggr.getIdentificacao().getUsuario();
			// The query's usuario filter takes the loaded entity, so the identity is first
			// resolved through the Usuario DAO.
			Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario.longValue());
			ITipoPedidoConsulta consulta = (ITipoPedidoConsulta) dao.criaConsulta();
			consulta.usuario(usuario);
			consulta.somenteAtivos();
			return ModelUtil.iDescricaoToComboTO(consulta.list());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
