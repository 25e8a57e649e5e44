/*
 * Backs an editable grid of homologation-situation types. getList reads a page through the DAO,
 * filtered by term, description, acronym and two flag arrays, and notifies the listener of the
 * items and then the count. Only the unfiltered getList loads results into the SlickGridComponent.
 * The filtered one sends them to the listener alone. add, cancelar and save work on that grid, and
 * save persists the given ids through SlickGridDAO and reports failed, deleted and saved items.
 * DAO errors are not caught here and reach the caller.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tiposituacaohomologacao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoHomologacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiposituacaohomologacao.ITipoSituacaoHomologacaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiposituacaohomologacao.ITipoSituacaoHomologacaoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoSituacaoHomologacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoSituacaoHomologacaoFacade implements ITipoSituacaoHomologacaoFacade {

    /**
     * Result type handed to the DAO list query.
     */
    private Class clazz = TipoSituacaoHomologacaoTO.class;
    /**
     * Page size for the unfiltered load, which starts at offset 0.
     */
    private int defaultRowsPg = 25;
    private ITipoSituacaoHomologacaoListener listener;
    /**
     * Holds the items loaded by the unfiltered getList and by add. save and cancelar read from it.
     */
    private SlickGridComponent<TipoSituacaoHomologacaoTO> slickGrid = new SlickGridComponent<TipoSituacaoHomologacaoTO>(TipoSituacaoHomologacao.class);

    public TipoSituacaoHomologacaoFacade() {
        this.listener = EventDelegatorFactory.createEventDelegator(ITipoSituacaoHomologacaoListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITipoSituacaoHomologacaoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator) listener;
    }

    @Override
    public void getList() throws Exception {
        // All five filters are null, and getCount gets the same nulls, so the count covers the
        // same rows.
        List<TipoSituacaoHomologacaoTO> toList = getTOList(null, null, null, null, null, 0, defaultRowsPg);
        slickGrid.addItens(toList);
        ITipoSituacaoHomologacaoDAO dao = (ITipoSituacaoHomologacaoDAO) DAOFactory.getDao(TipoSituacaoHomologacao.class);
        // The items are sent before the count here.
        listener.atualizaItems(toList);
        listener.atualizaCount(dao.getCount(null, null, null, null, null));
    }

    /**
     * Has no catch, so a failure to get the DAO or run the query propagates to the caller.
     */
    private List<TipoSituacaoHomologacaoTO> getTOList(String termo, String descricao, String sglTipoSituacaoHomologacao, Byte[] idnAtivo, Byte[] idnFinalizar, int first, int rowsPg) throws Exception {
        ITipoSituacaoHomologacaoDAO dao = (ITipoSituacaoHomologacaoDAO) DAOFactory.getDao(TipoSituacaoHomologacao.class);
        return dao.getList(termo, descricao, sglTipoSituacaoHomologacao, idnAtivo, idnFinalizar, first, rowsPg, clazz);
    }

    @Override
    public void getList(String termo, String descricao, String sglTipoSituacaoHomologacao, Byte[] idnAtivo, Byte[] idnFinalizar, int first, int rowsPg) throws Exception {
        // The grid is not updated here, so later save or cancel calls see only what the unfiltered
        // load and add put there.
        ITipoSituacaoHomologacaoDAO dao = (ITipoSituacaoHomologacaoDAO) DAOFactory.getDao(TipoSituacaoHomologacao.class);
        listener.atualizaItems(getTOList(termo, descricao, sglTipoSituacaoHomologacao, idnAtivo, idnFinalizar, first, rowsPg));
        listener.atualizaCount(dao.getCount(termo, descricao, sglTipoSituacaoHomologacao, idnAtivo, idnFinalizar));
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        // The cancel command gets the same listener that receives list and save updates.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    public void save(Long[] ids) throws Exception {
        SlickGridCommand<TipoSituacaoHomologacaoTO> command = new SlickGridCommand<TipoSituacaoHomologacaoTO>(slickGrid);
        SlickGridDAO<TipoSituacaoHomologacao, TipoSituacaoHomologacaoTO> dao = new SlickGridDAO<TipoSituacaoHomologacao, TipoSituacaoHomologacaoTO>(TipoSituacaoHomologacao.class, command, slickGrid);
        // Only the listed ids are persisted, and the command and the DAO share this facade's grid.
        dao.save(ids);
        List<TipoSituacaoHomologacaoTO> listTO = dao.getSavedSuccessList();
        List<TipoSituacaoHomologacaoTO> removidos = dao.getDeletedSuccessList();
        // Listener order: failed items from the grid, then the deleted successes, then the saved
        // successes.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    @Override
    public void add(TipoSituacaoHomologacaoTO to) throws Exception {
        // No default or active flag checks: the item goes into the grid exactly as given.
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }
}
