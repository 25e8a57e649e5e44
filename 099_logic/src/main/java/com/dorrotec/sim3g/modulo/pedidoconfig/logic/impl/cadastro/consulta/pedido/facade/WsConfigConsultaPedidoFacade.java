/*
 * Serves the grid of order-query configuration entries to a client that is notified through a
 * listener event delegator. getList reads a page from the DAO, drops entries whose key has no
 * EPedidoConfigConsultaPedido value, sorts the rest, loads them into the shared SlickGridComponent
 * and pushes the count and items to the listener. save, cancelar, add and remove all act on that
 * same grid component, so they see whatever getList or add put there. save then reports saved,
 * removed and failed rows back through the listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.consulta.pedido.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigConsultaPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.facade.IWsConfigConsultaPedidoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.listener.IWsConfigConsultaPedidoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.to.PedidoConfigConsultaPedidoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaPedido;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class WsConfigConsultaPedidoFacade implements IWsConfigConsultaPedidoFacade {
	
	private IWsConfigConsultaPedidoListener listener;
	
	private SlickGridComponent<PedidoConfigConsultaPedidoTO> slickGridConfigConsultaPedido;
	
	public WsConfigConsultaPedidoFacade() {
		listener = EventDelegatorFactory.createEventDelegator(IWsConfigConsultaPedidoListener.class);
		slickGridConfigConsultaPedido = new SlickGridComponent<PedidoConfigConsultaPedidoTO>(
			WsConfigConsultaPedido.class, PedidoConfigConsultaPedidoTO.class);
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigConsultaPedidoListener> getEventDelegator() {
		// The listener field holds the object built by EventDelegatorFactory; a raw cast exposes
		// that same object as its delegator so callers can register listeners.
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	@Override
	public void getList() throws Exception {
		// Loads the first page of 25 rows with no search term or column, filter or visibility
		// restriction.
		getList(null, null, null, null, 0, 25);
	}

	@Override
	public void getList(String termo, Byte[] idnExibirColuna,
			Byte[] idnExibirFiltro, Byte[] idnVisivel, int first, int rowsPg) throws Exception {
		IPedidoConfigCliente cliente = ServiceManager.get(IPedidoConfigCliente.class, false);
		Set<String> naoHabilitados = null;
		
		IWsConfigConsultaPedidoDAO dao = (IWsConfigConsultaPedidoDAO) DAOFactory.getDao(WsConfigConsultaPedido.class);
		SearchReturn sr = dao.getList(termo, naoHabilitados, idnExibirColuna, idnExibirFiltro, idnVisivel, first, rowsPg, PedidoConfigConsultaPedidoTO.class);
		
		List<PedidoConfigConsultaPedidoTO> list = sr.getList();
		
		// Total from the DAO, reduced below for each dropped entry: a total of 40 with 2 unknown
		// keys on the page reports 38.
		int count = sr.getCount().intValue();
		
		List<PedidoConfigConsultaPedidoTO> retorno = new ArrayList<PedidoConfigConsultaPedidoTO>();
		
		// Entries whose key has no known configuration are dropped and not counted
		for (PedidoConfigConsultaPedidoTO to : list) {
			EPedidoConfigConsultaPedido config = EPedidoConfigConsultaPedido.get(to.getChave());
			if (config == null) {
				count--;
			} else {
				retorno.add(to);
			}
		}
		
		// Uses the natural ordering of the transfer object.
		Collections.sort(retorno);
		
		// Page items go into the grid component so later save and cancel calls can find them by
		// id.
		slickGridConfigConsultaPedido.addItens(retorno);
		
		// The count is sent before the items.
		listener.atualizaCount(count);
		
		listener.atualizaItems(retorno);
    }

	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridDAO<WsConfigConsultaPedido, PedidoConfigConsultaPedidoTO> dao =
			new SlickGridDAO<WsConfigConsultaPedido, PedidoConfigConsultaPedidoTO>(WsConfigConsultaPedido.class, slickGridConfigConsultaPedido);
		
		dao.save(ids);
		
		List<PedidoConfigConsultaPedidoTO> listTO = dao.getSavedSuccessList();
		List<PedidoConfigConsultaPedidoTO> removidos = dao.getDeletedSuccessList();
		
		// Rows that failed to save are read from the grid component after the DAO has run.
		listener.atualizaItemsError(slickGridConfigConsultaPedido.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		// The cancel command gets the listener so it can report restored rows.
		slickGridConfigConsultaPedido.cancelar(ids, new SlickGridCancelCommand<PedidoConfigConsultaPedidoTO>(listener));
	}

	@Override
	public void add(PedidoConfigConsultaPedidoTO to) throws WSException {
		slickGridConfigConsultaPedido.addItem(to);
		// Echoes the added row back to the client.
		listener.atualizaItem(to);
	}

	@Override
	public void remove(long id) throws WSException {
		slickGridConfigConsultaPedido.remove(id);
	}

}
