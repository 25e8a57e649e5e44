/*
 * Serves a paged grid of TipoViagemTO rows for TipoViagem records, reading through ITipoViagemDAO
 * and pushing counts and rows to a listener built by EventDelegatorFactory. A single
 * SlickGridComponent holds the rows loaded by the no-argument getList or added by addTipoViagem.
 * save and cancelar then work on that shared grid by id, and save reports errors, removals and
 * saved rows back through the listener.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITipoViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.listener.ITipoViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.TipoViagemTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoViagemFacade implements ITipoViagemFacade {
    /**
     * Row type passed to the DAO's getList; the results are handled as TipoViagemTO lists.
     */
    private Class clazz = TipoViagemTO.class;
    /**
     * Initial page size; first 0 and 25 rows means rows 0 to 24.
     */
    private int defaultRowsPg = 25;
    private SlickGridComponent<TipoViagemTO> slickGrid = new SlickGridComponent<>(TipoViagem.class);
    private ITipoViagemListener listener;

    public TipoViagemFacade() throws Exception {
        listener = EventDelegatorFactory.createEventDelegator( ITipoViagemListener.class );
    }

    @Override
    public void getList() throws Exception {
        // This unfiltered first page is stored in slickGrid, unlike the rows from the filtered
        // getList.
        List<TipoViagemTO> toList = getTOList(null, null, null, 0, defaultRowsPg);
        slickGrid.addItens( toList );

        ITipoViagemDAO dao = (ITipoViagemDAO) DAOFactory.getDao(TipoViagem.class);

        // Total with the same null filters, sent before the page items.
        listener.atualizaCount(dao.getCountTipoViagem(null, null, null));
        listener.atualizaItems(toList);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITipoViagemListener> getEventDelegator() {
        // Exposes the listener object itself, raw-cast to IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    @Override
    public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
        // The list is limited to first and rowsPg, while the count is limited only by the filters.
        List<TipoViagemTO> list = getTOList(termo, descricao, idnAtivo, first, rowsPg);
        ITipoViagemDAO dao = (ITipoViagemDAO) DAOFactory.getDao(TipoViagem.class);

        int count = dao.getCountTipoViagem(termo, descricao, idnAtivo);
        listener.atualizaCount(count);
        listener.atualizaItems(list);
    }

    private List<TipoViagemTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
        ITipoViagemDAO dao = (ITipoViagemDAO) DAOFactory.getDao(TipoViagem.class);
        return dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
    }

    @Override
    public void save(Long[] ids) throws Exception {
        SlickGridCommand<TipoViagemTO> command = new SlickGridCommand<>(this.slickGrid);
        // The DAO and the command share this facade's slickGrid.
        SlickGridDAO<TipoViagem, TipoViagemTO> dao = new SlickGridDAO<>(TipoViagem.class, command, this.slickGrid);
        dao.save(ids);

        // Notices go out in this order: error rows, removed rows, then saved rows.
        List<TipoViagemTO> listTO = dao.getSavedSuccessList();
        List<TipoViagemTO> removidos = dao.getDeletedSuccessList();
        this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
        this.listener.atualizaItemsRemovidos(removidos);
        this.listener.atualizaItems(listTO);
    }

    @Override
    public void addTipoViagem(TipoViagemTO to) throws Exception {
        // Registers the row in slickGrid for later save or cancelar calls, then sends it to the
        // listener.
        this.slickGrid.addItem(to);

        this.listener.atualizaItem(to);
    }
}
