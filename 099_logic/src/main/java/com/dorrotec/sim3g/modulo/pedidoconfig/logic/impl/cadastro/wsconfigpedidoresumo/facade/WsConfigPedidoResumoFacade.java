/*
 * Handles the order-summary configuration entries the same way the product facade does: a paged
 * DAO query minus client-disabled keys, dropping unknown enum keys, sorting, then grid and
 * listener updates. For LIMITE_CREDITO rows it also looks up the matching WsConfigPedidoCampo in
 * the RESUMO context and links its id to the row. add assigns a display order before registering a
 * row. alteraOrdem rewrites the stored orders to follow a new grid sequence and persists them
 * straight away.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoresumo.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoResumoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.facade.IWsConfigPedidoResumoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.listener.IWsConfigPedidoResumoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.to.PedidoConfigResumoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigContextoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class WsConfigPedidoResumoFacade implements IWsConfigPedidoResumoFacade {

	private IWsConfigPedidoResumoListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigPedidoResumoListener.class);
	
	private SlickGridComponent<PedidoConfigResumoTO> slickGridConfigPedidoResumo = new SlickGridComponent<PedidoConfigResumoTO>(WsConfigPedidoResumo.class, PedidoConfigResumoTO.class);
	
	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoResumoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoResumoListener>) listener;
	}

	@Override
	public void getList() throws Exception {
		getList(null, null, null, null, 0, 25);
	}

	@Override
	public void getList(String termo, Byte[] idnObrigatorio, Byte[] idnAtivo,  Byte[] idnExibeRelatorio, int first, int rowsPg) throws Exception {
		IPedidoConfigCliente configPorCliente = ServiceManager.get(IPedidoConfigCliente.class, false);

		Set<String> naoHabilitados = null;
		if (configPorCliente != null) {
			naoHabilitados = ListUtil.enumNames(configPorCliente.buscarConfigResumoNaoHabilitados());
		}

		
		IWsConfigPedidoResumoDAO dao = (IWsConfigPedidoResumoDAO) DAOFactory.getDao(WsConfigPedidoResumo.class);
		SearchReturn sr = dao.getList(termo, naoHabilitados, idnObrigatorio, idnAtivo, idnExibeRelatorio, first, rowsPg, PedidoConfigResumoTO.class);

		List<PedidoConfigResumoTO> list = sr.getList();
		int count = sr.getCount().intValue();
		List<PedidoConfigResumoTO> retorno = new ArrayList<>();

		for (PedidoConfigResumoTO to : list) {
			EPedidoConfigResumo config = EPedidoConfigResumo.get(to.getChave());

			// Keys without a matching enum constant are hidden and not counted
			if (config == null) {
				count--;
				continue;
			}
			
			// Only LIMITE_CREDITO turns this flag on, so only that row triggers the extra field
			// query below.
			boolean exibirBotoesNiveisFiltrosDiretos = isExibirBotoesNiveisFiltrosDiretos(config);
			
			if (exibirBotoesNiveisFiltrosDiretos) {
				// Finds the field record for this summary entry by context RESUMO and entity name
				// equal to the enum constant's name.
				WsConfigPedidoCampo wsConfigPedidoCampo = new QueryBuilder<IQueryBuilder>(WsConfigPedidoCampo.class)
				.fieldEQ("contexto", EPedidoConfigContextoCampo.RESUMO.toString())
				.fieldEQ("nomeEntidade", config.toString())
				.getUniqueResult(false, true, false); 
				
				if (wsConfigPedidoCampo != null) {
					// When no field record exists, idWsPedidoCampo is left as the DAO returned it.
					to.setIdWsPedidoCampo(wsConfigPedidoCampo.getPK()); 
				}
			}

			to.setExibirBotoesNiveisFiltrosDiretos(exibirBotoesNiveisFiltrosDiretos);
			retorno.add(to);
		}

		Collections.sort(retorno);

		slickGridConfigPedidoResumo.addItens(retorno);

		listener.atualizaCount(count);
		listener.atualizaItems(retorno);
	}

	@Override
	public boolean isExibirBotoesNiveisFiltrosDiretos(EPedidoConfigResumo config) {
		// equals on an enum compares identity, so only the LIMITE_CREDITO constant returns true.
		return config.equals(EPedidoConfigResumo.LIMITE_CREDITO);
	}
	
	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridDAO<WsConfigPedidoResumo, PedidoConfigResumoTO> dao = new SlickGridDAO<WsConfigPedidoResumo, PedidoConfigResumoTO>(WsConfigPedidoResumo.class, slickGridConfigPedidoResumo);
		dao.save(ids);

		List<PedidoConfigResumoTO> listTO = dao.getSavedSuccessList();
		List<PedidoConfigResumoTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGridConfigPedidoResumo.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGridConfigPedidoResumo.cancelar(ids, new SlickGridCancelCommand<PedidoConfigResumoTO>(listener));
	}
	
	@Override
	public void add(PedidoConfigResumoTO to) throws WSException {
		// Must run before addItem so the row is stored with a non-zero order whenever it arrived
		// with order 0.
		setOrdemValida(to);
		
		slickGridConfigPedidoResumo.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void remove(long id) throws WSException {
		slickGridConfigPedidoResumo.remove(id);
	}

	@Override
	public void alteraOrdem(Long idsGrid[])	throws Exception {
		List<PedidoConfigResumoTO> itemAtualizados = new ArrayList<>();
		
		// A null or empty array returns without touching the database or the grid.
		if (idsGrid == null || idsGrid.length == 0)
			return;
		
		IWsConfigPedidoResumoDAO dao = (IWsConfigPedidoResumoDAO) DAOFactory.getDao(WsConfigPedidoResumo.class);
		// The loaded records supply both the rows to update and the pool of order values handed
		// out again.
		List<WsConfigPedidoResumo> resumos = dao.getCamposById(idsGrid);

		// The record at grid position i receives the order held by the i-th loaded record
		for (int i = 0; i < idsGrid.length; i++) {
			for (WsConfigPedidoResumo cp : resumos) {
				if (cp.getPK() != idsGrid[i]) {
					continue;
				}

				PedidoConfigResumoTO e = new PedidoConfigResumoTO(cp);
				// Order values are taken from the loaded list in its own sequence: if resumos
				// holds orders 1, 2, 3 for ids A, B, C and the grid sends C, A, B, then C gets 1,
				// A gets 2 and B gets 3.
				e.setOrdem(resumos.get(itemAtualizados.size()).getOrdem());
				itemAtualizados.add(e);
			}
		}

		for (PedidoConfigResumoTO pcrTO : itemAtualizados) {
			// Each reordered row is persisted on its own, before the grid is refreshed.
			dao.persist(pcrTO.toEntity());
		}
		
		// Puts the updated rows back into the grid so a later save or cancel sees the new orders.
		slickGridConfigPedidoResumo.addItens(itemAtualizados);
	}

	private void setOrdemValida(PedidoConfigResumoTO to) throws DAOException {		
		
		IWsConfigPedidoResumoDAO dao = (IWsConfigPedidoResumoDAO) DAOFactory.getDao(WsConfigPedidoResumo.class);
		List<PedidoConfigResumoTO> items = slickGridConfigPedidoResumo.getItens();

		// Only rows without an order (0) are changed; a row that already has an order keeps it.
		if (to.getOrdem() == 0) {
			// Starting value is the next order from the database; grid rows may raise it further.
			long ultimaOrdemValida = dao.getProximaOrdem();
			if (ModelUtil.listNotEmpty(items)) {
				for (PedidoConfigResumoTO item : items) {
					// A row already in the grid with the same id and a non-zero order keeps that
					// order and the method returns at once.
					if (item.getId() == to.getId() && item.getOrdem() != 0) {
						to.setOrdem(item.getOrdem());
						return;
					}
					// Keeps the value one past the largest order seen, e.g. a database next order
					// of 5 with grid orders 3 and 7 gives 8.
					if (item.getOrdem() >= ultimaOrdemValida) {
						ultimaOrdemValida = item.getOrdem() + 1;
					}
				}
				// The grid's order values are included here, so rows added but not yet saved are
				// not given the same order twice.
				to.setOrdem(ultimaOrdemValida);
				return;
			}

			// With an empty grid, the database's next order is used as is.
			to.setOrdem(ultimaOrdemValida);
		}
	}

}
