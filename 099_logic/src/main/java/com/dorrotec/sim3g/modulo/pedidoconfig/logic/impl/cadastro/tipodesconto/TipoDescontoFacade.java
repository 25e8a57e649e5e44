/*
 * Serves the discount-type grid screen. It loads pages of records through the repository and keeps
 * them in a shared grid component. Each change is pushed to a listener created as an event
 * delegator. getList and add put items into the grid, save persists the chosen ids from that same
 * grid, and cancelar hands ids to the grid together with a command wrapping the listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.tipodesconto;

import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade.ITipoDescontoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.listener.ITipoDescontoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to.TipoDescontoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.List;

public class TipoDescontoFacade implements ITipoDescontoFacade{
	
	/**
	 * Page size used only by the no-argument getList.
	 */
	private int defaultRowsPg = 25;
	
	private SlickGridComponent<TipoDescontoTO> slickGrid;
	
	private ITipoDescontoListener listener;
	
	private TipoDescontoRespository repository;
	
	public TipoDescontoFacade() throws Exception {
		
		slickGrid = new SlickGridComponent<TipoDescontoTO>(TipoDesconto.class);
		
		listener = EventDelegatorFactory.createEventDelegator(ITipoDescontoListener.class);
		
		repository = new TipoDescontoRespository();
	}
	
	@Override
	public void getList() throws Exception {
		// All filters null adds no restriction, and offset 0 with 25 rows yields the first page.
		getList(null, null, null, null, null, null, null, 0, defaultRowsPg);
	}
	
	@Override
	public void getList(String termoPesquisa, String codigo, String descricao, Byte[] idnAtivo, Byte[] idnEditavel, Byte[] idnAplicaMaximo, BigDecimal percentual, Integer first, Integer rowsPg) throws Exception {
		// The repository returns one page of items plus the count of every match; for example, 60
		// matches with rowsPg 25 gives 25 items and a count of 60.
		SearchReturn search = repository.getList(termoPesquisa, codigo, descricao, idnAtivo, idnEditavel, idnAplicaMaximo, percentual, first, rowsPg);
		List<TipoDescontoTO> list = search.getList();
		slickGrid.addItens(list);
		listener.atualizaItems(list);
		listener.atualizaCount(search.getCount().intValue());
	}

	@Override
	public void add(TipoDescontoTO tipoDescontoTO) throws Exception {
		slickGrid.addItem(tipoDescontoTO);
		listener.atualizaItem(tipoDescontoTO);
	}
	
	@Override
	public void save(Long[] ids) throws Exception {
		// A new DAO is built on each save and bound to the grid, so it works on the items the grid
		// currently holds for the given ids.
		SlickGridDAO<TipoDesconto, TipoDescontoTO> dao = new SlickGridDAO<TipoDesconto, TipoDescontoTO>(TipoDesconto.class, slickGrid);
		dao.save(ids);
		List<TipoDescontoTO> listTO = dao.getSavedSuccessList();
		List<TipoDescontoTO> removidos = dao.getDeletedSuccessList();
		// The listener gets the grid's error items first, then the deleted items, then the saved
		// items.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand<TipoDescontoTO>(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoDescontoListener> getEventDelegator() {
		// The cast relies on the object from createEventDelegator also implementing
		// IEventDelegator; otherwise a ClassCastException is thrown.
		return (EventDelegatorFactory.IEventDelegator<ITipoDescontoListener>)listener;
	}
	
}
