/*
 * Serves a paged, editable grid of MarcadorCategoria records: list queries go to the
 * IMarcadorCategoriaDAO, edits and saves go through a SlickGridComponent kept in the facade, and
 * every outcome is pushed to the caller through an IMarcadorCategoriaListener event delegator
 * rather than returned. State lives in the instance, so items added by getList() or
 * addMarcadorCategoria are the ones that save and cancelar later act on.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadorcategoria.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IMarcadorCategoriaDAO;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.facade.IMarcadorCategoriaFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.listener.IMarcadorCategoriaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.to.MarcadorCategoriaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class MarcadorCategoriaFacade implements IMarcadorCategoriaFacade {
	
	/**
	 * Row type handed to the DAO, so list queries return MarcadorCategoriaTO objects.
	 */
	private Class clazz = MarcadorCategoriaTO.class;
	/**
	 * Page size for the unfiltered getList(); the filtered overload takes its own rowsPg.
	 */
	private int defaultRowsPg = 25;
	private SlickGridComponent<MarcadorCategoriaTO> slickGrid;
	private IMarcadorCategoriaListener listener;
	

	public MarcadorCategoriaFacade() {
		this.slickGrid = new SlickGridComponent(MarcadorCategoria.class);
		this.listener = EventDelegatorFactory.createEventDelegator(IMarcadorCategoriaListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IMarcadorCategoriaListener> getEventDelegator() {
		// The delegator created by EventDelegatorFactory is exposed through this cast so callers
		// can register listeners on it.
		return (EventDelegatorFactory.IEventDelegator) this.listener;
	}
	

	@Override
	public void getList() throws Exception {
		// Loads the first page (offset 0, 25 rows) with no filters and puts it into the grid, then
		// reports the total count before the items.
		List<MarcadorCategoriaTO> toList = getTOList(null, null, null, 0, defaultRowsPg, clazz);
		slickGrid.addItens(toList);
		listener.atualizaCount(getListCount(null, null, null));
		listener.atualizaItems(toList);
	}

	@Override
	public void getList(String termo, String descricao, Byte[] ativo, int first, int rowsPg)
			throws Exception {
		// Unlike the no-argument version, filtered results are only sent to the listener and are
		// not added to the grid.
		List<MarcadorCategoriaTO> toList = getTOList(termo, descricao, ativo, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(getListCount(termo, descricao, ativo));
	}
	
	/**
	 * Obtains the DAO from DAOFactory on each call and counts with the same filters as the list
	 * query, so count and page agree.
	 */
	private int getListCount(String termo, String descricao, Byte[] ativo) throws Exception {
		IMarcadorCategoriaDAO dao = (IMarcadorCategoriaDAO) DAOFactory.getDao(MarcadorCategoria.class);
		return dao.getCount(termo, descricao, ativo);
	}

	private List<MarcadorCategoriaTO> getTOList(String termo, String descricao, Byte[] ativo, int first, int rowsPg,
			Class clazz) throws Exception {
		IMarcadorCategoriaDAO dao = (IMarcadorCategoriaDAO) DAOFactory.getDao(MarcadorCategoria.class);
		return dao.getList(termo, descricao, ativo, first, rowsPg, clazz);
	}

	@Override
	public void addMarcadorCategoria(MarcadorCategoriaTO to) throws Exception {
		// The item joins the grid state used by the next save and is echoed to the listener.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void save(Long[] idsRemover) throws Exception {
		// SlickGridDAO saves the grid's pending rows and removes the given ids; the listener then
		// receives failed rows, removed rows and saved rows, in that order.
		SlickGridCommand<MarcadorCategoriaTO> command = new SlickGridCommand<MarcadorCategoriaTO>(slickGrid);
		SlickGridDAO<MarcadorCategoria, MarcadorCategoriaTO> dao = new SlickGridDAO<MarcadorCategoria, MarcadorCategoriaTO>(MarcadorCategoria.class, command, slickGrid);
		dao.save(idsRemover);
		List<MarcadorCategoriaTO> listTO = dao.getSavedSuccessList();
		List<MarcadorCategoriaTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] idsRemover) throws WSException {
		// Cancel is delegated to the grid, with a command that reports through the same listener.
		slickGrid.cancelar(idsRemover, new SlickGridCancelCommand(listener));
	}


}
