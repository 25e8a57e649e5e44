/*
 * Backs a paged, editable grid of AgendaClassTO rows. getList loads a page from the classification
 * DAO, adds it to this facade's grid component, and pushes the total count and the rows to the
 * listener. save and cancelar then work on grid rows by id. Every method works on the same
 * per-instance grid and listener.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAgendaClassificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaClassificacaoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.listener.IAgendaClassificacaoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaClassTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class AgendaClassificacaoFacade implements IAgendaClassificacaoFacade {

	/**
	 * Handed to the DAO query as its last argument, the result class.
	 */
	private Class clazz = AgendaClassTO.class;

	/**
	 * Page size for the no-argument getList, which asks for 25 rows starting at row 0.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Built with the entity class but holding TO items. save later pairs the same entity class
	 * with this grid in SlickGridDAO.
	 */
	private SlickGridComponent<AgendaClassTO> slickGrid = new SlickGridComponent<AgendaClassTO>(AgendaClassificacao.class);

	private IAgendaClassificacaoListener listener;

	public AgendaClassificacaoFacade() throws Exception {
		listener = EventDelegatorFactory.createEventDelegator(IAgendaClassificacaoListener.class);
	}

	@Override
	public void getList() throws Exception {
		SearchReturn searchReturn = getTOList(null, null, null, 0, defaultRowsPg);
		// Both overloads feed rows into the grid before notifying the listener, so rows they
		// return can be saved or cancelled.
		this.slickGrid.addItens(searchReturn.getList());
		this.listener.atualizaCount(searchReturn.getCount().intValue());
		this.listener.atualizaItems(searchReturn.getList());
	}
	
	@Override
    public EventDelegatorFactory.IEventDelegator<IAgendaClassificacaoListener> getEventDelegator() {
        // Casts the listener delegator itself, so the object returned by createEventDelegator must
        // also be an IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

	@Override
	public void getList(String nome, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		SearchReturn searchReturn = getTOList(nome, descricao, idnAtivo, first, rowsPg);
		this.slickGrid.addItens(searchReturn.getList());
		this.listener.atualizaCount(searchReturn.getCount().intValue());
		this.listener.atualizaItems(searchReturn.getList());
	}

	/**
	 * The first filter is named codClass here but receives the nome argument from the public
	 * getList. A new DAO is looked up on every call.
	 */
	private SearchReturn getTOList(String codClass, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		IAgendaClassificacaoDAO dao = (IAgendaClassificacaoDAO) DAOFactory.getDao(AgendaClassificacao.class);
		return dao.getList(codClass, descricao,idnAtivo, first, rowsPg, clazz);

	}

	@Override
	public void cancelar(Long[] rowsGridCancelar) throws Exception {
		// Sends no listener update directly; the listener is only handed to the cancel command.
		this.slickGrid.cancelar(rowsGridCancelar,new SlickGridCancelCommand<AgendaClassTO>(this.listener));
		
	}

	@Override
	public void save(Long[] rowsGridSave) throws Exception {
		 SlickGridCommand<AgendaClassTO> command = new SlickGridCommand<AgendaClassTO>(this.slickGrid);

		 SlickGridDAO<AgendaClassificacao, AgendaClassTO> dao = new SlickGridDAO<AgendaClassificacao, AgendaClassTO>(AgendaClassificacao.class, command, this.slickGrid);
		 dao.save(rowsGridSave);

		 List<AgendaClassTO> listTO = dao.getSavedSuccessList();
		 List<AgendaClassTO> removidos = dao.getDeletedSuccessList();

		 // Listener updates follow a fixed order after save: rows the grid marks with errors, then
		 // deleted rows, then saved rows.
		 this.listener.atualizaItemsError(slickGrid.getItensComErro());

		 this.listener.atualizaItemsRemovidos(removidos);

		 this.listener.atualizaItems(listTO);
		
	}

	@Override
	public void addAgendaClass(AgendaClassTO agendaClassTO) throws Exception {
		// Adds one row to the grid and sends only that row to the listener, without calling
		// atualizaCount.
		this.slickGrid.addItem(agendaClassTO);
		this.listener.atualizaItem(agendaClassTO);
	}
}
