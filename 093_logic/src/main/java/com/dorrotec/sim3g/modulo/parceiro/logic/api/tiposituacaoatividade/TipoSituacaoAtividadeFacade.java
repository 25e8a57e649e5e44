/*
 * Loads paged lists of activity status types from the DAO, puts them into a shared
 * SlickGridComponent, and reports every result through a listener proxy. The grid is state shared
 * across calls: getList and addTipoSituacaoAtividade put transfer objects into it, and save and
 * cancelar later act on those items by id. Each list load sends the page of items first and then
 * the total count. alterarOrdem works apart from the grid and rewrites display order straight
 * through the DAO inside one transaction.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaoatividade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAtividadeDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade.ITipoSituacaoAtividadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade.ITipoSituacaoAtividadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade.TipoSituacaoAtividadeTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoSituacaoAtividadeFacade implements ITipoSituacaoAtividadeFacade {

	/**
	 * Transfer-object class that addTipoSituacaoAtividade passes to dao.getTO when it looks up an
	 * existing record.
	 */
	private Class clazz = TipoSituacaoAtividadeTO.class;
	/**
	 * Page size used by the no-argument getList, which always reads from offset 0.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Grid state shared by every method; items stay here between calls until save or cancelar
	 * handles them by id.
	 */
	private SlickGridComponent<TipoSituacaoAtividadeTO> slickGrid;

	/**
	 * Proxy created by EventDelegatorFactory; every outcome is pushed through its methods, and
	 * getEventDelegator hands out the same object.
	 */
	private ITipoSituacaoAtividadeListener listener;

	public TipoSituacaoAtividadeFacade() {
		slickGrid = new SlickGridComponent<TipoSituacaoAtividadeTO>(TipoSituacaoAtividade.class);
		listener = EventDelegatorFactory.createEventDelegator(ITipoSituacaoAtividadeListener.class);
	}

	/**
	 * Reads one page: first is the row offset and rowsPg the page size, and the filters go to the
	 * DAO unchanged.
	 */
	private List<TipoSituacaoAtividadeTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first,
			int rowsPg) throws Exception {
		ITipoSituacaoAtividadeDAO dao = (ITipoSituacaoAtividadeDAO) DAOFactory.getDao(TipoSituacaoAtividade.class);
		List<TipoSituacaoAtividadeTO> list = dao.getTipoSituacaoAtividadeList(termo, descricao, idnAtivo, first,
				rowsPg, TipoSituacaoAtividadeTO.class);
		return list;
	}

	@Override
	public void getList() throws Exception {
		List<TipoSituacaoAtividadeTO> toList = getTOList(null, null, null, 0, this.defaultRowsPg);
		ITipoSituacaoAtividadeDAO dao = (ITipoSituacaoAtividadeDAO) DAOFactory.getDao(TipoSituacaoAtividade.class);
		// The count uses the same null filters but no paging, so atualizaCount gets the matching
		// total rather than the page length.
		int size = dao.getCountTipoSituacaoAtividade(null, null, null);

		// The grid receives the rows before the listener is told, so the grid already holds them
		// when listeners react.
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(size);
	}

	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<TipoSituacaoAtividadeTO> toList = this.getTOList(termo, descricao, idnAtivo, first, rowsPg);
		ITipoSituacaoAtividadeDAO dao = (ITipoSituacaoAtividadeDAO) DAOFactory.getDao(TipoSituacaoAtividade.class);
		// The count takes only the filters, not first or rowsPg; with rowsPg 25 and 60 matches,
		// the page holds 25 and the count is 60.
		int size = dao.getCountTipoSituacaoAtividade(termo, descricao, idnAtivo);
		
		this.slickGrid.addItens(toList);
		this.listener.atualizaItems(toList);
		this.listener.atualizaCount(size);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		new SlickGridCommand(slickGrid);
		// This DAO works on the shared grid: save(ids) persists the grid items with those ids, and
		// the outcome is then read back as saved and deleted lists.
		SlickGridDAO<TipoSituacaoAtividade, TipoSituacaoAtividadeTO> dao = new SlickGridDAO<TipoSituacaoAtividade, TipoSituacaoAtividadeTO>(
				TipoSituacaoAtividade.class, slickGrid);
		dao.save(ids);
		List<TipoSituacaoAtividadeTO> listTO = dao.getSavedSuccessList();
		List<TipoSituacaoAtividadeTO> removidos = dao.getDeletedSuccessList();

		// The error items are read from the grid after the save; the listener hears errors, then
		// removals, then the saved items.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);

	}

	@Override
	public void addTipoSituacaoAtividade(TipoSituacaoAtividadeTO to) throws Exception {
		ITipoSituacaoAtividadeDAO dao = (ITipoSituacaoAtividadeDAO) DAOFactory.getDao(TipoSituacaoAtividade.class);
		// An empty result means the id is not stored yet, so the row gets the next order from the
		// DAO. Otherwise it keeps its stored order, so an edited row with order 3 stays at 3.
		List<TipoSituacaoAtividadeTO> toOrdem = dao.getTO(to.getId(), clazz);
		if(toOrdem.size()==0){
			to.setOrdem(dao.getProximaOrdem());
		}else{
			to.setOrdem(toOrdem.get(0).getOrdem());
		}
		// The item only waits in the grid until save is called; the listener echoes it at once.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoSituacaoAtividadeListener> getEventDelegator() {
		// The cast needs the proxy from EventDelegatorFactory to implement IEventDelegator as
		// well; if it does not, a ClassCastException is thrown here.
		return (EventDelegatorFactory.IEventDelegator<ITipoSituacaoAtividadeListener>) listener;
	}

	@Override
	public void alterarOrdem(long[] ordem) throws Exception {
		// A null array does nothing and opens no transaction.
		if(ordem!=null){
			ITipoSituacaoAtividadeDAO dao = (ITipoSituacaoAtividadeDAO) DAOFactory.getDao(TipoSituacaoAtividade.class);
			try{
				DAOFactory.getFactory().beginTransaction();
				// The array index becomes the order: {7, 3, 9} sets pk 7 to 0, pk 3 to 1 and pk 9
				// to 2, all in one transaction that is rolled back and rethrown on WSException.
				for(int i = 0; i < ordem.length; i++){
					TipoSituacaoAtividade t = (TipoSituacaoAtividade) dao.findByPk(ordem[i]);
					t.setOrdem(i);
					dao.persist(t);
				}
				DAOFactory.getFactory().commitTransaction();
			}catch(WSException e){
				DAOFactory.getFactory().rollBackTransaction();
				throw e;
			}
		}
	}
}
