/*
 * Keeps, for one sales suggestion, an in-memory set of partner groups to link or unlink, and turns
 * that set into product sale configurations when saving. Lookups go through the sales-suggestion
 * DAO, flag each row as persisted or not, merge in the grid's modified rows and push the result to
 * the registered listeners. The grid component and the id-keyed group map are shared state: add
 * and addClassificacao put unsaved rows into both, and remove takes rows out of both.
 * adicionarGruposParceiros reads the unsaved rows to expand the configurations and then resets the
 * grid, the map and the group cache, while removerGruposParceiros uses the grid's removed ids to
 * delete or detach stored configurations.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoGrupoParceiroFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoGrupoParceiroFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoGrupoParceiroTO;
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

public class SugestaoGrupoParceiroFacade implements ISugestaoGrupoParceiroFacade {

    /**
     * Result type handed to each DAO lookup below, so rows come back as SugestaoGrupoParceiroTO.
     */
    private Class clazz = SugestaoGrupoParceiroTO.class;

    /**
     * Mantem o os Grupo Parceiro persistidos em memória
     */
    private Map<Long, GrupoParceiro> grupoParceiroPersistidos = new HashMap<Long, GrupoParceiro>();

    /**
     * Holds the rows shown to the user. Its modified rows and its modified and removed id arrays
     * are read by the queries below and by removerGruposParceiros.
     */
    private SlickGridComponent<SugestaoGrupoParceiroTO> slickGrid = new SlickGridComponent(SugestaoGrupoParceiro.class, SugestaoGrupoParceiroTO.class);
    /**
     * Delegator built from the listener interface. Every notification in this class goes through
     * it, and addListener and removeListener reach its registry through a cast.
     */
    private ISugestaoGrupoParceiroFacadeListener listener = EventDelegatorFactory.createEventDelegator(ISugestaoGrupoParceiroFacadeListener.class);

    /**
     * Fixed at construction. It drives the paged queries, is set on new rows in add and
     * addClassificacao, and is used for the configuration lookup in getProdutoConfigVenda.
     */
    private long idSugestaoVenda;

    /**
     * Mantem na memoria os Grupos de Parceiro vinculados e os novos inseridos
     */
    private Map<Long, SugestaoGrupoParceiroTO> grupoParceiroList;

    /**
     * The group map starts empty, so the first getListGrupos call goes to the DAO.
     */
    public SugestaoGrupoParceiroFacade(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
        grupoParceiroList = new HashMap<Long, SugestaoGrupoParceiroTO>();
    }

    /**
     * Notifies listeners with the group list and its count. When the map already holds rows it
     * uses them; otherwise it loads the first 25 DAO rows and merges them with the grid's modified
     * rows. Here the parameter, not the field, selects the suggestion.
     */
    public void getListGrupos(Long idSugestaoVenda) throws WSException {

        // Verifica se ja existe lista em memoria
        if (ModelUtil.listNotEmpty(getGrupoParceiroList())) {
            // Memory path: the list is sorted and the grid is left untouched.
            listener.atualizaItems(getGrupoParceiroList());
            listener.atualizaCount(getGrupoParceiroList().size());
        } else {
            ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);

            //idModificados pega os ids dos grupos modificados na lista antes de persistir
            List<SugestaoGrupoParceiroTO> lista = dao.getGruposVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), null, null, 0, 25);

            Map<Long, SugestaoGrupoParceiroTO> itens = new HashMap<Long, SugestaoGrupoParceiroTO>();

            if (lista == null) {
                lista = new ArrayList<SugestaoGrupoParceiroTO>();
            }

            for (SugestaoGrupoParceiroTO to : lista) {
                // Rows read from the DAO count as already stored.
                to.setIdnPersistido(true);
                itens.put(to.getId(), to);
            }

            //Adiciona os grupos modificados, ainda nao persistidos
            for (SugestaoGrupoParceiroTO to : slickGrid.getModificados()) {
                // Modified rows are put after the DAO rows, so a modified row replaces a DAO row
                // with the same id and is flagged unsaved. For example, DAO ids 5 and 7 plus
                // modified ids 7 and 9 give 5 as persisted and 7 and 9 as unsaved.
                to.setIdnPersistido(false);
                itens.put(to.getId(), to);
            }

            // The list follows HashMap iteration order and is not sorted, unlike the memory path.
            List<SugestaoGrupoParceiroTO> lista1 = new ArrayList<SugestaoGrupoParceiroTO>();
            //Verifica todos os grupos que foram persistidos e todos os novos grupos
            for (Map.Entry<Long, SugestaoGrupoParceiroTO> entry : itens.entrySet()) {
                SugestaoGrupoParceiroTO to = entry.getValue();

                lista1.add(to);
                // Filling the map makes later calls take the memory path and lets
                // adicionarGruposParceiros find the unsaved rows.
                grupoParceiroList.put(to.getId(), to);
            }

            slickGrid.addItens(lista1);
            listener.atualizaItems(lista1);
            listener.atualizaCount(lista1.size());
        }
    }

    //Lista grupos que podem ser vinculados a sugestao de venda.
    public void getGruposNaoVincSugVend(String descricao, String termo, int first, int rowsPg) throws WSException {
        // Paged search filtered by descricao and termo over the window first/rowsPg. The grid's
        // modified ids are passed to the DAO along with the filters.
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);

        List<SugestaoGrupoParceiroTO> lista = dao.getGruposNaoVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), descricao, termo, first, rowsPg);

        if (lista == null) {
            lista = new ArrayList<SugestaoGrupoParceiroTO>();
        }

        List<SugestaoGrupoParceiroTO> list = new ArrayList<SugestaoGrupoParceiroTO>();
        for (SugestaoGrupoParceiroTO to : lista) {
            // Rows are flagged persisted and go only into the grid, not the group map, so add can
            // later fetch them from the grid by id. No count is sent here.
            to.setIdnPersistido(true);
            list.add(to);
        }
        slickGrid.addItens(list);
        listener.atualizaItems(list);
    }

    //Lista vinculos a sugestao de venda persistidos + novos vinculos.
    public void getGruposVincSugVend(String descricao, String termo, int first, int rowsPg) throws WSException {
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);

        // Same merge as getListGrupos, but with the caller's filters and page. There is no memory
        // shortcut and no count notification, and the merged rows are also stored in the group
        // map.
        List<SugestaoGrupoParceiroTO> lista = dao.getGruposVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), descricao, termo, first, rowsPg);

        Map<Long, SugestaoGrupoParceiroTO> itens = new HashMap<Long, SugestaoGrupoParceiroTO>();
        if (lista == null) {
            lista = new ArrayList<SugestaoGrupoParceiroTO>();
        }

        for (SugestaoGrupoParceiroTO to : lista) {
            to.setIdnPersistido(true);
            itens.put(to.getId(), to);
        }
        for (SugestaoGrupoParceiroTO to : slickGrid.getModificados()) {
            to.setIdnPersistido(false);
            itens.put(to.getId(), to);
        }

        List<SugestaoGrupoParceiroTO> lista1 = new ArrayList<SugestaoGrupoParceiroTO>();
        for (Map.Entry<Long, SugestaoGrupoParceiroTO> entry : itens.entrySet()) {
            SugestaoGrupoParceiroTO to = entry.getValue();
            lista1.add(to);
            grupoParceiroList.put(to.getId(), to);
        }
        slickGrid.addItens(lista1);
        listener.atualizaItems(lista1);
    }

    public void removeListener(ISugestaoGrupoParceiroFacadeListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
    }

    public void addListener(ISugestaoGrupoParceiroFacadeListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
    }

    @SuppressWarnings("unchecked")
    public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException {
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
        List<SugestaoVendaTO> toList = dao.getSugestaoVendaTO(idSugestaoVenda, SugestaoVendaTO.class);
        SugestaoVendaTO to = null;
        if (ModelUtil.listNotEmpty(toList)) {
            to = toList.get(0);
        }
        return to;
    }

    /**
     * Links the chosen ids. Each row is looked up in the grid, typically after
     * getGruposNaoVincSugVend loaded it. It is then flagged unsaved, tied to this suggestion,
     * added back to the grid and stored in the map, so adicionarGruposParceiros will use it.
     */
    public void add(Long[] ids) throws WSException {
        List<SugestaoGrupoParceiroTO> list = new ArrayList<SugestaoGrupoParceiroTO>(0);
        for (Long id : ids) {
            SugestaoGrupoParceiroTO to = slickGrid.getItem(id);
            to.setIdnPersistido(false);
            to.setIdSugestaoVenda(this.idSugestaoVenda);
            list.add(to);
            slickGrid.addItem(to);
            grupoParceiroList.put(to.getId(), to);
        }
        listener.atualizaItems(list);
    }

    /**
     * Stores the given row as it is. Unlike add, it leaves the persisted flag unchanged and
     * notifies a single item.
     */
    public void addClassificacao(SugestaoGrupoParceiroTO to) throws WSException {
        to.setIdSugestaoVenda(this.idSugestaoVenda);
        grupoParceiroList.put(to.getId(), to);
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }

    public void remove(Long[] ids) throws WSException {
        List<SugestaoGrupoParceiroTO> list = new ArrayList<SugestaoGrupoParceiroTO>(0);
        for (Long id : ids) {
            // The row is read before slickGrid.remove, so the listener still receives the removed
            // row.
            list.add(slickGrid.getItem(id));
            slickGrid.remove(id);
            grupoParceiroList.remove(id);
        }
        listener.atualizaItems(list);
    }

    public void gravar(Long[] ids) {
    }

    public List<SugestaoGrupoParceiroTO> getItensModificados() {
        return slickGrid.getModificados();
    }

    /**
     * <p>
     * <b>Description:</b>método responsável por montar a lista de Grupo Parceiro
     * existente a sugestão de vendas.
     * </p>
     *
     * @return List
     */
    public List<SugestaoGrupoParceiroTO> getGrupoParceiroList() {
        // Recuperando um array para facilitar as ordernações
        ArrayList<SugestaoGrupoParceiroTO> retorno = new ArrayList<SugestaoGrupoParceiroTO>();
        // HashMap order is unspecified, so the copy is sorted by the TO's natural ordering before
        // it is returned.
        for (Map.Entry<Long, SugestaoGrupoParceiroTO> entry : grupoParceiroList.entrySet()) {
            retorno.add(entry.getValue());
        }

        // Ordenando a lista
        Collections.sort(retorno);

        return retorno;
    }

    /**
     * <p>
     * <b>Description:</b> Método responsável por montar a lista de Grupo Parceiro
     * recentemente vinculados a sugestão de vendas
     * </p>
     *
     * @return List
     */
    public List<SugestaoGrupoParceiroTO> getGrupoParceiroNaoPersistidoList() {
        ArrayList<SugestaoGrupoParceiroTO> retorno = new ArrayList<SugestaoGrupoParceiroTO>();

        // Unsaved rows come from add or from the grid's modified list. The result keeps the map's
        // unspecified order.
        for (Map.Entry<Long, SugestaoGrupoParceiroTO> entry : grupoParceiroList.entrySet()) {
            SugestaoGrupoParceiroTO to = entry.getValue();
            if (!to.isIdnPersistido()) {
                retorno.add(entry.getValue());
            }
        }

        return retorno;
    }

    /**
     * Chooses the base configurations to expand, and only the first entry from the iterator
     * decides. If that entry has no partner group, a shallow copy of persistir holding the same
     * objects is returned. Otherwise this suggestion's configurations linked to that group are
     * loaded. An empty persistir gives an empty map.
     */
    public Map<Long, ProdutoConfigVenda> getProdutoConfigVenda(Map<Long, ProdutoConfigVenda> persistir) throws DAOException {
        Map<Long, ProdutoConfigVenda> retorno = new HashMap<Long, ProdutoConfigVenda>();
        Iterator<Map.Entry<Long, ProdutoConfigVenda>> iterator = persistir.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<Long, ProdutoConfigVenda> entry = iterator.next();
            ProdutoConfigVenda pcv = entry.getValue();

            // Verifica se existe algum grupo de parceiro vinculado a configuracao de venda.
            if (pcv.getGrupoParceiro() == null) {
                retorno = new HashMap<Long, ProdutoConfigVenda>(persistir);
            } else {
                Set<Long> ids = new HashSet<Long>();
                ids.add(pcv.getGrupoParceiro().getPK());
                // Lista configuracao que se encaixe no criterio Master/Detail
                IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
                List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, idSugestaoVenda, "PCV.grupoParceiro.idGrupoParceiro", ProdutoConfigVenda.class);
                for (ProdutoConfigVenda prdCV : produtoConfigVendaList) {
                    retorno.put(prdCV.getPK(), prdCV);
                }
            }
        }
        return retorno;
    }

    /**
     * <p>
     * <b>Description:</b> Método responsável por montar e retornar a ProdutoConfigVenda
     * que será persistido, apartir da lista de grupos de Parceiros
     * </p>
     *
     * @param persistir -Map
     * @param sugestaoVenda -SugestaoVenda
     * @throws DAOException
     * @throws LogicException
     */
    @Override
    public Map<Long, ProdutoConfigVenda> adicionarGruposParceiros(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda) throws DAOException, LogicException {
        // The first unsaved group, in map order, is applied to every base configuration. Each
        // remaining group produces one clone per base.
        List<SugestaoGrupoParceiroTO> grupoParceiroList = getGrupoParceiroNaoPersistidoList();
        if (ModelUtil.listNotEmpty(grupoParceiroList)) {
            SugestaoGrupoParceiroTO grupoParceiro = grupoParceiroList.get(0);
            Map<Long, ProdutoConfigVenda> persistirOriginal = getProdutoConfigVenda(persistir);

            // Primeiro caso iterar sobre a persistirOriginal adicionando o primeiro grupo de parceiro
            for (Map.Entry<Long, ProdutoConfigVenda> entry : persistirOriginal.entrySet()) {
                ProdutoConfigVenda pcv = entry.getValue();
                // A base with no group is reused and changed in place, which also changes the
                // object held in persistir. A base that already has a group is cloned, so its
                // stored link stays and a new configuration with a new PK is added.
                if (pcv.getGrupoParceiro() != null) {
                    pcv = cloneProdutoConfigVenda(pcv, sugestaoVenda);
                }
                GrupoParceiro grupo = getGrupo(grupoParceiro.getId());
                pcv.setGrupoParceiro(grupo);
                persistir.put(pcv.getPK(), pcv);
            }

            // Segundo caso iterar sobre a persistirOriginal e adicionar os demais grupos
            for (int i = 1; i < grupoParceiroList.size(); i++) {
                SugestaoGrupoParceiroTO grupoParceiro1 = grupoParceiroList.get(i);

                // Caso o grupo não foi persistido ele é adicionado
                if (!grupoParceiro1.isIdnPersistido()) {
                    for (Map.Entry<Long, ProdutoConfigVenda> entry : persistirOriginal.entrySet()) {
                        ProdutoConfigVenda pcvOrg = entry.getValue();
                        ProdutoConfigVenda pcv = cloneProdutoConfigVenda(pcvOrg, sugestaoVenda);
                        GrupoParceiro grupo = getGrupo(grupoParceiro1.getId());
                        pcv.setGrupoParceiro(grupo);
                        persistir.put(pcv.getPK(), pcv);
                    }
                }
            }
        }
        // Resets the grid, the group cache and the group map even when no group was unsaved, so
        // the next getListGrupos reloads from the DAO.
        slickGrid.clear();
        grupoParceiroPersistidos = new HashMap<Long, GrupoParceiro>();
        this.grupoParceiroList = new HashMap<Long, SugestaoGrupoParceiroTO>();
        return persistir;
    }

    /**
     * Caches loaded groups by PK, so each group is read once per adicionarGruposParceiros run even
     * when it is applied to many configurations. The cache is cleared at the end of that run.
     */
    private GrupoParceiro getGrupo(Long idGrupoParceiro) throws DAOException {
        GrupoParceiro grupo = null;
        if (grupoParceiroPersistidos.containsKey(idGrupoParceiro)) {
            grupo = grupoParceiroPersistidos.get(idGrupoParceiro);
        } else {
            IGrupoParceiroDAO dao = (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);
            grupo = (GrupoParceiro) dao.findByPk(idGrupoParceiro);
            grupoParceiroPersistidos.put(grupo.getPK(), grupo);
        }
        return grupo;
    }

    /**
     * <p>
     * <b>Description:</b> Método responsável por clonar a ProdutoConfigVenda original
     * vinculando-a a sugestão de vendas
     * </p>
     *
     * @param sugestaoVenda -SugestaoVenda
     * @param pcvOrg -ProdutoConfigVenda
     * @throws LogicException
     */
    private ProdutoConfigVenda cloneProdutoConfigVenda(ProdutoConfigVenda pcvOrg, SugestaoVenda sugestaoVenda) throws LogicException {
        // Builds a new configuration with a generated PK, the suggestion's validity dates and
        // flags marking it as a suggestion (lancamento and oferta 0, sugestao 1). The group copied
        // below is overwritten by the caller.
        ProdutoConfigVenda pcv;
        pcv = new ProdutoConfigVenda();
        pcv.setPK(ModelUtil.generateId(ProdutoConfigVenda.class));
        pcv.setDataInicioVigencia(sugestaoVenda.getInicioVigencia());
        pcv.setDataFimVigencia(sugestaoVenda.getFimVigencia());
        pcv.setIdnLancamento((byte) 0);
        pcv.setIdnOferta((byte) 0);
        pcv.setIdnSugestao((byte) 1);
        pcv.setSugestaoVenda(sugestaoVenda);

        // Copia os criterios de filtro da configuracao original
        pcv.setProduto(pcvOrg.getProduto());
        pcv.setParceiro(pcvOrg.getParceiro());
        pcv.setCidade(pcvOrg.getCidade());
        pcv.setClassificacaoParceiro(pcvOrg.getClassificacaoParceiro());
        pcv.setGrupoParceiro(pcvOrg.getGrupoParceiro());
        pcv.setTipologia(pcvOrg.getTipologia());
        pcv.setUnidadeFederativa(pcvOrg.getUnidadeFederativa());

        // Copia a quantidade sugerida da configuracao original
        pcv.setQuantidadeSugestao(pcvOrg.getQuantidadeSugestao());
        return pcv;
    }

    /**
     * <p>
     * <b>Description:</b> método responsável por montar desvincular a lista de Grupo Parceiros
     * removidos
     * </p>
     *
     * @param sugestaoVenda -SugestaoVenda
     * @throws DAOException
     * @throws ValidationException
     */
    @Override
    public void removerGruposParceiros(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException {
        Set<Long> ids = ListUtil.convertArrayLongToSet(this.slickGrid.getIdRemovidos());
        if ((ids != null) && (!ids.isEmpty())) {
            IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
            // The search uses the PK of the passed suggestion, while the link count below uses the
            // field.
            List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, sugestaoVenda.getPK(), "PCV.grupoParceiro.idGrupoParceiro", ProdutoConfigVenda.class);
            // Counts the groups linked to this suggestion. With more than one, the configurations
            // of the removed groups are deleted. With exactly one, they are kept, detached from
            // the group and persisted again. With none, nothing changes.
            Set<Long> idsGrupoParceiro = dao.getIdsVinculadoSugestaoVenda(idSugestaoVenda, "PCV.grupoParceiro", "GP", "GP.idGrupoParceiro", "PCV.grupoParceiro");
            if (idsGrupoParceiro.size() > 1) {
                for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
                    dao.remove(pcv);
                }
            } else if (idsGrupoParceiro.size() == 1) {
                for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
                    pcv.setGrupoParceiro(null);
                    dao.persist(pcv);
                }
            }
        }
    }

    public List<SugestaoGrupoParceiroTO> getItens() throws DAOException {
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);

        // Reads the first 25 linked rows without modified ids or filters and flags them persisted.
        // It changes neither the grid nor the group map.
        List<SugestaoGrupoParceiroTO> lista = dao.getGruposVincSugVend(idSugestaoVenda, clazz, null, null, null, 0, 25);

        List<SugestaoGrupoParceiroTO> retorno = new ArrayList<SugestaoGrupoParceiroTO>();
        if (lista == null) {
            lista = new ArrayList<SugestaoGrupoParceiroTO>();
        }
        for (SugestaoGrupoParceiroTO to : lista) {
            to.setIdnPersistido(true);
            retorno.add(to);
        }
        return retorno;
    }

}
