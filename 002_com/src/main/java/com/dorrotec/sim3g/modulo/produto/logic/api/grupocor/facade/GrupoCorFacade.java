/*
 * Backs a colour-group screen with two in-memory grids, one of colour groups and one of colours.
 * Each grid is paired with an event delegator that pushes counts, items, errors and removals out
 * to listeners. Group searches and saves go through the GrupoCor DAO and SlickGridDAO. Colour
 * searches, binding, unbinding, ordering and saving go through the Cor DAO and
 * GrupoCorSlickGridDAO. Call setIdGrupoCor before the colour operations, since they stamp or
 * filter by that group id, and call setIdCor before getImagemCor.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupocor.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.ICorDAO;
import com.dorrotec.sim3g.dao.api.IGrupoCorDAO;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.CorImagem;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.facade.IGrupoCorFacade;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.listener.ICorListener;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.listener.IGrupoCorListener;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.to.CorTO;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.to.GrupoCorTO;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.to.TamanhoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GrupoCorFacade implements IGrupoCorFacade {

    /**
     * Holds the group rows that getList, addGrupoCor, save and cancelar read and change.
     */
    private SlickGridComponent<GrupoCorTO> slickGridListagem = null;
    /**
     * Holds the colour rows: searches add to it, and the bind, unbind and saveColor operations
     * read from it by id.
     */
    private SlickGridComponent<CorTO> slickGridCor = null;

    /**
     * Calls made on these proxies are forwarded to whatever listeners are registered through
     * getEventDelegator and getEventDelegatorCor.
     */
    private IGrupoCorListener listener = EventDelegatorFactory.createEventDelegator(IGrupoCorListener.class);
    private ICorListener listenerCor = EventDelegatorFactory.createEventDelegator(ICorListener.class);

    /**
     * Primitive, so it starts at 0, which serchUnboundColorList treats as no group selected.
     * setIdGrupoCor unboxes its Long argument, so passing null throws NullPointerException.
     */
    private long idGrupoCor;

    private Long idCor;

    /**
     * Passed to the group DAO so its list comes back as GrupoCorTO objects.
     */
    private Class clazz = GrupoCorTO.class;

    /**
     * Page size for the unfiltered getList, which reads rows 0 to 24.
     */
    private int defaultRowsPg = 25;

    /**
     * Stores only non-null images and never evicts, so a colour without an image is looked up in
     * the database on every call.
     */
    private Map<Long, byte[]> cacheImages = new HashMap<>();

    public GrupoCorFacade() throws Exception {
        slickGridListagem = new SlickGridComponent(GrupoCor.class);
        slickGridCor = new SlickGridComponent(Cor.class);
    }

    /**
     * Unlike the filtered overload, this one also loads the rows into slickGridListagem. The count
     * is taken with no filters, so it is the total number of groups.
     */
    public void getList() throws Exception {
        List<GrupoCorTO> toList = getTOList(null, null, null, 0, defaultRowsPg);

        slickGridListagem.addItens(toList);
        IGrupoCorDAO dao = (IGrupoCorDAO) DAOFactory.getDao(GrupoCor.class);
        listener.atualizaCount(dao.getCountGrupoCor(null, null, null));
        listener.atualizaItems(toList);
    }

    /**
     * The count uses the same filters as the page, so the client's pager matches the rows shown.
     * These rows are sent to listeners but not added to the grid.
     */
    public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
        List<GrupoCorTO> list = getTOList(termo, descricao, idnAtivo, first, rowsPg);

        IGrupoCorDAO dao = (IGrupoCorDAO) DAOFactory.getDao(GrupoCor.class);
        int count = dao.getCountGrupoCor(termo, descricao, idnAtivo );
        listener.atualizaCount(count);
        listener.atualizaItems(list);
    }

    public EventDelegatorFactory.IEventDelegator<IGrupoCorListener> getEventDelegator(){
        return (EventDelegatorFactory.IEventDelegator<IGrupoCorListener>)listener;
    }

    public EventDelegatorFactory.IEventDelegator<ICorListener> getEventDelegatorCor(){
        return (EventDelegatorFactory.IEventDelegator<ICorListener>)listenerCor;
    }

    private List<GrupoCorTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
        IGrupoCorDAO dao = (IGrupoCorDAO) DAOFactory.getDao(GrupoCor.class);
        return (List<GrupoCorTO>) dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
    }

    /**
     * The same ids are cancelled in both grids, and each command notifies the listener of its grid.
     */
    public void cancelar(Long[] ids) throws Exception {
        slickGridCor.cancelar(ids, new SlickGridCancelCommand(listenerCor));
        slickGridListagem.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    public void save(Long[] ids) throws Exception {
        // After the DAO saves the grid rows for ids, listeners get the rows in error, then the
        // removed rows, then the saved rows, in that order.
        SlickGridCommand<GrupoCorTO> command = new SlickGridCommand<>(slickGridListagem);
        SlickGridDAO<GrupoCor, GrupoCorTO> dao = new SlickGridDAO<>(GrupoCor.class, command, slickGridListagem);

        dao.save(ids);

        List<GrupoCorTO> listTO = dao.getSavedSuccessList();
        List<GrupoCorTO> removidos = dao.getDeletedSuccessList();
        listener.atualizaItemsError(slickGridListagem.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    public void addGrupoCor(GrupoCorTO to) throws Exception {
        slickGridListagem.addItem(to);
        listener.atualizaItem(to);
    }

    /**
     * Each id must already be in slickGridCor from an earlier search. The item gets the current
     * group id and is added back so the grid tracks the change until saveColor persists it.
     */
    public void addColor(Long[] ids) throws Exception {
        List<CorTO> list = new ArrayList<>();
        for (Long id : ids){
            CorTO item  = slickGridCor.getItem(id);
            item.setIdGrupoCor(idGrupoCor);
            list.add(item);
            slickGridCor.addItem(item);
        }
        listenerCor.atualizaItems(list);
    }

    public void setIdGrupoCor(Long idGrupoCor) {
        this.idGrupoCor = idGrupoCor;
    }

    public void serchUnboundColorList(String termo, String descricao, String codigo, Byte[] idnAtivo, Byte[] hasImage, int first, int rowsPg) throws Exception {
        // The exclusion set merges colours with unsaved edits or removals in the grid and, when a
        // group is selected, colours already bound to it in the database. For example, modified
        // {4}, removed {9} and bound {4, 12} give {4, 9, 12}, so the search returns only colours
        // that are neither bound nor pending.
        Set<Long> idsModificados = getItensModificadosCor();
        Set<Long> idsRemovidos = getItensRemovidosCor();
        Set<Long> idsNotIn = new HashSet<>();
        idsNotIn.addAll(idsModificados);
        idsNotIn.addAll(idsRemovidos);

        ICorDAO dao = (ICorDAO) DAOFactory.getDao(Cor.class);
        if (idGrupoCor != 0){
            Set<Long> ids = dao.getIdsCorPorGrupoCor(idGrupoCor);
            idsNotIn.addAll(ids);
        }
        List<CorTO> list = dao.getCorList(termo, descricao, codigo, idnAtivo, hasImage, idsNotIn, first, rowsPg, CorTO.class);
        slickGridCor.addItens(list);
        listenerCor.atualizaItems(list);
    }

    private Set<Long> getItensModificados(SlickGridComponent slickGrid) throws Exception {
        List<TamanhoTO> del = slickGrid.getModificados();
        Set<Long> l = new HashSet<>(0);
        for (TamanhoTO to : del) l.add(to.getId());
        return l;
    }

    private Set<Long> getItensRemovidos(SlickGridComponent slickGrid) throws Exception {
        List<TamanhoTO> mod = slickGrid.getItensRemovidos();
        Set<Long> l = new HashSet<>(0);
        for (TamanhoTO to : mod) l.add(to.getId());
        return l;
    }

    /**
     * Collecting into a set makes a row listed twice count once, and a grid with no changes gives
     * an empty set.
     */
    private Set<Long> getItensModificadosCor() throws Exception {
        List<CorTO> del = slickGridCor.getModificados();
        Set<Long> l = new HashSet<>(0);
        for (CorTO to : del) l.add(to.getId());
        return l;
    }

    private Set<Long> getItensRemovidosCor() throws Exception {
        List<CorTO> mod = slickGridCor.getItensRemovidos();
        Set<Long> l = new HashSet<>(0);
        for (CorTO to : mod) l.add(to.getId());
        return l;
    }

    public void addGroupColor(Long[] ids) throws Exception {
        List<CorTO> list = new ArrayList<>();
        for (Long id : ids){
            CorTO item  = slickGridCor.getItem(id);
            item.setIdGrupoCor(idGrupoCor);
            list.add(item);
            slickGridCor.addItem(item);
        }
        listenerCor.atualizaItems(list);
    }

    /**
     * The group link is cleared before the row leaves the grid, so when saveColor persists the
     * removed rows, each colour is stored with no group.
     */
    public void removerGroupColor(Long[] ids) throws Exception {
        List<CorTO> toList = new ArrayList<>(0);
        for (Long id : ids){
            CorTO to = slickGridCor.getItem(id);
            to.setIdGrupoCor(null);
            toList.add(to);
            slickGridCor.remove(id);
        }
        listenerCor.atualizaItems(toList);
    }

    public void setIdCor(Long idCor) {
        this.idCor = idCor;
    }

    /**
     * Only the first CorImagem of the colour is used, and null is returned when the colour has
     * none. The result of findByPk is used without a null check, so idCor must name an existing
     * colour.
     */
    public byte[] getImagemCor() throws Exception {
        byte[] imagem;
        if (cacheImages.get(idCor) != null){
           imagem = cacheImages.get(idCor);
        } else {
            IDAO dao = DAOFactory.getDao(Cor.class);
            Cor cor = (Cor) dao.findByPk(idCor);
            List<CorImagem> list = cor.getCorImagemList();
            if (list != null && !list.isEmpty()) {
                imagem = list.get(0).getImagem();
                cacheImages.put(idCor, imagem);
            } else {
                imagem = null;
            }
        }
        return imagem;
    }

    public void saveColor(Long[] ids) throws Exception {
        Class cl = Cor.class;
        SlickGridCommand<CorTO> command = new SlickGridCommand<>(slickGridCor);
        // This DAO persists removed rows instead of deleting them, which is what turns an unbind
        // into a stored change.
        GrupoCorSlickGridDAO dao = new GrupoCorSlickGridDAO(cl, command, slickGridCor);

        dao.save(ids);

        List<CorTO> listTO = dao.getSavedSuccessList();
        List<CorTO> removidos = dao.getDeletedSuccessList();
        listenerCor.atualizaItemsError(slickGridCor.getItensComErro());
        listenerCor.atualizaItemsRemovidos(removidos);
        listenerCor.atualizaItems(listTO);

    }

    /**
     * Each colour's position in ids becomes its order, starting at 0. For example, [7, 3] gives
     * colour 7 order 0 and colour 3 order 1. All updates share one transaction, and any
     * exception triggers the rollback.
     */
    public void changeOrder(Long[] ids) throws Exception {
        ICorDAO dao = (ICorDAO) DAOFactory.getDao(Cor.class);
        try {
            DAOFactory.getFactory().beginTransaction();

            for (int i = 0; i < ids.length; i++) {
                Cor t = (Cor) dao.findByPk(ids[i]);
                t.setOrdem(i);
                dao.persist(t);
            }

            DAOFactory.getFactory().commitTransaction();
        } catch (Exception e) {
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }
    }

    public void searchGroupColorBoundList(String termo, String descricao, String codigo, Byte[] idnAtivo, Byte[] hasImage, int first, int rowsPg) throws Exception {
        ICorDAO dao = (ICorDAO) DAOFactory.getDao(Cor.class);
        List<CorTO> toList;
        // Returns the colours bound to the current group, filtered and paged, and adds them to the
        // colour grid so later bind, unbind or save calls can find them by id.
        toList = dao.getGrupoCorList(idGrupoCor, termo, descricao, codigo, idnAtivo, hasImage, first, rowsPg, CorTO.class);
        slickGridCor.addItens(toList);
        listenerCor.atualizaItems(toList);
    }
}
