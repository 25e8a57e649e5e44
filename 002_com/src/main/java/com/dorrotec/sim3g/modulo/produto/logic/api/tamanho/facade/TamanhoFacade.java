/*
 * Serves a paged grid of sizes by reading pages and totals through the size DAO and pushing them
 * to an event-delegator listener. A SlickGridComponent keeps the items that save, cancel and
 * addTamanho work on. Results flow back only through listener callbacks, which is why every public
 * method returns void. The no-argument getList also seeds the grid component, whereas the filtered
 * getList only reports to the listener.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tamanho.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITamanhoDAO;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.facade.ITamanhoFacade;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.listener.ITamanhoListener;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.to.TamanhoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TamanhoFacade implements ITamanhoFacade {

	/**
	 * DTO class handed to the DAO so that list rows come back as TamanhoTO instances.
	 */
	private Class clazz = TamanhoTO.class;
	/**
	 * Page size used by the unfiltered first load.
	 */
	private int defaultRowsPg = 25;
	private SlickGridComponent<TamanhoTO> slickGrid = new SlickGridComponent(Tamanho.class);
	/**
	 * Proxy built by EventDelegatorFactory; getEventDelegator casts it back to the delegator
	 * interface, so it must stay the object the factory returned.
	 */
	private ITamanhoListener listener;

	public TamanhoFacade() throws Exception {
		listener = EventDelegatorFactory.createEventDelegator(ITamanhoListener.class);
	}

	@Override
	public void getList() throws Exception {
		// First page: offset 0, 25 rows, no filters; the count below uses the same null filters so
		// the total matches the listed set.
		List<TamanhoTO> toList = getTOList(null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);

		ITamanhoDAO dao = (ITamanhoDAO) DAOFactory.getDao(Tamanho.class);
		listener.atualizaCount(dao.getCountTamanho(null, null, null));
		listener.atualizaItems(toList);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITamanhoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITamanhoListener>) listener;
	}

	@Override
	public void getList(String termo, String descricao,  Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		// obtem a pagina de itens
		List<TamanhoTO> list = getTOList(termo, descricao, idnAtivo, first, rowsPg);

		// pega total do objeto no banco
		ITamanhoDAO dao = (ITamanhoDAO) DAOFactory.getDao(Tamanho.class);
		// The count uses the same filters as the page but ignores first and rowsPg, giving the
		// total the client needs for pagination.
		int count = dao.getCountTamanho(termo, descricao, idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	private List<TamanhoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		ITamanhoDAO dao = (ITamanhoDAO) DAOFactory.getDao(Tamanho.class);
		return dao.getList(termo, descricao, idnAtivo, first, rowsPg, null, null, clazz);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<TamanhoTO> command = new SlickGridCommand(slickGrid);
		SlickGridDAO<Tamanho, TamanhoTO> dao = new SlickGridDAO(Tamanho.class, command, slickGrid);
		// SlickGridDAO saves the selected ids from the grid state; afterwards the listener
		// receives errors, then removed items, then saved items, in that order.
		dao.save(ids);
		List<TamanhoTO> listTO = dao.getSavedSuccessList();
		List<TamanhoTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	@Override
	public void addTamanho(TamanhoTO to) throws Exception {
		// The item enters the grid component before the listener is notified, so a later save can
		// include it.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

}
