/*
 * Keeps an in-memory working set of partner classifications for one sales suggestion and turns it
 * into ProdutoConfigVenda rows. Loading methods merge rows read through ISugestaoVendaDAO with the
 * grid's modified items, store them in classParcList and push them to listeners. add,
 * addClassificacao and remove edit the grid and that working set. adicionarClassifiParceiros then
 * builds rows for each unsaved classification and clears all state, so the working set must be
 * filled again before its next use. removerClassifiParceiros acts on the ids the grid reports as
 * removed.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoClassifiParc;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoClassifiParcFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoClassifiParcListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoClassificacaoParceiroTO;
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

public class SugestaoClassifiParcFacade implements ISugestaoClassifiParcFacade {

    /**
     * Passed to every DAO query as the transfer-object type the rows are read into.
     */
    private Class clazz = SugestaoClassificacaoParceiroTO.class;
    /**
     * Cache of ClassificacaoParceiro entities by primary key, filled by getClassificacao and
     * emptied at the end of adicionarClassifiParceiros.
     */
    private Map<Long, ClassificacaoParceiro> classParcPercistidas = new HashMap<Long, ClassificacaoParceiro>();
    private SlickGridComponent<SugestaoClassificacaoParceiroTO> slickGrid = new SlickGridComponent<SugestaoClassificacaoParceiroTO>(SugestaoClassifiParc.class,
            SugestaoClassificacaoParceiroTO.class);
    /**
     * Delegating listener: calls made on it are passed to the listeners registered through
     * addListener and removeListener, which cast it to IEventDelegator.
     */
    private ISugestaoClassifiParcListener listener = EventDelegatorFactory.createEventDelegator(ISugestaoClassifiParcListener.class);
    private long idSugestaoVenda;
    /**
     * Working set keyed by transfer-object id. getProdutos and getCidadeNaoPersistidoList read it,
     * and adicionarClassifiParceiros replaces it.
     */
    private Map<Long, SugestaoClassificacaoParceiroTO> classParcList;
    
    public SugestaoClassifiParcFacade(long idSugestaoVenda){
        this.idSugestaoVenda = idSugestaoVenda;
        classParcList = new HashMap<Long, SugestaoClassificacaoParceiroTO>();
    }
    
    /**
     * When the working set is non-empty it is sent again sorted, and the DAO is not queried.
     * getProdutos builds and sorts a new list on each of its three calls. Otherwise the first page
     * (offset 0, 25 rows) is loaded using the parameter, not the field.
     */
    @Override
    public void getListClassificacoes(Long idSugestaoVenda) throws WSException{
        if(ModelUtil.listNotEmpty(getProdutos())){
            listener.atualizaItems(getProdutos());
            listener.atualizaCount(getProdutos().size());
        }
        else{
            ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
            List<SugestaoClassificacaoParceiroTO> lista = dao.getClassificacoesVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), null, null, 0, 25);
            Map<Long, SugestaoClassificacaoParceiroTO> itens = new HashMap<Long, SugestaoClassificacaoParceiroTO>();
            if (lista == null) {
                lista = new ArrayList<SugestaoClassificacaoParceiroTO>();
            }
            for (SugestaoClassificacaoParceiroTO to : lista) {
                to.setIdnPersistido(true);
                itens.put(to.getId(), to);
            }
            // Modified grid items are put after the database rows, so they overwrite any entry
            // with the same id. Example: the DAO returns id 7 and the grid also holds a modified
            // id 7, so the map keeps the modified copy, flagged as not persisted.
            for (SugestaoClassificacaoParceiroTO to : slickGrid.getModificados()) {
                to.setIdnPersistido(false);
                itens.put(to.getId(), to);
            }
            List<SugestaoClassificacaoParceiroTO> lista1 = new ArrayList<SugestaoClassificacaoParceiroTO>();
            // The order comes from HashMap iteration, so the list sent to the listener is not
            // sorted, unlike getProdutos.
            for(Map.Entry<Long, SugestaoClassificacaoParceiroTO> entry: itens.entrySet()){
                SugestaoClassificacaoParceiroTO to = entry.getValue();
                lista1.add(to);
                classParcList.put(to.getId(), to);
            }
            slickGrid.addItens(lista1);
            listener.atualizaItems(lista1);
            listener.atualizaCount(lista1.size());
        }
    }

    /**
     * Classifications not yet linked are marked persisted and added to the grid only, not to
     * classParcList. That way add can later look them up by id. No count event is sent.
     */
    @Override
    public void getClassificacoesNaoVincSugVend(String descricao, String termo,int first, int rowsPg) throws WSException {
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
        List<SugestaoClassificacaoParceiroTO> lista = dao.getClassificacoesNaoVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), descricao, termo, first, rowsPg);
        if (lista == null) {
            lista = new ArrayList<SugestaoClassificacaoParceiroTO>();
        }
        List<SugestaoClassificacaoParceiroTO> list = new ArrayList<SugestaoClassificacaoParceiroTO>();
        for (SugestaoClassificacaoParceiroTO to : lista) {
            to.setIdnPersistido(true);
            list.add(to);
        }
        slickGrid.addItens(list);
        listener.atualizaItems(list);
    }

    /**
     * Same merge as the empty-set branch of getListClassificacoes, but with the caller's filters
     * and paging, and without a count event.
     */
    @Override
    public void getClassificacoesVincSugVend(String descricao, String termo, int first, int rowsPg) throws WSException {
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
        List<SugestaoClassificacaoParceiroTO> lista = dao.getClassificacoesVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), descricao,
                termo, first, rowsPg);
        Map<Long, SugestaoClassificacaoParceiroTO> itens = new HashMap<Long, SugestaoClassificacaoParceiroTO>();
        if (lista == null) {
            lista = new ArrayList<SugestaoClassificacaoParceiroTO>();
        }
        for (SugestaoClassificacaoParceiroTO to : lista) {
            to.setIdnPersistido(true);
            itens.put(to.getId(), to);
        }
        for (SugestaoClassificacaoParceiroTO to : slickGrid.getModificados()) {
            to.setIdnPersistido(false);
            itens.put(to.getId(), to);
        }
        List<SugestaoClassificacaoParceiroTO> lista1 = new ArrayList<SugestaoClassificacaoParceiroTO>();
        for(Map.Entry<Long, SugestaoClassificacaoParceiroTO> entry: itens.entrySet()){
            SugestaoClassificacaoParceiroTO to = entry.getValue();
            lista1.add(to);
            classParcList.put(to.getId(), to);
        }
        slickGrid.addItens(lista1);
        listener.atualizaItems(lista1);
    }

    @Override
    public void removeListener(ISugestaoClassifiParcListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
    }

    @Override
    public void addListener(ISugestaoClassifiParcListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
    }

    /**
     * Returns the first row the DAO finds, or null when the list is empty.
     */
    @Override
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
     * Each id must already be held by the grid, for example after getClassificacoesNaoVincSugVend,
     * because the returned item is used directly. Flagging it not persisted is what makes
     * adicionarClassifiParceiros pick it up.
     */
    @Override
    public void add(Long[] ids) throws WSException {
        List<SugestaoClassificacaoParceiroTO> list = new ArrayList<SugestaoClassificacaoParceiroTO>(0);
        for (Long id : ids) {
            SugestaoClassificacaoParceiroTO to = slickGrid.getItem(id);
            to.setIdnPersistido(false);
            to.setIdSugestaoVenda(idSugestaoVenda);
            list.add(to);
            slickGrid.addItem(to);
            classParcList.put(to.getId(), to);
        }
        listener.atualizaItems(list);
    }

    @Override
    public void addClassificacao(SugestaoClassificacaoParceiroTO to) throws WSException {
        to.setIdSugestaoVenda(idSugestaoVenda);
        classParcList.put(to.getId(), to);
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }

    @Override
    public void remove(Long[] ids) throws WSException {
        // Each item is read before slickGrid.remove, so the listener still gets the removed items
        // in the update.
        List<SugestaoClassificacaoParceiroTO> list = new ArrayList<SugestaoClassificacaoParceiroTO>(0);
        for (Long id : ids) {
            list.add(slickGrid.getItem(id));
            slickGrid.remove(id);
            classParcList.remove(id);
        }
        listener.atualizaItems(list);
    }

    @Override
    public void gravar(Long[] ids) {}

    @Override
    public List<SugestaoClassificacaoParceiroTO> getItensModificados() {
        return slickGrid.getModificados();
    }

    /**
     * Copies the working set and sorts it by the transfer object's natural ordering.
     */
    @Override
    public List<SugestaoClassificacaoParceiroTO> getProdutos() {
        ArrayList<SugestaoClassificacaoParceiroTO> retorno = new ArrayList<SugestaoClassificacaoParceiroTO>();
        for(Map.Entry<Long, SugestaoClassificacaoParceiroTO> entry: classParcList.entrySet()){
            retorno.add(entry.getValue());
        }
        Collections.sort(retorno);
        return retorno;
    }

    /**
     * The first unsaved classification goes onto the base rows. Rows that already carry a
     * classification are cloned, and the others are changed in place. Each further classification
     * adds a clone of every base row. Example: two base rows without a classification and new
     * classifications A, B and C give the two rows A, then two clones each for B and C, so six
     * rows. Which one counts as first depends on HashMap order.
     */
    @Override
    public Map<Long, ProdutoConfigVenda> adicionarClassifiParceiros(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda) throws LogicException, DAOException {
        // This local list shadows the field of the same name. It holds only the entries not yet
        // persisted.
        List<SugestaoClassificacaoParceiroTO> classParcList = getCidadeNaoPersistidoList();
        if(ModelUtil.listNotEmpty(classParcList)){
            SugestaoClassificacaoParceiroTO classParcTO = classParcList.get(0);
            // Chooses the base rows: the caller's map, or the rows stored for the classification
            // already present, as decided by getProdutoConfigVenda.
            Map<Long, ProdutoConfigVenda> persistirOriginal = getProdutoConfigVenda(persistir);
            for(Map.Entry<Long, ProdutoConfigVenda> entry: persistirOriginal.entrySet()){
                ProdutoConfigVenda pcv = entry.getValue();
                if(pcv.getClassificacaoParceiro() != null){
                    pcv = cloneProdutoConfigVenda(pcv, sugestaoVenda);
                }
                ClassificacaoParceiro classParc = getClassificacao(classParcTO.getId());
                pcv.setClassificacaoParceiro(classParc);
                // Clones get a freshly generated PK, so they are added as new entries. Rows
                // changed in place keep their key and replace themselves.
                persistir.put(pcv.getPK(), pcv);
            }
            
            for(int i=1; i < classParcList.size(); i++){
                classParcTO = classParcList.get(i);
                if(!classParcTO.isIdnPersistido()){
                    for(Map.Entry<Long, ProdutoConfigVenda> entry: persistirOriginal.entrySet()){
                        ProdutoConfigVenda pcvOrg = entry.getValue();
                        ProdutoConfigVenda pcv = cloneProdutoConfigVenda(pcvOrg, sugestaoVenda); 
                        ClassificacaoParceiro classParc = getClassificacao(classParcTO.getId());
                        pcv.setClassificacaoParceiro(classParc);
                        persistir.put(pcv.getPK(), pcv);
                    }
                }
            }
        }
        // Resets the grid, the entity cache and the working set. A second call without reloading
        // finds no unsaved items and returns persistir unchanged.
        slickGrid.clear();
        classParcPercistidas = new HashMap<Long, ClassificacaoParceiro>();
        this.classParcList = new HashMap<Long, SugestaoClassificacaoParceiroTO>();
        return persistir;
    }
    
    /**
     * Looks up the entity once per id and caches it under the PK of the entity that findByPk
     * returned.
     */
    private ClassificacaoParceiro getClassificacao(Long idClassificacao) throws DAOException{
        ClassificacaoParceiro classificacao;
        if(classParcPercistidas.containsKey(idClassificacao)){
            classificacao = classParcPercistidas.get(idClassificacao);
        }else{
            IClassificacaoParceiroDAO dao = (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
            classificacao = (ClassificacaoParceiro) dao.findByPk(idClassificacao);
            classParcPercistidas.put(classificacao.getPK(), classificacao);
        }
        return classificacao;
    }
    
    /**
     * Builds a new row with a generated id and the suggestion's validity dates. It is flagged as a
     * suggestion, not a launch or offer, and copies the original's product, partner, location,
     * group, typology and quantity. Callers overwrite the copied classification right after.
     */
    private ProdutoConfigVenda cloneProdutoConfigVenda(ProdutoConfigVenda pcvOrg, SugestaoVenda sugestaoVenda) throws LogicException{
        ProdutoConfigVenda pcv = new ProdutoConfigVenda();
        pcv.setPK(ModelUtil.generateId(ProdutoConfigVenda.class));
        pcv.setDataInicioVigencia(sugestaoVenda.getInicioVigencia());
        pcv.setDataFimVigencia(sugestaoVenda.getFimVigencia());
        pcv.setIdnLancamento((byte) 0);
        pcv.setIdnOferta((byte) 0);
        pcv.setIdnSugestao((byte) 1);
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
     * Loads this suggestion's rows whose classification id is among the grid's removed ids. It
     * then counts the distinct classifications linked to the suggestion. With more than one, the
     * rows are deleted. With exactly one, the rows are kept and only lose their classification.
     * With none, nothing is done. The search uses sugestaoVenda's PK, while the count uses the
     * field.
     */
    @Override
    public void removerClassifiParceiros(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException {
        Set<Long> ids = ListUtil.convertArrayLongToSet(slickGrid.getIdRemovidos());
        if(ids != null && !ids.isEmpty()){
            IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
            List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, sugestaoVenda.getPK(), "PCV.classificacaoParceiro.idClassificacaoParceiro", ProdutoConfigVenda.class);
            Set<Long> idsClassifiParc = dao.getIdsVinculadoSugestaoVenda(idSugestaoVenda, "PCV.classificacaoParceiro", "CP", "CP.idClassificacaoParceiro", "PCV.classificacaoParceiro");
            if(idsClassifiParc.size() > 1){
                for(ProdutoConfigVenda pcv : produtoConfigVendaList){
                    dao.remove(pcv);
                }
            }
            else
                if(idsClassifiParc.size() == 1){
                    for(ProdutoConfigVenda pcv : produtoConfigVendaList){
                        pcv.setClassificacaoParceiro(null);
                        dao.persist(pcv);
                    }
                }
        }
    }
    
    /**
     * Reads the first 25 linked classifications marked persisted. It skips the grid's modified ids
     * and leaves the facade's state unchanged.
     */
    public List<SugestaoClassificacaoParceiroTO> getItens() throws DAOException {
        ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
        List<SugestaoClassificacaoParceiroTO> lista = dao.getClassificacoesVincSugVend(idSugestaoVenda, clazz, null, null, null, 0, 25);
        if (lista == null) {
            lista = new ArrayList<SugestaoClassificacaoParceiroTO>();
        }
        List<SugestaoClassificacaoParceiroTO> retorno = new ArrayList<SugestaoClassificacaoParceiroTO>();
        for (SugestaoClassificacaoParceiroTO to : lista) {
            to.setIdnPersistido(true);
            retorno.add(to);
        }
        return retorno;
    }
    
    /**
     * Inspects only the first entry the iterator yields. If that row has no classification, the
     * whole map is copied. Otherwise the rows of this suggestion that carry that same
     * classification are queried again and returned by PK. An empty input gives an empty map.
     */
    public Map<Long, ProdutoConfigVenda> getProdutoConfigVenda(Map<Long, ProdutoConfigVenda> persistir) throws DAOException{
        Map retorno = new HashMap<Long, ProdutoConfigVenda>();
        Iterator<Map.Entry<Long, ProdutoConfigVenda>> iterator = persistir.entrySet().iterator();
        if(iterator.hasNext()){
            Map.Entry<Long, ProdutoConfigVenda> entry = iterator.next();
            ProdutoConfigVenda pcv = entry.getValue();
            if(pcv.getClassificacaoParceiro() == null){
                retorno = new HashMap<Long, ProdutoConfigVenda>(persistir);
            }else{
                Set<Long> ids = new HashSet<Long>();
                ids.add(pcv.getClassificacaoParceiro().getPK());
                IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
                List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, idSugestaoVenda, "PCV.classificacaoParceiro.idClassificacaoParceiro", ProdutoConfigVenda.class);
                for(ProdutoConfigVenda prdCV : produtoConfigVendaList){
                    retorno.put(prdCV.getPK(), prdCV);
                }
            }
        }
        return retorno;
    }
    
    /**
     * Filters the working set to entries whose idnPersistido is false. The order follows HashMap
     * iteration.
     */
    public List<SugestaoClassificacaoParceiroTO> getCidadeNaoPersistidoList(){
        ArrayList<SugestaoClassificacaoParceiroTO> retorno = new ArrayList<SugestaoClassificacaoParceiroTO>();
        for(Map.Entry<Long, SugestaoClassificacaoParceiroTO> entry: classParcList.entrySet()){
            SugestaoClassificacaoParceiroTO to = entry.getValue();
            if(!to.isIdnPersistido())
                retorno.add(entry.getValue());
        }
        return retorno;
    }

}
