/*
 * Runs the same grid workflow as the rupture facade, here for point-justification types. It pages
 * reads from the TipoJustificativaPonto DAO, holds pending edits in a SlickGridComponent, and
 * pushes save, removal and cancel results to an ITipoJustificativaPontoListener delegator. Only
 * the no-argument getList seeds the grid with the loaded page. Each method looks up the DAO from
 * DAOFactory again rather than through a shared helper.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaPontoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustificativaPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustificativaPontoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.TipoJustificativaPontoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoJustificativaPontoFacade implements ITipoJustificativaPontoFacade {
	
	private Class clazz = TipoJustificativaPontoTO.class;
	/**
	 * Rows in the first unfiltered page, starting at offset 0.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Package-visible grid holding this instance's loaded and edited rows. It is built from the
	 * entity class only, unlike the rupture grid, which also gets the TO class.
	 */
	SlickGridComponent<TipoJustificativaPontoTO> slickGrid = new SlickGridComponent<TipoJustificativaPontoTO>(TipoJustificativaPonto.class);

	private ITipoJustificativaPontoListener listener = null;
	
	@SuppressWarnings("unchecked")
	public TipoJustificativaPontoFacade() {
		this.listener = EventDelegatorFactory.createEventDelegator(ITipoJustificativaPontoListener.class);
	}
	
	public void getList() throws Exception {
		List<TipoJustificativaPontoTO> toList = getTOList(null, null, null, 0, defaultRowsPg, clazz);

		slickGrid.addItens(toList);

		ITipoJustificativaPontoDAO dao = (ITipoJustificativaPontoDAO)DAOFactory.getDao(TipoJustificativaPonto.class);

		listener.atualizaCount(dao.getCount(null, null, null));
		listener.atualizaItems(toList);
	}

	/**
	 * Sends the filtered page and its count to the listener without touching the grid.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<TipoJustificativaPontoTO> toList = getTOList(termo, descricao, idnAtivo, first, rowsPg, clazz);

		ITipoJustificativaPontoDAO dao = (ITipoJustificativaPontoDAO)DAOFactory.getDao(TipoJustificativaPonto.class);

		listener.atualizaCount(dao.getCount(termo, descricao, idnAtivo));
		listener.atualizaItems(toList);
	}

	/**
	 * Public here, so outside callers can fetch a page of TOs with no listener events and no
	 * change to the grid.
	 */
	public List<TipoJustificativaPontoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
		ITipoJustificativaPontoDAO dao = (ITipoJustificativaPontoDAO)DAOFactory.getDao(TipoJustificativaPonto.class);

		List<TipoJustificativaPontoTO> listTO = dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);

		return listTO;
	}
	
	/**
	 * Saves the rows for the given ids through SlickGridDAO, then reports the grid's failed rows,
	 * the deleted rows and the saved rows, in that order.
	 */
	public void save(Long[] ids) throws Exception {
		
		SlickGridCommand<TipoJustificativaPontoTO> command = new SlickGridCommand<TipoJustificativaPontoTO>(slickGrid);
		
		SlickGridDAO<TipoJustificativaPonto, TipoJustificativaPontoTO> dao = new SlickGridDAO<TipoJustificativaPonto, TipoJustificativaPontoTO>(TipoJustificativaPonto.class, command, slickGrid);

		dao.save(ids);

		List<TipoJustificativaPontoTO> listTO = dao.getSavedSuccessList();
		List<TipoJustificativaPontoTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}

	public void addTipoJustificativaPonto(TipoJustificativaPontoTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Cancel events reach the listener through SlickGridCancelCommand, which is given the
	 * delegator itself.
	 */
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	public EventDelegatorFactory.IEventDelegator<ITipoJustificativaPontoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
}
