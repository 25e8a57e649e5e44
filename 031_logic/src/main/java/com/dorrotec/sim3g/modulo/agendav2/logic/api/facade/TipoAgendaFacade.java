/*
 * Backs an editable, paged grid of rows. Rows loaded through the DAO are cached in a
 * SlickGridComponent, and edits and cancellations act on that cache. gravarTipoAgenda persists the
 * chosen ids through SlickGridDAO. Results reach the screen only through a listener event
 * delegator exposed by getEventDelegator, and getList fills the cache that later add, cancel and
 * save calls look up.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoAgendaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoAgendaListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.TipoAgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TipoAgendaFacade implements ITipoAgendaFacade {

	private Class clazz = TipoAgendaTO.class;
	/**
	 * Page size for the no-argument getList, which asks the DAO for first 0 and 25 rows.
	 */
	private int defaultRowsPg = 25;
	private Map<String,TipoAgendaTO> tipoAgendaList = new LinkedHashMap<String,TipoAgendaTO>(0);
	/**
	 * Shared cache of the shown rows; each load adds into it, and save, add and cancel work
	 * against it.
	 */
	private SlickGridComponent<TipoAgendaTO> slickGrid = new  SlickGridComponent<TipoAgendaTO>(TipoAgenda.class, TipoAgendaTO.class);
	private ITipoAgendaListener listener = EventDelegatorFactory.createEventDelegator(ITipoAgendaListener.class); 
	
	
	@Override
	public IEventDelegator<ITipoAgendaListener> getEventDelegator() {
		return (IEventDelegator<ITipoAgendaListener>) this.listener;
	}

	@Override
	public void gravarTipoAgenda(Long[] ids) throws Exception {

		SlickGridCommand<TipoAgendaTO> command = new SlickGridCommand<TipoAgendaTO>(slickGrid);

		SlickGridDAO<TipoAgenda,TipoAgendaTO> dao = 
				new SlickGridDAO<TipoAgenda,TipoAgendaTO>(TipoAgenda.class, command, slickGrid);
		// After save, failures are read from the grid and successes and deletions from the DAO;
		// the listener hears errors first, then removals, then saved rows.
		dao.save(ids);
		List<TipoAgendaTO> listTO = dao.getSavedSuccessList();
		List<TipoAgendaTO> removidos = dao.getDeletedSuccessList();

		this.listener.atualizaItemsError(slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}
	
	@Override
	public void addTipoAgenda(TipoAgendaTO to, boolean isNewImage) throws Exception {
		// Without a new image, the cached row with the same id lends its image so the edit keeps
		// it; if no row is cached, the TO keeps its own value.
		if(!isNewImage){
			TipoAgendaTO toOld = slickGrid.getItem(to.getId());
			if(toOld != null){
				to.setImagem(toOld.getImagem());
			}
		}
		slickGrid.addItem(to);
		this.listener.atualizaItem(to);
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void getList() throws Exception {
		// No filters, first page of the default size.
		SearchReturn sr = this.getTOList(null,null,null,null,0,this.defaultRowsPg);
		slickGrid.addItens(sr.getList());
		ITipoAgendaDAO dao = (ITipoAgendaDAO) DAOFactory.getDao(TipoAgenda.class);
		this.listener.atualizaCount(sr.getCount().intValue());
		this.listener.atualizaItems(sr.getList());
	}
	
	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo,
			Long[] idsTipoAgenda, int first, int rowsPg) throws Exception {
		SearchReturn sr = this.getTOList(termo, descricao, idnAtivo, idsTipoAgenda, first, rowsPg);
		// Fetched rows go into the grid cache as well as to the screen, together with the DAO's
		// total count.
		slickGrid.addItens(sr.getList());
		this.listener.atualizaCount(sr.getCount().intValue());
		this.listener.atualizaItems(sr.getList());
	}
	
	private SearchReturn getTOList(String termo, String descricao, Byte[] idnAtivo,
			Long[] idsTipoAgenda, int first, int rowsPg) throws Exception{
		ITipoAgendaDAO dao = (ITipoAgendaDAO) DAOFactory.getDao(TipoAgenda.class);
		return dao.getList(termo, descricao, idnAtivo, first, rowsPg, this.clazz);
	}
	
	@Override
	public void getTipoAgendaList(String term) throws WSException {
		TipoAgendaQueryBuilder query = new TipoAgendaQueryBuilder();
		// The term is passed with false and limited to active rows; the combo list goes to
		// atualizaComboTipoAgendaSuperior.
		query.descricao(term,false);
		query.somenteAtivos();
		List<ComboTO> list = new ArrayList<ComboTO>();
		list = query.getComboList();
		this.listener.atualizaComboTipoAgendaSuperior(list);
	}
}
