/*
 * Backs two linked grids: order types (TipoPedido) and the locations tied to one order type
 * (LocalTipoPedido). Each grid has its own SlickGridComponent cache and its own listener
 * delegator. Both follow one flow: load a page from the DAO, push the count and items to the
 * listener, keep edits in the cache, then persist them with a SlickGridDAO built over that cache
 * and report errors, removals and saved items. The location grid also sets the parent order type
 * on each item and validates it before caching.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTipoPedidoDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ILocalTipoPedidoListener;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoPedidoListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.LocalTipoPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoPedidoTO;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoPedidoValidacao;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoPedidoFacade implements ITipoPedidoFacade {

	/**
	 * Page size shared by both parameterless loaders, which start at row 0.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Delegator for the order type grid, handed out by getEventDelegator through a cast.
	 */
	private ITipoPedidoListener listener = EventDelegatorFactory.createEventDelegator(ITipoPedidoListener.class);
	private SlickGridComponent<TipoPedidoTO> slickGrid = new SlickGridComponent<TipoPedidoTO>(TipoPedido.class);
	
	/**
	 * Delegator for the location grid, kept apart so its events reach only listeners registered
	 * through getEventDelegatorLocalTipoPedido.
	 */
	private ILocalTipoPedidoListener listenerLocalTipoPedido = EventDelegatorFactory.createEventDelegator(ILocalTipoPedidoListener.class);
	/**
	 * Cache for the location grid; cancelarLocalTipoPedido and saveLocalTipoPedido act on it,
	 * never on slickGrid.
	 */
	private SlickGridComponent<LocalTipoPedidoTO> slickGridLocalTipoPedido = new SlickGridComponent<LocalTipoPedidoTO>(LocalTipoPedido.class);

	public TipoPedidoFacade() throws Exception {
	}
	
	public void getList() throws Exception {
		// Every filter is null; the rows loaded here are also put into the cache below.
		List<TipoPedidoTO> toList = getTOList(null, null, null, null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		
		ITipoPedidoDAO dao = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
	
		// Counts with no filters, matching the unfiltered page above.
		listener.atualizaCount(dao.getCountTipoPedido(
				null, null, null, null, null, null, null));
		listener.atualizaItems(toList);
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoPedidoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITipoPedidoListener>) listener;
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<ILocalTipoPedidoListener> getEventDelegatorLocalTipoPedido() {
		return (EventDelegatorFactory.IEventDelegator<ILocalTipoPedidoListener>) listenerLocalTipoPedido;
	}
	
	@Override
	public void getList(String termo, String descricao, String codigo, Byte[] idnPadrao,
			Byte[] idnAtivo, Byte[] idnDisponivelParaPedido, Byte[] idnAssinaturaObrigatoria, int first, int rowsPg) throws Exception {
		// Unlike the parameterless getList, this filtered overload does not add its rows to
		// slickGrid, so setPadraoFalse and save only see rows cached through getList() or
		// addTipoPedido.
		List<TipoPedidoTO> list = getTOList(termo, descricao, codigo, idnPadrao, idnAtivo, idnDisponivelParaPedido, idnAssinaturaObrigatoria, first, rowsPg);
		
		ITipoPedidoDAO dao = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
		
		// Uses the same filters as the page query, so the count is the size of the whole filtered
		// set across all pages.
		int count = dao.getCountTipoPedido(termo, descricao, codigo, idnPadrao, idnAtivo, idnDisponivelParaPedido, idnAssinaturaObrigatoria);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		// The cancel command receives the order type listener so that restored items are reported
		// to it.
		slickGrid.cancelar(ids, new SlickGridCancelCommand<TipoPedidoTO>(listener));
	}
	
	@Override
	public void save(Long[] ids) throws Exception {
		// A new command and DAO are built per save call, both over the shared cache holding the
		// pending edits.
		SlickGridCommand<TipoPedidoTO> command = new SlickGridCommand<TipoPedidoTO>(slickGrid);
		SlickGridDAO<TipoPedido, TipoPedidoTO> dao = new SlickGridDAO<TipoPedido, TipoPedidoTO>(TipoPedido.class, command, slickGrid);
		dao.save(ids);
		List<TipoPedidoTO> listTO = dao.getSavedSuccessList();
		List<TipoPedidoTO> removidos = dao.getDeletedSuccessList();
		
		// Errors come from the cache, while removed and saved items come from the DAO that has
		// just run.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	/**
	 * Seta o atributo padrao = false nos demais itens ativos, se o item for padrao e ativo, depois insere na grid
	 */
	@Override
	public void addTipoPedido(TipoPedidoTO itemTO) throws Exception {
		// Example: an item with padrao 1 but ativo 0 skips the clearing, so other active defaults
		// keep their flag.
		if (itemTO.getIdnPadrao() == 1 && itemTO.getIdnAtivo() == 1) {
			setPadraoFalse();
		} 
		
		slickGrid.addItem(itemTO);
		listener.atualizaItem(itemTO);
	}

	private List<TipoPedidoTO> getTOList(String termo, String descricao, String codigo, Byte[] idnPadrao,
																				Byte[] idnAtivo, Byte[] idnDisponivelParaPedido, Byte[] idnAssinaturaObrigatoria, int first, int rowsPg)
		throws Exception {
		ITipoPedidoDAO itp = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
		// TipoPedidoTO.class tells the DAO which transfer object to build for each row.
		return itp.getList(termo, descricao, codigo, idnPadrao, idnAtivo, idnDisponivelParaPedido, idnAssinaturaObrigatoria, first, rowsPg, TipoPedidoTO.class);
	}
	
	private void setPadraoFalse() throws Exception {
		// Only the cached items are examined; rows not loaded into the cache are left as they are.
		List<TipoPedidoTO> list = slickGrid.getItens();
		
		for (TipoPedidoTO pedidoTO : list) {
			// Only items with both flags nonzero change; each is put back into the cache, so save
			// picks it up with the other edits.
			if (pedidoTO.getIdnPadrao() != 0 && pedidoTO.getIdnAtivo() != 0) {
				pedidoTO.setIdnPadrao((byte)0);
				slickGrid.addItem(pedidoTO);
			}
		}
	}
	
	/* -------------------------------------------------------------- */
	// Inicio Metódos Local Tipo de Pedido
	/* -------------------------------------------------------------- */
	
	@Override
	public void getListLocalTipoPedido(Long idTipoPedido) throws Exception {
		// The parent idTipoPedido is the only filter, and the rows are cached for later saves of
		// this grid.
		List<LocalTipoPedidoTO> toList = getTOLocalTipoPedidoList(null,idTipoPedido,null,null,null,null,null,null,0, defaultRowsPg);
		slickGridLocalTipoPedido.addItens(toList);
		
		ILocalTipoPedidoDAO dao = (ILocalTipoPedidoDAO) DAOFactory.getDao(LocalTipoPedido.class);
	
		// The count uses the same parent filter, so the total covers every location of this order
		// type.
		listenerLocalTipoPedido.atualizaCount(dao.getCountLocalTipoPedido(
				null,idTipoPedido,null,null,null,null,null,null));
		listenerLocalTipoPedido.atualizaItems(toList);
	}
	
	@Override
	public void getListLocalTipoPedido(String termo,Long idTipoPedido,Long[]idnLocalCusto,Long[]idnUsuario,Long[]idnSegmento,Long[]idnFilial,Long[]idnTipologia,Byte[] idnPadrao,int primeiro,int rowsPg) throws Exception {
		// The filtered rows go only to the listener; they are not added to
		// slickGridLocalTipoPedido.
		List<LocalTipoPedidoTO> list = getTOLocalTipoPedidoList(termo,idTipoPedido,idnLocalCusto,idnUsuario,idnSegmento,idnFilial,idnTipologia,idnPadrao,primeiro,rowsPg);
		
		ILocalTipoPedidoDAO dao = (ILocalTipoPedidoDAO) DAOFactory.getDao(LocalTipoPedido.class);
		
		// The filters match the page query, so the total fits the filtered list.
		listenerLocalTipoPedido.atualizaCount(dao.getCountLocalTipoPedido(termo,idTipoPedido,idnLocalCusto,idnUsuario,idnSegmento,idnFilial,idnTipologia,idnPadrao));
		listenerLocalTipoPedido.atualizaItems(list);
	}
	
	@Override
	public void cancelarLocalTipoPedido(Long[] ids) throws Exception {
		// Acts only on the location cache and reports through the location listener.
		slickGridLocalTipoPedido.cancelar(ids, new SlickGridCancelCommand<LocalTipoPedidoTO>(listenerLocalTipoPedido));
	}
	
	@Override
	public void saveLocalTipoPedido(Long[] ids) throws Exception {
		// Same flow as save, but over the location cache and the LocalTipoPedido entity.
		SlickGridCommand<LocalTipoPedidoTO> command = new SlickGridCommand<LocalTipoPedidoTO>(slickGridLocalTipoPedido);
		SlickGridDAO<LocalTipoPedido, LocalTipoPedidoTO> dao = new SlickGridDAO<LocalTipoPedido, LocalTipoPedidoTO>(LocalTipoPedido.class, command, slickGridLocalTipoPedido);
		dao.save(ids);
		List<LocalTipoPedidoTO> listTO = dao.getSavedSuccessList();
		List<LocalTipoPedidoTO> removidos = dao.getDeletedSuccessList();
		
		// Same reporting order as save: errors, then removed items, then saved items.
		listenerLocalTipoPedido.atualizaItemsError(slickGridLocalTipoPedido.getItensComErro());
		listenerLocalTipoPedido.atualizaItemsRemovidos(removidos);
		listenerLocalTipoPedido.atualizaItems(listTO);
	}
	
	@Override
	public void addLocalTipoPedido(LocalTipoPedidoTO itemTO, Long idTipoPedido) throws Exception {
		// The parent id is set first so that the entity built for validation, and the cached item,
		// both carry it.
		itemTO.setIdTipoPedido(idTipoPedido);
		// Checks the entity built from the TO before caching; if the check throws, the item is
		// neither cached nor sent to the listener.
		new LocalTipoPedidoValidacao().isValid( itemTO.toEntity() );
		slickGridLocalTipoPedido.addItem(itemTO);
		listenerLocalTipoPedido.atualizaItem(itemTO);
	}
	
	private List<LocalTipoPedidoTO> getTOLocalTipoPedidoList(String termo,Long idTipoPedido,Long[]idnLocalCusto,Long[]idnUsuario,Long[]idnSegmento,Long[]idnFilial,Long[]idnTipologia,Byte[] idnPadrao,int first, int rowsPg)
		throws Exception {
		ILocalTipoPedidoDAO itp = (ILocalTipoPedidoDAO) DAOFactory.getDao(LocalTipoPedido.class);
		// LocalTipoPedidoTO.class tells the DAO which transfer object to build for each row.
		return itp.getList(termo,idTipoPedido,idnLocalCusto,idnUsuario,idnSegmento,idnFilial,idnTipologia,idnPadrao, first, rowsPg, LocalTipoPedidoTO.class);
	}
}
