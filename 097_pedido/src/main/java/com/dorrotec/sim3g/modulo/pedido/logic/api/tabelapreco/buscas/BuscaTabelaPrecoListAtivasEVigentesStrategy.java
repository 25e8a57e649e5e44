/*
 * Fetches the active, in-force price tables through the DAO's buscaAtivasVigentes query and turns
 * them into combo entries with ModelUtil. The order aggregate passed in is never read, so every
 * order gets the same list.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/*
 * Esta implementação retorna a lista de tabelas de preco ativas e vigentes, independente do local e usuario definidos
 *  
 */
public class BuscaTabelaPrecoListAtivasEVigentesStrategy implements IBuscaTabelaPrecoListParaPedidoStrategy {
	public List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITabelaPrecoDAO tpDao) throws RepositoryException {
		try {
			List<TabelaPreco> ativas = tpDao.buscaAtivasVigentes();
			return ModelUtil.iDescricaoToComboTO(ativas);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
