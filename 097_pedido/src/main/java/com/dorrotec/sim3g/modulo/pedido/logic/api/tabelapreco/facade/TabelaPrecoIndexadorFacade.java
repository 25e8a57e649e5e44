/*
 * Manages the indexers linked to one price table through an in-memory SlickGridComponent. getList
 * loads the table's existing links, getListN loads indexers that are not yet linked to it, add and
 * remove move rows already held in the grid, and gravar persists the chosen ids through a generic
 * SlickGridDAO. Every result is reported through the listener delegator. The table id given at
 * construction scopes both queries and is stamped on rows converted by toTO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoIndexadorDAO;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoIndexadorFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoIndexadorFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.query.IndexadorQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoindexador.TabelaPrecoIndexadorQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TabelaPrecoIndexadorFacade implements ITabelaPrecoIndexadorFacade{

	private ITabelaPrecoIndexadorFacadeListener listener= EventDelegatorFactory.createEventDelegator(ITabelaPrecoIndexadorFacadeListener.class);
	private Identity<TabelaPrecoEntity> idTabelaPreco;
	private SlickGridComponent<TabelaPrecoIndexadorTO> slickGrid;

	public TabelaPrecoIndexadorFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
		// Unlike the general facade, this grid is given both the entity class and the TO class,
		// which the generic SlickGridDAO in gravar relies on.
		this.slickGrid = new SlickGridComponent<TabelaPrecoIndexadorTO>(TabelaPrecoIndexador.class, TabelaPrecoIndexadorTO.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITabelaPrecoIndexadorFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoIndexadorFacadeListener>) this.listener;
	}

	public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
		return idTabelaPreco;
	}

	@Override
	public TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception {
		TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class).findByPk(getIdTabelaPreco().longValue());
		TabelaPrecoTO to = new TabelaPrecoTO();
		to.setDescricao(tabelaPreco.getDescricao());
		return to;
	}
	
	public void getList(String termo, String descricao, String abreviatura) throws Exception {
		// Starts empty, so the listener still receives a list, an empty one, when nothing matches.
		List<TabelaPrecoIndexadorTO> indexadores = new ArrayList<TabelaPrecoIndexadorTO>(0);
		TabelaPrecoIndexadorQueryBuilder query = TabelaPrecoIndexadorQueryBuilder.and();
		// Every search is limited to this table; each non-empty filter then adds a condition on
		// the joined indexer, and termo and descricao are both matched against
		// indexador.descricao.
		query.tabelaPreco(this.idTabelaPreco);
		if (termo != null && !termo.isEmpty())
			query.field("indexador.descricao", termo, false);
		if (descricao != null && !descricao.isEmpty())
			query.field("indexador.descricao", descricao, false);
		if (abreviatura != null && !abreviatura.isEmpty())
			query.field("indexador.abreviatura", abreviatura, false);
		try {
			ITabelaPrecoIndexadorDAO dao = (ITabelaPrecoIndexadorDAO) DAOFactory.getDao(TabelaPrecoIndexador.class);
			// A DAOException from this call is rethrown as RepositoryException; any other
			// exception passes through unchanged.
			List<TabelaPrecoIndexador> lista = dao.execute(query.getQueryObject());
			// A null or empty result leaves indexadores empty.
			if (lista != null && lista.size() > 0)
				for (TabelaPrecoIndexador tpi : lista) 
					indexadores.add(toTabelaPrecoIndexadorTO(tpi));
			
			this.slickGrid.addItens(indexadores);
			listener.atualizaItems(indexadores);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void getListN(String termo, String descricao, String abreviatura) throws Exception {
		IndexadorQueryBuilder query = new IndexadorQueryBuilder();
		Searcher<IndexadorQueryBuilder> searcher = new Searcher<IndexadorQueryBuilder>(Indexador.class, query);		
		searcher.set("descricao", descricao);
		searcher.set("abreviatura", abreviatura);
		searcher.termo(termo);
		searcher.execute();
		// These restrictions are added after searcher.execute and before getLista, which runs the
		// query.
		query.idnAtivo((byte) 1);
		query.notInTabelaPreco(this.idTabelaPreco.longValue());
		List<Indexador> list = query.getLista();
		// Rows built by toTO carry the indexer's own id, while rows from getList carry the link
		// id, so ids in the grid depend on which list loaded them.
		List<TabelaPrecoIndexadorTO> lista = toTO(list);		
		this.slickGrid.addItens(lista);
		listener.atualizaItems(lista);
	}	
	
	/**
	 * A null link gives an empty TO; a non-null link is expected to have both its table and its
	 * indexer set.
	 */
	private TabelaPrecoIndexadorTO toTabelaPrecoIndexadorTO(TabelaPrecoIndexador tpi) {
		TabelaPrecoIndexadorTO to = new TabelaPrecoIndexadorTO();
		if (tpi != null) {
			to.setId(tpi.getIdTabelaPrecoIndexador());
			to.setIdTabelaPreco(tpi.getTabelaPreco().getIdTabelaPreco());
			to.setIdIndexador(tpi.getIndexador().getIdIndexador());
			to.setAbreviatura(tpi.getIndexador().getAbreviatura());
			to.setDescricao(tpi.getIndexador().getDescricao());
		}
		return to;
	}
	
	@Override
	public List<TabelaPrecoIndexadorTO> toTO(List<Indexador> list) {
		List<TabelaPrecoIndexadorTO> lista = new ArrayList<TabelaPrecoIndexadorTO>(0);
		// An empty input gives an empty list; each TO gets the indexer's id, description and
		// abbreviation plus this facade's table id.
		for (Indexador entity: list) {
			TabelaPrecoIndexadorTO to = new TabelaPrecoIndexadorTO();
			to.setId(entity.getPK());
			to.setDescricao(entity.getDescricao());
			to.setAbreviatura(entity.getAbreviatura());
			lista.add(to);
			// Setting the table id after the add still reaches the listed object, because the list
			// holds the same reference.
			to.setIdTabelaPreco(this.idTabelaPreco.longValue());
		}
		return lista;
	}	

	@Override
	public void add(Long[] ids) throws WSException {
		List<TabelaPrecoIndexadorTO> list = new ArrayList<TabelaPrecoIndexadorTO>(0);
		for (Long id : ids) {
			// Each id must already be in the grid, loaded earlier by getList or getListN; the row
			// found is added again and also collected for the listener.
			TabelaPrecoIndexadorTO to = this.slickGrid.getItem(id);
			list.add(to);
			this.slickGrid.addItem(to);
		}
		listener.atualizaItems(list);
	}

	@Override
	public void remove(Long[] ids) throws WSException {
		List<TabelaPrecoIndexadorTO> list = new ArrayList<TabelaPrecoIndexadorTO>(0);
		for (Long id : ids) {
			// The row is read before it is removed so that the listener can still receive it.
			list.add(this.slickGrid.getItem(id));
			this.slickGrid.remove(id);
		}
		listener.atualizaItems(list);
	}
	
	public void gravar(Long[] ids) throws Exception {
		// Unlike the general facade, saved rows are not put back into the grid after the save;
		// only errors, removed rows and saved rows are reported.
		SlickGridCommand<TabelaPrecoIndexadorTO> command = new SlickGridCommand<TabelaPrecoIndexadorTO>(this.slickGrid);
		SlickGridDAO<TabelaPrecoIndexador, TabelaPrecoIndexadorTO> dao = new SlickGridDAO<TabelaPrecoIndexador, TabelaPrecoIndexadorTO>(TabelaPrecoIndexador.class, command, this.slickGrid);
		dao.save(ids);
		List<TabelaPrecoIndexadorTO> listTO = dao.getSavedSuccessList();
		List<TabelaPrecoIndexadorTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(this.slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);			
	}
	
	/**
	 * Sorts the given list in place by description using String.compareTo and returns that same
	 * list; a null or empty list is returned untouched, and pairs where either row or its
	 * description is null compare as equal.
	 */
	private List<TabelaPrecoIndexadorTO> ordenarPorDescricao(List<TabelaPrecoIndexadorTO> indexadores) {
		if (indexadores != null && indexadores.size() > 0) {
			Comparator<TabelaPrecoIndexadorTO> comparator = new Comparator<TabelaPrecoIndexadorTO>() {
				@Override public int compare(TabelaPrecoIndexadorTO o1,
						TabelaPrecoIndexadorTO o2) {
					return o1 != null && o1.getDescricao() != null && o2 != null && o2.getDescricao() != null ? o1.getDescricao().compareTo(o2.getDescricao()) : 0;
				}
            };
            Collections.sort(indexadores, comparator);
		}
		return indexadores;
	}	
	
}
