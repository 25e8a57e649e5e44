/*
 * Keeps a working set of tipologia transfer objects for one sale suggestion and turns its pending
 * entries into ProdutoConfigVenda records. The loaders query the DAO while excluding ids the grid
 * reports as modified. They flag the loaded rows as persisted, overlay the grid's modified items
 * as not persisted, push the result into slickGrid and the tipologias map, and notify the
 * listener. The add, addTipologia and remove methods edit the same map and grid.
 * adicionarTipologias expands the pending entries into records and then clears all this state,
 * while removerTipologias deletes or detaches records for the grid's removed ids.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoTipologia;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoTipologiaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoTipologiaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoTipologiaTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SugestaoTipologiaFacade implements ISugestaoTipologiaFacade {

    /**
     * Fixed at construction and used by most DAO queries; getListTipologias and getSugestaoVendaTO
     * query with their own parameter instead.
     */
    private long idSugestaoVenda;
    /**
     * Result type the DAO maps tipologia rows into.
     */
    private Class clazz = SugestaoTipologiaTO.class;
    /**
     * Cache of Tipologia entities filled by getTipologia, keyed by PK; adicionarTipologias
     * replaces it with an empty map.
     */
    private Map<Long, Tipologia> tipologiasPersistidas = new HashMap<Long, Tipologia>();
    /**
     * Working set keyed by id; each entry's isIdnPersistido flag separates rows loaded from the
     * database (true) from pending additions (false).
     */
    private Map<Long, SugestaoTipologiaTO> tipologias;

    /**
     * Tracks modified and removed ids; these are excluded from DAO queries and drive
     * removerTipologias.
     */
    private SlickGridComponent<SugestaoTipologiaTO> slickGrid =
            new SlickGridComponent<SugestaoTipologiaTO>(SugestaoTipologia.class, SugestaoTipologiaTO.class);
    /**
     * Delegator proxy that fans each event out to registered listeners; addListener and
     * removeListener cast it to IEventDelegator to register targets.
     */
    private ISugestaoTipologiaFacadeListener listener = EventDelegatorFactory.createEventDelegator(ISugestaoTipologiaFacadeListener.class);

    public SugestaoTipologiaFacade(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
        this.tipologias = new HashMap<Long, SugestaoTipologiaTO>();
    }

    /**
     * A non-empty working set is replayed, sorted, without touching the database. Otherwise the
     * first 25 linked rows (offset 0) are loaded and merged, and a count event follows the items
     * event.
     */
    public void getListTipologias(Long idSugestaoVenda) throws WSException {
        if (ModelUtil.listNotEmpty(getTipologias())) {
            listener.atualizaItems(getTipologias());
            listener.atualizaCount(getTipologias().size());
        } else {
            ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
            List<SugestaoTipologiaTO> lista =
                    dao.getTipologiasVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()),
                                                 null, null, null, 0, 25);
            Map<Long, SugestaoTipologiaTO> itens = new HashMap<Long, SugestaoTipologiaTO>();
            if (lista == null) {
                lista = new ArrayList<SugestaoTipologiaTO>();
            }
            // Database rows go in first and modified items second, so a modified item with the
            // same id replaces the loaded one. Example: the DAO returns ids 7 and 9 and the grid
            // has 9 modified; the map ends with 7 persisted and the grid's 9 not persisted.
            for (SugestaoTipologiaTO to : lista) {
                to.setIdnPersistido(true);
                itens.put(to.getId(), to);
            }
            for (SugestaoTipologiaTO to : slickGrid.getModificados()) {
                to.setIdnPersistido(false);
                itens.put(to.getId(), to);
            }

            List<SugestaoTipologiaTO> lista1 = new ArrayList<SugestaoTipologiaTO>();
            // HashMap iteration order, so this list is not sorted the way getTipologias is.
            for (Map.Entry<Long, SugestaoTipologiaTO> entry : itens.entrySet()) {
                SugestaoTipologiaTO to = entry.getValue();
                lista1.add(to);
                tipologias.put(to.getId(), to);
            }
            slickGrid.addItens(lista1);
            listener.atualizaItems(lista1);
            listener.atualizaCount(lista1.size());
        }
    }

    /**
     * Loads a filtered page of tipologias not yet linked, all flagged persisted. They reach the
     * grid and the listener but not the tipologias map, so adicionarTipologias ignores them until
     * add picks them by id.
     */
    public void getTipologiasNaoVincSugVend(String codigo, String descricao, String termo, int first, int rowsPg) throws WSException {
        ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
        List<SugestaoTipologiaTO> lista = dao.getTipologiasNaoVincSugVend(idSugestaoVenda, clazz,
                                                                          ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()),
                                                                          descricao, codigo, termo, first, rowsPg);
        if (lista == null) {
            lista = new ArrayList<SugestaoTipologiaTO>();
        }

        List<SugestaoTipologiaTO> list = new ArrayList<SugestaoTipologiaTO>();
        for (SugestaoTipologiaTO to : lista) {
            to.setIdnPersistido(true);
            list.add(to);
        }

        slickGrid.addItens(list);
        listener.atualizaItems(list);
    }

    /**
     * Same merge as the load branch of getListTipologias, but with filters and paging and without
     * a count event.
     */
    public void getTipologiasVincSugVend(String codigo, String descricao, String termo, int first, int rowsPg) throws WSException {
        ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
        List<SugestaoTipologiaTO> lista = dao.getTipologiasVincSugVend(idSugestaoVenda, clazz,
                                                                ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()),
                                                                descricao, codigo, termo, first, rowsPg);
        Map<Long, SugestaoTipologiaTO> itens = new HashMap<Long, SugestaoTipologiaTO>();
        if (lista == null) {
            lista = new ArrayList<SugestaoTipologiaTO>();
        }
        for (SugestaoTipologiaTO to : lista) {
            to.setIdnPersistido(true);
            itens.put(to.getId(), to);
        }
        for (SugestaoTipologiaTO to : slickGrid.getModificados()) {
            to.setIdnPersistido(false);
            itens.put(to.getId(), to);
        }

        List<SugestaoTipologiaTO> lista1 = new ArrayList<SugestaoTipologiaTO>();
        for (Map.Entry<Long, SugestaoTipologiaTO> entry : itens.entrySet()) {
            SugestaoTipologiaTO to = entry.getValue();
            lista1.add(to);
            tipologias.put(to.getId(), to);
        }
        slickGrid.addItens(lista1);
        listener.atualizaItems(lista1);
    }

    public void removeListener(ISugestaoTipologiaFacadeListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
    }

    public void addListener(ISugestaoTipologiaFacadeListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
    }

    public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException {
        ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
        // Only the first row is used; an empty or null result yields null.
        List<SugestaoVendaTO> toList = dao.getSugestaoVendaTO(idSugestaoVenda, SugestaoVendaTO.class);
        SugestaoVendaTO to = null;
        if (ModelUtil.listNotEmpty(toList)) to = toList.get(0);
        return to;
    }

    /**
     * Each id is looked up in the grid, so it must have been loaded there first, for example by
     * getTipologiasNaoVincSugVend. Flagging each item not persisted makes adicionarTipologias
     * treat it as pending.
     */
    public void add(Long[] ids)
            throws WSException {
        List<SugestaoTipologiaTO> list = new ArrayList<SugestaoTipologiaTO>(0);
        for (Long id : ids) {
            SugestaoTipologiaTO to = this.slickGrid.getItem(id);
            to.setIdnPersistido(false);
            list.add(to);
            this.slickGrid.addItem(to);
            this.tipologias.put(to.getId(), to);
        }
        this.listener.atualizaItems(list);
    }

    /**
     * put replaces any entry with the same id; the persisted flag is left as the caller set it,
     * which decides whether adicionarTipologias uses it.
     */
    public void addTipologia(SugestaoTipologiaTO to) throws WSException {
        to.setIdSugestaoVenda(idSugestaoVenda);
        this.tipologias.put(to.getId(), to);

        this.slickGrid.addItem(to);
        this.listener.atualizaItem(to);
    }

    public void remove(Long[] ids)
            throws WSException {
        // Items are fetched before removal so the listener receives the removed objects.
        List<SugestaoTipologiaTO> list = new ArrayList<SugestaoTipologiaTO>(0);
        for (Long id : ids) {
            list.add(this.slickGrid.getItem(id));
            this.slickGrid.remove(id);
            this.tipologias.remove(id);
        }
        this.listener.atualizaItems(list);
    }

    public void gravar(Long[] ids) {

    }

    public List<SugestaoTipologiaTO> getItensModificados() {
        return this.slickGrid.getModificados();
    }

    /**
     * Builds a new list on each call and sorts it by the transfer object's natural ordering.
     */
    public List<SugestaoTipologiaTO> getTipologias() {
        ArrayList<SugestaoTipologiaTO> retorno = new ArrayList<SugestaoTipologiaTO>();
        for (Map.Entry<Long, SugestaoTipologiaTO> entry : this.tipologias.entrySet()) {
            retorno.add(entry.getValue());
        }
        Collections.sort(retorno);
        return retorno;
    }

    /**
     * The first pending tipologia is set on each base record, in place when that record has none;
     * each further pending tipologia gets a clone of every base record. Example: base records A
     * and B without tipologia and pending T1, T2, T3 give A and B with T1 plus four clones (T2 and
     * T3 each on A and B), six entries in all. Which entry counts as first follows HashMap order.
     */
    @Override
    public Map<Long, ProdutoConfigVenda> adicionarTipologias(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda) throws DAOException, LogicException {
        List<SugestaoTipologiaTO> tipologiaList = getTipologiaNaoPersistidoList();
        if (ModelUtil.listNotEmpty(tipologiaList)) {
            SugestaoTipologiaTO tipologiaTO = tipologiaList.get(0);
            // Computed once before persistir changes, so clones added in the loops are never
            // expanded again.
            Map<Long, ProdutoConfigVenda> persistirOriginal = getProdutoConfigVenda(persistir);
            for (Map.Entry<Long, ProdutoConfigVenda> entry : persistirOriginal.entrySet()) {
                ProdutoConfigVenda pcv = entry.getValue();
                if (pcv.getTipologia() != null) pcv = cloneProdutoConfigVenda(pcv, sugestaoVenda);
                Tipologia tipologia = getTipologia(tipologiaTO.getId());
                pcv.setTipologia(tipologia);
                persistir.put(pcv.getPK(), pcv);
            }
            // Starts at 1 because the entry at index 0 was applied above.
            for (int i = 1; i < tipologiaList.size(); i++) {
                SugestaoTipologiaTO tipologiaTO1 = tipologiaList.get(i);
                if (!tipologiaTO1.isIdnPersistido()) {
                    for (Map.Entry<Long, ProdutoConfigVenda> entry : persistirOriginal.entrySet()) {
                        ProdutoConfigVenda pcvOrg = entry.getValue();
                        ProdutoConfigVenda pcv = cloneProdutoConfigVenda(pcvOrg, sugestaoVenda);
                        Tipologia tipologia = getTipologia(tipologiaTO1.getId());
                        pcv.setTipologia(tipologia);
                        persistir.put(pcv.getPK(), pcv);
                    }
                }
            }
        }
        // Runs even when nothing was pending; because tipologias becomes empty, the next
        // getListTipologias reloads from the database.
        this.slickGrid.clear();
        tipologiasPersistidas = new HashMap<Long, Tipologia>();
        tipologias = new HashMap<Long, SugestaoTipologiaTO>();
        return persistir;
    }

    /**
     * Looks each id up once per batch, then serves it from tipologiasPersistidas.
     */
    private Tipologia getTipologia(Long idTipologia) throws DAOException {
        Tipologia tipologia;
        if (tipologiasPersistidas.containsKey(idTipologia)) tipologia = tipologiasPersistidas.get(idTipologia);
        else {
            ITipologiaDAO dao = DAOFactory.getDao(Tipologia.class);
            tipologia = dao.findByPk(idTipologia);
            tipologiasPersistidas.put(tipologia.getPK(), tipologia);
        }
        return tipologia;
    }

    /**
     * Builds a record with a new generated PK and the suggestion's validity dates. It sets
     * lancamento and oferta to 0 and sugestao to 1, and copies the scope fields and quantity from
     * the source. The copied tipologia is overwritten by both callers.
     */
    private ProdutoConfigVenda cloneProdutoConfigVenda(ProdutoConfigVenda pcvOrg, SugestaoVenda sugestaoVenda)
                                                                                                            throws LogicException {
        ProdutoConfigVenda pcv = new ProdutoConfigVenda();
        pcv.setPK(ModelUtil.generateId(ProdutoConfigVenda.class));
        pcv.setDataInicioVigencia(sugestaoVenda.getInicioVigencia());
        pcv.setDataFimVigencia(sugestaoVenda.getFimVigencia());
        pcv.setIdnLancamento((byte)0);
        pcv.setIdnOferta((byte)0);
        pcv.setIdnSugestao((byte)1);
        pcv.setSugestaoVenda(sugestaoVenda);
        pcv.setProduto(pcvOrg.getProduto());
        pcv.setParceiro(pcvOrg.getParceiro());
        pcv.setCidade(pcvOrg.getCidade());
        pcv.setClassificacaoParceiro(pcvOrg.getClassificacaoParceiro());
        pcv.setGrupoParceiro(pcvOrg.getGrupoParceiro());
        pcv.setTipologia(pcvOrg.getTipologia());
        pcv.setUnidadeFederativa(pcvOrg.getUnidadeFederativa());
        pcv.setQuantidadeSugestao(pcvOrg.getQuantidadeSugestao());
        return pcv;
    }

    /**
     * Finds this suggestion's records whose tipologia is among the grid's removed ids. When more
     * than one distinct tipologia is linked to the suggestion, those records are deleted. When
     * exactly one is linked, they are kept with the tipologia cleared so the configuration
     * survives, and with zero nothing changes. Example: linked tipologias 3 and 5, removing 5,
     * deletes the records for 5.
     */
    @Override
    public void removerTipologias(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException {
        Set<Long> ids = ListUtil.convertArrayLongToSet(slickGrid.getIdRemovidos());
        if (ids != null && !ids.isEmpty()) {
            IProdutoConfigVendaDAO dao = DAOFactory.getDao(ProdutoConfigVenda.class);
            List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, sugestaoVenda.getPK(),
                                                                                              "PCV.tipologia.idTipologia",
                                                                            ProdutoConfigVenda.class);
            Set<Long> idsTipologia = dao.getIdsVinculadoSugestaoVenda(this.idSugestaoVenda, "PCV.tipologia",
                                                                      "TIP", "TIP.idTipologia", "PCV.tipologia");
            if (idsTipologia.size() > 1) {
                for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
                    dao.remove(pcv);
                }
            } else if (idsTipologia.size() == 1) {
                for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
                    pcv.setTipologia(null);
                    dao.persist(pcv);
                }
            }
        }
    }

    /**
     * First page (offset 0, 25 rows) of linked tipologias with no exclusions, returned without
     * touching grid or working-set state.
     */
    public List<SugestaoTipologiaTO> getItens() throws DAOException {
        ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
        List<SugestaoTipologiaTO> lista = dao.getTipologiasVincSugVend(idSugestaoVenda, clazz,
                null, null, null, null, 0, 25);
        if (lista == null) {
            lista = new ArrayList<SugestaoTipologiaTO>();
        }
        List<SugestaoTipologiaTO> retorno = new ArrayList<SugestaoTipologiaTO>();
        for (SugestaoTipologiaTO to : lista) {
            to.setIdnPersistido(true);
            retorno.add(to);
        }
        return retorno;
    }

    /**
     * Only the first entry of persistir is inspected. If it has no tipologia, a copy of persistir
     * is the base. Otherwise every record of this suggestion carrying that entry's tipologia is
     * loaded as the base, so new tipologias are cloned from that whole group. An empty map gives
     * an empty base.
     */
    public Map<Long, ProdutoConfigVenda> getProdutoConfigVenda(Map<Long, ProdutoConfigVenda> persistir) throws DAOException {
        Map retorno;
        Iterator<Map.Entry<Long, ProdutoConfigVenda>> iterator = persistir.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<Long, ProdutoConfigVenda> entry = iterator.next();
            ProdutoConfigVenda pcv = entry.getValue();
            if( pcv.getTipologia() == null) {
                retorno = new HashMap<Long, ProdutoConfigVenda>(persistir);
            } else {
                Set<Long> ids = new HashSet<Long>();
                ids.add(pcv.getTipologia().getPK());
                IProdutoConfigVendaDAO dao = DAOFactory.getDao(ProdutoConfigVenda.class);
                List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, idSugestaoVenda,
                                                                                                  "PCV.tipologia.idTipologia",
                                                                                ProdutoConfigVenda.class);
                retorno = new HashMap<Long, ProdutoConfigVenda>();
                for (ProdutoConfigVenda prdCV : produtoConfigVendaList)
                    retorno.put(prdCV.getPK(), prdCV);
            }
        } else retorno = new HashMap<Long, ProdutoConfigVenda>();
        return retorno;
    }

    /**
     * Pending entries only, in HashMap iteration order; adicionarTipologias treats index 0 as the
     * first tipologia.
     */
    public List<SugestaoTipologiaTO> getTipologiaNaoPersistidoList() {
        ArrayList<SugestaoTipologiaTO> retorno = new ArrayList<SugestaoTipologiaTO>();
        for(Map.Entry<Long, SugestaoTipologiaTO> entry : this.tipologias.entrySet()){
            SugestaoTipologiaTO to = entry.getValue();
            if(!to.isIdnPersistido())
                retorno.add(entry.getValue());
        }
        return retorno;
    }

}
