/*
 * Server-side facade for a crop (Cultura) screen with tabs for linked degenerative occurrences,
 * varieties and stages. Each tab pairs a SlickGridComponent, which holds the rows loaded or edited
 * in the session, with an event delegator; results go to the client through the delegator instead
 * of being returned. The idCultura field holds the selected crop and scopes the variety, stage and
 * occurrence queries, so setIdCultura must run before those tab methods. A typical tab cycle is:
 * the dialog method resets grid and delegator, the client fetches the delegator, lists are loaded,
 * rows are edited in the grid, and a save method persists them. addOcorrenciaCulturaAll and
 * removerOcorrenciaCulturaAll write to the database directly, one transaction per item.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.cultura;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaCulturaDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaDegenerativaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener.IEstagioListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener.IOcorrenciaCulturaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener.IVariedadeListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.to.OcorrenciaCulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.cultura.ICulturaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.cultura.ICulturaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.CulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.EstagioTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.VariedadeTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.dao.OcorrenciaCulturaSlickGridDAO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.estagio.EstagioEntityRepository;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.variedade.VariedadeEntityRepository;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaDegenerativaCulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CulturaFacade implements ICulturaFacade
{
    /**
     * TO class handed to the repository so crop rows come back as CulturaTO; used only by the two
     * getList methods.
     */
    private Class clazz = CulturaTO.class;

    /**
     * Page size for the initial loads in getList, getListVariedade and getListEstagio, which fetch
     * the first page from offset 0.
     */
    private int defaultRowsPg = 25;

    /**
     * Chave primaria da entidade <code>Cultura</code> mantida na sessão.
     * */
    private long idCultura = 0;

    /**
     * Session grid for the main crop table; save, remove, add and cancelar all work on it, and
     * only the no-argument getList loads rows into it.
     */
    private SlickGridComponent<CulturaTO> slickGrid = new SlickGridComponent(Cultura.class);

    /**
     * Delegator for the main table and for both combo lists; the client gets it through
     * getEventDelegator and receives every result of these methods through it.
     */
    private ICulturaListener listener = EventDelegatorFactory.createEventDelegator(ICulturaListener.class);

    // component e listener ocorrência cultura

    private IOcorrenciaCulturaListener listenerOcorrenciaCultura = EventDelegatorFactory
            .createEventDelegator(IOcorrenciaCulturaListener.class);

    /**
     * Grid for the occurrence tab, shared by the linked and unlinked searches, so rows from both
     * views collect here until dialogOcorrenciaCultura replaces it.
     */
    private SlickGridComponent<OcorrenciaCulturaTO> slickGridOcorrenciaCultura = new SlickGridComponent(OcorrenciaCultura.class);


    // component e listener variedade

    private IVariedadeListener listenerVariedade = EventDelegatorFactory
            .createEventDelegator(IVariedadeListener.class);

    /**
     * Variety grid, replaced with a fresh one by dialogVariedade.
     */
    private SlickGridComponent<VariedadeTO> slickGridVariedade = new SlickGridComponent(Variedade.class);


    // component e listener estágio

    private IEstagioListener listenerEstagio = EventDelegatorFactory
            .createEventDelegator(IEstagioListener.class);

    /**
     * Stage grid, replaced with a fresh one by dialogEstagio.
     */
    private SlickGridComponent<EstagioTO> slickGridEstagio = new SlickGridComponent(Estagio.class);

    // construtor

    public CulturaFacade() throws Exception
    {
    }

    @Override
    public IEventDelegator<ICulturaListener> getEventDelegator()
    {
        // The cast is needed because the field is typed as the listener interface; the object from
        // EventDelegatorFactory serves as both.
        return (IEventDelegator<ICulturaListener>) listener;
    }

    @Override
    public void getList() throws Exception
    {
        // All filters null and offset 0, so the first unfiltered page of defaultRowsPg rows is
        // fetched.
        List<CulturaTO> toList = getTOList(null, null, null, null, null, null, null, null, null, 0, defaultRowsPg, clazz);

        // Rows are registered in the grid before the client is notified so later add, remove,
        // cancel or save calls can find them by id.
        slickGrid.addItens(toList);
        // The count uses the same null filters as the list so the client's pager matches the page.
        listener.atualizaCount(new CulturaEntityRepository().getListCount(null, null, null, null, null, null, null, null, null));
        listener.atualizaItems(toList);
    }

    /**
     * Shared by both getList overloads; a new repository is built on each call, so no query state
     * carries over between calls.
     */
    private List<CulturaTO> getTOList(String termo, String descricao, String[] sglClassificacaoCultura,
            Long[] unidadeMedida, Long[] unidadeMedidaArea, Long[] unidadeMedidaEspacamento, Long[] unidadeMedidaSemeadura, Byte[] idnAtivo,
            Byte[] idnPadrao, int first, int rowsPg, Class clazz) throws Exception
    {
        return new CulturaEntityRepository().getList(termo, descricao, sglClassificacaoCultura, unidadeMedida, unidadeMedidaArea,
                unidadeMedidaEspacamento, unidadeMedidaSemeadura, idnAtivo, idnPadrao, first, rowsPg, clazz);
    }

    @Override
    public void getList(String termo, String descricao, String[] sglClassificacaoCultura, Long[] unidadeMedida,
            Long[] unidadeMedidaArea, Long[] unidadeMedidaEspacamento, Long[] unidadeMedidaSemeadura, Byte[] idnAtivo, Byte[] idnPadrao,
            int first, int rowsPg) throws Exception
    {
        // Filtered reload for paging and searching; unlike getList(), the page is not added to
        // slickGrid, only sent to the listener.
        List<CulturaTO> toList = getTOList(termo, descricao, sglClassificacaoCultura, unidadeMedida, unidadeMedidaArea, unidadeMedidaEspacamento,
                unidadeMedidaSemeadura, idnAtivo, idnPadrao, first, rowsPg, clazz);

        listener.atualizaItems(toList);
        // The count takes the same filters but not first and rowsPg, giving the total for the
        // pager; e.g. 60 matches with rowsPg 25 give 3 pages.
        listener.atualizaCount(new CulturaEntityRepository().getListCount(termo, descricao, sglClassificacaoCultura, unidadeMedida, unidadeMedidaArea,
                unidadeMedidaEspacamento, unidadeMedidaSemeadura, idnAtivo, idnPadrao));
    }

    @Override
    public void save(Long[] ids) throws Exception {
        // Command and DAO are built per call around the same grid, so the DAO works on the edits
        // accumulated there since loading.
        SlickGridCommand<CulturaTO> command = new SlickGridCommand(slickGrid);
        SlickGridDAO<Cultura, CulturaTO> dao = new SlickGridDAO(Cultura.class, command, slickGrid);

        // ids pick which grid rows to persist; the outcome is split into saved, deleted and failed
        // rows.
        dao.save(ids);

        List<CulturaTO> listTO = dao.getSavedSuccessList();
        List<CulturaTO> removidos = dao.getDeletedSuccessList();

        // Errors are read from the grid after the save; then removed rows and saved rows are sent,
        // in this order.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }


    @Override
    public void remove(Long id) throws Exception {
        // Only marks the row in the grid; nothing reaches the database until save.
        slickGrid.remove(id);
    }

    @Override
    public void add(CulturaTO culturaTO) throws Exception
    {
        // The new row goes into the grid only and is echoed to the client through atualizaItem.
        slickGrid.addItem(culturaTO);
        listener.atualizaItem(culturaTO);
    }

    @Override
    public void cancelar(Long[] ids) throws Exception
    {
        // The cancel command gets the listener so reverted rows can be reported to the client.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
    }

    @Override
    public void getUnidadeMedidaList(String termo) throws DAOException
    {
        // Units are read through the UnidadeMedida DAO, shaped into combo entries by ModelUtil and
        // sent through the same atualizaComboTO callback as getClassificacaoList, so the client
        // must track which request it made.
        listener.atualizaComboTO(ModelUtil.configureComboToList(((IUnidadeMedidaDAO)DAOFactory.getDao(UnidadeMedida.class)).getListComboTO(termo)
                , true, false));
    }

    @Override
    public void getClassificacaoList()
    {
        // A fixed list of three classification codes; labels come from AppMessages, so they follow
        // the message bundle.
        List<ComboTO> list = new ArrayList<>();

        list.add(new ComboTO("ND", AppMessages.get("cultura.classificacao.combo.indefinido")));
        list.add(new ComboTO("CF", AppMessages.get("cultura.classificacao.combo.cafe")));
        list.add(new ComboTO("CR", AppMessages.get("cultura.classificacao.combo.cereais")));

        listener.atualizaComboTO(list);
    }

    // métodos da aba ocorrência cultura

    @Override
    public IEventDelegator<IOcorrenciaCulturaListener> getEventDelegatorOcorrenciaCultura()
    {
        // Returns whichever delegator is current; after dialogOcorrenciaCultura it is a new
        // object, so callers must fetch it again.
        return (IEventDelegator<IOcorrenciaCulturaListener>) listenerOcorrenciaCultura;
    }

    @Override
    public void searchOcorrenciaCulturaDesvinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception
    {
        // ids de elementos nao retornados devem ser evitados
        Long[] idsModificados = this.slickGridOcorrenciaCultura.getIdModificados();
        // Ids the grid holds as modified or removed are kept out of the results so fresh copies do
        // not overwrite pending edits.
        Long[] idsRemovidos = this.slickGridOcorrenciaCultura.getIdRemovidos();

        // The set drops ids found in more than one source; e.g. modified {3}, removed {5} and
        // linked {3, 7} give {3, 5, 7}.
        Set<Long> idsNotIn = new HashSet<Long>();

        idsNotIn.addAll(Arrays.asList(idsModificados));
        idsNotIn.addAll(Arrays.asList(idsRemovidos));

        // With no crop selected (0) nothing counts as linked, so every occurrence not pending in
        // the grid can be listed.
        if(idCultura != 0L)
        {
            OcorrenciaDegenerativaCulturaQueryBuilder query = new OcorrenciaDegenerativaCulturaQueryBuilder();
            query.cultura(idCultura);

            // Ids of occurrences already linked to the selected crop, excluded so this view shows
            // only candidates for linking.
            Set<Long> vinculados = query.getIdsOcorencia();

            idsNotIn.addAll(vinculados);
        }

        IOcorrenciaDegenerativaDAO dao = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
        SearchReturn sr = dao.getOcorrenciaList(termo, descricao, new Byte[]{1}, first, rowsPg, idsNotIn, OcorrenciaCulturaTO.class);

        // Results are added to the grid so addOcorrenciaCultura can later look them up by id.
        this.slickGridOcorrenciaCultura.addItens(sr.getList());

        listenerOcorrenciaCultura.atualizaItems(sr.getList());
        // The count comes from the same SearchReturn as the page, so it reflects the exclusions.
        listenerOcorrenciaCultura.atualizaCount(sr.getCount().intValue());
    }

    @Override
    public void searchOcorrenciaCulturaVinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception
    {
        // ids de elementos removidos não devem ser exibidos
        Long[] idsRemovidos = this.slickGridOcorrenciaCultura.getIdRemovidos();
        Set<Long> idsNotIn = new HashSet<Long>();
        // Only removed ids are excluded here; modified ids are not, unlike the unlinked search.
        idsNotIn.addAll(Arrays.asList(idsRemovidos));

        IOcorrenciaCulturaDAO dao = (IOcorrenciaCulturaDAO) DAOFactory.getDao(OcorrenciaCultura.class);
        // Links are filtered by the current idCultura; rows removed in the grid stay hidden until
        // the dialog resets the grid.
        SearchReturn sr = dao.getListOcorrencia(termo, descricao, idnAtivo, idCultura, first, rowsPg, OcorrenciaCulturaTO.class, idsNotIn);

        List<OcorrenciaCulturaTO> lista = sr.getList();

        // Added to the same grid as unlinked rows, which is why later loops tell linked rows apart
        // by a nonzero idCultura.
        this.slickGridOcorrenciaCultura.addItens(lista);

        listenerOcorrenciaCultura.atualizaItems(lista);
        listenerOcorrenciaCultura.atualizaCount(sr.getCount().intValue());
    }

    @Override
    public void addOcorrenciaCultura(Long[] ids) throws Exception
    {
        // usado somente para atualizar a tabela principal, TOs sã obtidos do componente
        List<OcorrenciaCulturaTO> list = new ArrayList<OcorrenciaCulturaTO>();

        // TOs existentes antes da inserção
        List<OcorrenciaCulturaTO> itensAtuais = new LinkedList<OcorrenciaCulturaTO>(this.slickGridOcorrenciaCultura.getItens());

        // Each id must already be in the grid from a search; its TO is tagged with the current
        // crop, which marks it as linked for the loops below and for the save.
        for (Long id : ids)
        {
            OcorrenciaCulturaTO item = this.slickGridOcorrenciaCultura.getItem(id);
            item.setIdCultura(idCultura);

            list.add(item);
            this.slickGridOcorrenciaCultura.addItem(item);
        }

        // ocorre em caso de inserção de um item já existente na tabela principal
        for(OcorrenciaCulturaTO toeTO : itensAtuais)
        {
            if(toeTO.getIdCultura() != 0)
            {
                // Iteration runs over the copy made before the first loop, since remove and
                // addItem change the grid's own item list.
                this.slickGridOcorrenciaCultura.remove(toeTO.getId());
                this.slickGridOcorrenciaCultura.addItem(toeTO);
            }
        }

        // Only the TOs named in ids are sent, so the client updates just those rows.
        listenerOcorrenciaCultura.atualizaItems(list);
    }

    @Override
    public void addOcorrenciaCulturaAll() throws Exception
    {
        // Links every occurrence this query returns to the selected crop directly in the database,
        // without the grid save.
        IOcorrenciaDegenerativaDAO daoOD = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
        // No exclusion set is passed, so occurrences already linked are included; the count check
        // below skips them.
        SearchReturn search = daoOD.getOcorrenciaList(null, null, new Byte[] { 1 }, 0, 0, null, OcorrenciaCulturaTO.class);
        List<OcorrenciaCulturaTO> lista = search.getList();
        Map<Long, SlickGridItemError> itensErro = new HashMap<Long, SlickGridItemError>();

        // removendo todos os ids vinculados existentes do slickgrid

        for(OcorrenciaCulturaTO toeTO : new LinkedList<OcorrenciaCulturaTO>(this.slickGridOcorrenciaCultura.getItens()))
        {
            // Linked rows are dropped from the grid before the reloaded list is added at the end;
            // iteration uses a copy because remove changes the grid's list.
            if(toeTO.getIdCultura() != 0)
            {
                this.slickGridOcorrenciaCultura.remove(toeTO.getId());
            }
        }

        if(ModelUtil.listNotEmpty(lista))
        {
            IOcorrenciaCulturaDAO dao = (IOcorrenciaCulturaDAO) DAOFactory.getDao(OcorrenciaCultura.class);
            ICulturaDAO daoC = (ICulturaDAO) DAOFactory.getDao(Cultura.class);

            // The crop entity is loaded once and shared by every new link, so idCultura must be
            // set before this call.
            Cultura cultura = (Cultura) daoC.findByPk(getIdCultura());

            for (OcorrenciaCulturaTO to : lista)
            {
                // buscando se existe algum vinculo com ocorrencia e cultura
                OcorrenciaDegenerativaCulturaQueryBuilder query = new OcorrenciaDegenerativaCulturaQueryBuilder(IRestriction.AND);
                // The AND restriction counts links that match both this crop and this occurrence;
                // a nonzero count means the pair already exists.
                Integer count = query.cultura(getIdCultura()).ocorrencia(to.getId()).getCount();

                // A null count does not equal 0, so it is skipped like an existing link.
                if(new Integer(0).equals(count))
                {
                    try
                    {
                        // Each link gets its own transaction, so a failure rolls back only that
                        // occurrence and the loop continues with the next one.
                        DAOFactory.getFactory().beginTransaction();

                        OcorrenciaDegenerativa ocorrenciaDegenerativa =
                                (OcorrenciaDegenerativa) daoOD.findByPk(to.getId());
                        OcorrenciaCultura oc = new OcorrenciaCultura();
                        oc.setCultura(cultura);
                        oc.setOcorrenciaDegenerativa(ocorrenciaDegenerativa);

                        dao.persist(oc);

                        to.setIdnPersistido(true);
                        // Read after persist so the link id assigned to the new entity reaches the
                        // client through the TO.
                        to.setIdOcorrenciaCultura(oc.getIdOcorrenciaCultura());
                        to.setIdCultura(getIdCultura());

                        DAOFactory.getFactory().commitTransaction();
                    }
                    catch (Exception e)
                    {
                        SlickGridItemError itemErro = new SlickGridItemError("Erro ao gravar!");
                        // Errors are keyed by the occurrence id, the same id the grid rows use.
                        itensErro.put(to.getId(), itemErro);
                        e.printStackTrace();
                        DAOFactory.getFactory().rollBackTransaction();
                    }
                }
            }

            // The whole list, whether linked before or just now, goes back into the grid.
            this.slickGridOcorrenciaCultura.addItens(lista);
        }

        listenerOcorrenciaCultura.atualizaItemsError(itensErro);
        listenerOcorrenciaCultura.atualizaItemsRemovidos(null);

        listenerOcorrenciaCultura.atualizaItems(lista);
        // The count is the query's total, not the number of links created.
        listenerOcorrenciaCultura.atualizaCount(search.getCount().intValue());
    }

    @Override
    public void removerOcorrenciaCultura(Long[] ids) throws Exception
    {
        // usado somente para atualizar a tabela principal, TOs sã obtidos do componente
        List<OcorrenciaCulturaTO> toList = new ArrayList<OcorrenciaCulturaTO>(0);

        // All lookups happen before any removal, so each TO is captured while it is still in the
        // grid.
        for (Long id : ids)
        {
            OcorrenciaCulturaTO item = this.slickGridOcorrenciaCultura.getItem(id);
            toList.add(item);
        }

        for (OcorrenciaCulturaTO item : toList)
        {
            // Only the grid changes here; persistence happens through a later save.
            this.slickGridOcorrenciaCultura.remove(item.getId());
        }

        // The removed TOs are sent so the client can drop those rows.
        listenerOcorrenciaCultura.atualizaItems(toList);
    }

    @Override
    public void removerOcorrenciaCulturaAll() throws Exception
    {
        IOcorrenciaCulturaDAO dao = (IOcorrenciaCulturaDAO) DAOFactory.getDao(OcorrenciaCultura.class);
        // Fetches every link of the selected crop with no filters and no exclusions.
        SearchReturn search = dao.getListOcorrencia(null, null, null, idCultura, 0, 0, OcorrenciaCulturaTO.class, null);
        List<OcorrenciaCulturaTO> lista = search.getList();
        Map<Long, SlickGridItemError> itensErro = new HashMap<Long, SlickGridItemError>();

        for(OcorrenciaCulturaTO to : lista)
        {
            try
            {
                // One transaction per link, so one failed delete does not undo the others.
                DAOFactory.getFactory().beginTransaction();

                OcorrenciaCultura oc = (OcorrenciaCultura) dao.findByPk(to.getIdOcorrenciaCultura());

                dao.remove(oc);

                DAOFactory.getFactory().commitTransaction();
            }
            catch (Exception e)
            {
                SlickGridItemError itemErro = new SlickGridItemError("Erro ao gravar!");
                // This error map is keyed by the link id idOcorrenciaCultura.
                itensErro.put(to.getIdOcorrenciaCultura(), itemErro);
                e.printStackTrace();
                DAOFactory.getFactory().rollBackTransaction();
            }
        }

        IOcorrenciaDegenerativaDAO daoOD = (IOcorrenciaDegenerativaDAO) DAOFactory.getDao(OcorrenciaDegenerativa.class);
        // After the deletes the client gets the occurrence list again with no grid exclusions; the
        // grid itself is not changed here.
        lista = daoOD.getOcorrenciaList(null, null, new Byte[] { 1 }, 0, 0, null, OcorrenciaCulturaTO.class).getList();

        listenerOcorrenciaCultura.atualizaItemsError(itensErro);
        listenerOcorrenciaCultura.atualizaItemsRemovidos(null);
        listenerOcorrenciaCultura.atualizaItems(lista);
        // The count is the size of the loaded list, not the SearchReturn count.
        listenerOcorrenciaCultura.atualizaCount(lista.size());
    }

    @Override
    public void saveOcorrenciaCultura(Long[] ids) throws Exception
    {
        // Links are saved by a dedicated DAO over the occurrence grid; the save command reports
        // results to listenerOcorrenciaCultura.
        OcorrenciaCulturaSlickGridDAO dao = new OcorrenciaCulturaSlickGridDAO(this.slickGridOcorrenciaCultura);

        dao.save(ids, new SlickGridSaveCommand(listenerOcorrenciaCultura));
    }

    @Override
    public void dialogOcorrenciaCultura() throws Exception
    {
        // limpando o slick grid
        this.slickGridOcorrenciaCultura = new SlickGridComponent(Cultura.class, OcorrenciaCulturaTO.class);
        // Grid and delegator are both replaced, so pending edits are discarded and delegators
        // fetched earlier stop getting events; call getEventDelegatorOcorrenciaCultura again after
        // this.
        listenerOcorrenciaCultura = EventDelegatorFactory.createEventDelegator(IOcorrenciaCulturaListener.class);
    }

    @Override
    public void alterarOcorrenciaCultura(OcorrenciaCulturaTO to) throws Exception
    {

    }

    public void setIdCultura(Long idCultura)
    {
        // null maps to 0, which the unlinked occurrence search treats as no crop selected.
        this.idCultura = idCultura != null ? idCultura.intValue() : 0L;
    }

    public Long getIdCultura()
    {
        // Autoboxed from the primitive field, so it never returns null.
        return idCultura;
    }

    // métodos variedade da aba cultura

    @Override
    public void dialogVariedade() throws Exception
    {
        // limpando o slick grid
        this.slickGridVariedade = new SlickGridComponent(Variedade.class, VariedadeTO.class);
        // Replacing the delegator means the client must call getEventDelegatorVariedade again to
        // keep getting variety events.
        listenerVariedade = EventDelegatorFactory.createEventDelegator(IVariedadeListener.class);
    }

    @Override
    public IEventDelegator<IVariedadeListener> getEventDelegatorVariedade()
    {
        return (IEventDelegator<IVariedadeListener>) listenerVariedade;
    }

    @Override
    public void getListVariedade() throws Exception {
        // Scoped to the selected crop through idCultura; first page from offset 0.
        List<VariedadeTO> toList = getTOListVariedade(null, null,null, null,null,null, 0, defaultRowsPg, VariedadeTO.class, idCultura);

        // Loaded rows go into the variety grid so addVariedade, cancelarVariedade and
        // saveVariedade can find them by id.
        slickGridVariedade.addItens(toList);
        // The count comes from the repository, as in getListEstagio.
        listenerVariedade.atualizaCount(new VariedadeEntityRepository().getListCount(null, null, null, null, null, null, idCultura));
        listenerVariedade.atualizaItems(toList);
    }

    private List<VariedadeTO> getTOListVariedade(String termo, String descricao, Long ciclo, Byte[] idnAtivo, Byte[] idnExportaVariedade,
                                                 Byte[] idnPadrao, int first, int rowsPg, Class clazz, Long idCultura) throws Exception
    {
        // Both callers pass the idCultura field, so every variety query is limited to the selected
        // crop.
        return new VariedadeEntityRepository().getList(termo, descricao, ciclo, idnAtivo, idnExportaVariedade, idnPadrao, first, rowsPg, clazz, idCultura);
    }

    @Override
    public void getListVariedade(String termo, String descricao, Long ciclo, Byte[] idnAtivo, Byte[] idnExportaVariedade, Byte[] idnPadrao,
                                 int first, int rowsPg) throws Exception
    {
        // The filtered page is only sent to the listener, not added to the grid.
        List<VariedadeTO> toList = getTOListVariedade(termo, descricao, ciclo, idnAtivo, idnExportaVariedade, idnPadrao, first, rowsPg, VariedadeTO.class, idCultura);

        listenerVariedade.atualizaItems(toList);
        // The count ignores paging so the pager gets the total number of matches.
        listenerVariedade.atualizaCount(new VariedadeEntityRepository().getListCount(termo, descricao, ciclo, idnAtivo, idnExportaVariedade, idnPadrao, idCultura));
    }

    @Override
    public void saveVariedade(Long[] ids) throws Exception {
        // Same save flow as save(Long[]), over the variety grid and its listener.
        SlickGridCommand<VariedadeTO> command = new SlickGridCommand(slickGridVariedade);
        SlickGridDAO<Variedade, VariedadeTO> dao = new SlickGridDAO(Variedade.class, command, slickGridVariedade);

        dao.save(ids);

        List<VariedadeTO> listTO = dao.getSavedSuccessList();
        List<VariedadeTO> removidos = dao.getDeletedSuccessList();

        listenerVariedade.atualizaItemsError(slickGridVariedade.getItensComErro());
        listenerVariedade.atualizaItemsRemovidos(removidos);
        listenerVariedade.atualizaItems(listTO);
    }

    @Override
    public void addVariedade(VariedadeTO variedadeTO) throws Exception {
        // Grid only; the row is persisted by saveVariedade.
        slickGridVariedade.addItem(variedadeTO);
        listenerVariedade.atualizaItem(variedadeTO);
    }

    @Override
    public void cancelarVariedade(Long[] ids) throws Exception {
        slickGridVariedade.cancelar(ids, new SlickGridCancelCommand(listenerVariedade));
    }

    // método estágio da aba cultura

    @Override
    public void dialogEstagio() throws Exception
    {
        // limpando o slick grid
        this.slickGridEstagio = new SlickGridComponent(Estagio.class, EstagioTO.class);
        // Replacing the delegator means the client must call getEventDelegatorEstagio again to
        // keep getting stage events.
        listenerEstagio = EventDelegatorFactory.createEventDelegator(IEstagioListener.class);
    }

    @Override
    public IEventDelegator<IEstagioListener> getEventDelegatorEstagio()
    {
        return (IEventDelegator<IEstagioListener>) listenerEstagio;
    }

    @Override
    public void getListEstagio() throws Exception {
        // Scoped to the selected crop through idCultura; first page from offset 0.
        List<EstagioTO> toList = getTOListEstagio(null, null, null, null, null, 0, defaultRowsPg, EstagioTO.class, idCultura);

        // Loaded rows go into the stage grid so addEstagio, cancelarEstagio and saveEstagio can
        // find them by id.
        slickGridEstagio.addItens(toList);
        listenerEstagio.atualizaCount(new EstagioEntityRepository().getListCount(null, null, null, null, null, idCultura));
        listenerEstagio.atualizaItems(toList);
    }

    private List<EstagioTO> getTOListEstagio(String termo, String descricao, Long dias, Byte[] idnAtivo, Long[] estagioSuperior, int first
            ,  int rowsPg, Class clazz, Long idCultura) throws Exception
    {
        // The repository takes estagioSuperior before idnAtivo, the reverse of this method's
        // parameter order, so this argument order must be kept when editing.
        return new EstagioEntityRepository().getList(termo, descricao, dias, estagioSuperior, idnAtivo, first, rowsPg, clazz, idCultura);
    }

    @Override
    public void getListEstagio(String termo, String descricao, Long dias, Byte[] idnAtivo, Long[] estagioSuperior, int first, int rowsPg) throws Exception
    {
        List<EstagioTO> toList = getTOListEstagio(termo, descricao, dias, idnAtivo, estagioSuperior, first, rowsPg, EstagioTO.class, idCultura);

        listenerEstagio.atualizaItems(toList);
        // The count uses the same filters without paging, giving the pager its total.
        listenerEstagio.atualizaCount(new EstagioEntityRepository().getListCount(termo, descricao, dias, idnAtivo, estagioSuperior, idCultura));
    }

    @Override
    public void saveEstagio(Long[] ids) throws Exception {
        SlickGridCommand<EstagioTO> command = new SlickGridCommand(slickGridEstagio);
        // Same save flow as save(Long[]), over the stage grid and its listener.
        SlickGridDAO<Estagio, EstagioTO> dao = new SlickGridDAO(Estagio.class, command, slickGridEstagio);

        dao.save(ids);

        List<EstagioTO> listTO = dao.getSavedSuccessList();
        List<EstagioTO> removidos = dao.getDeletedSuccessList();

        listenerEstagio.atualizaItemsError(slickGridEstagio.getItensComErro());
        listenerEstagio.atualizaItemsRemovidos(removidos);
        listenerEstagio.atualizaItems(listTO);
    }

    @Override
    public void addEstagio(EstagioTO estagioTO) throws Exception {
        // Grid only; the row is persisted by saveEstagio.
        slickGridEstagio.addItem(estagioTO);
        listenerEstagio.atualizaItem(estagioTO);
    }

    @Override
    public void cancelarEstagio(Long[] ids) throws Exception {
        slickGridEstagio.cancelar(ids, new SlickGridCancelCommand(listenerEstagio));
    }

    /**
     * Unlike the other stage methods, the crop comes from the idCultura argument rather than the
     * field; the combo list goes to the stage listener.
     */
    public void getEstagioSuperior(String termo, Long idCultura) throws DAOException {
        listenerEstagio.atualizaComboTO(ModelUtil.configureComboToList(((IEstagioDAO)DAOFactory.getDao(Estagio.class)).getListComboTO(termo,
                idCultura), true, false));
    }

}
