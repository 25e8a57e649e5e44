/*
 * Serves the order status types (TipoSituacaoPedido) to a grid-based screen. listar reads every
 * entity through the DAO, copies each one into a TO, registers the TOs in the shared
 * SlickGridComponent and pushes them to listeners. addTipoSituacaoPedido, remover and cancelar
 * change the items held in that grid. save then persists the given ids through a SlickGridDAO
 * built over the same grid, and reports errors, removals and saved items to listeners. The
 * listener field is the target of every notification and, once cast to IEventDelegator, also the
 * registry that addListener and removeListener change.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoSituacaoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoSituacaoPedidoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tiposituacaopedido.TipoSituacaoPedidoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;

import java.util.ArrayList;
import java.util.List;

public class TipoSituacaoPedidoFacade implements ITipoSituacaoPedidoFacade {
	/**
	 * Passed to the DAO's filtered getList so the query returns TOs rather than entities.
	 */
	private Class<TipoSituacaoPedidoTO> clazz = TipoSituacaoPedidoTO.class;
	/**
	 * Created once per facade, so every notification in this class goes through this one object.
	 */
	private ITipoSituacaoPedidoListener listener = EventDelegatorFactory.createEventDelegator(ITipoSituacaoPedidoListener.class);
	
	private SlickGridComponent<TipoSituacaoPedidoTO> slickGrid; 
	
	public TipoSituacaoPedidoFacade() {
		// The grid is keyed to the entity class while holding TOs, and it is the only state that
		// listar, save, remover and cancelar share.
		slickGrid = new SlickGridComponent<TipoSituacaoPedidoTO>(TipoSituacaoPedido.class);
	}

	public void save(Long[] ids) throws Exception {
		// The command and DAO are rebuilt on each call over the same slickGrid, so save works on
		// whatever the grid currently holds for the given ids.
		SlickGridCommand<TipoSituacaoPedidoTO> command = new SlickGridCommand<TipoSituacaoPedidoTO>(slickGrid);
		SlickGridDAO<TipoSituacaoPedido, TipoSituacaoPedidoTO> dao = new SlickGridDAO<TipoSituacaoPedido, TipoSituacaoPedidoTO>(TipoSituacaoPedido.class, command, slickGrid);
		dao.save(ids);
		
		List<TipoSituacaoPedidoTO> salvos = dao.getSavedSuccessList();
		List<TipoSituacaoPedidoTO> removidos = dao.getDeletedSuccessList();
		
		// The error list comes from the grid rather than the DAO; listeners hear about errors
		// first, then removals, then saved items.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizarItems(salvos);
	}
	
	public void remover(Long id) throws Exception {
		slickGrid.remove(id);
	}

	public List<TipoSituacaoPedidoTO> listar() throws Exception {
		ITipoSituacaoPedidoDAO dao = DAOFactory.getDao(TipoSituacaoPedido.class);
		
		// An empty result still reaches the grid and listeners, and the count is 0.
		List<TipoSituacaoPedido> list = dao.getList();
		List<TipoSituacaoPedidoTO> tos = new ArrayList<TipoSituacaoPedidoTO>();
		
		for (TipoSituacaoPedido tipoSituacaoPedido : list) {
			TipoSituacaoPedidoTO to = new TipoSituacaoPedidoTO();
			
			// The entity's PK becomes the TO id, and sglTipoSituacaoPedido becomes sigla.
			to.setId(tipoSituacaoPedido.getPK());
			to.setDescricao(tipoSituacaoPedido.getDescricao());
			to.setSigla(tipoSituacaoPedido.getSglTipoSituacaoPedido());
			to.setCorFundo(tipoSituacaoPedido.getCorFundo());
			to.setCorTexto(tipoSituacaoPedido.getCorTexto());
			to.setIdnAtivo(tipoSituacaoPedido.getIdnAtivo());
			
			tos.add(to);
		}
		
		// Registers the loaded TOs so that later save and cancelar calls can find them by id.
		slickGrid.addItens(tos);
		
		listener.atualizarItems(tos);
		listener.atualizarCount(tos.size());
		
		return tos;
	}

	public IEventDelegator<ITipoSituacaoPedidoListener> getEventDelegator() {
		// Unchecked cast: it succeeds only if the object from createEventDelegator also implements
		// IEventDelegator, otherwise a ClassCastException is thrown.
		return (IEventDelegator<ITipoSituacaoPedidoListener>) listener;
	}

	/**
	 * Unlike listar, the filtered results are only sent to listeners and are never added to the
	 * grid.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo) throws Exception {
		List<TipoSituacaoPedidoTO> items = getTOList(termo, descricao, idnAtivo);
		listener.atualizarItems(items);
		listener.atualizaCount(items.size());
	}
	
	private List<TipoSituacaoPedidoTO> getTOList(String termo, String descricao, Byte[] idnAtivo) throws Exception {
		ITipoSituacaoPedidoDAO dao = DAOFactory.getDao(TipoSituacaoPedido.class);
		
		// The double cast through List<?> is unchecked, so an element of another type would fail
		// only later, where it is read as a TO.
		List<TipoSituacaoPedidoTO> result = (List<TipoSituacaoPedidoTO>)(List<?>)dao.getList(termo, descricao, idnAtivo, clazz);
		return result;
	}
	
	public void addTipoSituacaoPedido(TipoSituacaoPedidoTO to) throws Exception {
		// No validation runs before the item joins the grid; the same TO is then echoed to
		// listeners.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
	
	public void cancelar(Long[] ids) throws Exception {
		// The cancel command receives the listener, so cancellation results reach the same
		// registered listeners.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	public void addListener(ITipoSituacaoPedidoListener listener) {
		((IEventDelegator<ITipoSituacaoPedidoListener>) this.listener).addListener(listener);
	}

	public void removeListener(ITipoSituacaoPedidoListener listener) {
		((IEventDelegator<ITipoSituacaoPedidoListener>) this.listener).removeListener(listener);
	}

}
