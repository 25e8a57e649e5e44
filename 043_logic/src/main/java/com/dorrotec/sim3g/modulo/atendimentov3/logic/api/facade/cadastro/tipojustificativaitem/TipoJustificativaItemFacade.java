/*
 * Serves a paged, filterable grid of justification item types; rows are stored as
 * TipoJustificativaItem and shown as TipoJustificativaGarantiaItemTO. Results are pushed to
 * listeners through an event delegator instead of being returned. The no-argument getList seeds
 * the SlickGridComponent with the first page, and addTipoJustificativaGarantiaItem feeds further
 * rows into it. save writes the rows named by id through a SlickGridDAO and reports failures,
 * removals and saved rows. The filtered getList only notifies listeners and leaves the grid as it
 * is.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tipojustificativaitem;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaItemDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipojustificativaitem.ITipoJustificativaItemFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipojustificativaitem.ITipoJustificativaItemListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoJustificativaGarantiaItemTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoJustificativaItemFacade implements ITipoJustificativaItemFacade {

	/**
	 * TO type passed to the DAO for mapping rows; it differs from the entity class the grid is
	 * bound to.
	 */
	private Class clazz = TipoJustificativaGarantiaItemTO.class;
	private int defaultRowsPg = 25;
	private ITipoJustificativaItemListener listener = EventDelegatorFactory.createEventDelegator(ITipoJustificativaItemListener.class);
	private SlickGridComponent<TipoJustificativaGarantiaItemTO> slickGrid = new SlickGridComponent<TipoJustificativaGarantiaItemTO>(TipoJustificativaItem.class);

	public EventDelegatorFactory.IEventDelegator<ITipoJustificativaItemListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITipoJustificativaItemListener>) this.listener;
	}
	
	public void getList() throws Exception {
		// With no filters and first 0, this loads the first page of defaultRowsPg rows; unlike the
		// attendance type facade, items go out before the count.
		List<TipoJustificativaGarantiaItemTO> toList = getTOList(null,null,null,0,defaultRowsPg);
		slickGrid.addItens(toList);
		
		ITipoJustificativaItemDAO dao = (ITipoJustificativaItemDAO) DAOFactory.getDao(TipoJustificativaItem.class);
		this.listener.atualizaItems(toList);
		this.listener.atualizaCount(dao.getCountTipoJustItem(null, null, null));
	}
	
	private List<TipoJustificativaGarantiaItemTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		ITipoJustificativaItemDAO dao = (ITipoJustificativaItemDAO) DAOFactory.getDao(TipoJustificativaItem.class);
		return  dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
	}

	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		ITipoJustificativaItemDAO dao = (ITipoJustificativaItemDAO) DAOFactory.getDao(TipoJustificativaItem.class);
		this.listener.atualizaItems(getTOList(termo, descricao, idnAtivo, first, rowsPg));
		// Takes the same three filters as the page query, without paging, so the count is the full
		// total.
		this.listener.atualizaCount(dao.getCountTipoJustItem(termo, descricao, idnAtivo));
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids,new SlickGridCancelCommand<TipoJustificativaGarantiaItemTO>(this.listener));
	}

	public void save(Long[] ids) throws Exception {
		// Built on each call over the shared grid, so save works with the rows the grid holds at
		// that moment.
		SlickGridCommand<TipoJustificativaGarantiaItemTO> command = new SlickGridCommand<TipoJustificativaGarantiaItemTO>(slickGrid);

		SlickGridDAO<TipoJustificativaItem, TipoJustificativaGarantiaItemTO> dao = new SlickGridDAO<TipoJustificativaItem, TipoJustificativaGarantiaItemTO>(TipoJustificativaItem.class, command, slickGrid);
		
		dao.save(ids);
		
		List<TipoJustificativaGarantiaItemTO> listTO 		= dao.getSavedSuccessList();
		List<TipoJustificativaGarantiaItemTO> removidos = dao.getDeletedSuccessList();
		
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void addTipoJustificativaGarantiaItem(final TipoJustificativaGarantiaItemTO to) throws Exception {
		// There is no default-flag handling here: the row goes to the grid as it is, and the
		// listener is told at once.
		slickGrid.addItem(to);
		this.listener.atualizaItem(to);
	}

}
