/*
 * Manages a SlickGrid of situation-type TOs and reports changes through an event-delegating
 * listener. The getList methods read a page from the DAO and push the items and the unpaged total
 * count to the listener. save runs the grid's items through SlickGridDAO and reports the errored,
 * removed and saved items. cancelar and addTipoSituacaoAnotacao act on the same grid instance, so
 * every method shares one grid and one listener for the life of the facade.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAnotacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.TipoSituacaoAnotacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoSituacaoAnotacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.ITipoSituacaoAnotacaoListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

@Deprecated
public class TipoSituacaoAnotacaoFacade implements ITipoSituacaoAnotacaoFacade {
	
	/**
	 * This class is passed to the DAO's getList, so the rows come back as TipoSituacaoAnotacaoTO
	 * objects.
	 */
	private Class clazz = TipoSituacaoAnotacaoTO.class;
	/**
	 * The page size used only by the no-argument getList, which reads rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	private SlickGridComponent<TipoSituacaoAnotacaoTO> slickGrid;
	private ITipoSituacaoAnotacaoListener listener;
	
	public TipoSituacaoAnotacaoFacade() throws Exception {
		// The grid is keyed on the entity class, and it holds the items that save and cancelar
		// later operate on.
		slickGrid = new SlickGridComponent<TipoSituacaoAnotacaoTO>(TipoSituacaoAnotacao.class);
		// The listener is the object built by EventDelegatorFactory; getEventDelegator depends on
		// this when it casts the field back to IEventDelegator.
		listener = EventDelegatorFactory.createEventDelegator(ITipoSituacaoAnotacaoListener.class);
	}

	@Override
	public void getList() throws Exception {
		List<TipoSituacaoAnotacaoTO> lista = this.getTOList(null, null, null, null, null, 0, this.defaultRowsPg);
		// Only this overload loads the fetched rows into the grid; the filtered overload just
		// notifies the listener.
		slickGrid.addItens(lista);
		ITipoSituacaoAnotacaoDAO dao = (ITipoSituacaoAnotacaoDAO) DAOFactory.getDao(TipoSituacaoAnotacao.class);		
		// The count uses the same all-null filters as the list, so the listener gets the total
		// matching rows, not the page size of 25.
		int count = dao.getCountTipoSituacaoAnotacao(null, null, null, null, null);
		listener.atualizaCount(count);
		listener.atualizaItems(lista);
	}
	
	public EventDelegatorFactory.IEventDelegator<ITipoSituacaoAnotacaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) this.listener;
	}
	
	public void getList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnNovo, Byte[] idnFinalizado, int first, int rowsPg) throws Exception {
		List<TipoSituacaoAnotacaoTO> lista = this.getTOList(termo, descricao, idnAtivo, idnNovo, idnFinalizado, first, rowsPg);	
		ITipoSituacaoAnotacaoDAO dao = (ITipoSituacaoAnotacaoDAO) DAOFactory.getDao(TipoSituacaoAnotacao.class);		
		// The count receives the same five filters as the list query, so the total and the page
		// describe the same result set.
		int count = dao.getCountTipoSituacaoAnotacao(termo, descricao, idnAtivo, idnNovo, idnFinalizado);
		listener.atualizaCount(count);
		listener.atualizaItems(lista);
	}
	
	private List<TipoSituacaoAnotacaoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnNovo, Byte[] idnFinalizado, int first, int rowsPg) throws Exception {
		ITipoSituacaoAnotacaoDAO dao = (ITipoSituacaoAnotacaoDAO) DAOFactory.getDao(TipoSituacaoAnotacao.class);	
		return dao.getList(termo, descricao, idnAtivo, idnNovo, idnFinalizado, first, rowsPg, clazz);
	}
	
	public void cancelar(Long[] identifiers) throws Exception {
		slickGrid.cancelar(identifiers, new SlickGridCancelCommand(listener));		
	}
	
	public void save(Long[] identifiers) throws Exception {
		// The command and the DAO both wrap this facade's grid, so save works on whatever items
		// addItem and getList put there.
		SlickGridCommand<TipoSituacaoAnotacaoTO> slickGridCommand = new SlickGridCommand(slickGrid);
		SlickGridDAO<TipoSituacaoAnotacao, TipoSituacaoAnotacaoTO> slickGridDAO = new SlickGridDAO (TipoSituacaoAnotacao.class, slickGridCommand, slickGrid);
		slickGridDAO.save(identifiers);
		List<TipoSituacaoAnotacaoTO> listTO = slickGridDAO.getSavedSuccessList();
		List<TipoSituacaoAnotacaoTO> removidos = slickGridDAO.getDeletedSuccessList();
		// The listener is told about errors first, then removed items, then successfully saved
		// items.
		listener.atualizaItemsError(this.slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addTipoSituacaoAnotacao(TipoSituacaoAnotacaoTO tipoSituacaoAnotacaoTO) throws Exception {
		// The item is kept in the shared grid before the listener is notified with the single-item
		// callback.
		this.slickGrid.addItem(tipoSituacaoAnotacaoTO);
		this.listener.atualizaItem(tipoSituacaoAnotacaoTO);		
	}
	

}
