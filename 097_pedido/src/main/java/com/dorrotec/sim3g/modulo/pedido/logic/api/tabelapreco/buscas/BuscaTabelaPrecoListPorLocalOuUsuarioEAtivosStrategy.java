/*
 * Lists the active price tables linked to the client's location or to the order's user. exec
 * resolves both ids from the order into entities and runs two separate LocalTabelaPreco queries
 * through the private helpers, one by location and one by user. It merges the two results with
 * EntityListUtils.uniao, then turns rows whose price table has idnAtivo equal to 1 into combo
 * entries of primary key and description. Each helper asks criaConsulta for its own query object
 * and sets a single filter on it. The ITabelaPrecoDAO parameter is not used.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalTabelaPrecoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/*
 * Esta implementação retorna a lista de tabelas de preco relacionada ao local ou usuario do pedido e ativas.
 * 
 *  Une as tabelas relacionadas ao local do cliente com as tabelas relacionadas ao usuario
 *  e retorna somente as ativas.
 */
public class BuscaTabelaPrecoListPorLocalOuUsuarioEAtivosStrategy implements IBuscaTabelaPrecoListParaPedidoStrategy {
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITabelaPrecoDAO dao) throws RepositoryException {
		try {
			Identity<UsuarioEntity> idUsuario = pedidoAggr.getIdentificacao().getUsuario();
			Usuario usuario = (Usuario)(DAOFactory.getDao(Usuario.class)).findByPk(idUsuario.longValue());
			Identity<LocalAggregate> idLocal = pedidoAggr.getIdentificacao().getClienteVO().getLocal();
			Local local = (Local)(DAOFactory.getDao(Local.class)).findByPk(idLocal.longValue());
			ILocalTabelaPrecoDAO daoLTP = (ILocalTabelaPrecoDAO)DAOFactory.getDao(LocalTabelaPreco.class);
			List<LocalTabelaPreco> tabelasPorLocal = getLocalTabelaPrecoPorLocal(local, daoLTP);
			List<LocalTabelaPreco> tabelasPorUsuario = getLocalTabelaPrecoPorUsuario(usuario, daoLTP);
			// Location rows are passed first to uniao, and the activity filter runs only after the
			// merge, so an inactive table is dropped whichever list it came from.
			List<LocalTabelaPreco> tabelas = EntityListUtils.uniao(tabelasPorLocal, tabelasPorUsuario);
			// The list starts empty, so an order whose location and user have no links returns an
			// empty list.
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			for (LocalTabelaPreco localTabelaPreco : tabelas) {
				TabelaPreco tabelaPreco = localTabelaPreco.getTabelaPreco();
				if (tabelaPreco.getIdnAtivo()==1) {
					retorno.add(new ComboTO(String.valueOf(tabelaPreco.getPK()), tabelaPreco.getDescricao()) );
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Queries the LocalTabelaPreco rows tied to the given user, with no location filter.
	 */
	private List<LocalTabelaPreco> getLocalTabelaPrecoPorUsuario(Usuario usuario, ILocalTabelaPrecoDAO daoLTP) throws DAOException {
		ILocalTabelaPrecoConsulta consulta = (ILocalTabelaPrecoConsulta)daoLTP.criaConsulta();
		consulta.usuario(usuario);
		return consulta.list();
	}

	/**
	 * Queries the LocalTabelaPreco rows tied to the given location, with no user filter.
	 */
	private List<LocalTabelaPreco> getLocalTabelaPrecoPorLocal(Local local, ILocalTabelaPrecoDAO daoLTP) throws DAOException {
		ILocalTabelaPrecoConsulta consulta = (ILocalTabelaPrecoConsulta)daoLTP.criaConsulta();
		consulta.local(local);
		return consulta.list();
	}
}
