/*
 * Backs the grid screen that edits the filters of one order field or one filter type, whichever
 * the factory supplies. The constructor keeps that parent, creates the listener and grid
 * component, and builds the allowed filter combos as a list and as a map keyed by description.
 * getList, addPedidoFiltro, getFiltroList and the default-value checks all read that list or map.
 * Loaded and added rows live in the grid component until save writes them through the generic grid
 * DAO, while alteraOrdem persists new orders at once. When a filter type is present, it is checked
 * before the field when choosing combos and the next order.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidofiltro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoFiltroDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.facade.IWsConfigPedidoFiltroFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.listener.IWsConfigPedidoFiltroListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.to.PedidoConfigFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionOperadores;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsConfigPedidoFiltroFacade implements IWsConfigPedidoFiltroFacade {
	
	/**
	 * Filter combos allowed for the parent; stays an empty list when neither parent is set.
	 */
	private List<ComboTO> filtrosPorNivel = new ArrayList<ComboTO>(0);
	/**
	 * The same combos keyed by description. Used to swap loaded field names for full combos and to
	 * answer whether a field allows a default value.
	 */
	private Map<String, ComboTO> filtrosMap = new HashMap<String, ComboTO>(0);
	private IWsConfigPedidoFiltroListener listener;
	private SlickGridComponent<PedidoConfigFiltroTO> slickGridConfigPedidoFiltro;
	
	/**
	 * Either parent may be null. An absent one is sent to the DAO as id 0.
	 */
	private WsConfigPedidoCampo wsConfigPedidoCampo;
	private WsConfigPedidoTipoFiltro wsConfigPedidoTipoFiltro;
	
	public WsConfigPedidoFiltroFacade(WsConfigPedidoCampo wsConfigPedidoCampo, WsConfigPedidoTipoFiltro wsConfigPedidoTipoFiltro) {
		this.wsConfigPedidoCampo = wsConfigPedidoCampo;
		this.wsConfigPedidoTipoFiltro = wsConfigPedidoTipoFiltro;
		
		listener = EventDelegatorFactory.createEventDelegator(IWsConfigPedidoFiltroListener.class);
		slickGridConfigPedidoFiltro = new SlickGridComponent<PedidoConfigFiltroTO>(WsConfigPedidoFiltro.class, PedidoConfigFiltroTO.class);
		// initMapEntity must run after initFiltroNivel, because it builds the map from the list
		// that step sets.
		initFiltroNivel();
		initMapEntity();
	}

	/**
	 * With a filter type, the combos come from the entity of its link, picked by the linked entity
	 * name. Otherwise, with a field, they are that entity's direct filters.
	 */
	private void initFiltroNivel() {
		if (wsConfigPedidoTipoFiltro != null) {
			EPedidoConfigPedidoEntidade filtrosPorEntidade = EPedidoConfigPedidoEntidade.get(wsConfigPedidoTipoFiltro.getWsConfigPedidoVinculo().getNomeEntidade());
			
			filtrosPorNivel = filtrosPorEntidade.getFiltrosNivel(wsConfigPedidoTipoFiltro.getWsConfigPedidoVinculo().getNomeEntidadeVinculo());
		} else if (wsConfigPedidoCampo != null) {
			EPedidoConfigPedidoEntidade filtrosPorEntidade = EPedidoConfigPedidoEntidade.get(wsConfigPedidoCampo.getNomeEntidade());
			
			filtrosPorNivel = filtrosPorEntidade.getFiltrosDiretoList();
		}
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoFiltroListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoFiltroListener>)listener;
	}
	
	/**
	 * Returns the given field or, when only a filter type was given, the field reached through its
	 * link and level. With neither parent it returns null.
	 */
	public WsConfigPedidoCampo getWsConfigPedidoCampo() {
		return wsConfigPedidoCampo == null && wsConfigPedidoTipoFiltro != null ?
				getWsConfigPedidoNivel().getWsConfigPedidoCampo() : wsConfigPedidoCampo;
	}

	/**
	 * Returns null when no filter type was given, as getWsConfigPedidoVinculo does.
	 */
	public WsConfigPedidoNivel getWsConfigPedidoNivel() {
		WsConfigPedidoVinculo wsConfigPedidoVinculo = getWsConfigPedidoVinculo();
		
		return wsConfigPedidoVinculo != null ? wsConfigPedidoVinculo.getWsConfigPedidoNivel() : null;
	}

	public WsConfigPedidoVinculo getWsConfigPedidoVinculo() {
		return wsConfigPedidoTipoFiltro != null ? wsConfigPedidoTipoFiltro.getWsConfigPedidoVinculo() : null;
	}

	@Override
	public void getList() throws Exception {
		// Default load: no filters, offset 0, 25 rows.
		getList(null, null, null, 0, 25);
	}

	@Override
	public void getList(String termo, Byte[] idnAtivo, Byte[] valorNull, int first, int rowsPg) throws Exception {
		IWsConfigPedidoFiltroDAO dao = (IWsConfigPedidoFiltroDAO) DAOFactory.getDao(WsConfigPedidoFiltro.class);
		
		// Filters by whichever parent was given, sending the other as 0.
		SearchReturn sr = dao.getList(termo, 
					wsConfigPedidoCampo != null ? wsConfigPedidoCampo.getPK() : 0,
					wsConfigPedidoTipoFiltro != null ? wsConfigPedidoTipoFiltro.getPK() : 0, 
					idnAtivo, 
					valorNull, 
					first, 
					rowsPg, PedidoConfigFiltroTO.class);
		
		// Combos are resolved before the rows go into the grid and to the listener, so both
		// receive the full field and operator values.
		setComboTO(sr.getList());
		
		slickGridConfigPedidoFiltro.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}
	
	/**
	 * Stores a new order for the given filters. It hands out the order values they already hold,
	 * in the sequence the DAO returns the rows, to the ids in grid sequence.
	 */
	@Override
	public void alteraOrdem(Long[] idsGrid) throws Exception {
		List<PedidoConfigFiltroTO> itemAtualizados = new ArrayList<PedidoConfigFiltroTO>();
		
		if (idsGrid == null || idsGrid.length == 0) {
			return;
		}
		
		IWsConfigPedidoFiltroDAO dao = (IWsConfigPedidoFiltroDAO) DAOFactory.getDao(WsConfigPedidoFiltro.class);
		List<WsConfigPedidoFiltro> filtros = dao.getCamposById(idsGrid);
		
		for (int i = 0; i < idsGrid.length; i++) {
			for (WsConfigPedidoFiltro cp : filtros) {
				if (cp.getPK() == idsGrid[i].longValue()) {
					PedidoConfigFiltroTO e = new PedidoConfigFiltroTO(cp);
					
					// The k-th id matched takes the order of the k-th fetched row. Example:
					// fetched rows A, B, C with orders 1, 2, 3 and idsGrid [C, A, B] give C order
					// 1, A order 2 and B order 3. Ids with no fetched row are skipped.
					e.setOrdem(filtros.get(itemAtualizados.size()).getOrdem());
					itemAtualizados.add(e);
				}
			}
		}
		
		for (PedidoConfigFiltroTO pcrTO : itemAtualizados) {
			// Each TO is turned back into an entity and persisted, then the same rows are added to
			// the grid component.
			dao.persist(pcrTO.toEntity());
		}
		slickGridConfigPedidoFiltro.addItens(itemAtualizados);
	}
	
	@Override
	public void save(Long[] ids) throws Exception {
		// A new generic DAO is built for each save and writes the grid's rows. The listener then
		// receives the errors, the removals and the saved rows, in that order.
		SlickGridDAO<WsConfigPedidoFiltro, PedidoConfigFiltroTO> dao = new SlickGridDAO<WsConfigPedidoFiltro, PedidoConfigFiltroTO>(WsConfigPedidoFiltro.class, slickGridConfigPedidoFiltro);
		
		dao.save(ids);
		
		List<PedidoConfigFiltroTO> listTO = dao.getSavedSuccessList();
		List<PedidoConfigFiltroTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGridConfigPedidoFiltro.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGridConfigPedidoFiltro.cancelar(ids, new SlickGridCancelCommand(listener));
	}


	@Override
	public void addPedidoFiltro(PedidoConfigFiltroTO to) throws WSException {
		// A new filter is tied to whichever parent exists, with 0 standing for the absent one,
		// before its order and default flag are set.
		to.setIdWsConfigPedidoCampo(wsConfigPedidoCampo != null ? wsConfigPedidoCampo.getPK() : 0);
		to.setIdWsConfigPedidoTipoFiltro(wsConfigPedidoTipoFiltro != null ? wsConfigPedidoTipoFiltro.getPK() : 0);
		
		setOrdemValida(to);
		// The default-value flag is set only when a field is chosen. It is true only when that
		// field's combo is marked as default.
		if(to.getFieldName() != null){
			to.setPermiteValorDefault(permiteValorDefault(to.getFieldName().getDescricao()));
		}
		
		slickGridConfigPedidoFiltro.addItem(to);
		listener.atualizaItem(to);
	}


	/**
	 * Acts only when the row has no order (0); an order that is already set is kept.
	 */
	private void setOrdemValida(PedidoConfigFiltroTO to) throws DAOException {
		IWsConfigPedidoFiltroDAO dao = (IWsConfigPedidoFiltroDAO) DAOFactory.getDao(WsConfigPedidoFiltro.class);
		List<PedidoConfigFiltroTO> items = slickGridConfigPedidoFiltro.getItens();
		
		if (to.getOrdem() == 0) {
			long ultimaOrdemValida = 0;
			
			// The filter type is checked before the field. With neither parent, the scan starts
			// from 0.
			if (wsConfigPedidoTipoFiltro != null) {
				ultimaOrdemValida = dao.getProximaOrdem(0, wsConfigPedidoTipoFiltro.getPK());
			} else if (wsConfigPedidoCampo != null) {
				ultimaOrdemValida = dao.getProximaOrdem(wsConfigPedidoCampo.getPK(), 0);
			}

			// Keep the order already set in the grid, otherwise use the next one after the highest in use
			if (ModelUtil.listNotEmpty(items)) {
				// Example: getProximaOrdem gives 5 and the grid holds other rows with orders 3, 5
				// and 7. Order 3 is skipped, 5 raises the value to 6 and 7 raises it to 8, so the
				// new row gets 8. If the grid already holds this id with order 4, the row keeps 4.
				for (PedidoConfigFiltroTO item : items) {
					if (item.getId() == to.getId() && item.getOrdem() != 0) {
						to.setOrdem(item.getOrdem());
						
						return;
					} else if (item.getOrdem() >= ultimaOrdemValida) {
						ultimaOrdemValida = item.getOrdem() + 1;
					}
				}
				
				to.setOrdem(ultimaOrdemValida);
			} else {
				to.setOrdem(ultimaOrdemValida);
			}
		}
	}

	@Override
	public void getFiltroList(String term) {
		List<ComboTO> filtrosFilter = new ArrayList<ComboTO>();
		
		if(!StringUtil.isEmpty(term)){
			for (ComboTO to : filtrosPorNivel) {
				if(to.getDescricao().toUpperCase().contains(term.toUpperCase())){
					filtrosFilter.add(to);
				}
			}
			listener.atualizaComboTO(filtrosFilter);
		}else{
			listener.atualizaComboTO(filtrosPorNivel);
		}
	}
	
	@Override
	public void getOperadorList(String term, String fieldName) {
		List<ComboTO> operadorFilter = new ArrayList<ComboTO>();
		List<ComboTO> operadorList = ERestrictionOperadores.getList(fieldName);
		
		if(!StringUtil.isEmpty(term)){
			for (ComboTO to : operadorList) {
				if(to.getDescricao().toUpperCase().contains(term.toUpperCase())){
					operadorFilter.add(to);
				}
			}
			listener.atualizaComboTO(operadorFilter);
		}else{
			listener.atualizaComboTO(operadorList);
		}
	}

	@Override
	public void isPermiteValorDefault(String field) {
		if(!StringUtil.isEmpty(field)){
			if(filtrosMap.containsKey(field)){
				listener.atualizaValorDefault(permiteValorDefault(field));
			}else{
				listener.atualizaValorDefault(false);
			}
		}else{
			listener.atualizaValorDefault(false);
		}
	}
	
	
	/**
	 * An unknown field gives false instead of a null lookup.
	 */
	private boolean permiteValorDefault(String field){
		return filtrosMap.containsKey(field) ? filtrosMap.get(field).isPadrao() : false;
	}

	@Override
	public void remove(long id) throws WSException {
		slickGridConfigPedidoFiltro.remove(id);
	}
	
	/**
	 * Each loaded row must have a field name and an operator. The field is replaced by the combo
	 * with the same description when one exists, and the operator by the one found through its id.
	 */
	private void setComboTO(List<PedidoConfigFiltroTO> list){
		for(PedidoConfigFiltroTO to : list){
			String descricao = to.getFieldName().getDescricao();
			if(filtrosMap.containsKey(descricao)){
				to.setFieldName(filtrosMap.get(descricao));
				to.setPermiteValorDefault(filtrosMap.get(descricao).isPadrao());
			}
			to.setOperador(ERestrictionOperadores.getById(to.getOperador().getIdLong()));
		}
	}
	
	/**
	 * When descriptions repeat, the first combo in the list is the one kept in the map.
	 */
	private void initMapEntity(){
		if(ModelUtil.listNotEmpty(filtrosPorNivel)){
			for (ComboTO filtroTO : filtrosPorNivel) {
				if(!filtrosMap.containsKey(filtroTO.getDescricao())){
					filtrosMap.put(filtroTO.getDescricao(), filtroTO);
				}
			}
		}
	}

}
