/*
 * Keeps the typologies linked to one price table, which is fixed at construction, for a grid
 * editor. Both persist and remove find rows through getItemByTabelaPrecoETipologia, which filters
 * on the stored price table id and a typology id. A new row is handed to SlickGridDAO only when no
 * row for that pair exists.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTipologiaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class TabelaPrecoTipologiaGridDAO extends SlickGridDAO<TabelaPrecoTipologia,TabelaPrecoTipologiaTO> {

	/**
	 * This is the price table that every lookup uses. It is assigned only in the constructor.
	 */
	private Identity<TabelaPrecoEntity> tabelaPreco;

	public TabelaPrecoTipologiaGridDAO(Identity<TabelaPrecoEntity> idTabelaPreco, SlickGridComponent<TabelaPrecoTipologiaTO> slickGrid) throws WSException {
		super(TabelaPrecoTipologia.class, new SlickGridCommand(slickGrid), slickGrid);
		tabelaPreco = idTabelaPreco;
	}

	@Override
	protected void persist(TabelaPrecoTipologia tabTip) throws DAOException, ValidationException {
		// verifica se já existe algo registrado com essa combinação de tabela de preço + tipologia
		try {
			// The overridden signature cannot throw WSException from the lookup, so it is wrapped
			// below as DAOException.
			List<TabelaPrecoTipologia> list = getItemByTabelaPrecoETipologia( tabelaPreco.longValue(), tabTip.getTipologia().getPK() );
			// If the pair is already stored, the method returns quietly, with no save and no
			// exception.
			if( list.size() == 0 ) {
				super.persist(tabTip);
			}
		} catch (WSException e) {
			throw new DAOException(e);
		}
	}
	
	/**
	 * The id is used as a typology id, not as the row's own key, and is combined with the stored
	 * price table id. A lookup with no results deletes nothing.
	 */
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		// remove todos os itens ligados a esta combinação de tabela de preço e tipologia [ esperamos encontrar no máximo 1(um) ]
		List<TabelaPrecoTipologia> list = getItemByTabelaPrecoETipologia( tabelaPreco.longValue(), id );
		for (TabelaPrecoTipologia item : list) {
			// Every row is committed on its own, so rows removed before a failure are not rolled
			// back.
			DAOFactory.getFactory().beginTransaction();
			dao.remove(item);
			DAOFactory.getFactory().commitTransaction();
		}
	}

	private List<TabelaPrecoTipologia> getItemByTabelaPrecoETipologia( Long idTabelaPreco, Long idTipologia ) throws WSException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(TabelaPrecoTipologia.class);
		query.field("tabelaPreco.idTabelaPreco", idTabelaPreco);
		query.field("tipologia.idTipologia", idTipologia);
		List<TabelaPrecoTipologia> list = query.getLista();
		return list;
	}

}
