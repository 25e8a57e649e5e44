/*
 * Manages the products attached to one sales suggestion: a working map of product rows keyed by
 * product id sits beside a grid component that records which rows were changed or removed. Loading
 * methods fetch linked or unlinked products through the suggestion DAO, merge in pending grid
 * edits, flag products that have a size-and-color grade, and push the rows to registered
 * listeners. Editing methods add or remove rows, set quantities, and fill a color-by-size matrix
 * per product. On save, adicionarProdutos turns modified rows into ProdutoConfigVenda entries in
 * the caller's map and then resets the grid and the product cache; removerProdutos deletes the
 * configs of removed products.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorOrdem;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ICorDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.dao.api.ITamanhoDAO;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoGradeTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.cor.query.CorQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoconfigvenda.ProdutoConfigVendaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.query.ProdutoGradeQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.tamanho.query.TamanhoQueryBuilder;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SugestaoProdutoFacade implements ISugestaoProdutoFacade {

	/**
	 * Rows from the last call to getListProdutos or getProdutosVincSugVend;
	 * copiarQuantidadeSugerida uses them as the page to copy onto, and falls back to all of
	 * produtos while this is still null.
	 */
	private List<SugestaoProdutoTO> produtosFiltrados;
	/**
	 * Fixed at construction; it scopes the DAO and config queries, manipulaItem and add stamp it
	 * on rows, and getListProdutos instead uses its argument.
	 */
	private long idSugestaoVenda;

	@SuppressWarnings("rawtypes")
	private Class clazz = SugestaoProdutoTO.class;
	/**
	 * Cache of loaded Produto entities keyed by primary key, filled by getProduto and replaced
	 * with an empty map at the end of adicionarProdutos.
	 */
	private Map<Long, Produto> produtosPersistidos = new HashMap<Long, Produto>();
	/**
	 * Holds every row shown in the grid and tracks modified and removed ones; getItensModificados,
	 * adicionarProdutos and removerProdutos read that tracking, so rows must reach it through
	 * addItem or remove.
	 */
	private SlickGridComponent<SugestaoProdutoTO> slickGrid = new SlickGridComponent<SugestaoProdutoTO>(SugestaoProduto.class, SugestaoProdutoTO.class);
	/**
	 * A delegator proxy: one call on it reaches every listener registered through addListener.
	 */
	private ISugestaoProdutoFacadeListener listener = EventDelegatorFactory.createEventDelegator(ISugestaoProdutoFacadeListener.class);

	/**
	 * Working set of suggestion rows keyed by product id; produtoNaoPersistido reads it at save
	 * time and the grade methods write the filled grade list back into it.
	 */
	private Map<Long, SugestaoProdutoTO> produtos;

	public SugestaoProdutoFacade(long idSugestaoVenda) {
		this.idSugestaoVenda = idSugestaoVenda;
		produtos = new HashMap<Long, SugestaoProdutoTO>();
	}

	/**
	 * Loads the first 25 linked products, with rows edited in the grid replacing the DAO copy of
	 * the same product. Unlike getProdutosVincSugVend, rows removed in the grid are not dropped
	 * here, and the result also goes into the grid and fires a count update.
	 */
	public void getListProdutos(Long idSugestaoVenda) throws WSException {
		// obtém todos os produtos vinculados a sugestão de venda
		Set<Long> produtosModificados = ListUtil.convertArrayLongToSet(slickGrid.getIdModificados());
		ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
		// The ids of modified rows go to the DAO together with the fixed page window, first row 0
		// and 25 rows.
		List<SugestaoProdutoTO> lista = (List<SugestaoProdutoTO>) dao.getProdutosVincSugVend(idSugestaoVenda, clazz, produtosModificados, null, null, null, 0, 25);
		Map<Long, SugestaoProdutoTO> itens = new HashMap<Long, SugestaoProdutoTO>();

		if (lista == null) {
			lista = new ArrayList<SugestaoProdutoTO>();
		}

		// percorre a lista anterior e seta os itens persistidos, em seguida,
		// coloca na lista itens
		for (SugestaoProdutoTO to : lista) {
			to.setIdnPersistido(true);
			itens.put(to.getId(), to);
		}

		// faz a mesma coisa que o for acima só que para os itens modificados
		for (SugestaoProdutoTO to : slickGrid.getModificados()) {
			to.setIdnModificado(true);
			itens.put(to.getId(), to);
		}

		// pega o mapa itens e coloca na lista "lista1" e atualiza a tela, em seguida popula o mapa produtos com os itens
		List<SugestaoProdutoTO> lista1 = new ArrayList<SugestaoProdutoTO>();
		for (Map.Entry<Long, SugestaoProdutoTO> entry : itens.entrySet()) {
			SugestaoProdutoTO to = entry.getValue();
			// Runs one grade query per row, so a page of 25 rows means 25 extra queries.
			to.setPossuiGrade(produtoComGrade(to.getId()));
			lista1.add(to);
			produtos.put(to.getId(), to);
		}

		// Only the rows of this call are kept as the filtered page; produtos keeps the earlier
		// rows as well.
		produtosFiltrados = lista1;
		slickGrid.addItens(lista1);
		listener.atualizaItems(lista1);
		listener.atualizaCount(lista1.size());

	}

	/**
	 * Loads a page of products that are not yet linked to the suggestion, passing the ids of
	 * modified grid rows to the DAO, and puts them in the grid so that add can pick them up by id.
	 */
	public void getProdutosNaoVincSugVend(String codigo, String descricao, String termo, int first, int rowsPg) throws WSException {

		ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
		Set<Long> idsModificados = ListUtil.convertArrayLongToSet(slickGrid.getIdModificados());
		List<SugestaoProdutoTO> lista = (List<SugestaoProdutoTO>) dao.getProdutosNaoVincSugVend(idSugestaoVenda, clazz, idsModificados, codigo, descricao, termo, first, rowsPg);
		if (lista == null) {
			lista = new ArrayList<SugestaoProdutoTO>();
		}

		List<SugestaoProdutoTO> list = new ArrayList<SugestaoProdutoTO>();
		for (SugestaoProdutoTO to : lista) {
			// Rows from this query are flagged persisted; add clears the flag when a row is
			// attached.
			to.setIdnPersistido(true);
			list.add(to);
		}
		// Sorted with SugestaoProdutoTO's natural order before the grid and listeners get them.
		Collections.sort(list);
		// These rows go only to the grid, not to produtos, so they do not count for saving until
		// add is called for them.
		slickGrid.addItens(list);
		listener.atualizaItems(list);

	}

	/**
	 * Paged search over the linked products with code, description and term filters; edits pending
	 * in the grid are merged in and rows removed in the grid are left out, so the screen shows
	 * unsaved state.
	 */
	public void getProdutosVincSugVend(String codigo, String descricao, String termo, int first, int rowsPg) throws WSException {
		// obtém todos os produtos vinculados a sugestão de venda
		Set<Long> produtosModificados = ListUtil.convertArrayLongToSet(slickGrid.getIdModificados());
		ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoProdutoTO> lista = (List<SugestaoProdutoTO>) dao.getProdutosVincSugVend(idSugestaoVenda, clazz, produtosModificados, codigo, descricao, termo, first, rowsPg);
		Map<Long, SugestaoProdutoTO> itens = new HashMap<Long, SugestaoProdutoTO>();

		if (lista == null) {
			lista = new ArrayList<SugestaoProdutoTO>();
		}

		// percorre a lista anterior e seta os itens persistidos, em seguida,
		// coloca na lista itens
		for (SugestaoProdutoTO to : lista) {
			to.setIdnPersistido(true);
			itens.put(to.getId(), to);
		}

		// faz a mesma coisa que o for acima só que para os itens modificados
		for (SugestaoProdutoTO to : slickGrid.getModificados()) {
			to.setIdnModificado(true);
			itens.put(to.getId(), to);
		}

		// remove os itens removidos da consulta
		for (SugestaoProdutoTO to : slickGrid.getItensRemovidos()) {
			itens.remove(to.getId());
		}

		// pega o mapa itens e coloca na lista "lista1" e atualiza a tela, em
		// seguida popula o mapa produtos com os itens
		List<SugestaoProdutoTO> lista1 = new ArrayList<SugestaoProdutoTO>();
		for (Map.Entry<Long, SugestaoProdutoTO> entry : itens.entrySet()) {
			SugestaoProdutoTO to = entry.getValue();
			to.setPossuiGrade(produtoComGrade(to.getId()));
			lista1.add(to);
			produtos.put(to.getId(), to);
		}

		produtosFiltrados = lista1;
		listener.atualizaItems(lista1);

	}

	/**
	 * Returns true only when at least one grade row of the product has both a size and a color; no
	 * grade rows, or rows missing either, give false.
	 */
	private boolean produtoComGrade(Long id) throws WSException {
		boolean possuiGrade = false;
		ProdutoGradeQueryBuilder queryProdGrade = new ProdutoGradeQueryBuilder();
		queryProdGrade.idProduto(id);

		List<ProdutoGrade> prodGradeList = queryProdGrade.getLista();

		if (prodGradeList == null || prodGradeList.isEmpty()) {
			return possuiGrade;
		} else {
			for (ProdutoGrade produtoGrade : prodGradeList) {
				if(produtoGrade.getTamanho() != null && produtoGrade.getCor() != null){
					possuiGrade = true;
					break;
				}
			}
		}

		return possuiGrade;
	}

	public void removeListener(ISugestaoProdutoFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
	}

	public void addListener(ISugestaoProdutoFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
	}

	/**
	 * Returns the first row the DAO gives for the suggestion, or null when the list is empty.
	 */
	public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException {
		ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoVendaTO> toList = dao.getSugestaoVendaTO(idSugestaoVenda, SugestaoVendaTO.class);
		SugestaoVendaTO to = null;
		if (ModelUtil.listNotEmpty(toList)) {
			to = toList.get(0);
		}
		return to;
	}

	/**
	 * Attaches the given products to the suggestion. Each id must already be in the grid, such as
	 * rows loaded by getProdutosNaoVincSugVend, because the item is dereferenced at once.
	 */
	public void add(Long[] ids) throws WSException {
		List<SugestaoProdutoTO> list = new ArrayList<SugestaoProdutoTO>(0);
		for (Long id : ids) {
			SugestaoProdutoTO to = slickGrid.getItem(id);
			// Marking the row not persisted sends it down the new-config path at save time in
			// produtoNaoPersistido or adicionarProdutoGrade.
			to.setIdnPersistido(false);
			to.setIdSugestaoVenda(idSugestaoVenda);
			list.add(to);
			slickGrid.addItem(to);
			produtos.put(to.getId(), to);
		}
		listener.atualizaItems(list);
	}

	/**
	 * Stores a row edited on screen; manipulaItem first restores the persisted flag and product
	 * held by the grid, so the incoming copy keeps the state the server knows.
	 */
	public void addProduto(SugestaoProdutoTO to) throws WSException {

		to = manipulaItem(to);

		to.setIdnModificado(true);
		produtos.put(to.getId(), to);
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Copies the quantity of the given row onto every row of the current page. Only rows that
	 * differ change: with a source of 5 and rows holding null, 5 and 3, the first and third become
	 * 5 and are flagged modified, and the middle one is left as is.
	 */
	public void copiarQuantidadeSugerida(SugestaoProdutoTO to) throws WSException {

		// copia a quantidade sugerida para os itens da pagina
		if (to != null && to.getQuantidadeSugerida() != null) {
			// A null source or a null quantity makes the method do nothing at all, including no
			// listener call.
			to = manipulaItem(to);

			Collection<SugestaoProdutoTO> produtosACopiar;
			if (produtosFiltrados != null) {
				produtosACopiar = produtosFiltrados;
			} else {
				produtosACopiar = produtos.values();
			}

			if (produtosACopiar != null) {
				for (SugestaoProdutoTO produto : produtosACopiar) {
					SugestaoProdutoTO sugestaoAdicionado = produto;

					if (sugestaoAdicionado.getQuantidadeSugerida() == null || (sugestaoAdicionado.getQuantidadeSugerida() != null && sugestaoAdicionado.getQuantidadeSugerida().compareTo(to.getQuantidadeSugerida()) != 0)) {
						sugestaoAdicionado.setQuantidadeSugerida(to.getQuantidadeSugerida());
						sugestaoAdicionado.setIdnModificado(true);
						produtos.put(sugestaoAdicionado.getId(), sugestaoAdicionado);
						slickGrid.addItem(sugestaoAdicionado);
					}

				}
			}

			// Listeners get the whole target set, changed or not.
			listener.atualizaItems(new ArrayList<SugestaoProdutoTO>(produtosACopiar));

		}

	}

	/**
	 * Stamps the suggestion id on the row and, when the grid already holds that product, copies
	 * its persisted flag and product reference; with no grid entry the row keeps its own values.
	 */
	private SugestaoProdutoTO manipulaItem(SugestaoProdutoTO to) throws WSException {

		to.setIdSugestaoVenda(idSugestaoVenda);

		SugestaoProdutoTO item = slickGrid.getItem(to.getId());
		if (item != null) {
			to.setIdnPersistido(item.isIdnPersistido());
			to.setProduto(item.getProduto());
		}

		return to;

	}

	/**
	 * Removes rows from the grid and produtos; the grid keeps the removed ids, which
	 * removerProdutos later reads to delete the stored configs.
	 */
	public void remove(Long[] ids) throws WSException {
		List<SugestaoProdutoTO> list = new ArrayList<SugestaoProdutoTO>(0);
		for (Long id : ids) {
			// The row is taken from the grid before removal so that listeners still get it.
			list.add(slickGrid.getItem(id));
			slickGrid.remove(id);
			produtos.remove(id);
		}
		listener.atualizaItems(list);
	}

	public void gravar(Long[] ids) {
	}

	public List<SugestaoProdutoTO> getItensModificados() {
		return slickGrid.getModificados();
	}

	public Long getIdSugestaoVenda() {
		return this.idSugestaoVenda;
	}

	/**
	 * Returns a fresh list, sorted by the rows' natural order, so callers can change it without
	 * touching produtos.
	 */
	public List<SugestaoProdutoTO> getProdutos() {
		ArrayList<SugestaoProdutoTO> retorno = new ArrayList<SugestaoProdutoTO>();
		for (Map.Entry<Long, SugestaoProdutoTO> entry : produtos.entrySet()) {
			retorno.add(entry.getValue());
		}

		Collections.sort(retorno);
		return retorno;

	}

	/**
	 * Creates configs for every row in produtos still flagged not persisted, not only the modified
	 * ones. When the product of some entry in persistir already has configs in this suggestion,
	 * each one becomes a template: 2 new products and 3 templates give 6 new configs, each a clone
	 * with the new product and its quantity. With no templates, each product gets one plain
	 * config.
	 */
	public void produtoNaoPersistido(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda) throws DAOException, LogicException {

		ArrayList<SugestaoProdutoTO> produtoList = new ArrayList<SugestaoProdutoTO>();

		for (Map.Entry<Long, SugestaoProdutoTO> entry : produtos.entrySet()) {
			SugestaoProdutoTO to = entry.getValue();
			if (!to.isIdnPersistido()) {
				produtoList.add(entry.getValue());
			}
		}

		// A copy is taken because getProdutoConfigVenda can return persistir itself, and the loop
		// below puts into persistir while walking these entries.
		Map<Long, ProdutoConfigVenda> persistirOrg = new HashMap<Long, ProdutoConfigVenda>(getProdutoConfigVenda(persistir));

		for (SugestaoProdutoTO to : produtoList) {

			if (persistirOrg.size() > 0) {

				for (Map.Entry<Long, ProdutoConfigVenda> entry : persistirOrg.entrySet()) {
					ProdutoConfigVenda pcvOrg = entry.getValue();
					ProdutoConfigVenda pcv = cloneProdutoConfigVenda(pcvOrg, sugestaoVenda);
					// getProduto serves repeated ids from the cache, so the inner loop loads each
					// product at most once.
					Produto produto = getProduto(to.getId());
					pcv.setProduto(produto);
					pcv.setQuantidadeSugestao(to.getQuantidadeSugerida());
					persistir.put(pcv.getPK(), pcv);
					slickGrid.postPersist(to);
					to.setIdnModificado(false);
				}

			} else {
				ProdutoConfigVenda pcv = newProdutoConfigVenda(sugestaoVenda);
				Produto produto = getProduto(to.getId());
				pcv.setProduto(produto);
				pcv.setQuantidadeSugestao(to.getQuantidadeSugerida());
				persistir.put(pcv.getPK(), pcv);
				slickGrid.postPersist(to);
				to.setIdnModificado(false);
			}
		}

	}

	@Override
	public Map<Long, ProdutoConfigVenda> adicionarProdutos(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda) throws LogicException, DAOException {

		List<SugestaoProdutoTO> produtoList = getItensModificados();
		List<SugestaoProdutoTO> gradeList = new ArrayList<SugestaoProdutoTO>();

		for (SugestaoProdutoTO sugestaoTO : produtoList) {
			if (sugestaoTO.isPossuiGrade()) {
				gradeList.add(sugestaoTO);
			}
		}

		if (!gradeList.isEmpty()) {
			adicionarProdutoGrade(persistir, sugestaoVenda, gradeList);
		}

		// This runs for every modified item, including those with a grade, so a grade product's
		// config without size and color in persistir also receives the product-level quantity. It also finishes
		// the not-yet-persisted products through produtoNaoPersistido.
		adicionarProduto(persistir, sugestaoVenda, produtoList);

		// The grid is cleared only after every postPersist call above, and the product cache is
		// reset so the next save reloads products.
		slickGrid.clear();
		produtosPersistidos = new HashMap<Long, Produto>();

		return persistir;
	}

	/**
	 * Builds or updates the size-and-color configs of grade products. A persisted product updates
	 * the matching configs already in persistir by size and color; a new product gets one config
	 * without size and color for its product-level quantity, plus one config per grade cell, taken
	 * from its confirmed grade list or, when that is empty, from the product's grade rows.
	 */
	private void adicionarProdutoGrade(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda, List<SugestaoProdutoTO> produtoList) throws DAOException, LogicException {

		for (SugestaoProdutoTO sugestaoTO : produtoList) {

			if (sugestaoTO.isIdnPersistido()) {

				for (Map.Entry<Long, ProdutoConfigVenda> entry : persistir.entrySet()) {
					ProdutoConfigVenda pcv = entry.getValue();
					// Only configs of this product count; the product key is compared with the row
					// id.
					if (pcv.getProduto() != null && pcv.getProduto().getPK() == sugestaoTO.getId()) {

						// insere um novo registro caso não possua configuração de cor e tamanho
						if (!persistir.containsKey(pcv.getPK()) && pcv.getTamanho() == null && pcv.getCor() == null) {
							pcv.setQuantidadeSugestao(sugestaoTO.getQuantidadeSugerida());
							persistir.put(pcv.getPK(), pcv);
							slickGrid.postPersist(sugestaoTO);
							sugestaoTO.setIdnModificado(false);
							sugestaoTO.setIdnPersistido(true);
						}

						// atualiza o registro
						if (ModelUtil.listNotEmpty(sugestaoTO.getGradeList())) {
							for (SugestaoProdutoGradeTO sugestaoProdutoTO : sugestaoTO.getGradeList()) {
								// tratamento caso seja uma inserção manual
								if (persistir.containsKey(pcv.getPK()) && pcv.getTamanho() != null && pcv.getTamanho().getPK() == sugestaoProdutoTO.getIdTamanho() && pcv.getCor() != null && pcv.getCor().getPK() == sugestaoProdutoTO.getIdCor()) {
									pcv.setQuantidadeSugestao(sugestaoProdutoTO.getQuantidade());
									persistir.put(pcv.getPK(), pcv);
									slickGrid.postPersist(sugestaoTO);
									sugestaoTO.setIdnModificado(false);
									sugestaoTO.setIdnPersistido(true);
								}

							}
						}

					}
				}

			} else {
				ProdutoConfigVenda pcv = newProdutoConfigVenda(sugestaoVenda);
				Produto produto = getProduto(sugestaoTO.getId());
				// possui grade e não possui cor e tamanho
				if (pcv.getTamanho() == null && pcv.getCor() == null) {
					pcv.setProduto(produto);
					pcv.setQuantidadeSugestao(sugestaoTO.getQuantidadeSugerida());
					persistir.put(pcv.getPK(), pcv);
					sugestaoTO.setIdnPersistido(true);
					sugestaoTO.setIdnModificado(false);
				}

				// possui grade e possui cor e tamanho
				if (ModelUtil.listNotEmpty(sugestaoTO.getGradeList())) {

					for (SugestaoProdutoGradeTO gradeSugestaoTO : sugestaoTO.getGradeList()) {
						// inserção manual
						pcv = newProdutoConfigVenda(sugestaoVenda);
						pcv.setProduto(produto);
						pcv.setQuantidadeSugestao(gradeSugestaoTO.getQuantidade());

						// An id of 0 means no size, so the config keeps a null size; the same
						// holds for the color below.
						if (gradeSugestaoTO.getIdTamanho() != 0) {
							ITamanhoDAO dao = DAOFactory.getDao(Tamanho.class);
							Tamanho tamanho = dao.findByPk(gradeSugestaoTO.getIdTamanho());
							pcv.setTamanho(tamanho);
						}

						if (gradeSugestaoTO.getIdCor() != 0) {
							ICorDAO dao = DAOFactory.getDao(Cor.class);
							Cor cor = dao.findByPk(gradeSugestaoTO.getIdCor());
							pcv.setCor(cor);
						}

						persistir.put(pcv.getPK(), pcv);
						sugestaoTO.setIdnPersistido(true);
						sugestaoTO.setIdnModificado(false);
					}

				} else {
					//inserção automatica

					List<SugestaoProdutoGradeTO> listProdutoGradePersistir = buscarGradeProdutoPararPersistir(produto.getIdProduto());

					for (SugestaoProdutoGradeTO gradeSugestaoTO : listProdutoGradePersistir) {
						pcv = newProdutoConfigVenda(sugestaoVenda);
						pcv.setProduto(produto);
						pcv.setQuantidadeSugestao(gradeSugestaoTO.getQuantidade());

						if (gradeSugestaoTO.getIdTamanho() != 0) {
							ITamanhoDAO dao = DAOFactory.getDao(Tamanho.class);
							Tamanho tamanho = dao.findByPk(gradeSugestaoTO.getIdTamanho());
							pcv.setTamanho(tamanho);
						}

						if (gradeSugestaoTO.getIdCor() != 0) {
							ICorDAO dao = DAOFactory.getDao(Cor.class);
							Cor cor = dao.findByPk(gradeSugestaoTO.getIdCor());
							pcv.setCor(cor);
						}

						persistir.put(pcv.getPK(), pcv);
						sugestaoTO.setIdnPersistido(true);
						sugestaoTO.setIdnModificado(false);
					}

				}

			}
		}

	}

	/**
	 * Copies the product-level quantity onto the configs in persistir of modified rows already
	 * persisted, then calls produtoNaoPersistido to create configs for rows still not persisted.
	 */
	private void adicionarProduto(Map<Long, ProdutoConfigVenda> persistir, SugestaoVenda sugestaoVenda, List<SugestaoProdutoTO> produtoList) throws DAOException, LogicException {

		for (SugestaoProdutoTO to : produtoList) {
			if (to.isIdnPersistido()) {
				// Every config in persistir that belongs to this product gets the product-level
				// quantity. For a grade product, only its config without size and color does.
				for (Map.Entry<Long, ProdutoConfigVenda> entry : persistir.entrySet()) {
					ProdutoConfigVenda pcv = entry.getValue();
					if (pcv.getProduto() != null && pcv.getProduto().getPK() == to.getId() && (!to.isPossuiGrade() || (pcv.getTamanho() == null && pcv.getCor() == null))) {
						pcv.setQuantidadeSugestao(to.getQuantidadeSugerida());
						persistir.put(pcv.getPK(), pcv);
						slickGrid.postPersist(to);
						to.setIdnModificado(false);
					}
				}
			}
		}
		produtoNaoPersistido(persistir, sugestaoVenda);
	}

	/**
	 * Builds an unsaved config for the suggestion with a freshly generated primary key and the
	 * suggestion's validity dates; the launch and offer flags are 0 and the suggestion flag is 1.
	 * Product, size, color and quantity are left for the caller.
	 */
	public ProdutoConfigVenda newProdutoConfigVenda(SugestaoVenda sugestaoVenda) throws LogicException {

		ProdutoConfigVenda pcv = new ProdutoConfigVenda();
		pcv.setPK(ModelUtil.generateId(ProdutoConfigVenda.class));
		pcv.setDataInicioVigencia(sugestaoVenda.getInicioVigencia());
		pcv.setDataFimVigencia(sugestaoVenda.getFimVigencia());
		pcv.setIdnLancamento((byte) 0);
		pcv.setIdnOferta((byte) 0);
		pcv.setIdnSugestao((byte) 1);
		pcv.setSugestaoVenda(sugestaoVenda);

		return pcv;
	}

	/**
	 * Like newProdutoConfigVenda, but it also copies the partner, city, partner classification and
	 * group, typology, state, product and quantity of the template. Size and color are not copied,
	 * and callers overwrite product and quantity.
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
	 * Decides the templates for produtoNaoPersistido from one entry only, the first the iterator
	 * returns. If that config has no product, persistir itself is returned; otherwise all stored
	 * configs of that product in this suggestion are loaded. An empty persistir gives an empty
	 * map.
	 */
	public Map<Long, ProdutoConfigVenda> getProdutoConfigVenda(Map<Long, ProdutoConfigVenda> persistir) throws DAOException {

		Map<Long, ProdutoConfigVenda> retorno = new HashMap<Long, ProdutoConfigVenda>();

		Iterator<Map.Entry<Long, ProdutoConfigVenda>> iterator = persistir.entrySet().iterator();
		if (iterator.hasNext()) {
			Map.Entry<Long, ProdutoConfigVenda> entry = iterator.next();
			ProdutoConfigVenda pcv = entry.getValue();
			if (pcv.getProduto() == null) {
				retorno = persistir;
			} else {
				Set<Long> ids = new HashSet<Long>();
				ids.add(pcv.getProduto().getPK());

				IProdutoConfigVendaDAO dao = DAOFactory.getDao(ProdutoConfigVenda.class);
				List<ProdutoConfigVenda> produtoConfigVendaList = (List<ProdutoConfigVenda>) dao.buscaPorCampoESugestaoVenda(ids, idSugestaoVenda, "PCV.produto.idProduto", ProdutoConfigVenda.class);

				for (ProdutoConfigVenda prdCV : produtoConfigVendaList) {
					retorno.put(prdCV.getPK(), prdCV);
				}

			}
		}

		return retorno;

	}

	/**
	 * Loads a product by primary key through the cache, so a save that touches the same product
	 * many times loads it once.
	 */
	private Produto getProduto(Long idProduto) throws DAOException {
		Produto produto;
		if (produtosPersistidos.containsKey(idProduto)) {
			produto = produtosPersistidos.get(idProduto);
		} else {
			IProdutoDAO dao = DAOFactory.getDao(Produto.class);
			produto = dao.findByPk(idProduto);
			produtosPersistidos.put(produto.getPK(), produto);
		}
		return produto;
	}

	@Override
	public void removerProdutos(SugestaoVenda sugestaoVenda) throws DAOException {
		Set<Long> ids = ListUtil.convertArrayLongToSet(slickGrid.getIdRemovidos());
		if (ids != null && !ids.isEmpty()) {
			IProdutoConfigVendaDAO dao = DAOFactory.getDao(ProdutoConfigVenda.class);
			List<ProdutoConfigVenda> produtoConfigVendaList = (List<ProdutoConfigVenda>) dao.buscaPorCampoESugestaoVenda(ids, sugestaoVenda.getPK(), "PCV.produto.idProduto", ProdutoConfigVenda.class);

			for (ProdutoConfigVenda pcv : produtoConfigVendaList) {
				dao.remove(pcv);
			}
		}
	}

	/**
	 * Returns the first 25 linked products exactly as stored, with no grid edits merged, and
	 * leaves the grid, produtos and listeners untouched.
	 */
	public List<SugestaoProdutoTO> getItens() throws DAOException {
		ISugestaoVendaDAO dao = DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoProdutoTO> lista = (List<SugestaoProdutoTO>) dao.getProdutosVincSugVend(idSugestaoVenda, clazz, null, null, null, null, 0, 25);

		List<SugestaoProdutoTO> retorno = new ArrayList<SugestaoProdutoTO>();

		if (lista == null) {
			lista = new ArrayList<SugestaoProdutoTO>();
		}

		// percorre a lista anterior e seta os itens persistidos, em seguida,
		// coloca na lista retorno
		for (SugestaoProdutoTO to : lista) {
			to.setIdnPersistido(true);
			try {
				// A failure in the grade check is printed and the row is still returned, with the
				// grade flag left as it was.
				to.setPossuiGrade(produtoComGrade(to.getId()));
			} catch (WSException e) {
				e.printStackTrace();
			}
			retorno.add(to);
		}
		return retorno;
	}

	/**
	 * Builds the color-by-size matrix for one product id given as text. Row 0 holds size headers,
	 * column 0 color headers, and [0][0] an empty corner; for 2 colors and 3 sizes the array is 3
	 * by 4. Cells stay null where no cell exists for that pair. A null argument returns null, and
	 * DAO or service failures come out as RepositoryException.
	 */
	public SugestaoProdutoGradeTO[][] buscarProdutoGradeList(String produto) throws RepositoryException {
		try {

			SugestaoProdutoTO produtoTO = null;

			if (produto != null) {
				Identity<ProdutoAggregate> idProduto = Identity.createFrom(produto);

				if (!produtos.isEmpty()) {
					// The working set is tried first so that quantities already confirmed on
					// screen are kept; the grid is the fallback.
					produtoTO = produtos.get(idProduto.longValue());
				}
				if (produtoTO == null) {
					produtoTO = slickGrid.getItem(idProduto.longValue());
				}

				List<Cor> corList = new ArrayList<Cor>(0);
				List<Tamanho> tamanhoList = new ArrayList<Tamanho>(0);
				Set<Long> idsTamanho = new HashSet<Long>(0);
				Set<Long> idsCor = new HashSet<Long>(0);
				Map<String, SugestaoProdutoGradeTO> produtoGradeMap = new HashMap<String, SugestaoProdutoGradeTO>();

				// Configs with both size and color already saved for this product in the
				// suggestion decide which colors and sizes appear.
				ProdutoConfigVendaQueryBuilder query = ProdutoConfigVendaQueryBuilder.and();
				query.idSugestaoVenda(idSugestaoVenda);
				query.produto(idProduto.longValue());
				query.corIsNotNull();
				query.tamahoIsNotNull();

				List<ProdutoConfigVenda> pcvlista = query.getLista();
				if (pcvlista != null && !pcvlista.isEmpty()) {
					for (ProdutoConfigVenda produtoConfigVenda : pcvlista) {
						if (produtoConfigVenda.getTamanho() != null && produtoConfigVenda.getCor() != null) {
							idsTamanho.add(produtoConfigVenda.getTamanho().getPK());
							idsCor.add(produtoConfigVenda.getCor().getPK());
							String chave = gerarChavePrecoProduto(produtoConfigVenda.getProduto().getPK(), produtoConfigVenda.getCor().getPK(), produtoConfigVenda.getTamanho().getPK());
							ComboTO corTO = new ComboTO(produtoConfigVenda.getCor().getIdCor(), produtoConfigVenda.getCor().getDescricao());
							ComboTO tamanhoTO = new ComboTO(produtoConfigVenda.getTamanho().getIdTamanho(), produtoConfigVenda.getTamanho().getDescricao());
							SugestaoProdutoGradeTO gradeTO = new SugestaoProdutoGradeTO(produtoConfigVenda.getProduto().getIdProduto(), 0, chave, produtoConfigVenda.getQuantidadeSugestao(), corTO, tamanhoTO);
							// The first config seen for a key wins.
							if (!produtoGradeMap.containsKey(chave)) {
								produtoGradeMap.put(chave, gradeTO);
							}
						}
					}

					corList = buscarCoresPorCor(idsCor);
					tamanhoList = buscarTamanhosPorTamanho(idsTamanho);
					// The row's own grade entries then replace the saved ones for the same
					// product, color and size, zero quantities included.
					if (produtoTO != null && ModelUtil.listNotEmpty(produtoTO.getGradeList())) {
						for (SugestaoProdutoGradeTO sugestaoProdutoGradeTO : produtoTO.getGradeList()) {
							String chave = gerarChavePrecoProduto(sugestaoProdutoGradeTO.getIdProduto(), sugestaoProdutoGradeTO.getIdCor(), sugestaoProdutoGradeTO.getIdTamanho());
							produtoGradeMap.put(chave, sugestaoProdutoGradeTO);
						}
					}

				} else {
					// With no saved cells, the grade rows of the product decide the colors and
					// sizes, and each cell looks up its own saved config, one query per grade row.
					ProdutoGradeQueryBuilder pgQuery = ProdutoGradeQueryBuilder.and();
					pgQuery.possuiCor(true);
					pgQuery.possuiTamanho(true);
					pgQuery.produto(idProduto);

					List<ProdutoGrade> produtoGradeList = pgQuery.getLista();
					Set<Long> idsProdutoGrade = DAOFactory.getDao(ProdutoGrade.class).getIdSet(produtoGradeList);

					corList = buscarCores(idsProdutoGrade);
					tamanhoList = buscarTamanhos(idsProdutoGrade);

					for (ProdutoGrade pg : produtoGradeList) {
						if (pg.getTamanho() != null && pg.getCor() != null) {

							ProdutoConfigVendaQueryBuilder query1 = ProdutoConfigVendaQueryBuilder.and();
							query1.idSugestaoVenda(idSugestaoVenda);
							query1.produto(idProduto.longValue());
							query1.tamanho(pg.getTamanho().getPK());
							query1.cor(pg.getCor().getPK());
							ProdutoConfigVenda pcv = (ProdutoConfigVenda) query1.getUniqueResult(false, true, false);

							SugestaoProdutoGradeTO gradeTO;
							String chave = gerarChavePrecoProduto(pg.getProduto().getIdProduto(), pg.getCor().getIdCor(), pg.getTamanho().getIdTamanho());

							gradeTO = new SugestaoProdutoGradeTO(pg.getProduto().getIdProduto(), pg.getIdProdutoGrade(), chave, pcv != null ? pcv.getQuantidadeSugestao() : null, new ComboTO(
									pg.getCor().getIdCor(), pg.getCor().getDescricao()), new ComboTO(pg.getTamanho().getIdTamanho(), pg.getTamanho().getDescricao()));

							if (!produtoGradeMap.containsKey(chave)) {
								produtoGradeMap.put(chave, gradeTO);
							}
						}

						// atualiza o mapa caso ja tenha sido confirmado na grade
						if (produtoTO != null && ModelUtil.listNotEmpty(produtoTO.getGradeList())) {
							for (SugestaoProdutoGradeTO sugestaoProdutoGradeTO : produtoTO.getGradeList()) {
								// In this branch only non-zero confirmed quantities override, and
								// they are matched by their stored key rather than a rebuilt one.
								if (sugestaoProdutoGradeTO.getQuantidade() != null && sugestaoProdutoGradeTO.getQuantidade().compareTo(DecimalUtils.zero()) != 0) {
									produtoGradeMap.put(sugestaoProdutoGradeTO.getChave(), sugestaoProdutoGradeTO);
								}
							}
						}
					}
				}

				final SugestaoProdutoGradeTO[][] tos = (SugestaoProdutoGradeTO[][]) Array.newInstance(SugestaoProdutoGradeTO.class, corList.size() + 1, tamanhoList.size() + 1);

				tos[0][0] = new SugestaoProdutoGradeTO();

				for (int i = 0, len = tamanhoList.size(); i < len; i++) {
					Tamanho tamanho = tamanhoList.get(i);
					SugestaoProdutoGradeTO to = new SugestaoProdutoGradeTO();
					to.setTamanho(new ComboTO(tamanho.getPK(), tamanho.getDescricao()));
					idsTamanho.add(tamanho.getPK());
					tos[0][i + 1] = to;
				}

				for (int i = 0, len = corList.size(); i < len; i++) {
					Cor cor = corList.get(i);
					SugestaoProdutoGradeTO to = new SugestaoProdutoGradeTO();
					to.setCor(new ComboTO(cor.getPK(), cor.getDescricao()));
					idsCor.add(cor.getPK());
					tos[i + 1][0] = to;
				}

				List<SugestaoProdutoGradeTO> gradeTOList = new ArrayList<SugestaoProdutoGradeTO>(0);
				for (int i = 1; i < tos.length; i++) {
					SugestaoProdutoGradeTO cor = tos[i][0];
					for (int j = 1; j < tos[0].length; j++) {
						SugestaoProdutoGradeTO tamanho = tos[0][j];
						// Cells join headers to the map through gerarChavePrecoProduto: product
						// 10, color 3 and size 7 give the key 10_3_7.
						String chave = gerarChavePrecoProduto(idProduto.longValue(), cor.getIdCor(), tamanho.getIdTamanho());
						SugestaoProdutoGradeTO pg = produtoGradeMap.get(chave);
						if (pg != null) {
							SugestaoProdutoGradeTO to = new SugestaoProdutoGradeTO();

							to.setChave(pg.getChave());
							to.setCor(cor.getCor());
							to.setTamanho(tamanho.getTamanho());
							// A cell with no quantity shows zero.
							if (pg.getQuantidade() != null) {
								to.setQuantidade(pg.getQuantidade());
							} else {
								to.setQuantidade(DecimalUtils.zero());
							}

							if (to != null) {
								tos[i][j] = to;
								gradeTOList.add(to);
							} else {
								tos[i][j] = new SugestaoProdutoGradeTO();
							}
						}
					}
				}
				if (produtoTO != null) {
					// The grade list is replaced by the freshly built cells, which carry the key,
					// color, size and quantity; confirmarItensGrade later matches them by key.
					produtoTO.setGradeList(gradeTOList);
					produtos.put(produtoTO.getId(), produtoTO);
				}
				return tos;
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (WSException e) {
			throw new RepositoryException(e);
		}
		return null;
	}

	/**
	 * Writes quantities edited in the grade matrix back into the product's grade list, matching
	 * cells by key, and flags the row modified in the grid so that the next save includes it. The
	 * row is looked up by the first changed cell's product id, and only cells of that same product
	 * apply; buscarProdutoGradeList must already have filled the row's grade list.
	 */
	public void confirmarItensGrade(List<SugestaoProdutoGradeTO> alteradoList, List<SugestaoProdutoGradeTO> removidoList) throws WSException {
		if (produtos != null && !produtos.isEmpty()) {
			if (alteradoList != null && !alteradoList.isEmpty()) {
				SugestaoProdutoTO to = produtos.get(alteradoList.get(0).getIdProduto());
				for (SugestaoProdutoGradeTO produtoGradeTO : alteradoList) {
					Identity<ProdutoAggregate> produto = Identity.createFrom(produtoGradeTO.getIdProduto());
					if (to != null && to.getProduto().getIdLong() == produto.longValue()) {
						for (SugestaoProdutoGradeTO sugestaoProdutoGradeTO : to.getGradeList()) {
							if (sugestaoProdutoGradeTO != null && sugestaoProdutoGradeTO.getChave().equals(produtoGradeTO.getChave())) {
								sugestaoProdutoGradeTO.setIdProduto(produto.longValue());
								sugestaoProdutoGradeTO.setQuantidade(produtoGradeTO.getQuantidade());
							}
						}
						to.setIdnModificado(true);
						slickGrid.addItem(to);
						produtos.put(to.getId(), to);
					}
				}
			}
		}
	}

	/**
	 * Builds the key that joins grade cells to saved quantities, as product, color and size ids
	 * joined by underscores; for example 10, 3 and 7 give 10_3_7.
	 */
	public static String gerarChavePrecoProduto(long idProduto, long idCor, long idTamanho) {
		return idProduto + "_" + idCor + "_" + idTamanho;
	}

	/**
	 * Returns the active colors used by the given grade rows, through a subquery that projects the
	 * color of each grade id, sorted by description.
	 */
	public final List<Cor> buscarCores(Set<Long> ids) throws RepositoryException {
		try {
			CorQueryBuilder query = CorQueryBuilder.and();

			QueryObject subQuery = new QueryObject(ProdutoGrade.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "idProdutoGrade", ids));
			subQuery.addProjection("cor");

			query.getQueryObject().getGroup().add(new Restriction(IRestriction.IN, "idCor", subQuery));
			query.somenteAtivos();
			List<Cor> corList = DAOFactory.getDao(Cor.class).execute(query.getQueryObject());
			Collections.sort(corList, new Comparator<Cor>() {

				@Override
				public int compare(Cor o1, Cor o2) {
					return o1.getDescricao().compareTo(o2.getDescricao());
				}
			});
			return corList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns the active sizes used by the given grade rows, through a subquery on the size of
	 * each grade id, sorted by the entities' own order.
	 */
	public final List<Tamanho> buscarTamanhos(Set<Long> ids) throws RepositoryException {
		try {
			TamanhoQueryBuilder tamanhoQuery = TamanhoQueryBuilder.and();
			QueryObject subQuery = new QueryObject(ProdutoGrade.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "idProdutoGrade", ids));
			subQuery.addProjection("tamanho");

			tamanhoQuery.getQueryObject().getGroup().add(new Restriction(IRestriction.IN, "idTamanho", subQuery));
			tamanhoQuery.somenteAtivos();
			List<Tamanho> tamanhoList = tamanhoQuery.getLista();
			Collections.sort(tamanhoList, new ComparaEntidadesPorOrdem());
			return tamanhoList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Same as buscarCores, but the color ids are given directly instead of through grade rows.
	 */
	public final List<Cor> buscarCoresPorCor(Set<Long> ids) throws RepositoryException {
		try {
			CorQueryBuilder query = CorQueryBuilder.and();
			query.cor(ids);
			query.somenteAtivos();
			List<Cor> corList = DAOFactory.getDao(Cor.class).execute(query.getQueryObject());
			Collections.sort(corList, new Comparator<Cor>() {

				@Override
				public int compare(Cor o1, Cor o2) {
					return o1.getDescricao().compareTo(o2.getDescricao());
				}
			});
			return corList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Same as buscarTamanhos, but the size ids are given directly instead of through grade rows.
	 */
	public final List<Tamanho> buscarTamanhosPorTamanho(Set<Long> ids) throws RepositoryException {
		try {
			TamanhoQueryBuilder tamanhoQuery = TamanhoQueryBuilder.and();
			tamanhoQuery.tamanho(ids);
			tamanhoQuery.somenteAtivos();
			List<Tamanho> tamanhoList = tamanhoQuery.getLista();
			Collections.sort(tamanhoList, new ComparaEntidadesPorOrdem());
			return tamanhoList;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * True when any active grade row exists at all; the query is not limited to a product or to
	 * this suggestion.
	 */
	public boolean isPossuiGrade() throws LogicException {
		try {
			ProdutoGradeQueryBuilder pgQuery = ProdutoGradeQueryBuilder.and();
			pgQuery.somenteAtivos();
			List<IPrimaryKey> lista = pgQuery.getLista();
			return lista.size() > 0;
		} catch (DAOException e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Builds the grade cells of a product the way the grade-row branch of buscarProdutoGradeList
	 * does, without the screen overrides, and stores them on the product's row; a new empty row is
	 * used when produtos is empty. Each cell's quantity is the saved one for this suggestion or
	 * zero. A null id returns null.
	 */
	private List<SugestaoProdutoGradeTO> buscarGradeProdutoPararPersistir(Long produto) throws LogicException {
		try {

			SugestaoProdutoTO produtoTO = new SugestaoProdutoTO();

			List<SugestaoProdutoGradeTO> list = null;
			if (produto != null) {

				Identity<ProdutoAggregate> idProduto = Identity.createFrom(produto);

				if (!produtos.isEmpty()) {
					produtoTO = produtos.get(idProduto.longValue());
				}

				List<Cor> corList = new ArrayList<Cor>(0);
				List<Tamanho> tamanhoList = new ArrayList<Tamanho>(0);
				Set<Long> idsTamanho = new HashSet<Long>(0);
				Set<Long> idsCor = new HashSet<Long>(0);
				Map<String, SugestaoProdutoGradeTO> produtoGradeMap = new HashMap<String, SugestaoProdutoGradeTO>();
				ProdutoGradeQueryBuilder pgQuery = ProdutoGradeQueryBuilder.and();
				pgQuery.possuiCor(true);
				pgQuery.possuiTamanho(true);
				pgQuery.produto(idProduto);

				List<ProdutoGrade> produtoGradeList = pgQuery.getLista();
				Set<Long> idsProdutoGrade = DAOFactory.getDao(ProdutoGrade.class).getIdSet(produtoGradeList);

				corList = buscarCores(idsProdutoGrade);
				tamanhoList = buscarTamanhos(idsProdutoGrade);

				for (ProdutoGrade pg : produtoGradeList) {
					if (pg.getTamanho() != null && pg.getCor() != null) {

						ProdutoConfigVendaQueryBuilder query = ProdutoConfigVendaQueryBuilder.and();
						query.idSugestaoVenda(idSugestaoVenda);
						query.produto(idProduto.longValue());
						query.tamanho(pg.getTamanho().getPK());
						query.cor(pg.getCor().getPK());
						ProdutoConfigVenda pcv = (ProdutoConfigVenda) query.getUniqueResult(false, true, false);

						String chave = gerarChavePrecoProduto(pg.getProduto().getIdProduto(), pg.getCor().getIdCor(), pg.getTamanho().getIdTamanho());

						// The cell keeps the grade row's id and the quantity of the matching saved
						// config, or null when none exists, which the loop below turns into zero.
						SugestaoProdutoGradeTO gradeTO = new SugestaoProdutoGradeTO(pg.getProduto().getIdProduto(), pg.getIdProdutoGrade(), chave, pcv != null ? pcv.getQuantidadeSugestao() : null, new ComboTO(
								pg.getCor().getIdCor(), pg.getCor().getDescricao()), new ComboTO(pg.getTamanho().getIdTamanho(), pg.getTamanho().getDescricao()));

						if (!produtoGradeMap.containsKey(chave)) {
							produtoGradeMap.put(chave, gradeTO);
						}
					}
				}

				final SugestaoProdutoGradeTO[][] grade = (SugestaoProdutoGradeTO[][]) Array.newInstance(SugestaoProdutoGradeTO.class, corList.size() + 1, tamanhoList.size() + 1);

				grade[0][0] = new SugestaoProdutoGradeTO();

				for (int i = 0, len = tamanhoList.size(); i < len; i++) {
					Tamanho tamanho = tamanhoList.get(i);
					SugestaoProdutoGradeTO to = new SugestaoProdutoGradeTO();
					to.setTamanho(new ComboTO(tamanho.getPK(), tamanho.getDescricao()));
					idsTamanho.add(tamanho.getPK());
					grade[0][i + 1] = to;
				}

				for (int i = 0, len = corList.size(); i < len; i++) {
					Cor cor = corList.get(i);
					SugestaoProdutoGradeTO to = new SugestaoProdutoGradeTO();
					to.setCor(new ComboTO(cor.getPK(), cor.getDescricao()));
					idsCor.add(cor.getPK());
					grade[i + 1][0] = to;
				}

				list = new ArrayList<SugestaoProdutoGradeTO>(0);
				for (int i = 1; i < grade.length; i++) {
					SugestaoProdutoGradeTO cor = grade[i][0];
					for (int j = 1; j < grade[0].length; j++) {
						SugestaoProdutoGradeTO tamanho = grade[0][j];
						String chave = gerarChavePrecoProduto(idProduto.longValue(), cor.getIdCor(), tamanho.getIdTamanho());
						SugestaoProdutoGradeTO pg = produtoGradeMap.get(chave);
						if (pg != null) {
							SugestaoProdutoGradeTO to = new SugestaoProdutoGradeTO();

							to.setChave(pg.getChave());
							to.setCor(cor.getCor());
							to.setTamanho(tamanho.getTamanho());
							if (pg.getQuantidade() != null) {
								to.setQuantidade(pg.getQuantidade());
							} else {
								to.setQuantidade(DecimalUtils.zero());
							}

							if (to != null) {
								grade[i][j] = to;
								list.add(to);
							} else {
								grade[i][j] = new SugestaoProdutoGradeTO();
							}
						}
					}
				}
				// The row stored in produtos gets this list as its grade, as
				// buscarProdutoGradeList does.
				produtoTO.setGradeList(list);
				produtos.put(produtoTO.getId(), produtoTO);
			}
			return list;
		} catch (DAOException e) {
			throw new LogicException(e);
		} catch (WSException e) {
			throw new LogicException(e);
		}
	}

}
