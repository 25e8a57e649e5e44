/*
 * Loads the product order-configuration entries into a grid and pushes changes to a client
 * listener. getList asks the DAO for one page, leaving out keys the client service reports as not
 * enabled. It drops rows whose key matches no EPedidoConfigProduto constant, sorts the rest,
 * stores them in the grid component and then notifies the listener. add, remove and cancelar act
 * on that grid state, and save persists the ids passed to it from the same state.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoproduto.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.facade.IWsConfigPedidoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.listener.IWsConfigPedidoProdutoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.to.PedidoConfigProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class WsConfigPedidoProdutoFacade implements IWsConfigPedidoProdutoFacade {

	/**
	 * Event delegator that forwards every notification to the client; getEventDelegator casts this
	 * same object, so the cast requires createEventDelegator to return something that also
	 * implements IEventDelegator.
	 */
	private IWsConfigPedidoProdutoListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigPedidoProdutoListener.class);
	
	/**
	 * Grid state shared by all operations: getList and add put rows in, and save, cancelar and
	 * remove look rows up by id, so save only sees rows that were loaded or added first.
	 */
	private SlickGridComponent<PedidoConfigProdutoTO> slickGridConfigPedidoProduto = new SlickGridComponent<PedidoConfigProdutoTO>(WsConfigPedidoProduto.class, PedidoConfigProdutoTO.class);
	
	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoProdutoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoProdutoListener>) listener;
	}

	
	@Override
	public void getList() throws Exception {
		// Default call: no search term, no flag filters, first page starting at row 0 with 25
		// rows.
		getList(null, null, null, null, 0, 25);
	}
	
	public void getList(String termo, Byte[] idnVisivel, Byte[] idnEditavel, Byte[] idnExibeRelatorio, int first, int rowsPg)	throws Exception {
		
		// The lookup may return null; in that case naoHabilitados stays null and is passed to the
		// DAO as null.
		IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);

		Set<String> naoHabilitados = null;
		if (configPorCliente != null) {
			naoHabilitados = ListUtil.enumNames(configPorCliente.buscarConfigProdutoNaoHabilitados());
		}

		IWsConfigPedidoProdutoDAO dao = (IWsConfigPedidoProdutoDAO) DAOFactory.getDao(WsConfigPedidoProduto.class);
		SearchReturn sr = dao.getList(termo, naoHabilitados, idnVisivel, idnEditavel, idnExibeRelatorio, first, rowsPg, PedidoConfigProdutoTO.class);

		
		List<PedidoConfigProdutoTO> list = sr.getList();
		// The total comes from the DAO and is lowered once per row dropped on this page, e.g. a
		// total of 30 with 2 unknown keys on the page reports 28.
		int count = sr.getCount().intValue();
		List<PedidoConfigProdutoTO> retorno = new ArrayList<>();

		for (PedidoConfigProdutoTO to : list) {
			EPedidoConfigProduto config = EPedidoConfigProduto.get(to.getChave());

			// Keys without a matching enum constant are hidden and not counted
			if (config == null) {
				count--;
				continue;
			}

			retorno.add(to);
		}

		// Sorting uses the natural ordering of PedidoConfigProdutoTO, so the transfer object must
		// be Comparable.
		Collections.sort(retorno);

		// Rows must be registered here before save, cancelar or remove can find them by id.
		slickGridConfigPedidoProduto.addItens(retorno);

		// The count is sent before the rows, so the client knows the total when the items arrive.
		listener.atualizaCount(count);
		listener.atualizaItems(retorno);
	}
	

	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridDAO<WsConfigPedidoProduto, PedidoConfigProdutoTO> dao = new SlickGridDAO<WsConfigPedidoProduto, PedidoConfigProdutoTO>(WsConfigPedidoProduto.class, slickGridConfigPedidoProduto);
		// SlickGridDAO reads the pending rows from the grid component, so the errors reported
		// below come from that same component after the save.
		dao.save(ids);

		List<PedidoConfigProdutoTO> listTO = dao.getSavedSuccessList();
		List<PedidoConfigProdutoTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGridConfigPedidoProduto.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		// The cancel command is bound to the same listener, so reverted rows are reported through
		// the client's delegator.
		slickGridConfigPedidoProduto.cancelar(ids, new SlickGridCancelCommand<PedidoConfigProdutoTO>(listener));
	}

	@Override
	public void add(PedidoConfigProdutoTO to) throws WSException {
		// Only registers the row in the grid and echoes it to the client; nothing is persisted
		// until save is called with its id.
		slickGridConfigPedidoProduto.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void remove(long id) throws WSException {
		// Affects only the grid state; any database change happens through a later save.
		slickGridConfigPedidoProduto.remove(id);
	}
}
