/*
 * Lists the active price tables linked to the order's user and to its client's location. Both ids
 * are read from the order identification and resolved to entities through DAOFactory. One
 * LocalTabelaPreco query then gets both filters, and rows whose price table has idnAtivo equal to
 * 1 become combo entries of primary key and description. The ITabelaPrecoDAO parameter is not
 * used.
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
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/*
 * Esta implementação retorna a lista de tabelas de preco relacionada ao local do cliente e ao usuario do pedido e ativas
 *  
 */
public class BuscaTabelaPrecoListPorLocalEUsuarioEAtivasStrategy implements IBuscaTabelaPrecoListParaPedidoStrategy {
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITabelaPrecoDAO tpDao) throws RepositoryException {
		try {
			Identity<UsuarioEntity> idUsuario = pedidoAggr.getIdentificacao().getUsuario();
			// The user has to be loaded as a Usuario entity, because the query's usuario filter
			// takes the entity rather than its identity.
			Usuario usuario = (Usuario)(DAOFactory.getDao(Usuario.class)).findByPk(idUsuario.longValue());
			Identity<LocalAggregate> idLocal = pedidoAggr.getIdentificacao().getClienteVO().getLocal();
			Local local = (Local)(DAOFactory.getDao(Local.class)).findByPk(idLocal.longValue());
			ILocalTabelaPrecoDAO daoLTP = (ILocalTabelaPrecoDAO)DAOFactory.getDao(LocalTabelaPreco.class);
			ILocalTabelaPrecoConsulta consulta = (ILocalTabelaPrecoConsulta)daoLTP.criaConsulta();
			// Both filters go on one query object, unlike the location-or-user strategy, which
			// runs a separate query for each filter and merges the results.
			consulta.usuario(usuario);
			consulta.local(local);
			List<LocalTabelaPreco> tabelas = consulta.list();
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			for (LocalTabelaPreco localTabelaPreco : tabelas) {
				TabelaPreco tabelaPreco = localTabelaPreco.getTabelaPreco();
				// Rows whose table has idnAtivo other than 1 are skipped, and the kept rows stay
				// in the order the query returned them.
				if (tabelaPreco.getIdnAtivo()==1) {
					retorno.add(new ComboTO(String.valueOf(tabelaPreco.getPK()), tabelaPreco.getDescricao()) );
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
