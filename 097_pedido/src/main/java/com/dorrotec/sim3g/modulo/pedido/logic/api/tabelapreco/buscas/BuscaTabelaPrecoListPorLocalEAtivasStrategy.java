/*
 * Builds the list of active price tables linked to the location of the order's client. It loads
 * the Local entity by the id held in the order, queries LocalTabelaPreco rows for that location,
 * and keeps only rows whose price table has idnAtivo equal to 1. The ITabelaPrecoDAO parameter
 * goes unused, because every DAO here comes from DAOFactory.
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
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/*
 * Esta implementação retorna a lista de tabelas de preco relacionada ao local do cliente do pedido e ativas
 *  
 */
public class BuscaTabelaPrecoListPorLocalEAtivasStrategy implements IBuscaTabelaPrecoListParaPedidoStrategy {
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITabelaPrecoDAO tpDao) throws RepositoryException {
		try {
			Identity<LocalAggregate> idLocal = pedidoAggr.getIdentificacao().getClienteVO().getLocal();
			// The query filters by Local entity, not by id, so the id from the order must first be
			// resolved through the generic DAO.
			Local local = (Local)(DAOFactory.getDao(Local.class)).findByPk(idLocal.longValue());
			ILocalTabelaPrecoDAO daoLTP = (ILocalTabelaPrecoDAO)DAOFactory.getDao(LocalTabelaPreco.class);
			ILocalTabelaPrecoConsulta consulta = (ILocalTabelaPrecoConsulta)daoLTP.criaConsulta();
			consulta.local(local);
			List<LocalTabelaPreco> tabelas = consulta.list();
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			for (LocalTabelaPreco localTabelaPreco : tabelas) {
				TabelaPreco tabelaPreco = localTabelaPreco.getTabelaPreco();
				// Activity is checked in memory for each row. For example, three linked tables
				// with idnAtivo 1, 0 and 1 give two entries, and a location with no links gives an
				// empty list.
				if (tabelaPreco.getIdnAtivo()==1) {
					// Each entry pairs the table's primary key, as text, with its description.
					retorno.add(new ComboTO(String.valueOf(tabelaPreco.getPK()), tabelaPreco.getDescricao()) );
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
