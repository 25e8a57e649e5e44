/*
 * Builds the payment-condition combo for an order from the conditions linked to the order client's
 * local. It keeps only conditions whose idnAtivo equals 1. The local is loaded by primary key
 * through DAOFactory and its link list is walked. Entries go into a map keyed by condition PK, so
 * the result order follows HashMap iteration, not link order.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuscaCondicaoPagamentoListPorLocalEAtivasStrategy
		implements
		IBuscaCondicaoPagamentoListParaPedidoStrategy {

	@Override
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr,
			ICondicaoPagamentoDAO dao) throws RepositoryException {
		try {
			// busca as condicoes de pagamento do local informado
			Identity<LocalAggregate> idLocal = pedidoAggr.getIdentificacao()
					.getClienteVO().getLocal();
			Local local = (Local) DAOFactory.getDao(Local.class).findByPk(
					idLocal.longValue());
			List<LocalCondicaoPagamento> lcpList = local.getLocalCondicaoPagamentoList();

			// monta o mapa das condicoes de pagamento ativas, sem repeticao por id
			Map<Long, ComboTO> map = new HashMap<Long, ComboTO>();

			for (LocalCondicaoPagamento lcp : lcpList) {
				CondicaoPagamento condicaoPagamento = lcp.getCondicaoPagamento();
				if (condicaoPagamento.getIdnAtivo() == 1) {
					// Keying by PK removes repeats: links to PKs 5, 7, 5 yield two entries, and
					// the second 5 overwrites the first with an equal ComboTO.
					map.put(new Long(condicaoPagamento.getPK()), new ComboTO(
							String.valueOf(condicaoPagamento.getPK()), condicaoPagamento
									.getDescricao()));
				}
			}

			List<ComboTO> retorno = new ArrayList<ComboTO>(map.values());

			return retorno;

		} catch (DAOException e) {
			// DAO failures from the local lookup or the link list surface as RepositoryException.
			throw new RepositoryException(e);
		}


	}
}
