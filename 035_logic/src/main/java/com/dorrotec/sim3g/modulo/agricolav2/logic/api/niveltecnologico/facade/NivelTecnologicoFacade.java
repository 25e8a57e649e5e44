/*
 * Backs a paged grid of technology levels: it loads rows through the entity DAO, keeps them in one
 * SlickGridComponent, and reports each change to listeners through an event delegator. Loading,
 * adding, cancelling and saving all use the same slickGrid field, so one facade instance holds one
 * grid's state between calls. Saving runs the given ids through a SlickGridDAO, then reports error
 * rows, removed rows and saved rows to the listener, in that order.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.niveltecnologico.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.INivelTecnologicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.INivelTecnologicoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.listener.INivelTecnologicoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.NivelTecnologicoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class NivelTecnologicoFacade implements INivelTecnologicoFacade {

	/**
	 * Used only by the no-argument getList, which loads 25 rows per page.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Never changed in this class, so the no-argument getList always starts at offset 0.
	 */
	private int first = 0;
	private SlickGridComponent<NivelTecnologicoTO> slickGrid = new SlickGridComponent<NivelTecnologicoTO>(NivelTecnologico.class, NivelTecnologicoTO.class);
	private INivelTecnologicoListener listener = EventDelegatorFactory.createEventDelegator(INivelTecnologicoListener.class);

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<INivelTecnologicoListener> getEventDelegator() {
		// The unchecked cast returns the listener itself as an IEventDelegator, so it holds only
		// if the factory's object implements both types.
		return (EventDelegatorFactory.IEventDelegator<INivelTecnologicoListener>) listener;
	}

	/**
	 * The first and rowsPg parameters shadow the fields of the same names, so this overload never
	 * uses the defaults.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		SearchReturn sr = getTOList(termo, descricao, idnAtivo, first, rowsPg);
		// Rows go into the grid component before listeners are told, so later add, cancel and save
		// calls work on the loaded rows.
		slickGrid.addItens(sr.<List<NivelTecnologicoTO>> getList());
		listener.atualizaItems(sr.<List<NivelTecnologicoTO>> getList());
		listener.atualizaCount(sr.getCount().intValue());

	}

	public void getList() throws Exception {

		// Null filters are passed, and the count is reported before the items, the reverse of the
		// filtered overload.
		SearchReturn sr = getTOList(null, null, null, first, defaultRowsPg);
		slickGrid.addItens(sr.<List<NivelTecnologicoTO>> getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.<List<NivelTecnologicoTO>> getList());

	}

	private SearchReturn getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		// The DAO is looked up by entity class; the cast assumes that lookup returns an
		// INivelTecnologicoDAO.
		INivelTecnologicoDAO dao = (INivelTecnologicoDAO) DAOFactory.getDao(NivelTecnologico.class);
		// Passing the TO class makes the DAO build NivelTecnologicoTO rows, which getList reads
		// back with the same element type.
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, first, rowsPg, NivelTecnologicoTO.class);

		return sr;
	}

	@Override
	public void cancel(Long[] ids) throws Exception {

		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));

	}

	@Override
	public void save(Long[] ids) throws Exception {

		SlickGridCommand<NivelTecnologicoTO> command = new SlickGridCommand<NivelTecnologicoTO>(slickGrid);

		SlickGridDAO<NivelTecnologico, NivelTecnologicoTO> dao = new SlickGridDAO<NivelTecnologico, NivelTecnologicoTO>(NivelTecnologico.class, command, slickGrid);
		dao.save(ids);

		List<NivelTecnologicoTO> listTO = dao.getSavedSuccessList();

		List<NivelTecnologicoTO> removidos = dao.getDeletedSuccessList();

		// Rows that failed during save are read from the grid itself, not from the DAO's result
		// lists.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);

	}

	@Override
	public void add(NivelTecnologicoTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

}
