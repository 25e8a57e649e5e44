/*
 * Backs an editable grid of justification types. Queries load a page of TOs and push the total
 * count and the items to a listener. Edits gather in a SlickGridComponent until save writes them
 * through SlickGridDAO. The constructor creates the listener as an event delegator, and every
 * operation reports its results through that listener instead of returning them.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.modulos;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.listener.ITipoJustListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoJustTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoJustFacade implements ITipoJustFacade {

	/**
	 * TO class passed to the DAO so that its query returns rows mapped to TipoJustTO.
	 */
	private Class clazz = TipoJustTO.class;
	/**
	 * Page size used by the parameterless getList, which asks for 25 rows starting at 0.
	 */
	private int defaultRowsPg = 25;

	private ITipoJustListener listener;
	private SlickGridComponent<TipoJustTO> slickGrid;

	public TipoJustFacade() throws Exception {
		listener = EventDelegatorFactory.createEventDelegator(ITipoJustListener.class);
		slickGrid = new SlickGridComponent(TipoJustificativa.class);
	}

	/**
	 * Unfiltered first page; unlike the filtered overload, it also loads these rows into the grid
	 * component, so later edits and saves start from them.
	 */
	public void getList() throws Exception {
		List<TipoJustTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		ITipoJustificativaDAO dao = (ITipoJustificativaDAO) DAOFactory.getDao(TipoJustificativa.class);
		listener.atualizaCount(dao.getCountTipoJust(null, null, null, null));
		listener.atualizaItems(toList);
	}

	public EventDelegatorFactory.IEventDelegator<ITipoJustListener> getEventDelegator() {
		// Returns the same listener object that every operation notifies, cast to its delegator
		// type.
		return (EventDelegatorFactory.IEventDelegator<ITipoJustListener>) listener;
	}

	/**
	 * Filtered page starting at first with rowsPg rows; the count uses the same filters without
	 * paging, and these rows are not added to the grid component.
	 */
	public void getList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<TipoJustTO> list = getTOList(termo, descricao, idnPadrao, idnAtivo, first, rowsPg);
		ITipoJustificativaDAO dao = (ITipoJustificativaDAO) DAOFactory.getDao(TipoJustificativa.class);
		int count = dao.getCountTipoJust(termo, descricao, idnPadrao, idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	private List<TipoJustTO> getTOList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		ITipoJustificativaDAO dao = (ITipoJustificativaDAO) DAOFactory.getDao(TipoJustificativa.class);
		List<TipoJustTO> listTO = dao.getList(termo, descricao, idnPadrao, idnAtivo, first, rowsPg, clazz);
		return listTO;
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	public void save(Long[] ids) throws Exception {

		// The command and the DAO share slickGrid, so save acts on the items gathered there by
		// getList and addTipoJust.
		SlickGridCommand<TipoJustTO> command = new SlickGridCommand<>(slickGrid);
		SlickGridDAO<TipoJustificativa, TipoJustTO> dao = new SlickGridDAO<>(TipoJustificativa.class, command, slickGrid);
		dao.save(ids);

		List<TipoJustTO> listTO = dao.getSavedSuccessList();
		List<TipoJustTO> removidos = dao.getDeletedSuccessList();

		// Reports failed items from the grid component first, then the deletions and saves that
		// the DAO reports as successful.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void addTipoJust(TipoJustTO to) throws Exception {
		// Only a TO that is both default and active clears the others; e.g. adding a default but
		// inactive type leaves the current default as it is.
		if(to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1) {
			setPadraoFalse();
		}
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	private void setPadraoFalse() throws Exception {
		List<TipoJustTO> list = slickGrid.getItens();
		for (TipoJustTO agendaTO : list) {
			// Any grid item with both flags nonzero gets idnPadrao 0 and is put back into the
			// grid, so at most the newly added TO stays an active default among these items.
			if(agendaTO.getIdnPadrao() != 0 && agendaTO.getIdnAtivo() != 0) {
				agendaTO.setIdnPadrao((byte) 0);
				slickGrid.addItem(agendaTO);
			}
		}
	}
}
