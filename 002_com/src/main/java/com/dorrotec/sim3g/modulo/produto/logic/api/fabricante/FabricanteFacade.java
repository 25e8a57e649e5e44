/*
 * Backs a manufacturer grid. The list methods fetch a page and a total count from
 * FabricanteEntityRepository and push both to the listener. Add, remove, save and cancel work on
 * one SlickGridComponent shared by the whole facade. Results reach callers through listener
 * callbacks, and getEventDelegator exposes that listener as an IEventDelegator.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.fabricante;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Fabricante;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.fabricante.FabricanteTO;
import com.dorrotec.sim3g.modulo.produto.api.fabricante.IFabricanteFacade;
import com.dorrotec.sim3g.modulo.produto.api.fabricante.IFabricanteListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class FabricanteFacade implements IFabricanteFacade {
    /**
     * Row type passed to the repository, so list queries return FabricanteTO objects.
     */
    private Class clazz = FabricanteTO.class;
    private int defaultRowsPg = 25;
    private SlickGridComponent<FabricanteTO> slickGrid = new SlickGridComponent<FabricanteTO>(Fabricante.class, FabricanteTO.class);
    private IFabricanteListener listener = EventDelegatorFactory.createEventDelegator(IFabricanteListener.class);

    public FabricanteFacade() throws Exception {
    }

    /**
     * Loads the first unfiltered page (offset 0, 25 rows); the count uses the same null filters,
     * so it matches that page's unfiltered total.
     */
    public void getList() throws Exception {
        List<FabricanteTO> lista = getTOList(null, null, null, 0, defaultRowsPg);
        listener.atualizaItems(lista);
        listener.atualizaCount(new FabricanteEntityRepository().getListCount(null, null, null));
    }

    public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

        List<FabricanteTO> lista = getTOList(termo, descricao, idnAtivo, first, rowsPg);
        listener.atualizaItems(lista);
        listener.atualizaCount(new FabricanteEntityRepository().getListCount(termo, descricao, idnAtivo));
    }

    private List<FabricanteTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws DAOException {
        return new FabricanteEntityRepository().getList(termo, descricao, idnAtivo, first, rowsPg, clazz);

    }

    /**
     * Saves the given rows through a SlickGridDAO bound to the shared grid, then reports to the
     * listener in order: rows with errors, removed rows, then saved rows.
     */
    public void save(Long[] ids) throws Exception {

        SlickGridCommand<FabricanteTO> command = new SlickGridCommand<FabricanteTO>(slickGrid);
        SlickGridDAO<Fabricante, FabricanteTO> dao = new SlickGridDAO<Fabricante, FabricanteTO>(Fabricante.class, command, slickGrid);

		dao.save(ids);
        List<FabricanteTO> listTO = dao.getSavedSuccessList();
        List<FabricanteTO> removidos = dao.getDeletedSuccessList();

        // Error rows are read from the grid component after save, not from the DAO.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);

        listener.atualizaItems(listTO);
         
    }

    public void remove(Long id) throws Exception {
        slickGrid.remove(id);

    }

    public void addFabricante(FabricanteTO fabricanteTO) throws Exception {
        slickGrid.addItem(fabricanteTO);
        // The listener hears of the new item at once, before any save.
        listener.atualizaItem(fabricanteTO);

    }

    public void cancelar(Long[] ids) throws Exception {
        // The cancel command receives the listener along with the ids.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    
    public EventDelegatorFactory.IEventDelegator<IFabricanteListener> getEventDelegator() {
        // Raw cast: the listener built by EventDelegatorFactory is itself an IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator) listener;
    }
}
