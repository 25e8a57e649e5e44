/*
 * Keeps the city tab of a sales suggestion: a working map of SugestaoCidadeTO by id, mirrored in a
 * SlickGridComponent, filled from ISugestaoVendaDAO queries and grid edits, with changes announced
 * to registered listeners. Entries flagged not persisted are the cities to add on save.
 * ProdutoConfigVendaFacade.gravarTodasAbas calls removerCidades first, which deletes records or
 * clears their city for cities removed in the grid. It later calls adicionarCidades, which assigns
 * and clones records for each new city, then clears the grid, the working map and the city cache.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoCidadeFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoCidadeFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoCidadeTO;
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
import java.util.Map.Entry;
import java.util.Set;

public class SugestaoCidadeFacade implements ISugestaoCidadeFacade {

    /**
     * TO class handed to the DAO queries so their rows come back as SugestaoCidadeTO.
     */
    private Class clazz = SugestaoCidadeTO.class;

    /**
     * Cache of Cidade entities by PK, filled by getCidade so each city is loaded once per save;
     * reset at the end of adicionarCidades.
     */
    private Map<Long, Cidade> cidadesPercistidas = new HashMap<Long, Cidade>();

    // slick grid
    private SlickGridComponent<SugestaoCidadeTO> slickGrid = new SlickGridComponent<SugestaoCidadeTO>(SugestaoCidade.class,
            SugestaoCidadeTO.class);

    // eventos
    private ISugestaoCidadeFacadeListener listener = EventDelegatorFactory
            .createEventDelegator(ISugestaoCidadeFacadeListener.class);

    // id da sugestão de venda
    private long idSugestaoVenda;

    // lista de Cidades
    private Map<Long, SugestaoCidadeTO> cidades;

    /**
     * Starts with an empty working map; the id given here is the one the DAO queries and removals
     * use, though getListCidades and getSugestaoVendaTO take their own id argument.
     */
    public SugestaoCidadeFacade(long idSugestaoVenda) {

        this.idSugestaoVenda = idSugestaoVenda;

        // inicializa a lista de todas as cidades a serem manipuladas pela aba
        this.cidades = new HashMap<Long, SugestaoCidadeTO>();
    }


    /**
     * Only queries the DAO while the working map is empty; once it holds anything, later calls
     * re-send its sorted contents and count to the listeners and ignore the idSugestaoVenda
     * argument.
     */
    public void getListCidades(Long idSugestaoVenda) throws WSException {
        // verifica se as cidades já foram carregadas
        if (ModelUtil.listNotEmpty(this.getCidades())) {

            // retorna para o componente a lista de todas as cidades
            // manipuladas
            this.listener.atualizaItems(this.getCidades());
            this.listener.atualizaCount(this.getCidades().size());

        } else {

            // Fetches at most 25 linked cities from offset 0 with no filters, passing the ids
            // modified in the grid to the query.
            ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);

            // preenche a lista de cidades

            List<SugestaoCidadeTO> lista = dao.getCidadesVincSugVend(idSugestaoVenda, clazz,
                    ListUtil.convertArrayLongToSet(this.slickGrid.getIdModificados()), null, null, null, null, 0, 25);

            Map<Long, SugestaoCidadeTO> itens = new HashMap<Long, SugestaoCidadeTO>();

            if (lista == null) {
                lista = new ArrayList<SugestaoCidadeTO>();
            }

            // Rows from the database are flagged persisted; the grid's modified items then
            // overwrite any with the same id and are flagged not persisted, so for id 7 in both
            // lists the grid's copy is kept and later counted as a city to add.
            for (SugestaoCidadeTO to : lista) {
                to.setIdnPersistido(true);
                itens.put(to.getId(), to);
            }

            // Re-adiciona os itens que estão em memória que possivelmente
            // podem estar modificados
            for (SugestaoCidadeTO to : this.slickGrid.getModificados()) {
                to.setIdnPersistido(false);
                itens.put(to.getId(), to);
            }

            List<SugestaoCidadeTO> lista1 = new ArrayList<SugestaoCidadeTO>();

            // Every merged item also goes into the working map, which later feeds
            // getCidadeNaoPersistidoList and adicionarCidades.
            for (Entry<Long, SugestaoCidadeTO> entry : itens.entrySet()) {

                SugestaoCidadeTO to = entry.getValue();
                lista1.add(to);

                // adiciona a lista de tudo
                this.cidades.put(to.getId(), to);

            }

            // normaliza a listagem na grade
            this.slickGrid.addItens(lista1);

            // notifica o componente
            this.listener.atualizaItems(lista1);
            this.listener.atualizaCount(lista1.size());

        }

    }

    /**
     * Carrega as cidades não vinculadas na aba Sugestao de Venda:
     * Cidade
     * @throws com.dorrotec.util.api.exception.WSException
     */
    public void getCidadesNaoVincSugVend(String codigo, String descricao, String termo, int first, int rowsPg) throws WSException {

        // Unlinked cities are added to the grid flagged persisted but are not put in the working
        // map, so they only become cities to add once add flags them not persisted.
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);


        List<SugestaoCidadeTO> lista = dao.getCidadesNaoVincSugVend(idSugestaoVenda, clazz,
                ListUtil.convertArrayLongToSet(this.slickGrid.getIdModificados()), codigo, descricao, termo, first, rowsPg);


        if (lista == null) {
            lista = new ArrayList<SugestaoCidadeTO>();
        }

        List<SugestaoCidadeTO> list = new ArrayList<SugestaoCidadeTO>();

        for (SugestaoCidadeTO to : lista) {
            to.setIdnPersistido(true);
            list.add(to);
        }

        this.slickGrid.addItens(list);

        // Sends only the items; unlike getListCidades it does not update the count.
        this.listener.atualizaItems(list);
    }

    /**
     * Carrega as cidades vinculadas na aba Sugestao de Venda:
     * Cidade
     * @throws com.dorrotec.util.api.exception.WSException
     */
    public void getCidadesVincSugVend(String codigo, String estado, String descricao, String termo, int first, int rowsPg) throws WSException {

        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);


        // Same merge as getListCidades, but with the caller's filters and paging, and it runs
        // every time instead of only when the working map is empty.
        List<SugestaoCidadeTO> lista = dao.getCidadesVincSugVend(idSugestaoVenda, clazz,
                ListUtil.convertArrayLongToSet(this.slickGrid.getIdModificados()), codigo, estado, descricao, termo, first, rowsPg);


        Map<Long, SugestaoCidadeTO> itens = new HashMap<Long, SugestaoCidadeTO>();

        if (lista == null) {
            lista = new ArrayList<SugestaoCidadeTO>();
        }

        for (SugestaoCidadeTO to : lista) {
            to.setIdnPersistido(true);
            itens.put(to.getId(), to);
        }

        // Re-adiciona os itens que estão em memória que possivelmente
        // podem estar modificados
        for (SugestaoCidadeTO to : this.slickGrid.getModificados()) {
            to.setIdnPersistido(false);
            itens.put(to.getId(), to);
        }

        List<SugestaoCidadeTO> lista1 = new ArrayList<SugestaoCidadeTO>();

        for (Entry<Long, SugestaoCidadeTO> entry : itens.entrySet()) {

            SugestaoCidadeTO to = entry.getValue();
            lista1.add(to);

            // adiciona a lista de tudo
            this.cidades.put(to.getId(), to);

        }

        // normaliza a listagem na grade
        this.slickGrid.addItens(lista1);

        this.listener.atualizaItems(lista1);
    }

    /**
     * Remove Listener
     *
     * @param listener
     */
    public void removeListener(ISugestaoCidadeFacadeListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
    }

    /**
     * Add Listener
     *
     * @param listener
     */
    public void addListener(ISugestaoCidadeFacadeListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
    }

    /**
     * getSugestaoVendaTO.
     *
     * @param idSugestaoVenda - Long
     * @return to - SugestaoVendaTO
     * @throws com.dorrotec.dao.api.DAOException
     */
    public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException {

        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);

        // Returns the first TO of the query, or null when the list is empty.
        List<SugestaoVendaTO> toList = dao.getSugestaoVendaTO(idSugestaoVenda, SugestaoVendaTO.class);
        SugestaoVendaTO to = null;

        if (ModelUtil.listNotEmpty(toList)) {
            to = toList.get(0);
        }

        return to;
    }

    /**
     * Método que adiciona os novos valores
     *
     * @param ids
     */
    public void add(Long[] ids) throws WSException {
        List<SugestaoCidadeTO> list = new ArrayList<SugestaoCidadeTO>(0);

        // Each id must already be in the grid, for example from getCidadesNaoVincSugVend; the item
        // is flagged not persisted and bound to this suggestion, which makes adicionarCidades
        // treat it as a city to add.
        for (Long id : ids) {

            SugestaoCidadeTO to = slickGrid.getItem(id);
            to.setIdnPersistido(false);
            to.setIdSugestaoVenda(idSugestaoVenda);

            list.add(to);
            slickGrid.addItem(to);

            // atualiza na lista a cidade a ser manipulada
            cidades.put(to.getId(), to);
        }

        // notifica o componente
        listener.atualizaItems(list);
    }

    /**
     * Método que adiciona um valor
     *
     * @param to - SugestaoCidadeTO
     */
    public void addCidade(SugestaoCidadeTO to) throws WSException {

        // atualiza na lista a cidade a ser manipulada
        cidades.put(to.getId(), to);

        // adiciona o item ao componente do slick
        slickGrid.addItem(to);

        // notifica o componente
        this.listener.atualizaItem(to);
    }

    /**
     * Método que exclui os valores listados na aba cidades da sugestão de venda
     *
     * @param ids
     */
    public void remove(Long[] ids) throws WSException {

        List<SugestaoCidadeTO> list = new ArrayList<SugestaoCidadeTO>(0);

        // Each item is read before it leaves the grid so the listeners still receive it;
        // removerCidades later works from the grid's removed ids, not from this working map.
        for (Long id : ids) {

            list.add(slickGrid.getItem(id));

            slickGrid.remove(id);
            cidades.remove(id);

        }

        // notifica o componente
        listener.atualizaItems(list);
    }

    /**
     * Método não utilizado para gravar, mas presente na interface.
     *
     * @param ids
     */
    public void gravar(Long[] ids) {

    }

    /**
     * Grid items with unsaved edits, the same list merged into loads by getListCidades and
     * getCidadesVincSugVend.
     */
    public List<SugestaoCidadeTO> getItensModificados() {
        return slickGrid.getModificados();
    }

    /**
     * Returns a new list sorted by SugestaoCidadeTO's natural order, so callers see a stable order
     * and changing the list leaves the working map untouched.
     */
    public List<SugestaoCidadeTO> getCidades() {

        ArrayList<SugestaoCidadeTO> retorno = new ArrayList<SugestaoCidadeTO>();
        for (Entry<Long, SugestaoCidadeTO> entry : cidades.entrySet()) {
            retorno.add(entry.getValue());
        }

        java.util.Collections.sort(retorno);

        return retorno;

    }

    /**
     * Applies the new cities to the records map passed along by gravarTodasAbas. The first new
     * city, taken in HashMap order, goes onto every base record, cloning those that already have a
     * city; each further city gets a clone of every base record. Example: base records P1 and P2
     * without city and new cities A and B give P1 and P2 set to A, plus two clones set to B. With
     * no new city the map is returned unchanged.
     */
    @Override
    public Map<Long, ProdutoConfigVenda> adicionarCidades(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda) throws DAOException, LogicException {

        List<SugestaoCidadeTO> cidadeList = this.getCidadeNaoPersistidoList();

        if (ModelUtil.listNotEmpty(cidadeList)) {

            SugestaoCidadeTO cidadeTO = cidadeList.get(0);

            /**
             *   A primeira cidade é atribuída aos registros existentes (clonando os que já possuem cidade);
             *   para cada cidade seguinte são criados clones dos registros originais.
             */
            Map<Long, ProdutoConfigVenda> persistirOriginal = getProdutoConfigVenda(persistir);

            //Atualiza os valores do Map original se existir
            for (Map.Entry<Long, ProdutoConfigVenda> entry : persistirOriginal.entrySet()) {
                ProdutoConfigVenda pcv = entry.getValue();

                // A record that already has a city is left as it is and a clone carrying the new
                // city is added, so existing city rows are kept.
                if (pcv.getCidade() != null) {
                    pcv = cloneProdutoConfigVenda(pcv, sugestaoVenda);
                }

                // Loaded through the cache, so the same city entity is shared by every record it
                // is set on.
                Cidade cidade = getCidade(cidadeTO.getId());
                pcv.setCidade(cidade);

                persistir.put(pcv.getPK(), pcv);

            }

            //adiciona os demais
            for (int i = 1; i < cidadeList.size(); i++) {

                SugestaoCidadeTO cidadeTO2 = cidadeList.get(i);
                if(!cidadeTO2.isIdnPersistido()) {
                    for (Map.Entry<Long, ProdutoConfigVenda> entry : persistirOriginal.entrySet()) {
                        ProdutoConfigVenda pcvOrg = entry.getValue();

                        // Clones come from the base records, not from the records already changed
                        // to the first city, and get fresh PKs so they add entries to the map.
                        ProdutoConfigVenda pcv = cloneProdutoConfigVenda(pcvOrg, sugestaoVenda);

                        Cidade cidade = getCidade(cidadeTO2.getId());
                        pcv.setCidade(cidade);

                        persistir.put(pcv.getPK(), pcv);

                    }
                }
            }
        }

        // Clears the grid, city cache and working map whether or not cities were added, so a
        // second call finds no new city until the tab is loaded again.
        this.slickGrid.clear();
        this.cidadesPercistidas = new HashMap<Long, Cidade>();
        this.cidades = new HashMap<Long, SugestaoCidadeTO>();

        return persistir;
    }

    /**
     * Returns the cached entity when present, else loads it by primary key and caches it under the
     * loaded entity's own PK.
     */
    private Cidade getCidade(Long idCidade) throws DAOException {

        Cidade cidade;
        if(cidadesPercistidas.containsKey(idCidade)) {
            cidade = cidadesPercistidas.get(idCidade);
        } else {
            ICidadeDAO dao = (ICidadeDAO) DAOFactory.getDao(Cidade.class);
            cidade = (Cidade) dao.findByPk(idCidade);

            cidadesPercistidas.put(cidade.getPK(), cidade);
        }

        return cidade;
    }


    /**
     * Builds a new record with a generated PK, the suggestion's validity dates, launch and offer
     * flags 0 and suggestion flag 1, and copies product, partner, city, classification, group,
     * typology, UF and suggested quantity from the source; no other field is set.
     */
    private ProdutoConfigVenda cloneProdutoConfigVenda(ProdutoConfigVenda pcvOrg, SugestaoVenda sugestaoVenda) throws LogicException {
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


    @Override
    public void removerCidades(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException {

        // Does nothing unless cities were removed in the grid.
        Set<Long> ids = ListUtil.convertArrayLongToSet(this.slickGrid.getIdRemovidos());
        if(ids != null && !ids.isEmpty()) {

            IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
            //retornar lista Produto List<ProdutoConfigVenda>
            List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, sugestaoVenda.getPK(), "PCV.cidade.idCidade", ProdutoConfigVenda.class);

            // Counts the distinct cities still linked to the suggestion, a count taken before any
            // removal below.
            Set<Long> idsCidades = dao.getIdsVinculadoSugestaoVenda(idSugestaoVenda, "PCV.cidade", "CID", "CID.idCidade", "PCV.cidade");

            // With more than one linked city, records of the removed cities are deleted; with
            // exactly one, the records are kept with their city cleared; with none, nothing
            // changes. For example, with cities A and B linked, removing A deletes A's records,
            // while removing A when it is the only city leaves them without a city.
            if(idsCidades.size() > 1) {
                for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
                    dao.remove(pcv);
                }
            } else if (idsCidades.size() == 1) {
                for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
                    pcv.setCidade(null);
                    dao.persist(pcv);
                }
            }

        }
    }

    /**
     * Returns the first 25 linked cities, unfiltered and flagged persisted, without touching the
     * grid, the working map or the listeners.
     */
    public List<SugestaoCidadeTO> getItens() throws DAOException {
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);

        List<SugestaoCidadeTO> lista = dao.getCidadesVincSugVend(idSugestaoVenda, clazz, null, null, null, null, null, 0, 25);

        if (lista == null) {
            lista = new ArrayList<SugestaoCidadeTO>();
        }

        List<SugestaoCidadeTO> retorno = new ArrayList<SugestaoCidadeTO>();
        for (SugestaoCidadeTO to : lista) {
            to.setIdnPersistido(true);
            retorno.add(to);
        }

        return retorno;
    }

    /**
     * Picks the base records for adicionarCidades by looking only at the first entry in iteration
     * order. If it has no city, the whole map is copied; otherwise the records of this suggestion
     * having that same city are fetched from the DAO. An empty map yields an empty result.
     */
    public Map<Long, ProdutoConfigVenda> getProdutoConfigVenda(Map<Long, ProdutoConfigVenda> persistir) throws DAOException {

        Map<Long, ProdutoConfigVenda> retorno = new HashMap<Long, ProdutoConfigVenda>();
        Iterator<Entry<Long, ProdutoConfigVenda>> iterator = persistir.entrySet().iterator();
        if (iterator.hasNext()) {

            Entry<Long, ProdutoConfigVenda> entry = iterator.next();
            ProdutoConfigVenda pcv = entry.getValue();

            if (pcv.getCidade() == null) {
                retorno = new HashMap<Long, ProdutoConfigVenda>(persistir);
            } else {
                Set<Long> ids = new HashSet<Long>();
                ids.add(pcv.getCidade().getPK());

                IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
                //retornar lista Produto List<ProdutoConfigVenda>
                List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, idSugestaoVenda, "PCV.cidade.idCidade", ProdutoConfigVenda.class);
                for (ProdutoConfigVenda prdCV : produtoConfigVendaList) {
                    retorno.put(prdCV.getPK(), prdCV);
                }
            }
        }

        return retorno;
    }

    /**
     * Working-map entries flagged not persisted, in HashMap order; these are the cities
     * adicionarCidades adds.
     */
    public List<SugestaoCidadeTO> getCidadeNaoPersistidoList() {

        ArrayList<SugestaoCidadeTO> retorno = new ArrayList<SugestaoCidadeTO>();
        for(Entry<Long, SugestaoCidadeTO> entry : cidades.entrySet()) {
            SugestaoCidadeTO to = entry.getValue();
            if(!to.isIdnPersistido()) {
                retorno.add(entry.getValue());
            }
        }

        return retorno;
    }
}
