/*
 * Backs the grid for WsConfigPedidoGeral settings. getList asks an optional IPedidoConfigCliente
 * service for settings that are not enabled and excludes them in the DAO query. It also drops rows
 * whose chave has no EPedidoConfigGeral constant, fills each kept row's description from that
 * constant, sorts, caches the rows in the grid component and reports them. save(Long[]) writes the
 * cached rows through WsConfigPedidoGeralSlickGridDAO, whose cascaded inactivations appear in the
 * saved list sent back; add, remove and cancelar act on the same cache.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidogeral.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoGeralDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.facade.IWsConfigPedidoGeralFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.listener.IWsConfigPedidoGeralListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.to.PedidoConfigGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidogeral.dao.WsConfigPedidoGeralSlickGridDAO;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WsConfigPedidoGeralFacade implements IWsConfigPedidoGeralFacade {

	private IWsConfigPedidoGeralListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigPedidoGeralListener.class);
	private SlickGridComponent<PedidoConfigGeralTO> slickGridConfigPedidoGeral = new SlickGridComponent<PedidoConfigGeralTO>(WsConfigPedidoGeral.class, PedidoConfigGeralTO.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoGeralListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoGeralListener>) listener;
	}

	@Override
	public void getList() throws Exception {
		getList(null, null, 0, 25);
	}

	@Override
	public void getList(String termo, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		// The service is optional: when it comes back null, naoHabilitados stays null and the DAO
		// receives no exclusion set.
		IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);
		Set<String> naoHabilitados = null;
		if (configPorCliente != null) {
			naoHabilitados = ListUtil.enumNames(configPorCliente.buscarConfigGeralNaoHabilitados());
		}
		IWsConfigPedidoGeralDAO dao = (IWsConfigPedidoGeralDAO) DAOFactory.getDao(WsConfigPedidoGeral.class);
		SearchReturn sr = dao.getList(termo, naoHabilitados, idnAtivo, first, rowsPg, PedidoConfigGeralTO.class);

		List<PedidoConfigGeralTO> list = sr.getList();
		int count = sr.getCount().intValue();
		List<PedidoConfigGeralTO> retorno = new ArrayList<PedidoConfigGeralTO>();

		for (PedidoConfigGeralTO to : list) {
			EPedidoConfigGeral config = EPedidoConfigGeral.get(to.getChave());
			// Keys unknown to EPedidoConfigGeral are hidden and the total shrinks to match; a
			// count of 30 with 2 unknown keys on this page reports 28.
			if (config == null) {
				count--;
				continue;
			}
			// The description shown comes from the enum constant, not from the stored row.
			to.setDescricao(config.getDescricao());
			retorno.add(to);
		}

		// Sorting uses PedidoConfigGeralTO's natural order and applies only within this page.
		Collections.sort(retorno);
		slickGridConfigPedidoGeral.addItens(retorno);
		listener.atualizaCount(count);
		listener.atualizaItems(retorno);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// The subclass DAO is what makes inactivating a parent also inactivate and report its
		// child parameters.
		SlickGridDAO<WsConfigPedidoGeral, PedidoConfigGeralTO> dao = new WsConfigPedidoGeralSlickGridDAO(WsConfigPedidoGeral.class, slickGridConfigPedidoGeral);
		// The command relays errors, removed rows and saved rows to the listener when the DAO
		// invokes it; after save returns, the same kinds of result are sent again from the DAO's
		// lists and the grid's error map.
		dao.save(ids, new SlickGridSaveCommand<PedidoConfigGeralTO>(listener) {
			@Override
			public void execute(Map<Long, SlickGridItemError> itensComErro, List itensRemovidos, List itensSalvos) throws WSException {
				WsConfigPedidoGeralFacade.this.listener.atualizaItemsError(itensComErro);
				WsConfigPedidoGeralFacade.this.listener.atualizaItemsRemovidos(itensRemovidos);
				WsConfigPedidoGeralFacade.this.listener.atualizaItemsSalvos(itensSalvos);
			}
		});
		List<PedidoConfigGeralTO> listTO = dao.getSavedSuccessList();
		List<PedidoConfigGeralTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGridConfigPedidoGeral.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		this.slickGridConfigPedidoGeral.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void add(PedidoConfigGeralTO to) throws WSException {
		// The TO is cached as given and echoed to the listener, with no validation here.
		this.slickGridConfigPedidoGeral.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void remove(long id) throws WSException {
		// Only the grid component is touched; no DAO is called in this method.
		this.slickGridConfigPedidoGeral.remove(id);
	}

}
