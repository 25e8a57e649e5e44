/*
 * Manages the grid of LocalTipoDesconto rows for one discount type, which is set through
 * setIdTipoDesconto. Searches go through LocalTipoDescontoRespository, and the returned TOs are
 * staged in a SlickGridComponent. add, remove, save and cancelar then work on that staged state.
 * Results are sent to the client through the listener made by EventDelegatorFactory rather than
 * returned. setIdTipoDesconto should be called before getList or add, because both use the stored
 * id, which is 0 until then.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.tipodesconto;

import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.LocalTipoDesconto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade.ILocalTipoDescontoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.listener.ILocalTipoDescontoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to.LocalTipoDescontoTO;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoDescontoValidacao;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class LocalTipoDescontoFacade implements ILocalTipoDescontoFacade {

    /**
     * The discount type the grid is scoped to; add stamps it on new rows and every search uses it
     * as a mandatory filter.
     */
    private long idTipoDesconto;
    /**
     * Page size used by the getList overload that takes no arguments.
     */
    private int defaultRowsPg = 25;
    private SlickGridComponent<LocalTipoDescontoTO> slickGrid;
    private ILocalTipoDescontoListener listener;
    private LocalTipoDescontoRespository repository;
    
    public LocalTipoDescontoFacade() throws Exception {
        slickGrid = new SlickGridComponent<LocalTipoDescontoTO>(LocalTipoDesconto.class);
        listener = EventDelegatorFactory.createEventDelegator(ILocalTipoDescontoListener.class);
        repository = new LocalTipoDescontoRespository();
    }

    @Override
    public void setIdTipoDesconto(long id) {
        this.idTipoDesconto = id;
    }
    
    @Override
    public void getList() throws Exception {
        // With every filter null, only the discount type restricts the search; offset 0, one page
        // of defaultRowsPg rows.
        getList(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, defaultRowsPg);
    }

    @Override
    public void getList(String termo, Long[] local, Long[] localFilial, Long[] tabelaPreco, Long[] tipoCobranca, Long[] condicaoPagamento, Long[] parceiro, Long[] tipoPedido, Long[] usuario, Long[] segmento, 
            Long[] tipologia, Long[] grupoParceiro, Long[] operacao, Byte[] idnPadrao, BigDecimal percentual, Integer first, Integer rowsPg) throws Exception {
        // The repository returns one page of TOs together with the total count of matches ignoring
        // paging.
        SearchReturn search = repository.getList(this.idTipoDesconto, termo, local, localFilial, tabelaPreco, tipoCobranca, condicaoPagamento, parceiro, tipoPedido, usuario, segmento, tipologia, grupoParceiro, operacao, 
                                                idnPadrao, percentual, first, rowsPg);
        List<LocalTipoDescontoTO> list = search.getList();
        
        slickGrid.addItens(list);
        listener.atualizaItems(list);
        listener.atualizaCount(search.getCount().intValue());
    }
    
    @Override
    public void add(LocalTipoDescontoTO localTipoDescontoTO) throws Exception {

        // Puts the row on the current discount type whatever the caller sent; only the id is set,
        // and the description stays null.
        localTipoDescontoTO.setTipoDesconto(new ComboTO(this.idTipoDesconto, null));
        // A new row marked as default (1) first resets every staged row that is marked default, so
        // the staged rows keep only one default.
        if (localTipoDescontoTO.getIdnPadrao() == 1) {
            setPadraoFalse();
        }
        
        new LocalTipoDescontoValidacao().isValid(localTipoDescontoTO.toEntity());
        slickGrid.addItem(localTipoDescontoTO);
        listener.atualizaItem(localTipoDescontoTO);
    }
    
    /**
     * Sets idnPadrao to 0 on each staged row with any nonzero value and re-adds that row through
     * addItem; rows already at 0 are untouched. The listener is not told of these changes here.
     */
    private void setPadraoFalse() throws Exception {
        List<LocalTipoDescontoTO> list = this.slickGrid.getItens();
        for (LocalTipoDescontoTO agendaTO : list) {
            if (agendaTO.getIdnPadrao() != 0) {
                agendaTO.setIdnPadrao(Byte.valueOf("0"));
                this.slickGrid.addItem(agendaTO);
            }
        }
    }

    @Override
    public void save(Long[] ids) throws Exception {
        
        // The DAO reads the staged grid rows; afterwards the listener gets the errored items, then
        // the deleted rows, then the saved rows.
        SlickGridDAO<LocalTipoDesconto, LocalTipoDescontoTO> dao = new SlickGridDAO<LocalTipoDesconto, LocalTipoDescontoTO>(LocalTipoDesconto.class, slickGrid);

        dao.save(ids);

        List<LocalTipoDescontoTO> listTO = dao.getSavedSuccessList();
        List<LocalTipoDescontoTO> removidos = dao.getDeletedSuccessList();

        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        // Delegates to the grid with a SlickGridCancelCommand that reports through this facade's
        // listener.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    @Override
    public void remove(Long id) throws Exception {
        // Acts only on the staged grid and sends nothing to the listener.
        slickGrid.remove(id);
    }
    
    @Override
    public EventDelegatorFactory.IEventDelegator<ILocalTipoDescontoListener> getEventDelegator() {
        // The raw cast relies on the delegator from the constructor also implementing
        // IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator) listener;
    }
    
    @Override
    public String getDescricaoTipoDesconto(long id) throws Exception {
        return repository.getDescricaoTipoDesconto(id);
    }
    
    @Override
    public void getComboTOList(String term, String clazz, int first, int rowsPg, Long idCliente) throws Exception {
        SearchReturn sr = repository.getComboTOList(term, clazz, first, rowsPg, idCliente);
        
        listener.atualizaCount(sr.getCount().intValue());
        listener.atualizaComboTO(sr.getList(), "items");
    }
}
