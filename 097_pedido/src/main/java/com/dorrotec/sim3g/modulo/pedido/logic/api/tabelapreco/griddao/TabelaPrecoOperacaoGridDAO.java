/*
 * Grid DAO for the operation links of one price table, given by the constructor. persist and
 * remove both look rows up by that table and an operation link id through
 * getItemByTabelaPrecoEOperacao. A save goes ahead only when no row matches or the single match
 * has the item's own PK; otherwise nothing is saved and no error is raised.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoOperacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Objects;

/**
 * Operacao Tabella de preco SlickGridDAO
 * 
 * @see #SlickGridDAO
 */
public class TabelaPrecoOperacaoGridDAO extends SlickGridDAO<OperacaoTabelaPreco, TabelaPrecoOperacaoTO> {

	private Identity<TabelaPrecoEntity> tabelaPreco;
	
	/**
	 * Construtor
	 * 
	 * @param idTabelaPreco
	 * @param slickGrid
	 * @throws WSException 
	 */
	public TabelaPrecoOperacaoGridDAO(Identity<TabelaPrecoEntity> idTabelaPreco,
			SlickGridComponent<TabelaPrecoOperacaoTO> slickGrid) throws WSException {
		super(OperacaoTabelaPreco.class, new SlickGridCommand(slickGrid), slickGrid);
		this.tabelaPreco = idTabelaPreco;
	}
	
	@Override
	protected void persist(OperacaoTabelaPreco tabTip) throws DAOException, ValidationException {
		try {
			
			// The lookup uses the item's own PK as the operation link id.
			List<OperacaoTabelaPreco> list = getItemByTabelaPrecoEOperacao(tabelaPreco.longValue(), tabTip.getPK());
			
			if (list.size() == 0) {
				super.persist(tabTip);
			} else if (list.size() == 1 && Objects.equals(tabTip.getPK(), list.get(0).getPK())) {
				super.persist(tabTip);
			}
		} catch (WSException e) {
			// Query failures surface as DAOException, the type persist declares.
			throw new DAOException(e);
		}
	}

	protected void remove(Long id) throws InstantiationException,
			IllegalAccessException, WSException, ValidationException {
		// Only rows of this price table are removed, each inside its own begin/commit pair.
		List<OperacaoTabelaPreco> list = getItemByTabelaPrecoEOperacao(tabelaPreco.longValue(), id);
		
		for (OperacaoTabelaPreco item : list) {
			DAOFactory.getFactory().beginTransaction();
			this.dao.remove(item);
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	private List<OperacaoTabelaPreco> getItemByTabelaPrecoEOperacao(Long idTabelaPreco, Long idOperacaoTabelaPreco) throws WSException {
		// Both field conditions must hold; the first follows the tabelaPreco association to its
		// id.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(OperacaoTabelaPreco.class);
		query.field("tabelaPreco.idTabelaPreco", idTabelaPreco);
		query.field("idOperacaoTabelaPreco", idOperacaoTabelaPreco);
		return query.getLista();
	}

}
