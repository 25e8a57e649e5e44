/*
 * Backs an editable grid of register-point types. The list calls read a page of transfer objects
 * through the DAO, load it into a SlickGridComponent that holds the pending edits, and send the
 * count and the items to a listener delegator. Add, remove and cancel change only that grid. Save
 * hands the grid to a SlickGridDAO, which persists the given ids and reports saved, deleted and
 * failed items back through the same listener. Adding an active default item first clears the
 * default flag on the other active items the grid holds.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tiporegistroponto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoRegistroPontoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiporegistroponto.ITipoRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiporegistroponto.ITipoRegistroPontoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoRegistroPontoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class TipoRegistroPontoFacade implements ITipoRegistroPontoFacade {

    /**
     * Result type passed to the DAO list query, so rows come back as TOs rather than entities.
     */
    private Class clazz = TipoRegistroPontoTO.class;
    /**
     * Page size for the unfiltered getList, which always starts at offset 0.
     */
    private int defaultRowsPg = 25;
    /**
     * Built for the TipoRegistroPonto entity class; every list, add, remove, cancel and save call
     * goes through this one instance.
     */
    SlickGridComponent<TipoRegistroPontoTO> slickGrid = new SlickGridComponent<TipoRegistroPontoTO>(TipoRegistroPonto.class);

    private ITipoRegistroPontoListener listener;

    public TipoRegistroPontoFacade() {
        // The same delegator receives this facade's notifications and is returned by
        // getEventDelegator, so handlers attach to the object this class calls.
        listener = EventDelegatorFactory.createEventDelegator(ITipoRegistroPontoListener.class);
    }

   @Override
    public void getList() throws Exception {
        // Null filters mean no filtering, and getCount gets the same nulls, so the count matches
        // the query behind this first page of 25 rows.
        List<TipoRegistroPontoTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg, clazz);
        slickGrid.addItens(toList);
        ITipoRegistroPontoDAO dao = (ITipoRegistroPontoDAO) DAOFactory.getDao(TipoRegistroPonto.class);
        // The count is sent before the items, and the filtered overload keeps that order.
        listener.atualizaCount(dao.getCount(null, null, null, null));
        listener.atualizaItems(toList);
    }

    @Override
    public void getList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg) throws Exception {
        List<TipoRegistroPontoTO> toList = getTOList(termo, descricao, idnAtivo, idnPadrao, first, rowsPg, clazz);
        slickGrid.addItens(toList);
        ITipoRegistroPontoDAO dao = (ITipoRegistroPontoDAO) DAOFactory.getDao(TipoRegistroPonto.class);
        listener.atualizaCount(dao.getCount(termo, descricao, idnAtivo, idnPadrao));
        listener.atualizaItems(toList);
    }

    /**
     * A DAOException is logged and an empty list is returned, so the grid gains nothing and the
     * listener gets an empty page. Unchecked exceptions still propagate.
     */
    private List<TipoRegistroPontoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg, Class clazz) {
        List<TipoRegistroPontoTO> listTO = new ArrayList<TipoRegistroPontoTO>();
        try {
            ITipoRegistroPontoDAO dao = (ITipoRegistroPontoDAO) DAOFactory.getDao(TipoRegistroPonto.class);
            listTO = dao.getList(termo, descricao, idnAtivo, idnPadrao, first, rowsPg, clazz);
        } catch (DAOException e) {
            Log.getLogger(this.getClass()).error("Erro ao instanciar o DAO.", e);
        }
        return listTO;
    }

    public void save(Long[] ids) throws Exception {
        // The command and the DAO both wrap the same grid, so save works on the items earlier
        // added, removed or cancelled there.
        SlickGridCommand<TipoRegistroPontoTO> command = new SlickGridCommand<TipoRegistroPontoTO>(slickGrid);
        SlickGridDAO<TipoRegistroPonto, TipoRegistroPontoTO> dao = new SlickGridDAO<TipoRegistroPonto, TipoRegistroPontoTO>(TipoRegistroPonto.class, command, slickGrid);
        // Only the listed ids are persisted. The outcome lists are read back from the DAO after
        // this call.
        dao.save(ids);
        List<TipoRegistroPontoTO> listTO = dao.getSavedSuccessList();
        List<TipoRegistroPontoTO> removidos = dao.getDeletedSuccessList();
        // Listener order: failed items taken from the grid, then the deleted successes, then the
        // saved successes.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    @Override
    public void remove(Long id) throws Exception {
        // Changes only the grid. No DAO or listener call happens here.
        slickGrid.remove(id);
    }

    @Override
    public void addTipoRegistroPonto(TipoRegistroPontoTO to) throws Exception {
        // Example: the grid holds A (padrao 1, ativo 1) and B (padrao 1, ativo 0). Adding C (1, 1)
        // clears A's flag only, and B stays default because it is inactive. If C has padrao 0 or
        // ativo 0, no flags are cleared.
        if (to.getIdnPadrao()==1&&to.getIdnAtivo()==1) {
            setPadraoFalse();
        }
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }
 // Clears the default flag of every active item in the grid
 private void setPadraoFalse() throws Exception {
       List<TipoRegistroPontoTO> list = slickGrid.getItens();
        for (TipoRegistroPontoTO to : list) {
            // Here any nonzero byte counts as set, while the caller checks for exactly 1.
            if (to.getIdnPadrao()!=(byte)0&&to.getIdnAtivo()!=(byte)0) {
                to.setIdnPadrao((byte)0);
                // The item goes back through addItem after its flag changes, the same call used
                // for new items.
                slickGrid.addItem(to);
            }
        }

    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        // The cancel command gets the listener that also receives list and save updates.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITipoRegistroPontoListener> getEventDelegator() {
        // A raw cast: the listener field is the delegator object created in the constructor.
        return (EventDelegatorFactory.IEventDelegator) listener;
    }
}
