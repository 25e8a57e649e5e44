/*
 * Manages the tipo filtro rows of one WsConfigPedidoVinculo through an in-memory
 * SlickGridComponent and an event-delegating listener. getList loads a page from the DAO into the
 * grid and pushes it to the listener. add, remove and cancelar change only the grid. save hands
 * the grid to WsConfigPedidoTipoFiltroSlickGridDAO and forwards its saved, removed and failed
 * rows. alteraOrdem writes new ordem values straight to the DAO and refreshes the grid.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidotipofiltro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoTipoFiltroDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.facade.IWsConfigPedidoTipoFiltroFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.listener.IWsConfigPedidoTipoFiltroListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.to.PedidoConfigTipoFiltroTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionType;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidotipofiltro.dao.WsConfigPedidoTipoFiltroSlickGridDAO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class WsConfigPedidoTipoFiltroFacade implements IWsConfigPedidoTipoFiltroFacade {

    /**
     * The delegator is typed as the listener interface, so calls on it reach whatever is
     * registered; getEventDelegator casts it back to register listeners.
     */
    private IWsConfigPedidoTipoFiltroListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigPedidoTipoFiltroListener.class);
    /**
     * Holds the working set between calls; the grid, not the database, is what save later
     * persists.
     */
    private SlickGridComponent<PedidoConfigTipoFiltroTO> slickGridConfigPedidoTipoFiltro = new SlickGridComponent<PedidoConfigTipoFiltroTO>(WsConfigPedidoTipoFiltro.class, PedidoConfigTipoFiltroTO.class);
    private WsConfigPedidoVinculo wsConfigPedidoVinculo;

    public WsConfigPedidoTipoFiltroFacade(WsConfigPedidoVinculo wsConfigPedidoVinculo) {
        this.wsConfigPedidoVinculo = wsConfigPedidoVinculo;
    }

    @Override
    public void getList() throws Exception {
        // Default first page: no term, no status filter, rows 0 to 24.
        getList(null, null, 0, 25);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoTipoFiltroListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoTipoFiltroListener>) listener;
    }

    /**
     * idsGrid gives the new display order. The k-th grid id that has a stored row takes the ordem
     * of tipoFiltros.get(k). With ids [7,3] and rows returned as [3 (ordem 1), 7 (ordem 2)], row 7
     * gets ordem 1 and row 3 gets ordem 2. An id without a stored row is skipped.
     */
    @Override
    public void alteraOrdem(Long[] idsGrid) throws Exception {
        List<PedidoConfigTipoFiltroTO> itemAtualizados = new ArrayList<>();
        if(idsGrid != null && idsGrid.length != 0){
            IWsConfigPedidoTipoFiltroDAO dao = DAOFactory.getDao(WsConfigPedidoTipoFiltro.class);
            // The order of this returned list supplies the ordem values handed out by position
            // below.
            List<WsConfigPedidoTipoFiltro> tipoFiltros = dao.getCamposById(idsGrid);

            for(int i =0;i < idsGrid.length; i++) {
                for(WsConfigPedidoTipoFiltro cp : tipoFiltros){
                    if(cp.getPK() == idsGrid[i]) {
                        PedidoConfigTipoFiltroTO e = new PedidoConfigTipoFiltroTO(cp);
                        // itemAtualizados.size() is the count of matches so far, so the k-th match
                        // takes the ordem of the k-th stored row.
                        e.setOrdem(tipoFiltros.get(itemAtualizados.size()).getOrdem());
                        itemAtualizados.add(e);
                    }
                }
            }

            for(PedidoConfigTipoFiltroTO pcrTO : itemAtualizados){
                dao.persist(pcrTO.toEntity());
            }

            slickGridConfigPedidoTipoFiltro.addItens(itemAtualizados);
        }
    }

    @Override
    public void getList(String termo, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
        IWsConfigPedidoTipoFiltroDAO dao = DAOFactory.getDao(WsConfigPedidoTipoFiltro.class);
        SearchReturn<PedidoConfigTipoFiltroTO> sr = dao.getList(termo, wsConfigPedidoVinculo.getPK(), idnAtivo, first, rowsPg, PedidoConfigTipoFiltroTO.class);
        // Restriction types are normalized before the rows reach the grid and the listener.
        setComboTO(sr.getList());

        slickGridConfigPedidoTipoFiltro.addItens(sr.getList());
        listener.atualizaCount(sr.getCount().intValue());
        listener.atualizaItems(sr.getList());
    }

    @Override
    public void save(Long[] ids) throws Exception {
        // A new DAO is built on each save over the shared grid, so the success lists hold only
        // this call's results.
        WsConfigPedidoTipoFiltroSlickGridDAO dao = new WsConfigPedidoTipoFiltroSlickGridDAO(slickGridConfigPedidoTipoFiltro);
        dao.save(ids);
        List<PedidoConfigTipoFiltroTO> listTO = dao.getSavedSuccessList();
        List<PedidoConfigTipoFiltroTO> removidos = dao.getDeletedSuccessList();
        // Failed rows are reported first, then removed rows, then saved rows.
        listener.atualizaItemsError(slickGridConfigPedidoTipoFiltro.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);

    }

    @Override
    public void cancelar(Long[] ids) throws WSException {
        slickGridConfigPedidoTipoFiltro.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    @Override
    public void add(PedidoConfigTipoFiltroTO to) throws WSException {
        // Every added row is tied to this facade's vinculo whatever it carried before.
        to.setIdWsConfigPedidoVinculo(wsConfigPedidoVinculo.getPK());
        setOrdemValida(to);       
        slickGridConfigPedidoTipoFiltro.addItem(to);
        listener.atualizaItem(to);
    }

    /**
     * Only an ordem of 0 is replaced. A grid row with the same id and a nonzero ordem gives its
     * ordem back at once. Otherwise the candidate starts at the DAO's next ordem and moves to one
     * past any grid ordem at or above it. With next ordem 4 and other grid ordens [2, 5, 4]: 2
     * leaves 4, 5 raises it to 6, and 4 is below 6, so the row gets 6.
     */
    private void setOrdemValida(PedidoConfigTipoFiltroTO to) throws DAOException {
        IWsConfigPedidoTipoFiltroDAO dao = DAOFactory.getDao(WsConfigPedidoTipoFiltro.class);
        List<PedidoConfigTipoFiltroTO> items = slickGridConfigPedidoTipoFiltro.getItens();
        
        if(to.getOrdem() == 0){
            long ultimaOrdemValida = dao.getProximaOrdem(wsConfigPedidoVinculo.getPK());
            
            if(ModelUtil.listNotEmpty(items)){
                
                for (PedidoConfigTipoFiltroTO item : items){
                    if(item.getId() == to.getId() && item.getOrdem() != 0){
                        to.setOrdem(item.getOrdem());
                        return;
                    }else{
                        if(item.getOrdem() >= ultimaOrdemValida){
                            ultimaOrdemValida = (item.getOrdem() + 1);
                        }
                    }
                }
                to.setOrdem(ultimaOrdemValida);
            }else{
                // With an empty grid the DAO's next ordem is used as is.
                to.setOrdem(ultimaOrdemValida);
            } 
        }
    }

    @Override
    public void remove(long id) throws WSException {
        // Only the grid entry is changed here; nothing reaches the DAO until save.
        slickGridConfigPedidoTipoFiltro.remove(id);
    }

    @Override
    public void getRestrictionTypeList(String term) {
        List<ComboTO> restrictionFilter = new ArrayList<>();
        List<ComboTO> restrictions = ERestrictionType.getList();
        
        if(StringUtil.isEmpty(term)){
            listener.atualizaComboTO(restrictions);
        }else{
            for (ComboTO to : restrictions){
                if(to.getDescricao().toUpperCase().contains(term.toUpperCase())){
                    restrictionFilter.add(to);
                }
            }
            listener.atualizaComboTO(restrictionFilter);
        }      

    }

    /**
     * Each row is expected to carry a restriction type, since its descricao is read to look up the
     * matching ERestrictionType entry.
     */
    private void setComboTO(List<PedidoConfigTipoFiltroTO> list) {
        for (PedidoConfigTipoFiltroTO to : list) {
            to.setRestrictionType(ERestrictionType.get(to.getRestrictionType().getDescricao()));
        }
    }

    @Override
    public WsConfigPedidoCampo getWsConfigPedidoCampo() {
        // The campo is reached through the vinculo's nivel.
        return wsConfigPedidoVinculo.getWsConfigPedidoNivel().getWsConfigPedidoCampo();
    }

    @Override
    public WsConfigPedidoNivel getWsConfigPedidoNivel() {
        return wsConfigPedidoVinculo.getWsConfigPedidoNivel();
    }

    @Override
    public WsConfigPedidoVinculo getWsConfigPedidoVinculo() {
        return wsConfigPedidoVinculo;
    }

}
