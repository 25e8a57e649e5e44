/*
 * Tracks which client partners are linked to one sale suggestion while a user edits them, and
 * turns that edit into ProdutoConfigVenda rows at save time. Lists from ISugestaoVendaDAO are
 * merged with the grid's modified items, stored in the parceiros map, pushed into the grid and
 * announced through the listener delegate. At save, removerParceiros reads the grid's removed ids
 * and deletes or unlinks rows. adicionarParceiros then assigns or clones configs for each
 * unpersisted partner and resets the grid, the map and the Parceiro cache, which ends an editing
 * round.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoParceiroFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoParceiroFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoParceiroTO;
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

/**
 * <p>Classe para manipulação dos parceiros para as sugestões de venda, com essa classe pode ser adicionado, 
 * removido, gerenciado os parceiros com sugestão. </p>
 */
public class SugestaoParceiroFacade implements ISugestaoParceiroFacade {

	/**
	 * Sale suggestion this facade edits, fixed at construction.
	 */
	private long idSugestaoVenda;

	/**
	 * Partners of the current editing round keyed by id; a later put for the same id replaces the
	 * earlier TO, and isIdnPersistido marks those adicionarParceiros still has to save.
	 */
	private Map<Long, SugestaoParceiroTO> parceiros;

	private Class clazz = SugestaoParceiroTO.class;
	/**
	 * Grid state shared by the methods: its modified ids are excluded from DAO queries and
	 * re-added locally, and its removed ids drive removerParceiros.
	 */
	@SuppressWarnings("unchecked")
	private SlickGridComponent<SugestaoParceiroTO> slickGrid = new SlickGridComponent(SugestaoParceiro.class, SugestaoParceiroTO.class);
	private ISugestaoParceiroFacadeListener listener = EventDelegatorFactory.createEventDelegator(ISugestaoParceiroFacadeListener.class);
	/**
	 * Parceiro entities loaded by getParceiro, so each partner id is read from the DAO once per
	 * round; cleared by adicionarParceiros.
	 */
	private Map<Long, Parceiro> parceirosPersistidos = new HashMap<>();

	public SugestaoParceiroFacade(long idSugestaoVenda) {
		this.idSugestaoVenda = idSugestaoVenda;
		this.parceiros = new HashMap<>();
	}

	/**
	 * Serves the in-memory partners when there are any; otherwise loads the first 25 linked
	 * partners for the given id, excluding those the grid has modified, and lays the grid's
	 * modified TOs over them. Uses the parameter, not the field.
	 */
	public void getListClientes(Long idSugestaoVenda) throws WSException {
		
		if (ModelUtil.listNotEmpty(this.getParceiros())) {
			listener.atualizaItems(this.getParceiros());
			listener.atualizaCount(this.getParceiros().size());
		} else {
			final ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
			List<SugestaoParceiroTO> lista = dao.getClientesVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), null, null, null, null, 0, 25);
			Map<Long, SugestaoParceiroTO> itens = new HashMap<>();
			if (lista == null) {
				lista = new ArrayList<>();
			}
			for (final SugestaoParceiroTO to : lista) {
				to.setIdnPersistido(true);
				itens.put(to.getId(), to);
			}
			
			// Modified grid items go in last so they replace any DB row with the same id, flagged
			// as not yet persisted.
			for (final SugestaoParceiroTO to : slickGrid.getModificados()) {
				to.setIdnPersistido(false);
				itens.put(to.getId(), to);
			}

			List<SugestaoParceiroTO> lista1 = new ArrayList<>();
			for (final Map.Entry<Long, SugestaoParceiroTO> entry : itens.entrySet()) {
				SugestaoParceiroTO to = entry.getValue();
				lista1.add(to);
				this.parceiros.put(to.getId(), to);
			}

			slickGrid.addItens(lista1);

			listener.atualizaItems(lista1);
			listener.atualizaCount(lista1.size());
		}
	}
	
	/**
	 * Pages through partners not linked to the suggestion, filtered by the name and term arguments
	 * and skipping grid-modified ids; results go into the grid but not into parceiros, and no
	 * count is sent.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getClientesNaoVincSugVend(final String nomeParceiro, final String nomeParceiroFantasia, final String numeroMatricula, final String termo, final int first, final int rowsPg) throws WSException {
		
		final ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoParceiroTO> lista = dao.getClientesNaoVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), nomeParceiro, nomeParceiroFantasia, numeroMatricula, termo, first, rowsPg);

		if (lista == null) {
			 lista = new ArrayList<>();
		}

		final List<SugestaoParceiroTO> list = new ArrayList<>();
		for (final SugestaoParceiroTO to : lista) {
			to.setIdnPersistido(true);
			list.add(to);
		}
		slickGrid.addItens(list);

		listener.atualizaItems(list);
		
	}
	
	/**
	 * Same merge as the load branch of getListClientes, but filtered and paged by the arguments
	 * and without a count update.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getClientesVincSugVend(final String nomeParceiro, final String nomeParceiroFantasia, final String numeroMatricula, final String termo, final int first, final int rowsPg) throws WSException {
		
		final ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoParceiroTO> lista = dao.getClientesVincSugVend(idSugestaoVenda, clazz, ListUtil.convertArrayLongToSet(slickGrid.getIdModificados()), nomeParceiro, nomeParceiroFantasia, numeroMatricula, termo, first, rowsPg);
		final Map<Long, SugestaoParceiroTO> itens = new HashMap<>();
		if (lista == null) {
			 lista = new ArrayList<>();
		}
		for (final SugestaoParceiroTO to : lista) {
			to.setIdnPersistido(true);
			itens.put(to.getId(), to);
		}
		
		for (final SugestaoParceiroTO to : slickGrid.getModificados()) {
			to.setIdnPersistido(false);
			itens.put(to.getId(), to);
		}

		List<SugestaoParceiroTO> lista1 = new ArrayList<>();
		for (final Map.Entry<Long, SugestaoParceiroTO> entry : itens.entrySet()) {
			SugestaoParceiroTO to = entry.getValue();
			lista1.add(to);
			this.parceiros.put(to.getId(), to);
		}
		slickGrid.addItens(lista1);

		listener.atualizaItems(lista1);
		
	}

	public void removeListener(final ISugestaoParceiroFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
	}

	public void addListener(final ISugestaoParceiroFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
	}

	/**
	 * Returns the first TO the DAO gives for the id, or null when the list is empty.
	 */
	public SugestaoVendaTO getSugestaoVendaTO(final Long idSugestaoVenda) throws DAOException {
		SugestaoVendaTO to = null;
		
		final ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
		final List<SugestaoVendaTO> toList = dao.getSugestaoVendaTO(idSugestaoVenda, SugestaoVendaTO.class);
		if(ModelUtil.listNotEmpty(toList))
			to = toList.get(0);
		
		return to;
	}

	/**
	 * Each id must already be in the grid, since its item is dereferenced. Each TO becomes
	 * unpersisted and tied to this suggestion so adicionarParceiros will save it; listeners get
	 * one atualizaItems with all of them.
	 */
	public void add(final Long[] ids) throws WSException {
		final List<SugestaoParceiroTO> list = new ArrayList<>(0);
		for (final Long id : ids) {
			SugestaoParceiroTO to = slickGrid.getItem(id);
			to.setIdnPersistido(false);
			to.setIdSugestaoVenda(idSugestaoVenda);
			list.add(to);
			slickGrid.addItem(to);
			this.parceiros.put(to.getId(), to);
		}
		listener.atualizaItems(list);
	}
	
	/**
	 * Adds the TO as given, keeping its own persisted flag, and notifies a single item.
	 */
	public void addCliente(final SugestaoParceiroTO to) throws WSException {
		this.parceiros.put(to.getId(), to);
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Items are fetched before removal so listeners receive the removed TOs; removerParceiros
	 * later reads removed ids from the grid.
	 */
	public void remove(final Long[] ids) throws WSException {
		final List<SugestaoParceiroTO> list = new ArrayList<>(0);
		for (final Long id : ids) {
			list.add(slickGrid.getItemY(id));
			slickGrid.remove(id);
			this.parceiros.remove(id);
		}
		listener.atualizaItems(list);
	}

	public void gravar(final Long[] ids) {}

	public List<SugestaoParceiroTO> getItensModificados() {
		return slickGrid.getModificados();
	}

	/**
	 * Returns a new list, so callers cannot change the map through it; sorting uses the TO's
	 * natural order.
	 */
	public List<SugestaoParceiroTO> getParceiros() {
		ArrayList<SugestaoParceiroTO> retorno = new ArrayList<>();
		for (final Map.Entry<Long, SugestaoParceiroTO> entry : this.parceiros.entrySet()) {
			retorno.add(entry.getValue());
		}
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * Vincula cada parceiro não persistido às configurações de venda a persistir.
	 * Se a configuração ainda não possui parceiro, o parceiro é atribuído a ela; caso contrário,
	 * é gerada uma cópia da configuração para o parceiro.
	 */
	@Override
	public Map<Long, ProdutoConfigVenda> adicionarParceiros(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda) throws WSException {
		// Partners still to save; parceiros is a HashMap, so which one comes first is not fixed.
		List<SugestaoParceiroTO> parcList = this.getCidadeNaoPersistidoList();

		if(ModelUtil.listNotEmpty(parcList)){
			// The first partner takes over the base configs; each other partner gets its own
			// clones of them.
			SugestaoParceiroTO parceiroTO = parcList.get(0);
			Map<Long, ProdutoConfigVenda> listaOriginal = this.getProdutoConfigVenda(persistir);
			for(Map.Entry<Long, ProdutoConfigVenda> entry :listaOriginal.entrySet()){
				ProdutoConfigVenda pcv = entry.getValue();
				// A config already tied to a partner is cloned under a new PK, so the stored row
				// stays; an unassigned one is reused and its key in persistir is overwritten.
				if(pcv.getParceiro() != null){
					pcv = this.cloneProdutoConfigVenda(pcv , sugestaoVenda);
				}
				Parceiro cidade = this.getParceiro(parceiroTO.getId());
				pcv.setParceiro(cidade);
				// Example: persistir holds two unassigned configs and A, B, C are pending; A is
				// set on both (same two keys), then B and C each get two clones, leaving six
				// entries.
				persistir.put(pcv.getPK(), pcv);
				parceiroTO.setIdnPersistido(true);
				this.slickGrid.addItem(parceiroTO);
			}

			for(int i=1; i<parcList.size(); i++){
				SugestaoParceiroTO parceiroTO1 = parcList.get(i);
				if(!parceiroTO1.isIdnPersistido()){
					parceiroTO1.setIdnPersistido(true);
					Map<Long, ProdutoConfigVenda> listaOriginal1 = new HashMap<>(listaOriginal);
					for(Map.Entry<Long, ProdutoConfigVenda> entry1 : listaOriginal1.entrySet()){
						ProdutoConfigVenda pcvOrg = entry1.getValue();
						// Clones copy the base config's partner, possibly the first partner set
						// above, and setParceiro then replaces it.
						ProdutoConfigVenda pcv = this.cloneProdutoConfigVenda(pcvOrg , sugestaoVenda);
						Parceiro parceiro = this.getParceiro(parceiroTO1.getId());
						pcv.setParceiro(parceiro);
						persistir.put(pcv.getPK(), pcv);
						this.slickGrid.addItem(parceiroTO1);
					}
				}
			}
		

		}
		// Runs even when no partner was pending; removerParceiros reads removed ids from this same
		// grid, so it has to run before this.
		slickGrid.clear();
		parceirosPersistidos = new HashMap<>();
		parceiros = new HashMap<>();
		return persistir;
	}

	/**
	 * Returns a cached Parceiro or loads it by primary key and caches it under the entity's own
	 * PK.
	 */
	private Parceiro getParceiro(Long idParceiro) throws DAOException {
		Parceiro parceiro;
		if(this.parceirosPersistidos.containsKey(idParceiro)){
			parceiro = this.parceirosPersistidos.get(idParceiro);
		} else {
			final IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
			parceiro = (Parceiro) dao.findByPk(idParceiro);
			this.parceirosPersistidos.put(parceiro.getPK(), parceiro);
		}
		return parceiro;
	}

	/**
	 * New config with a generated PK and the suggestion's validity dates, flagged as suggestion,
	 * not launch or offer; only product, partner, city, classification, group, typology, UF and
	 * suggested quantity are copied.
	 */
	private ProdutoConfigVenda cloneProdutoConfigVenda(ProdutoConfigVenda pcvOrg, SugestaoVenda sugestaoVenda) throws LogicException {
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
	 * Se possui apenas um parceiro vinculado, os registros são atualizados com parceiro null;
	 * Se possuir mais de um parceiro deleta o(s) registro(s)
	 */
	@Override
	public void removerParceiros(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException {
		// Ids the grid reports as removed; nothing happens when there are none.
		Set<Long> ids = ListUtil.convertArrayLongToSet(slickGrid.getIdRemovidos());
		if (ids != null && !ids.isEmpty()) {
			final IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
			List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, sugestaoVenda.getPK(), "PCV.parceiro.idParceiro", ProdutoConfigVenda.class);
			// Counts distinct partners linked to this suggestion, the removed ones included.
			// Example: A and B linked, A removed gives two, so A's rows are deleted; only A linked
			// gives one, so the rows stay without a partner, which getProdutoConfigVenda later
			// treats as base configs. Zero changes nothing.
			Set<Long> idsParceiro = dao.getIdsVinculadoSugestaoVenda(idSugestaoVenda, "PCV.parceiro", "PAR", "PAR.idParceiro", "PCV.parceiro");
			if (idsParceiro.size() > 1) {
				for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
					dao.remove(pcv);
				}
			} else if (idsParceiro.size() == 1) {
				for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
					pcv.setParceiro(null);
					dao.persist(pcv);
				}
			}
		}
	}

	/**
	 * First 25 linked partners with no exclusions or filters, marked persisted, without touching
	 * the grid, the map or listeners.
	 */
	public List<SugestaoParceiroTO> getItens() throws DAOException {
		final ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoParceiroTO> lista = dao.getClientesVincSugVend(idSugestaoVenda, clazz, null, null, null, null, null, 0, 25);
		List<SugestaoParceiroTO> retorno = new ArrayList<>();
		if (lista == null) {
			lista = new ArrayList<>();
		}
		for (final SugestaoParceiroTO to : lista) {
			to.setIdnPersistido(true);
			retorno.add(to);
		}
		return retorno;
	}

	/**
	 * Picks the base configs that adicionarParceiros assigns or clones; an empty persistir gives
	 * an empty map.
	 */
	public Map<Long, ProdutoConfigVenda> getProdutoConfigVenda(Map<Long, ProdutoConfigVenda> persistir) throws DAOException {
		Map<Long, ProdutoConfigVenda> retorno = new HashMap<>();
		Iterator<Map.Entry<Long, ProdutoConfigVenda>> iterator = persistir.entrySet().iterator();
		// Only the first entry is inspected, and it decides for the whole map.
		if(iterator.hasNext()){
			Map.Entry<Long, ProdutoConfigVenda> entry = iterator.next();
			ProdutoConfigVenda pcv = entry.getValue();
			// The copy holds the same config objects as persistir, so setting a partner on them
			// also changes persistir's values.
			if(pcv.getParceiro() == null){
				retorno = new HashMap<>(persistir);
			} else {
				// With a partner, the base is every stored config of that partner for this
				// suggestion.
				Set<Long> ids = new HashSet<>();
				ids.add(pcv.getParceiro().getPK());
				final IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
				List<ProdutoConfigVenda> produtoConfigVendaList = dao.buscaPorCampoESugestaoVenda(ids, idSugestaoVenda, "PCV.parceiro.idParceiro", ProdutoConfigVenda.class);
				for(ProdutoConfigVenda prdCV : produtoConfigVendaList){
					retorno.put(prdCV.getPK(), prdCV);
				}
			}
		}
		
		return retorno;
	}

	/**
	 * Filters parceiros to TOs not yet persisted, in map iteration order.
	 */
	public List<SugestaoParceiroTO> getCidadeNaoPersistidoList() {
		ArrayList<SugestaoParceiroTO> retorno = new ArrayList<>();
		for (final Map.Entry<Long, SugestaoParceiroTO> entry : this.parceiros.entrySet()) {
			SugestaoParceiroTO to = entry.getValue();
			if(!to.isIdnPersistido()){
				retorno.add(entry.getValue());
			}
		}
		return retorno;
	}

}
