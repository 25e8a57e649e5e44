/*
 * Keeps the order types linked to one price table, which is fixed at construction, for a grid
 * editor. Both persist and remove find rows through getItemByTabelaPrecoETipoPedido, which filters
 * on the stored price table id and an order type id. A save reaches SlickGridDAO only when that
 * lookup returns nothing.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTipoPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class TabelaPrecoTipoPedidoGridDAO extends SlickGridDAO<TipoPedidoTabelaPreco,TabelaPrecoTipoPedidoTO> {

	/**
	 * This is the price table that every lookup uses. It is set once in the constructor and read
	 * through longValue().
	 */
	private Identity<TabelaPrecoEntity> tabelaPreco;

	public TabelaPrecoTipoPedidoGridDAO(Identity<TabelaPrecoEntity> idTabelaPreco, SlickGridComponent<TabelaPrecoTipoPedidoTO> slickGrid) throws WSException {
		super(TipoPedidoTabelaPreco.class, new SlickGridCommand(slickGrid), slickGrid);
		tabelaPreco = idTabelaPreco;
	}

	@Override
	protected void persist(TipoPedidoTabelaPreco tabTp) throws DAOException, ValidationException {
		// verifica se já existe algo registrado com essa combinação de tabela de preço + tipo pedido
		try {
			// The lookup can throw WSException, which is wrapped below as DAOException because
			// this overridden signature cannot throw it.
			List<TipoPedidoTabelaPreco> list = getItemByTabelaPrecoETipoPedido( tabelaPreco.longValue(), tabTp.getTipoPedido().getPK() );
			// If a match already exists, the method returns without saving and without any error,
			// so saving the same order type twice leaves a single row.
			if( list.size() == 0 ) {
				super.persist(tabTp);
			}
		} catch (WSException e) {
			throw new DAOException(e);
		}
	}
	
	/**
	 * The id is treated as an order type id, not a row key, and is paired with the stored price
	 * table. If the lookup finds nothing, nothing is deleted.
	 */
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		// remove todos os itens ligados a esta combinação de tabela de preço e tipo de pedido [ esperamos encontrar no máximo 1(um) ]
		List<TipoPedidoTabelaPreco> list = getItemByTabelaPrecoETipoPedido( tabelaPreco.longValue(), id );
		for (TipoPedidoTabelaPreco item : list) {
			// Each row gets its own begin/commit pair, so rows deleted before a failure stay
			// deleted.
			DAOFactory.getFactory().beginTransaction();
			dao.remove(item);
			DAOFactory.getFactory().commitTransaction();
		}
	}

	private List<TipoPedidoTabelaPreco> getItemByTabelaPrecoETipoPedido( Long idTabelaPreco, Long idTipoPedido ) throws WSException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(TipoPedidoTabelaPreco.class);
		query.field("tabelaPreco.idTabelaPreco", idTabelaPreco);
		query.field("tipoPedido.idTipoPedido", idTipoPedido);
		List<TipoPedidoTabelaPreco> list = query.getLista();
		return list;
	}

}
