/*
 * Grid DAO for the segment links (LocalTabelaPreco) of one price table, given by the constructor.
 * persist saves a link only when this table has no link to the item's segment yet, so a second
 * save for the same segment is skipped without error. remove takes a segment id, not a link id,
 * and deletes every link of this table to that segment.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoSegmentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * TabelaPrecoSegmentoGridDAO
 * 
 * @see #SlickGridDAO
 */
public class TabelaPrecoSegmentoGridDAO extends SlickGridDAO<LocalTabelaPreco, TabelaPrecoSegmentoTO> {
	
	private Identity<TabelaPrecoEntity> tabelaPreco;
	
	/**
	 * Construtor
	 * 
	 * @param idTabelaPreco
	 * @param slickGrid
	 * @throws WSException 
	 */
	public TabelaPrecoSegmentoGridDAO(Identity<TabelaPrecoEntity> idTabelaPreco,
			SlickGridComponent<TabelaPrecoSegmentoTO> slickGrid) throws WSException {
		super(LocalTabelaPreco.class, new SlickGridCommand(slickGrid), slickGrid);
		this.tabelaPreco = idTabelaPreco;
	}
	
	@Override
	protected void persist(LocalTabelaPreco tabSeg) throws DAOException, ValidationException {
		try {
			// tabSeg must carry a segment, or getSegmento().getPK() throws NullPointerException.
			List<LocalTabelaPreco> list = getItemByTabelaPrecoESegmento(tabelaPreco.longValue(), tabSeg.getSegmento().getPK());
			
			// Example: if segment 7 is already linked to this table, the list has one entry and
			// the save is skipped.
			if (list.size() == 0) {
				super.persist(tabSeg);
			}
		} catch (WSException e) {
			throw new DAOException(e);
		}
	}

	protected void remove(Long id) throws InstantiationException,
			IllegalAccessException, WSException, ValidationException {
		// Each matching link is removed inside its own begin/commit pair.
		List<LocalTabelaPreco> list = getItemByTabelaPrecoESegmento(tabelaPreco.longValue(), id);
		
		for (LocalTabelaPreco item : list) {
			DAOFactory.getFactory().beginTransaction();
			this.dao.remove(item);
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	private List<LocalTabelaPreco> getItemByTabelaPrecoESegmento(Long idTabelaPreco, Long idSegmento) throws WSException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(LocalTabelaPreco.class);
		// Filters on nested paths of both associations; both conditions must hold.
		query.field("tabelaPreco.idTabelaPreco", idTabelaPreco);
		query.field("segmento.idSegmento", idSegmento);
		return query.getLista();
	}

}
