/*
 * Serves paged activity-type lists to a grid and reports every change to a listener. Reads fetch a
 * page and a total count through ITipoAtividadeDAO and load the page into the shared
 * SlickGridComponent. The listener then receives the items and after them the count. Items staged
 * by addTipoAtividade stay in that grid component until save or cancelar, so one facade instance
 * keeps the grid state between calls.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoatividade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoAtividadeDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade.ITipoAtividadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade.ITipoAtividadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade.TipoAtividadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoAtividadeFacade implements ITipoAtividadeFacade {
	@SuppressWarnings("rawtypes")
	private Class clazz = TipoAtividadeTO.class;
	private int defaultRowsPg = 25;
	private SlickGridComponent<TipoAtividadeTO> slickGrid = new SlickGridComponent<TipoAtividadeTO>(TipoAtividade.class);
	/**
	 * Every notification in this class goes through this delegator, and getEventDelegator exposes
	 * the same object.
	 */
	private ITipoAtividadeListener listener = EventDelegatorFactory.createEventDelegator(ITipoAtividadeListener.class);
	
	@SuppressWarnings("unchecked")
	private List<TipoAtividadeTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		ITipoAtividadeDAO dao = (ITipoAtividadeDAO)DAOFactory.getDao(TipoAtividade.class);
		// The DAO maps rows directly into TipoAtividadeTO, starting at offset first with at most
		// rowsPg rows.
		List<TipoAtividadeTO> list = dao.getTipoAtividadeList(termo, descricao, idnAtivo, first, rowsPg, TipoAtividadeTO.class);
		return list;	
	}	
	public void getList() throws Exception {
		// First page with no filters: offset 0 and 25 rows.
		List<TipoAtividadeTO> toList = getTOList(null, null, null, 0, defaultRowsPg);
		ITipoAtividadeDAO dao = (ITipoAtividadeDAO)DAOFactory.getDao(TipoAtividade.class);
		// The count uses the same null filters but no paging, so it is the total across all pages.
		int size = dao.getCountTipoAtividade(null, null, null);
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(size);		
	}
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<TipoAtividadeTO> toList = getTOList(termo, descricao, idnAtivo, first, rowsPg);
		ITipoAtividadeDAO dao = (ITipoAtividadeDAO)DAOFactory.getDao(TipoAtividade.class);
		// Counted with the filters only, so the listener gets the full total for paging.
		int size = dao.getCountTipoAtividade(termo, descricao, idnAtivo);
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(size);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void save(Long[] ids) throws Exception {
		new SlickGridCommand(slickGrid);
		SlickGridDAO<TipoAtividade, TipoAtividadeTO> dao = new SlickGridDAO(TipoAtividade.class, slickGrid);
		// The success lists read below are filled by this call.
		dao.save(ids);
		List<TipoAtividadeTO> listTO = dao.getSavedSuccessList();
		List<TipoAtividadeTO> removidos = dao.getDeletedSuccessList();
		// Failed rows are reported first, then removals, then saved items.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	@Override
	public void addTipoAtividade(TipoAtividadeTO to) throws Exception {
		// The item is only staged in the grid and reaches the database through save.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoAtividadeListener> getEventDelegator() {
		// The cast relies on the object from EventDelegatorFactory.createEventDelegator also
		// implementing IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<ITipoAtividadeListener>) listener;
	}

}
