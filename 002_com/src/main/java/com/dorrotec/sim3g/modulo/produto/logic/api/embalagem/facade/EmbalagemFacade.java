/*
 * Runs the packaging screen. It loads pages of EmbalagemTO from the packaging DAO and keeps
 * unsaved edits in a SlickGridComponent. Results are not returned: they are pushed to the UI
 * through a listener proxy from EventDelegatorFactory. Each listing asks the DAO for one page and
 * for the total count under the same filters. save wraps the shared grid in a SlickGridCommand and
 * a SlickGridDAO, then reports errors, removed items and saved items to the listener, in that
 * order. add, remove and cancelar change only the grid state, so they decide what a later save
 * writes.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEmbalagemDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.embalagem.EmbalagemTO;
import com.dorrotec.sim3g.modulo.produto.api.embalagem.IEmbalagemFacade;
import com.dorrotec.sim3g.modulo.produto.api.embalagem.IEmbalagemListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class EmbalagemFacade implements IEmbalagemFacade {
	
	/**
	 * Target type handed to the DAO's getList so rows come back as EmbalagemTO.
	 */
	private final Class clazz = EmbalagemTO.class;
	/**
	 * Page size for the unfiltered listing, which always starts at row 0.
	 */
	private int defaultRowsPg = 25;
	
	private SlickGridComponent<EmbalagemTO> slickGrid;
	private IEmbalagemListener listener;

	public EmbalagemFacade() throws Exception {
		slickGrid = new SlickGridComponent<EmbalagemTO>(Embalagem.class, EmbalagemTO.class);
		listener = EventDelegatorFactory.createEventDelegator(IEmbalagemListener.class);
	}
	
	/**
	 * Unlike the filtered overload, this first unfiltered load also seeds the grid with the
	 * fetched rows.
	 */
	public void getList() throws Exception{ 
		
		List<EmbalagemTO> lista = getTOList(null, null, null, null, null, null, 0, defaultRowsPg);
		
		slickGrid.addItens(lista);
		
		IEmbalagemDAO dao = (IEmbalagemDAO) DAOFactory.getDao(Embalagem.class);
		
		listener.atualizaItems(lista); 
		// Passes the same six null filters as the page query, so the count matches the rows being
		// paged.
		listener.atualizaCount(dao.getListCount(null, null, null, null, null, null)); 
		
	}
	
	/**
	 * Pages with first/rowsPg but does not add the rows to the grid. The count ignores paging, so
	 * for example first=25 and rowsPg=25 shows rows 26–50 of the full filtered total.
	 */
	public void getList(final String termo, final String codigo, final String descricao, final String sigla, final Long[] unidadeMedida,
						final Byte [] idnAtivo, final int first, final int rowsPg) 
									throws Exception { 
		
		List<EmbalagemTO> lista = getTOList(termo,codigo,descricao,sigla,unidadeMedida,idnAtivo, first, rowsPg);
		
		IEmbalagemDAO dao = (IEmbalagemDAO) DAOFactory.getDao(Embalagem.class);
		
		listener.atualizaItems(lista);
		listener.atualizaCount(dao.getListCount(termo,codigo,descricao,sigla,unidadeMedida,idnAtivo));
		
	}
	
	private List<EmbalagemTO> getTOList(String termo, String codigo, String descricao, String sigla, Long[] unidadeMedida,
				Byte[] idnAtivo, int first, int rowsPg) throws DAOException {
		
		IEmbalagemDAO dao = (IEmbalagemDAO) DAOFactory.getDao(Embalagem.class);
		
		return dao.getList(termo, codigo, descricao, sigla, unidadeMedida, idnAtivo, first, rowsPg, clazz);

	}

	/**
	 * The success and failure lists are read from the SlickGridDAO only after save(ids) has run on
	 * it.
	 */
	public void save(final Long[] ids) throws Exception { 
		
		SlickGridCommand<EmbalagemTO> command = new SlickGridCommand<EmbalagemTO>(slickGrid);
		
		SlickGridDAO<Embalagem, EmbalagemTO> dao = new SlickGridDAO<Embalagem, EmbalagemTO>(Embalagem.class, command, slickGrid);
		
		dao.save(ids);
		
		List<EmbalagemTO> listTO = dao.getSavedSuccessList();

		List<EmbalagemTO> removidos = dao.getDeletedSuccessList();
		
		// Items that failed to save are taken from the grid itself, not from the DAO.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);	
	}
	
	public void remove(final Long id) throws Exception {
		
		slickGrid.remove(id);
		
	}

	/**
	 * The item goes into the grid first and is then echoed to the listener; nothing is persisted
	 * until save.
	 */
	public void add(final EmbalagemTO embalagemTO) throws Exception {
		
		slickGrid.addItem(embalagemTO);
		
		listener.atualizaItem(embalagemTO);
	
	}
	
	public void cancelar(Long[] ids) throws Exception {
		
		// The cancel command is given the listener, so reverted rows can be reported back to the
		// UI.
		slickGrid.cancelar(ids,new SlickGridCancelCommand(listener));
		
	}
	
	public EventDelegatorFactory.IEventDelegator<IEmbalagemListener> getEventDelegator() {
		
		// This cast holds because the listener was built by
		// EventDelegatorFactory.createEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IEmbalagemListener>) listener;
		
	}
	
	public void buscarUnidadeMedidaList(String term) throws DAOException{
		
		IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
		// Fetches unit-of-measure combo options that match the typed term and pushes them to the
		// listener.
		List<ComboTO> unidadeMedidaList = dao.getListComboTO(term);

		listener.atualizaComboTO(unidadeMedidaList);
		
	}
	
}
