/*
 * Drives the level grid of one order-configuration field. It loads the field's levels page by page
 * into an in-memory grid component, lets the caller add, reorder, cancel and remove rows there,
 * and writes pending changes through the grid DAO on save. Results reach the caller through an
 * event-delegator listener rather than as return values. The grid component and the field are held
 * for the facade's whole life: the field scopes every query and each new row, and the component
 * holds the rows that later calls read.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidonivel.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoNivelDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.facade.IWsConfigPedidoNivelFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.listener.IWsConfigPedidoNivelListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.to.PedidoConfigNivelTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionType;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidonivel.dao.WsConfigPedidoNivelSlickGridDAO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class WsConfigPedidoNivelFacade implements IWsConfigPedidoNivelFacade {

    private IWsConfigPedidoNivelListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigPedidoNivelListener.class);
    private SlickGridComponent<PedidoConfigNivelTO> slickGridConfigPedidonivel = new SlickGridComponent<PedidoConfigNivelTO>(WsConfigPedidoNivel.class,
	    PedidoConfigNivelTO.class);
    private WsConfigPedidoCampo wsConfigPedidoCampo;

    public WsConfigPedidoNivelFacade(WsConfigPedidoCampo wsConfigPedidoCampo) {
	this.wsConfigPedidoCampo = wsConfigPedidoCampo;
    }

    /**
     * Exposes the same delegator that every other method notifies, so callers can attach their
     * receivers to it.
     */
    @Override
    public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoNivelListener> getEventDelegator() {
	return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoNivelListener>) this.listener;
    }

    @Override
    public void getList() throws Exception {
	// Defaults to the first page of 25 rows, with no search term and no active filter.
	getList(null, null, 0, 25);
    }

    @Override
    public void getList(String termo, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
	IWsConfigPedidoNivelDAO dao = (IWsConfigPedidoNivelDAO) DAOFactory.getDao(WsConfigPedidoNivel.class);
	SearchReturn sr = dao.getList(termo, wsConfigPedidoCampo.getPK(), idnAtivo, first, rowsPg, PedidoConfigNivelTO.class);

	// Restriction types are resolved before the rows reach the grid or the listener.
	setComboTO(sr.getList());
	slickGridConfigPedidonivel.addItens(sr.getList());
	listener.atualizaCount(sr.getCount().intValue());
	listener.atualizaItems(sr.getList());
    }

    @Override
    public void alteraOrdem(Long[] idsGrid) throws Exception {
	List<PedidoConfigNivelTO> itemAtualizados = new ArrayList<PedidoConfigNivelTO>();

	// A null or empty id array does nothing and notifies no listener.
	if (idsGrid != null && idsGrid.length != 0) {
	    IWsConfigPedidoNivelDAO dao = (IWsConfigPedidoNivelDAO) DAOFactory.getDao(WsConfigPedidoNivel.class);
	    List<WsConfigPedidoNivel> niveis = dao.getCamposById(idsGrid);
	    for (int i = 0; i < idsGrid.length; i++) {
		for (WsConfigPedidoNivel cp : niveis) {
		    // The k-th id that has a stored row takes the order of the k-th row in the DAO result.
		    // For example, ids [7, 3] with rows returned as [3 (order 1), 7 (order 2)] give 7
		    // order 1 and 3 order 2. An id without a stored row is skipped.
		    if (cp.getPK() == idsGrid[i]) {
			PedidoConfigNivelTO e = new PedidoConfigNivelTO(cp);
			e.setOrdem(niveis.get(itemAtualizados.size()).getOrdem());
			itemAtualizados.add(e);
		    }
		}
	    }
	    // Each reordered level is persisted at once rather than waiting for save, and only the
	    // grid is refreshed; the listener is not told.
	    for (PedidoConfigNivelTO pcrTO : itemAtualizados) {
		dao.persist(pcrTO.toEntity());
	    }
	    slickGridConfigPedidonivel.addItens(itemAtualizados);
	}
    }

    @Override
    public void save(Long[] ids) throws Exception {
	// Builds a new grid DAO over the shared component on each call, so the success lists read
	// below cover only this save.
	WsConfigPedidoNivelSlickGridDAO dao = new WsConfigPedidoNivelSlickGridDAO(slickGridConfigPedidonivel);

	dao.save(ids);

	List<PedidoConfigNivelTO> listTO = dao.getSavedSuccessList();
	List<PedidoConfigNivelTO> removidos = dao.getDeletedSuccessList();

	listener.atualizaItemsError(slickGridConfigPedidonivel.getItensComErro());
	listener.atualizaItemsRemovidos(removidos);
	listener.atualizaItems(listTO);
    }

    @Override
    public void cancelar(Long[] ids) throws WSException {
	slickGridConfigPedidonivel.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    @Override
    public void addNivel(PedidoConfigNivelTO to) throws WSException {
	
	// The order is computed before the row joins the grid, so the scan in setOrdemValida does not
	// count the new row itself.
	to.setIdWsConfigPedidoCampo(wsConfigPedidoCampo.getIdWsConfigPedidoCampo());
	
	setOrdemValida(to);
	setNomeEntidade(to);

	slickGridConfigPedidonivel.addItem(to);
	listener.atualizaItem(to);
    }
    
    private void setNomeEntidade(PedidoConfigNivelTO to) {
		to.setNomeEntidade(getWsConfigPedidoCampo().getNomeEntidade());
	}

    /**
     * Runs only when the order is 0. It starts from the next order the DAO reports for the field
     * and raises it past every order in the grid. For example, if the DAO gives 4 and the grid
     * holds orders 2 and 5, the 5 lifts the value to 6. A row with a nonzero id keeps the nonzero
     * order of the grid item with the same id, once the scan reaches that item.
     */
    private void setOrdemValida(PedidoConfigNivelTO to) throws DAOException {
	IWsConfigPedidoNivelDAO dao = (IWsConfigPedidoNivelDAO) DAOFactory.getDao(WsConfigPedidoNivel.class);
	List<PedidoConfigNivelTO> items = slickGridConfigPedidonivel.getItens();

	if (to.getOrdem() == 0) {
	    long ultimaOrdemValida = dao.getProximaOrdem(wsConfigPedidoCampo.getPK());
	    if (ModelUtil.listNotEmpty(items)) {
		for (PedidoConfigNivelTO item : items) {
		    if (to.getId() != 0 && item.getId() == to.getId() && item.getOrdem() != 0) {
			to.setOrdem(item.getOrdem());
			return;
		    }
		    if(item.getOrdem() >= ultimaOrdemValida){
			ultimaOrdemValida = item.getOrdem() + 1;
		    }
		}
		to.setOrdem(ultimaOrdemValida);
		return;
	    } else {
		to.setOrdem(ultimaOrdemValida);
	    }
	}
    }

    @Override
    public void getRestrictionTypeList(String term) {
	List<ComboTO> restrictionFilter = new ArrayList<ComboTO>();
	List<ComboTO> restrictions = ERestrictionType.getList();
	
	// The match is a case-insensitive substring test on the description; an empty term sends the
	// full list unfiltered.
	if (!StringUtil.isEmpty(term)) {
	    for (ComboTO to : restrictions) {
		if (to.getDescricao().toUpperCase().contains(term.toUpperCase())) {
			restrictionFilter.add(to);
		}
	    }
	    listener.atualizaComboTO(restrictionFilter);	
	    
	} else {
			listener.atualizaComboTO(restrictions);
	}
    }

    @Override
    public WsConfigPedidoCampo getWsConfigPedidoCampo(){
    	return wsConfigPedidoCampo;
    }
    
    @Override
	public void remove(long id) throws WSException {
		slickGridConfigPedidonivel.remove(id);
	}
	
	/**
	 * Replaces each row's restriction type with the value ERestrictionType.get resolves from the
	 * row's description.
	 */
	private void setComboTO(List<PedidoConfigNivelTO> list) {
		for (PedidoConfigNivelTO to : list) {
			String descricao = to.getRestrictionType().getDescricao();
			to.setRestrictionType(ERestrictionType.get(descricao));
		}
	}
}
