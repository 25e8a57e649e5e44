/*
 * Serves a paged grid of ViagemPavimentacaoTO rows for TipoPavimentacao records. Reads go through
 * ITipoPavimentacaoDAO, and pending rows are held in one SlickGridComponent. Results are pushed to
 * the listener instead of returned. Rows loaded by the no-argument getList or added by
 * addViagemTipoPavimentacao stay in slickGrid, where save and cancelar later act on them by id.
 * That grid state lasts for the life of the instance.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITipoPavimentacaoFacade;
import com.dorrotec.sim3g.modulo.viagem.api.listener.ITipoPavimentacaoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPavimentacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoPavimentacaoFacade implements ITipoPavimentacaoFacade {
    /**
     * Row type handed to the DAO's getList; the results are used as ViagemPavimentacaoTO lists.
     */
    private Class clazz = ViagemPavimentacaoTO.class;
    /**
     * Page size for the initial load; with first 0 it covers rows 0 to 24.
     */
    private int defaultRowsPg = 25;
    private SlickGridComponent<ViagemPavimentacaoTO> slickGrid = new SlickGridComponent<>(TipoPavimentacao.class);
    private ITipoPavimentacaoListener listener;

    public TipoPavimentacaoFacade() throws Exception {
        listener = EventDelegatorFactory.createEventDelegator( ITipoPavimentacaoListener.class );
    }

    @Override
    public void getList() throws Exception {
        // First page with no filters. These rows are also registered in slickGrid, which the
        // filtered getList does not do.
        List<ViagemPavimentacaoTO> toList = getTOList(null, null, null, 0, defaultRowsPg);
        slickGrid.addItens( toList );

        ITipoPavimentacaoDAO dao = (ITipoPavimentacaoDAO) DAOFactory.getDao(TipoPavimentacao.class);

        // The count uses the same null filters and is sent before the items.
        listener.atualizaCount(dao.getCountPavimentacao(null, null, null));
        listener.atualizaItems(toList);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITipoPavimentacaoListener> getEventDelegator() {
        // Returns the same object that receives every atualiza call here, cast raw to
        // IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    @Override
    public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
        // Fetches only the requested page but counts with the same three filters, so the count can
        // exceed the list size.
        List<ViagemPavimentacaoTO> list = getTOList(termo, descricao, idnAtivo, first, rowsPg);
        ITipoPavimentacaoDAO dao = (ITipoPavimentacaoDAO) DAOFactory.getDao(TipoPavimentacao.class);

        int count = dao.getCountPavimentacao(termo, descricao, idnAtivo);
        listener.atualizaCount(count);
        listener.atualizaItems(list);
    }

    private List<ViagemPavimentacaoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
        ITipoPavimentacaoDAO dao = (ITipoPavimentacaoDAO) DAOFactory.getDao(TipoPavimentacao.class);
        return dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
    }

    @Override
    public void save(Long[] ids) throws Exception {
        // The command and the DAO both wrap this same slickGrid instance.
        SlickGridCommand<ViagemPavimentacaoTO> command = new SlickGridCommand<>(this.slickGrid);
        SlickGridDAO<TipoPavimentacao, ViagemPavimentacaoTO> dao = new SlickGridDAO<>(TipoPavimentacao.class, command, this.slickGrid);
        dao.save(ids);

        // The listener is told about rows with errors first, then removed rows, then saved rows.
        List<ViagemPavimentacaoTO> listTO = dao.getSavedSuccessList();
        List<ViagemPavimentacaoTO> removidos = dao.getDeletedSuccessList();
        this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
        this.listener.atualizaItemsRemovidos(removidos);
        this.listener.atualizaItems(listTO);
    }

    @Override
    public void addViagemTipoPavimentacao(ViagemPavimentacaoTO to) throws Exception {
        // Keeps the row in slickGrid so a later save or cancelar can reach it, then echoes it to
        // the listener.
        this.slickGrid.addItem(to);

        this.listener.atualizaItem(to);
    }
}
