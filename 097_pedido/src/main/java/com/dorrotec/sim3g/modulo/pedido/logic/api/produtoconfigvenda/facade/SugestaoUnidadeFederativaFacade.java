/*
 * Keeps an in-memory selection of federative units (UF transfer objects) for one sale suggestion
 * and mirrors it in a SlickGridComponent, which tracks modified and removed ids. Every change is
 * pushed to registered listeners through an event delegator. The listing methods read linked or
 * unlinked UFs through ISugestaoVendaDAO and pass the grid's modified ids to it; database rows are
 * flagged persisted, and grid-modified rows are flagged not persisted and win on an id clash. add,
 * addUnidadeFederativa and remove edit both the ufList map and the grid. At save time,
 * adicionarUFs expands the ProdutoConfigVenda map with records for each new UF and then resets all
 * in-memory state, while removerUFs deletes or detaches records for UFs the grid reports as
 * removed.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoUnidadeFederativaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoUnidadeFederativaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoUnidadeFederativaTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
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

/**
 * <br>Implementação da Interface <code>ISugestaoUnidadeFederativaFacade</code>.</br>
 * <p>Classe responsável por dar suporte a interface.</p>
 * 
 * @see com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoUnidadeFederativaFacade
 */
public class SugestaoUnidadeFederativaFacade implements ISugestaoUnidadeFederativaFacade{
	
	/**
	 * Passed to the DAO so that query rows come back as SugestaoUnidadeFederativaTO; because it is
	 * a raw Class, the results need the unchecked casts below.
	 */
	private Class clazz = SugestaoUnidadeFederativaTO.class;
	/**
	 * Cache of UnidadeFederativa entities keyed by primary key, filled by getUF and replaced with
	 * an empty map at the end of adicionarUFs.
	 */
	private Map<Long, UnidadeFederativa> ufListPersistidos = new HashMap<Long, UnidadeFederativa>();
	
	/**
	 * Holds every TO shown in the grid; its modified ids are sent to the DAO queries, and its
	 * removed ids drive removerUFs and getUFNaoPersistidoList.
	 */
	private SlickGridComponent<SugestaoUnidadeFederativaTO> slickGrid = new SlickGridComponent<SugestaoUnidadeFederativaTO>(SugestaoUnidadeFederativa.class, SugestaoUnidadeFederativaTO.class);
	
	/**
	 * Proxy whose method calls are forwarded to the listeners registered through addListener.
	 */
	private ISugestaoUnidadeFederativaFacadeListener listener = EventDelegatorFactory.createEventDelegator(ISugestaoUnidadeFederativaFacadeListener.class);
	
	private long idSugestaoVenda;
	
	/**
	 * Current UF selection keyed by UF id; it feeds getUFList and getUFNaoPersistidoList.
	 */
	private Map<Long, SugestaoUnidadeFederativaTO> ufList;
	
	public SugestaoUnidadeFederativaFacade(long idSugestaoVenda) {
		this.idSugestaoVenda = idSugestaoVenda;
		ufList = new HashMap<Long, SugestaoUnidadeFederativaTO>(); 
	}

	/**
	 * If a selection already exists, it is re-sent sorted without a database query; otherwise the
	 * first page (offset 0, 25 rows) of linked UFs is loaded for the parameter id, not the field.
	 * Only this method also fires atualizaCount.
	 */
	@SuppressWarnings("unchecked")
	public void getListUnidadeFederativa(final Long idSugestaoVenda) throws WSException {
		if(ModelUtil.listNotEmpty(getUFList())){
			listener.atualizaItems(getUFList());
			listener.atualizaCount(getUFList().size());
		}else{
			ISugestaoVendaDAO dao = (ISugestaoVendaDAO)DAOFactory.getDao(SugestaoVenda.class);
			List<SugestaoUnidadeFederativaTO> lista = (List<SugestaoUnidadeFederativaTO>) dao.getUnidadesFederativasVincSugVend(idSugestaoVenda, clazz, 
					ListUtil.convertArrayLongToSet(this.slickGrid.getIdModificados()), null, null, null, 0, 25);
			
			
			// A null result from the DAO is treated as no rows, so only grid-modified items are
			// published.
			if(lista == null){
				lista = new ArrayList<SugestaoUnidadeFederativaTO>();
			}
			
			Map<Long, SugestaoUnidadeFederativaTO> itens = new HashMap<Long, SugestaoUnidadeFederativaTO>();
			
			for(SugestaoUnidadeFederativaTO to : lista){
				to.setIdnPersistido(true);
				itens.put(to.getId(), to);
			}
			
			// Modified items are put after the database rows so they replace them on the same id.
			// Example: the database returns ids 1 and 2 and the grid has 2 and 3 modified, giving
			// 1 (persisted) and 2 and 3 (not persisted).
			for (SugestaoUnidadeFederativaTO to : this.slickGrid.getModificados()) {
				to.setIdnPersistido(false);
				itens.put(to.getId(), to);
			}
			List<SugestaoUnidadeFederativaTO> lista1 = new ArrayList<SugestaoUnidadeFederativaTO>();
			// The result order follows HashMap iteration and is not sorted.
			for (Entry<Long, SugestaoUnidadeFederativaTO> entry: itens.entrySet()) {
				SugestaoUnidadeFederativaTO to = entry.getValue();
				lista1.add(to);
				this.ufList.put(to.getId(), to);
			}
			slickGrid.addItens(lista1);
			listener.atualizaItems(lista1);
			listener.atualizaCount(lista1.size());
		}
	}
	
	/**
	 * Rows are flagged persisted and only added to the grid and published; ufList is left
	 * unchanged, so they are not part of the selection until passed to add.
	 */
	@SuppressWarnings("unchecked")
	public void getUnidadesFederativasNaoVincSugVend(String descricao, String sigla, String termo, int first, int rowsPg) throws WSException {
		ISugestaoVendaDAO dao = (ISugestaoVendaDAO)DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoUnidadeFederativaTO> lista = (List<SugestaoUnidadeFederativaTO>) dao.getUnidadesFederativasNaoVincSugVend(idSugestaoVenda, clazz, 
				ListUtil.convertArrayLongToSet(this.slickGrid.getIdModificados()), descricao, sigla, termo, first, rowsPg);

		if(lista == null){
			lista = new ArrayList<SugestaoUnidadeFederativaTO>();
		}
		
		List<SugestaoUnidadeFederativaTO> list = new ArrayList<SugestaoUnidadeFederativaTO>();
		
		for(SugestaoUnidadeFederativaTO to : lista){
			to.setIdnPersistido(true);
			list.add(to);
		}
		slickGrid.addItens(list);
		listener.atualizaItems(list);
	}
	
	/**
	 * Same merge as the loading branch of getListUnidadeFederativa, but with the caller's filters
	 * and paging, the field id, and no count event.
	 */
	@SuppressWarnings("unchecked")
	public void getUnidadesFederativasVincSugVend(String descricao, String sigla, String termo, int first, int rowsPg) throws WSException{
		ISugestaoVendaDAO dao = (ISugestaoVendaDAO)DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoUnidadeFederativaTO> lista = (List<SugestaoUnidadeFederativaTO>) dao.getUnidadesFederativasVincSugVend(idSugestaoVenda, clazz, 
				ListUtil.convertArrayLongToSet(this.slickGrid.getIdModificados()), descricao, sigla, termo, first, rowsPg);
		Map<Long, SugestaoUnidadeFederativaTO> itens = new HashMap<Long, SugestaoUnidadeFederativaTO>();
		if(lista == null){
			lista = new ArrayList<SugestaoUnidadeFederativaTO>();
		}
		for(SugestaoUnidadeFederativaTO to : lista){
			to.setIdnPersistido(true);
			itens.put(to.getId(), to);
		}
		for (SugestaoUnidadeFederativaTO to : this.slickGrid.getModificados()) {
			to.setIdnPersistido(false);
			itens.put(to.getId(), to);
		}
		List<SugestaoUnidadeFederativaTO> lista1 = new ArrayList<SugestaoUnidadeFederativaTO>();
		for (Entry<Long, SugestaoUnidadeFederativaTO> entry: itens.entrySet()) {
			SugestaoUnidadeFederativaTO to = entry.getValue();
			lista1.add(to);
			this.ufList.put(to.getId(), to);
		}
		slickGrid.addItens(lista1);
		listener.atualizaItems(lista1);
	}
	
	/**
	 * Método padrão para remover um Listener.
	 * 
	 * @param listener Listener referente a classe que contem os métodos da interface.
	 */
	public void removeListener(ISugestaoUnidadeFederativaFacadeListener listener){
		((IEventDelegator)this.listener).removeListener(listener);
	}
	
	/**
	 * Método padrão para adicionar um Listener.
	 * 
	 * @param listener Listener referente a classe que contem os métodos da interface.
	 */
	@SuppressWarnings("unchecked")
	public void addListener(ISugestaoUnidadeFederativaFacadeListener listener){
		((IEventDelegator)this.listener).addListener(listener);
	}
	
	/**
	 * Recuperado somente a Sugestão de Venda pela chave primária idSugestaoVenda.
	 * 
	 * @param idSugestaoVenda Long
	 * @return SugestaoVendaTO - Informações utilizada para criação da(s) sugestão(ões) de venda.
	 */
	@SuppressWarnings("unchecked")
	public SugestaoVendaTO getSugestaoVendaTO(final Long idSugestaoVenda) throws DAOException{
		ISugestaoVendaDAO dao = (ISugestaoVendaDAO)DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoVendaTO> toList = dao.getSugestaoVendaTO(idSugestaoVenda, SugestaoVendaTO.class);
		SugestaoVendaTO to = null;
		// An empty or null result yields null; otherwise only the first row is returned.
		if(ModelUtil.listNotEmpty(toList)){
			to = toList.get(0);
		}
		return to;
	}
	
	/**
	 * Busca as uf pelos ids repassados e as adiciona a lista de ufs selecionadas.
	 * @see com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoUnidadeFederativaFacade#add(java.lang.Long[])
	 */
	public void add(Long[] ids) throws WSException{
		// Each id must already be in the grid, loaded by a listing method, because the grid's item
		// is used directly.
		List<SugestaoUnidadeFederativaTO> list =  new ArrayList<SugestaoUnidadeFederativaTO>(0);
		for (Long id : ids) {
			SugestaoUnidadeFederativaTO to = slickGrid.getItem(id);
			// Flagging the item as not persisted lets getUFNaoPersistidoList hand it to
			// adicionarUFs.
			to.setIdnPersistido(false);
			to.setIdSugestaoVenda(idSugestaoVenda);
			list.add(to);
			slickGrid.addItem(to);
			this.ufList.put(to.getId(), to);
		}
		listener.atualizaItems(list);
	}
	
	public void addUnidadeFederativa(final SugestaoUnidadeFederativaTO to) throws WSException{
		// Unlike add, this keeps the caller's idnPersistido flag and fires the single-item event.
		to.setIdSugestaoVenda(idSugestaoVenda);
		this.ufList.put(to.getId(), to);
		this.slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
	
	/**
	 * Remove da lista de ufs selecionadas as UF informadas pelos id repassados.
	 * @see com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoUnidadeFederativaFacade#remove(java.lang.Long[])
	 */
	public void remove(Long[] ids) throws WSException{
		List<SugestaoUnidadeFederativaTO> list =  new ArrayList<SugestaoUnidadeFederativaTO>(0);
		for (Long id : ids) {
			// The item is read before it is removed from the grid, so listeners still receive it.
			list.add(slickGrid.getItem(id));
			slickGrid.remove(id);
			this.ufList.remove(id);
		}
		listener.atualizaItems(list);
	}

	public void gravar(Long[] ids) {
	}

	
	public List<SugestaoUnidadeFederativaTO> getItensModificados() {
		// Exposes the grid's modified list as the grid returns it.
		return this.slickGrid.getModificados();
	}
	
	public List<SugestaoUnidadeFederativaTO> getUFList(){
		// Builds a new list on each call, ordered by the TOs' natural ordering.
		ArrayList<SugestaoUnidadeFederativaTO> retorno = new ArrayList<SugestaoUnidadeFederativaTO>();
		for (Entry<Long, SugestaoUnidadeFederativaTO> entry : this.ufList.entrySet()) {
			retorno.add(entry.getValue());
		}
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * The first new UF reuses the base records: those without a UF get it set in place, and those
	 * that already have one are cloned. Each further new UF receives a clone of every base record.
	 * Example: two base records with no UF and new UFs A, B, C leave the two records on A plus
	 * four clones (two on B, two on C). Which UF counts as first depends on HashMap order.
	 */
	@Override
	public Map<Long, ProdutoConfigVenda> adicionarUFs(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda) throws DAOException, LogicException{
		List<SugestaoUnidadeFederativaTO> unidFedList = getUFNaoPersistidoList();
		if(ModelUtil.listNotEmpty(unidFedList)){
			SugestaoUnidadeFederativaTO ufTO = unidFedList.get(0);
			Map<Long, ProdutoConfigVenda> persistirOriginal = getProdutoConfigVenda(persistir);
			for (Entry<Long, ProdutoConfigVenda> entry : persistirOriginal.entrySet()) {
				ProdutoConfigVenda pcv = entry.getValue();
				// A record already bound to a UF is not overwritten; it is copied under a new
				// primary key instead.
				if(pcv.getUnidadeFederativa() != null){
					pcv = cloneProdutoConfigVenda(pcv, sugestaoVenda);
				}
				UnidadeFederativa uf = getUF(ufTO.getId()); 
				pcv.setUnidadeFederativa(uf);
				persistir.put(pcv.getPK(), pcv);
			}
			
			for(int i=1; i<unidFedList.size(); i++){
				SugestaoUnidadeFederativaTO ufTO1 = unidFedList.get(i);
				if(!ufTO1.isIdnPersistido()){
					for (Entry<Long, ProdutoConfigVenda> entry : persistirOriginal.entrySet()) {
						ProdutoConfigVenda pcvOrg = entry.getValue();
						ProdutoConfigVenda pcv = cloneProdutoConfigVenda(pcvOrg, sugestaoVenda); 
						UnidadeFederativa uf = getUF(ufTO1.getId()); 
						pcv.setUnidadeFederativa(uf);
						persistir.put(pcv.getPK(), pcv);
					}
				}
			}
			
		}
		// Selection, grid and UF cache are reset even when there was nothing to add, so the facade
		// starts empty afterwards.
		this.slickGrid.clear();
		ufListPersistidos = new HashMap<Long, UnidadeFederativa>();
		ufList = new HashMap<Long, SugestaoUnidadeFederativaTO>(); 
		return persistir;
	}
	
	/**
	 * Returns the cached entity, or loads it by primary key and caches it under the entity's own
	 * primary key.
	 */
	private UnidadeFederativa getUF(final Long idUnidadeFederativa) throws DAOException{
		if(ufListPersistidos.containsKey(idUnidadeFederativa)){
			return ufListPersistidos.get(idUnidadeFederativa);
		}
		IUnidadeFederativaDAO dao = (IUnidadeFederativaDAO)DAOFactory.getDao(UnidadeFederativa.class);
		UnidadeFederativa uf = (UnidadeFederativa)dao.findByPk(idUnidadeFederativa);
		ufListPersistidos.put(uf.getPK(), uf);
		return uf;
	}

	private ProdutoConfigVenda cloneProdutoConfigVenda(final ProdutoConfigVenda pcvOrg, final SugestaoVenda sugestaoVenda) throws LogicException{
	    ProdutoConfigVenda pcv = new ProdutoConfigVenda();
	    // The clone gets a freshly generated primary key, so putting it into the persistence map
	    // adds an entry instead of replacing the source.
	    pcv.setPK(ModelUtil.generateId(ProdutoConfigVenda.class));
	    pcv.setDataInicioVigencia(sugestaoVenda.getInicioVigencia());
	    pcv.setDataFimVigencia(sugestaoVenda.getFimVigencia());
	    // Clones are always marked as a suggestion (1), neither launch nor offer (0), with
	    // validity dates taken from the sale suggestion.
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
	    // The source's UF is copied, but both callers then overwrite it with the target UF.
	    pcv.setUnidadeFederativa(pcvOrg.getUnidadeFederativa());
	    pcv.setQuantidadeSugestao(pcvOrg.getQuantidadeSugestao());
	    return pcv;
	}

	/**
	 * Loads this suggestion's records for the removed UF ids and counts the distinct UFs still
	 * linked. With more than one, the records are deleted; with exactly one, they are kept with a
	 * null UF and saved; with zero, nothing changes.
	 */
	@Override
	public void removerUFs(final SugestaoVenda sugestaoVenda) throws DAOException, ValidationException{
		Set<Long> ids = ListUtil.convertArrayLongToSet(slickGrid.getIdRemovidos());
		if(ids != null && !ids.isEmpty()){
			IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO)DAOFactory.getDao(ProdutoConfigVenda.class);
			List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, sugestaoVenda.getPK(), "PCV.unidadeFederativa.idUnidadeFederativa", ProdutoConfigVenda.class);
			// This count uses the field id, while the search above uses the argument's primary
			// key.
			Set<Long> idsUF = dao.getIdsVinculadoSugestaoVenda(idSugestaoVenda, "PCV.unidadeFederativa", "UF", "UF.idUnidadeFederativa", "PCV.unidadeFederativa");
			if(idsUF.size() > 1){
				for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
					dao.remove(pcv);
				}
			}else if(idsUF.size() == 1){
				for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
					pcv.setUnidadeFederativa(null);
					dao.persist(pcv);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public List<SugestaoUnidadeFederativaTO> getItens() throws DAOException{
		ISugestaoVendaDAO dao = (ISugestaoVendaDAO)DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoUnidadeFederativaTO> lista = (List<SugestaoUnidadeFederativaTO>) dao.getUnidadesFederativasVincSugVend(idSugestaoVenda, clazz, null, null, null, null, 0, 25);
		List<SugestaoUnidadeFederativaTO> retorno = new ArrayList<SugestaoUnidadeFederativaTO>();
		if(lista != null){
			for(SugestaoUnidadeFederativaTO to : lista){
				to.setIdnPersistido(true);
				retorno.add(to);
			}
		}		
		return retorno;
	}
	
	@SuppressWarnings("unchecked")
    public Map<Long, ProdutoConfigVenda> getProdutoConfigVenda(final Map<Long, ProdutoConfigVenda> persistir) throws DAOException{
        Map retorno = new HashMap<Long, ProdutoConfigVenda>();
        Iterator<Entry<Long, ProdutoConfigVenda>> iterator = persistir.entrySet().iterator();
        if(iterator.hasNext()){
            Entry<Long, ProdutoConfigVenda> entry = iterator.next();
            ProdutoConfigVenda pcv = entry.getValue();
            if(pcv.getUnidadeFederativa() == null){
                retorno = new HashMap<Long, ProdutoConfigVenda>(persistir);
            }else{
                Set<Long> ids = new HashSet<Long>();
                ids.add(pcv.getUnidadeFederativa().getPK());
                IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO)DAOFactory.getDao(ProdutoConfigVenda.class);
                List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, idSugestaoVenda, "PCV.unidadeFederativa.idUnidadeFederativa", ProdutoConfigVenda.class);
                for (ProdutoConfigVenda prdCV : produtoConfigVendaList) {
                    retorno.put(prdCV.getPK(), prdCV);
                }
            }
        }
        return retorno;
    }	    
    
	
	public List<SugestaoUnidadeFederativaTO> getUFNaoPersistidoList(){
		// Returns selected items that are flagged not persisted and are not among the grid's
		// removed ids; a null removed set counts as empty.
		ArrayList<SugestaoUnidadeFederativaTO> retorno = new ArrayList<SugestaoUnidadeFederativaTO>();
		Set<Long> idsRemovidos = ListUtil.convertArrayLongToSet(slickGrid.getIdRemovidos());
		if(idsRemovidos == null){
			idsRemovidos = new HashSet<Long>();
		}
		for (Entry<Long, SugestaoUnidadeFederativaTO> entry : ufList.entrySet()) {
			SugestaoUnidadeFederativaTO to = entry.getValue();
			if(!to.isIdnPersistido() && !idsRemovidos.contains(to.getId())){
				retorno.add(entry.getValue());
			}
		}
		return  retorno;
	}

 
}
