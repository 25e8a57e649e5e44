/*
 * Backs the service-type screen with a SlickGrid component and reports changes through a listener
 * event delegator. Listing reads pages and totals from TipoServicoEntityRepository. Add, remove
 * and cancel act on the in-memory grid. Save passes the selected ids to a SlickGridDAO and then
 * sends the rows in error, the removed rows and the saved rows to the listener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.tipoServico.facade;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.facade.ITipoServicoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.listener.ITipoServicoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.TipoServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoServico.TipoServicoEntityRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoServicoFacade implements ITipoServicoFacade {

	private Class clazz = TipoServicoTO.class;
	/**
	 * Page size used by the no-argument getList, which reads rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Holds the edited rows that add, remove, save and cancelar all work on.
	 */
	private SlickGridComponent<TipoServicoTO> slickGrid = new SlickGridComponent(
			TipoServico.class, TipoServicoTO.class);
	private ITipoServicoListener listener;

	public TipoServicoFacade() throws Exception {
		listener = EventDelegatorFactory
				.createEventDelegator(ITipoServicoListener.class);
	}

	/**
	 * The cast works because the listener field holds the object built by EventDelegatorFactory.
	 */
	public EventDelegatorFactory.IEventDelegator<ITipoServicoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITipoServicoListener>) listener;
	}

	/**
	 * Filtered paging only notifies the listener; it does not load the rows into slickGrid.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<TipoServicoTO> toList = getTOList(termo, descricao, idnAtivo, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(new TipoServicoEntityRepository().getListCount(termo, descricao, idnAtivo));
	}
	
	
	private List<TipoServicoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
		return new TipoServicoEntityRepository().getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * Unlike the filtered version, this loads the first page into slickGrid so that later saves
	 * can see those rows.
	 */
	public void getList() throws Exception {
		List<TipoServicoTO> toList = getTOList(null, null, null, 0, defaultRowsPg, clazz);
		slickGrid.addItens(toList);
		listener.atualizaCount(new TipoServicoEntityRepository().getListCount(null, null, null));
		listener.atualizaItems(toList);
	}

	public void add(TipoServicoTO tipoServicoTO) throws Exception {
		slickGrid.addItem(tipoServicoTO);
		listener.atualizaItem(tipoServicoTO);
	}

	public void remove(Long id) throws Exception {
		// Only changes the grid; the database is touched when save is called with this id.
		slickGrid.remove(id);
	}

	public void save(Long[] ids) throws Exception {
		// The command and the DAO share slickGrid, so the save works on the rows held in the grid.
		SlickGridCommand<TipoServicoTO> command = new SlickGridCommand<TipoServicoTO>(slickGrid);
		SlickGridDAO<TipoServico, TipoServicoTO> dao = new SlickGridDAO<TipoServico, TipoServicoTO>(TipoServico.class, command, slickGrid);
		dao.save(ids);
		List<TipoServicoTO> listTO = dao.getSavedSuccessList();
		List<TipoServicoTO> removidos = dao.getDeletedSuccessList();
		// Error rows come from the grid, while saved and removed rows come from the DAO's result
		// lists.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

}
