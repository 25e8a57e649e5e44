/*
 * Serves a paged grid of partner groups: it reads pages and totals from the group DAO, keeps
 * edited rows in a SlickGridComponent and reports each result to a listener built by
 * EventDelegatorFactory. Both getList methods send a count and then the page items. save runs the
 * grid's pending changes through SlickGridDAO and reports errors, removed rows and saved rows, in
 * that order. The slickGrid instance is the state shared by the no-argument getList, cancelar,
 * save and addGrupo.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IGrupoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.IGrupoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.GrupoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class GrupoFacade
        implements IGrupoFacade {

    /**
     * Row type handed to the DAO's getList, so pages come back as GrupoTO.
     */
    private Class clazz = GrupoTO.class;
    /**
     * Page size used only by the no-argument getList.
     */
    private int defaultRowsPg = 25;
    private SlickGridComponent<GrupoTO> slickGrid = new SlickGridComponent<GrupoTO>(GrupoParceiro.class);
    private IGrupoListener listener;

    public GrupoFacade()
            throws Exception {

        // getEventDelegator casts this same object to IEventDelegator, so the factory's result
        // must implement both interfaces.
        listener =
                EventDelegatorFactory.createEventDelegator(IGrupoListener.class);
    }

    public void getList() throws Exception {

        String descricao = null;
        String termo = null;
        Byte[] idnAtivo = null;

        int first = 0;

        // With every filter null and first at 0, this loads the first page of 25 rows and also
        // adds them to slickGrid, which the filtered getList does not do.
        List<GrupoTO> toList = getTOList(termo, descricao, idnAtivo, first, defaultRowsPg);
        this.slickGrid.addItens(toList);
        IGrupoParceiroDAO dao = (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);

        // The count is sent before the items and uses the same null filters as the page query.
        listener.atualizaCount(dao.getCountGrupo(termo, descricao, idnAtivo));
        listener.atualizaItems(toList);
    }

    public EventDelegatorFactory.IEventDelegator<IGrupoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IGrupoListener>) listener;
    }

    public void getList(String termo, String descricao, Byte[] idnAtivo,
                        int first, int rowsPg)
            throws Exception {

        List<GrupoTO> list = getTOList(termo, descricao, idnAtivo, first, rowsPg);
        IGrupoParceiroDAO dao = (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);
        int count = dao.getCountGrupo(termo, descricao, idnAtivo);
        listener.atualizaCount(count);
        listener.atualizaItems(list);
    }

    private List<GrupoTO> getTOList(String termo, String descricao, Byte[] idnAtivo,
                                    int first, int rowsPg)
            throws Exception {
        IGrupoParceiroDAO dao = (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);
        return dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
    }

    public void cancelar(Long[] id)
            throws Exception {
        slickGrid.cancelar(id, new SlickGridCancelCommand(listener));
    }

    public void save(Long[] idsSincronizados)
            throws Exception {
        SlickGridCommand<GrupoTO> command = new SlickGridCommand<GrupoTO>(slickGrid);
        // The DAO and the command both work on the same slickGrid, so the saved and removed lists
        // come from rows put there by addGrupo and getList.
        SlickGridDAO<GrupoParceiro, GrupoTO> dao = new SlickGridDAO<GrupoParceiro, GrupoTO>(GrupoParceiro.class, command, slickGrid);

        dao.save(idsSincronizados);

        List<GrupoTO> listTO = dao.getSavedSuccessList();
        List<GrupoTO> removidos = dao.getDeletedSuccessList();

        listener.atualizaItemsError(this.slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);

    }

    public void addGrupo(GrupoTO to) throws Exception {
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }
}
