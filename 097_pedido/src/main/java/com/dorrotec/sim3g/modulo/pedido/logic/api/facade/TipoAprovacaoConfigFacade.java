/*
 * Lists, adds, removes and saves the configuration rows of one approval type, keeping pending
 * edits in a SlickGridComponent and reporting each change through a listener event delegator. The
 * constructor fixes the parent type id and its combo value. The loading methods query
 * TipoAprovacaoConfig rows, wrap each in a TO, register them in the grid and push the count and
 * items to the listener. Additions and removals only change the grid. save hands that grid to a
 * SlickGridDAO and then reports errors, removed rows and saved rows, in that order.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoAprovacaoConfigFacade;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoAprovacaoConfigListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoConfigTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class TipoAprovacaoConfigFacade implements
		ITipoAprovacaoConfigFacade {

	private ITipoAprovacaoConfigListener listener;
	private SlickGridComponent<TipoAprovacaoConfigTO> slickGrid;
	private ComboTO tipoAprovacao;
	private Long idTipoAprovacao;
	
	public TipoAprovacaoConfigFacade(Long idTipoAprovacao, ComboTO tipoAprovacao) {
		// The listener is a delegator built from the interface, and each atualiza call made on it
		// here is forwarded by that delegator.
		this.listener = EventDelegatorFactory.createEventDelegator(ITipoAprovacaoConfigListener.class);
		this.slickGrid = new SlickGridComponent<TipoAprovacaoConfigTO>(TipoAprovacaoConfig.class, TipoAprovacaoConfigTO.class);
		this.idTipoAprovacao = idTipoAprovacao;
		this.tipoAprovacao = tipoAprovacao;
	}
	
	public EventDelegatorFactory.IEventDelegator<ITipoAprovacaoConfigListener> getEventDelegator() {
		// Returns the same object held in listener, viewed as its delegator type.
		return (EventDelegatorFactory.IEventDelegator)this.listener;
	}
	
	public void cancelar(Long[] ids) throws WSException{
		// Cancellation is delegated to the grid, and the cancel command is given this facade's
		// listener.
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	public void save(Long[] ids) throws Exception {
		// A new DAO is built over the shared grid on every save, so the success lists read below
		// cover only this call.
		SlickGridDAO<TipoAprovacaoConfig,TipoAprovacaoConfigTO> dao = new SlickGridDAO<TipoAprovacaoConfig,TipoAprovacaoConfigTO>(TipoAprovacaoConfig.class, this.slickGrid);
		dao.save(ids);
		
		List<TipoAprovacaoConfigTO> listTO = dao.getSavedSuccessList();
		List<TipoAprovacaoConfigTO> removidos = dao.getDeletedSuccessList();
		
		// Rows in error come from the grid, not the DAO, and are read only after dao.save has run.
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}
	
	@Override
	public ComboTO getTipoAprovacao() {
		return tipoAprovacao;
	}
	
	public void addTipoAprovacaoConfig(TipoAprovacaoConfigTO to) throws WSException {
		// Each added row is tied to this facade's approval type before it enters the grid,
		// replacing whatever type the caller set.
		to.setTipoAprovacao(this.tipoAprovacao);
		this.slickGrid.addItem(to);
		this.listener.atualizaItem(to);
	}
	
	public void remover(long id) throws WSException{
		// No database call is made here; the row only leaves the grid state that save later
		// processes.
		this.slickGrid.remove(id);
	}

	@Override
	public void getList() throws Exception {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoAprovacaoConfig.class);
		query.field("tipoAprovacao.idTipoAprovacao", idTipoAprovacao);
		// Loads at most 25 rows from offset 0 for the type id fixed at construction.
		query.paginacao(0, 25);
		List<TipoAprovacaoConfig> lista = query.getLista();
		List<TipoAprovacaoConfigTO> retorno = new ArrayList<TipoAprovacaoConfigTO>();
		for (TipoAprovacaoConfig tac : lista){
			retorno.add(new TipoAprovacaoConfigTO(tac));
		}
		this.slickGrid.addItens(retorno);
		// The count sent is the size of the loaded page, not the total of matching rows; with 40
		// matching rows this sends 25.
		this.listener.atualizaCount(retorno.size());
		this.listener.atualizaItems(retorno);
	}
	
	public void getList(Long idTipoAprovacao, int first, int rowsPg) throws Exception {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoAprovacaoConfig.class);
		// Filters by the idTipoAprovacao argument, which shadows the field, so rows of another
		// approval type can be loaded.
		query.field("tipoAprovacao.idTipoAprovacao", idTipoAprovacao);
		query.paginacao(first, rowsPg);
		List<TipoAprovacaoConfig> lista = query.getLista();
		List<TipoAprovacaoConfigTO> retorno = new ArrayList<TipoAprovacaoConfigTO>();
		for (TipoAprovacaoConfig tac : lista){
			retorno.add(new TipoAprovacaoConfigTO(tac));
		}
		this.slickGrid.addItens(retorno);
		this.listener.atualizaCount(retorno.size());
		this.listener.atualizaItems(retorno);
	}
	
	public void getList(Long[] ids) throws Exception {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoAprovacaoConfig.class);
		// The ids are parent approval-type ids, not config ids; the HashSet drops duplicates, and
		// no pagination is set, so all matching rows are loaded.
		query.in("tipoAprovacao.idTipoAprovacao", new HashSet<Long>(Arrays.asList(ids)));
		List<TipoAprovacaoConfig> lista = query.getLista();
		List<TipoAprovacaoConfigTO> retorno = new ArrayList<TipoAprovacaoConfigTO>();
		for (TipoAprovacaoConfig tac : lista){
			retorno.add(new TipoAprovacaoConfigTO(tac));
		}
		this.slickGrid.addItens(retorno);
		this.listener.atualizaCount(retorno.size());
		this.listener.atualizaItems(retorno);
	}
}
