/*
 * Backs an editable grid of agenda priority rows. It loads pages of AgendaPrioridadeTO through the
 * priority DAO, keeps rows in a SlickGridComponent and pushes each result to a listener proxy
 * built by EventDelegatorFactory. Loading, adding and cancelling all share one slickGrid instance,
 * so save acts only on rows that reached it through getList() or addAgendaPrior. A save wraps that
 * grid in a SlickGridCommand and a SlickGridDAO, then tells the listener about errors, removals
 * and saved rows, in that order.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAgendaPrioridadeDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaPrioridadeFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.listener.IAgendaPrioridadeListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPrioridadeTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class AgendaPrioridadeFacade implements IAgendaPrioridadeFacade {
	
	/**
	 * Passed to the DAO on every search as the row type to return.
	 */
	private Class clazz = AgendaPrioridadeTO.class;
	
	/**
	 * Page size of the initial load: getList() asks for offset 0 with 25 rows.
	 */
	private int defaultRowsPg = 25;
	
	private SlickGridComponent<AgendaPrioridadeTO> slickGrid;
	
	private IAgendaPrioridadeListener listener;
	
	public AgendaPrioridadeFacade() {
		// This grid gets both the entity class and the TO class, while the other facades in this
		// package pass only the entity class.
		slickGrid = new SlickGridComponent<AgendaPrioridadeTO>(AgendaPrioridade.class, AgendaPrioridadeTO.class);
		// The proxy stands in for the listener interface. The same object is later cast to
		// IEventDelegator in getEventDelegator, so callers subscribe through that view.
		listener = EventDelegatorFactory.createEventDelegator(IAgendaPrioridadeListener.class);
	}
	
	public void getList() throws Exception {
		// Null filters and offset 0 ask for the first page of up to 25 rows with no filtering.
		SearchReturn sr = getTOList(null, null, null, 0, defaultRowsPg);
		// Only this unfiltered load registers rows in the grid, so later save and cancelar calls
		// can act on them.
		slickGrid.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}
	
	public EventDelegatorFactory.IEventDelegator<IAgendaPrioridadeListener> getEventDelegator() {
		// The cast works only because the object returned by createEventDelegator also implements
		// IEventDelegator. Otherwise it throws ClassCastException.
		return (EventDelegatorFactory.IEventDelegator<IAgendaPrioridadeListener>) listener;
	}
	
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first,
		int rowsPg) throws Exception {
		// Filtered results go to the listener only. They are not added to the grid component,
		// unlike getList().
		SearchReturn sr = getTOList(termo, descricao, idnAtivo, first, rowsPg);
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}

	private SearchReturn getTOList(String termo, String descricao,
			Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		// The DAO is looked up from DAOFactory on each search rather than kept in a field.
		IAgendaPrioridadeDAO dao = (IAgendaPrioridadeDAO)DAOFactory.getDao(AgendaPrioridade.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
		return sr;
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// A new command and DAO are built on each save. Both share the facade's grid, which holds
		// the rows being saved and their error state.
		SlickGridCommand<AgendaPrioridadeTO> command = new SlickGridCommand<AgendaPrioridadeTO>(slickGrid);
		SlickGridDAO<AgendaPrioridade, AgendaPrioridadeTO> dao = new SlickGridDAO<AgendaPrioridade, AgendaPrioridadeTO>(AgendaPrioridade.class, command, slickGrid);
		dao.save(ids);
		
		List<AgendaPrioridadeTO> listTO = dao.getSavedSuccessList();
		List<AgendaPrioridadeTO> removidos = dao.getDeletedSuccessList();
		// Error rows are read from the grid after dao.save returns, and are sent before removals
		// and saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
    public void addAgendaPrior(AgendaPrioridadeTO agendaPrioTO) throws Exception {
        slickGrid.addItem( agendaPrioTO );
        // The listener is told of the single added row, and the row count is left unchanged.
        listener.atualizaItem(agendaPrioTO);
    }
    

}
