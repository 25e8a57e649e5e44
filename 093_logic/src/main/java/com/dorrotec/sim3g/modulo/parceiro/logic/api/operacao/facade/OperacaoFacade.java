/*
 * Backs an operation grid: it loads pages of OperacaoTO from IOperacaoDAO, keeps edits in a
 * SlickGridComponent, and reports results through one event delegator. Searches fetch a page plus
 * a count under the same filters. add, remove and cancel act on the in-memory grid, while save
 * pushes the chosen ids through SlickGridDAO and reports saved, deleted and failed items.
 * adicionarListener and removerListener manage who receives the delegator's events.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacao.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.operacao.facade.IOperacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.operacao.facade.IOperacaoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.operacao.to.OperacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class OperacaoFacade implements IOperacaoFacade {

	/**
	 * Passed as the last argument of every dao.getList call.
	 */
	private Class clazz = OperacaoTO.class;
	
	/**
	 * Page size for the unfiltered getList(), which always starts at row 0.
	 */
	private int defaultRowsPg = 25; 
	
	private SlickGridComponent<OperacaoTO> slickGrid = new SlickGridComponent<OperacaoTO>(Operacao.class);
	
	/**
	 * Events are fired on this delegator; the casts in adicionarListener and removerListener rely
	 * on its result implementing IEventDelegator.
	 */
	private IOperacaoFacadeListener listener = EventDelegatorFactory.createEventDelegator(IOperacaoFacadeListener.class);
	
	@Override
	public void getList() throws Exception {
		List<OperacaoTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg,clazz);
		// Only this overload stores the fetched page in slickGrid; the filtered getList hands its
		// page to listeners without adding it to the grid.
		slickGrid.addItens(toList);
		IOperacaoDAO dao = (IOperacaoDAO) DAOFactory.getDao(Operacao.class);
		// Null for all four filters, matching the null filters of the page fetch above.
		listener.atualizaCount(dao.getCount(null, null,null,null));
		listener.atualizaItems(toList);
	}
	
	/**
	 * Builds a new command and SlickGridDAO over the shared grid on each call, then reports items
	 * with errors from the grid, and the deleted and saved lists gathered by this save.
	 */
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<OperacaoTO> command = new SlickGridCommand<OperacaoTO>(slickGrid);
		SlickGridDAO<Operacao, OperacaoTO> dao = new SlickGridDAO<Operacao, OperacaoTO>(Operacao.class, command, slickGrid);
		dao.save(ids);
		
		List<OperacaoTO> listTO = dao.getSavedSuccessList();
		List<OperacaoTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	/**
	 * Only the grid changes here; no listener event is fired.
	 */
	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}

	/**
	 * Unlike remove, listeners hear of the new item at once.
	 */
	public void add(OperacaoTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	public void cancel(Long[] ids) throws Exception {
		// The cancel command gets the same delegator, so cancel events reach the registered
		// listeners through it.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	/**
	 * first and rowsPg pick the page; the count uses the same four filters without paging.
	 */
	public void getList(String termo,String descricao,String sigla,Byte[] idnAtivo,int first,int rowsPg) throws Exception {
		List<OperacaoTO> toList = getTOList(termo, descricao, sigla, idnAtivo,first, rowsPg, clazz);
		listener.atualizaItems(toList);
		IOperacaoDAO dao = (IOperacaoDAO) DAOFactory.getDao(Operacao.class);
		listener.atualizaCount(dao.getCount(termo, descricao,sigla,idnAtivo));
	}

	@SuppressWarnings("unchecked")
	private List<OperacaoTO> getTOList(String termo,String descricao,String sigla,Byte[] idnAtivo,int first,int rowsPg, Class clazz) throws Exception {
		IOperacaoDAO dao = (IOperacaoDAO) DAOFactory.getDao(Operacao.class);
		return  dao.getList(termo, descricao, sigla, idnAtivo, first, rowsPg, clazz);
	}

	public void adicionarListener(IOperacaoFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
	}

	public void removerListener(IOperacaoFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
	}
}
