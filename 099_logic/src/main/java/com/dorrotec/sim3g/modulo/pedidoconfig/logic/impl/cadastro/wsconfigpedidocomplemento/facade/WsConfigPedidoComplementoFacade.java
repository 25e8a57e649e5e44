/*
 * Serves the grid screen that edits the field settings of the entity named in ENTIDADE. getList
 * loads a page from the DAO, registers it in the grid component and pushes the count and rows to
 * the listener. add, remove and cancelar work on that in-memory grid. save writes the grid rows
 * through WsConfigEntidadeCampoSlickGridDAO and reports the saved, removed and failed rows, while
 * alteraOrdemCampo writes a new order straight to the database. The grid component and the
 * listener are created once per facade and shared by every call on it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidocomplemento.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeCampoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.facade.IWsConfigPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.listener.IWsConfigPedidoComplementoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.to.PedidoConfigComplementoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsConfigPedidoComplementoFacade implements IWsConfigPedidoComplementoFacade {

	/**
	 * Entity name passed to both DAO queries, so only fields of this entity are listed and
	 * counted.
	 */
	private final String ENTIDADE = "pedidocomplemento";
	private IWsConfigPedidoComplementoListener listener;
	private SlickGridComponent<PedidoConfigComplementoTO> slickGridConfigPedidoProduto;
	
	public WsConfigPedidoComplementoFacade() {
		// The same object is called as the listener below and, after the cast in
		// getEventDelegator, is handed to callers as the delegator.
		listener = EventDelegatorFactory.createEventDelegator(IWsConfigPedidoComplementoListener.class);
		slickGridConfigPedidoProduto = new SlickGridComponent<PedidoConfigComplementoTO>(WsConfigEntidadeCampo.class, PedidoConfigComplementoTO.class);
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoComplementoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoComplementoListener>)listener;
	}

	@Override
	public void getList() throws Exception {
		// Default load: no filters, starting at offset 0, with 25 rows.
		getList(null, null, null, null, null, null, null, 0, 25);
	}

	@Override
	public void getList(String termo, String nomeCampo, String labelCampo,
			Byte[] idnPermiteVisualizar, Byte[] idnPermiteEditar,
			Byte[] idnPermiteCadastrar, Byte[] idnObrigatorio, int first, int rowsPg)
			throws Exception {
		IWsConfigEntidadeCampoDAO dao = (IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class);
		// The page and the total use the same filter arguments. The count covers matching rows
		// across all pages, while list holds at most rowsPg of them, and the count is narrowed to
		// int for the listener.
		List<PedidoConfigComplementoTO> list = dao.getListTO(ENTIDADE, termo, nomeCampo, labelCampo, idnPermiteVisualizar, idnPermiteEditar, idnPermiteCadastrar, idnObrigatorio, null, first, rowsPg, PedidoConfigComplementoTO.class);
		long count = dao.getCount(ENTIDADE, termo, nomeCampo, labelCampo, idnPermiteVisualizar, idnPermiteEditar, idnPermiteCadastrar, idnObrigatorio, null);
		
		// Loaded rows are registered in the shared grid component, which is the same component
		// that save hands to its DAO.
		slickGridConfigPedidoProduto.addItens(list);
		listener.atualizaCount((int)count);
		listener.atualizaItems(list);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// A new DAO is built for each save around the shared grid component. The listener then
		// receives the component's error rows first, then the removed rows, then the saved rows.
		WsConfigEntidadeCampoSlickGridDAO dao = new WsConfigEntidadeCampoSlickGridDAO(slickGridConfigPedidoProduto);
		dao.save(ids);
		List<PedidoConfigComplementoTO> listTO = dao.getSavedSuccessList();
		List<PedidoConfigComplementoTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGridConfigPedidoProduto.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGridConfigPedidoProduto.cancelar(ids, new SlickGridCancelCommand(listener));
	}


	@Override
	public void add(PedidoConfigComplementoTO to) throws WSException {
		slickGridConfigPedidoProduto.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void remove(long id) throws WSException {
		slickGridConfigPedidoProduto.remove(id);
	}

	@Override
	public void alteraOrdemCampo(Long[] idsGrid) throws Exception {
		List<PedidoConfigComplementoTO> itemAtualizados = new ArrayList<PedidoConfigComplementoTO>();
		
		// A null or empty id list changes nothing.
		if (idsGrid == null || idsGrid.length == 0) {
			return;
		}
		
		IWsConfigEntidadeCampoDAO dao = (IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class);
		List<WsConfigEntidadeCampo> list = dao.getListById(idsGrid);
		
		// Keyed by primary key so each grid id can be looked up directly. Every id in idsGrid must
		// match a row returned by getListById, since a missing one leaves entity null in the loop.
		Map<Long, WsConfigEntidadeCampo> map = new HashMap<Long, WsConfigEntidadeCampo>();
		
		for (WsConfigEntidadeCampo entity : list) {
			map.put((Long)entity.getPK(), entity);
		}
		
		// The position in the grid becomes the new order
		for (int i = 0; i < idsGrid.length; i++) {
			WsConfigEntidadeCampo entity = map.get(idsGrid[i]);
			
			// Example: idsGrid [7, 3, 9] stores order 0 for row 7, 1 for row 3 and 2 for row 9,
			// and each row is persisted one at a time.
			entity.setOrdem(i);
			dao.persist(entity);
		}
		slickGridConfigPedidoProduto.addItens(itemAtualizados);
	}
}
