/*
 * Manages the product rows of one sale suggestion in a grid component and pushes every change to
 * listeners through an event delegator. `setIdSugestaoVenda` must run first, because it loads the
 * suggestion and stores the id that new rows, and the product query in `getList`, are tied to.
 * Product lookup for picking items goes through `getProdutos`, which counts and pages active
 * products matching a description, then sorts each page. Rows are added, removed, cancelled or
 * saved through the shared `slickSugestaoProduto` component, and each operation reports its
 * outcome to the registered listeners.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVinculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaFiltrosEspecificosFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoVendaFiltrosEspecificosListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.ISugestaoVendaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoProdutoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoProdutoGridDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoVendaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoVendaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.parser.SugestaoProdutoParser;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query.SugestaoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

@Deprecated
public class SugestaoVendaFiltrosEspecificosFacade implements ISugestaoVendaFiltrosEspecificosFacade {

	/**
	 * Set by `setIdSugestaoVenda`; stays null until then, so methods that read its `longValue()`
	 * fail if called earlier.
	 */
	private Identity<SugestaoVendaEntity> idSugestaoVenda;
	/**
	 * Holds the change-observing wrapper made in `setIdSugestaoVenda`, not the plain loaded
	 * entity.
	 */
	private ISugestaoVendaEntity sugestaoVendaEntity;
	private Identity<UsuarioEntity> usuarioLogado;
	private ISugestaoVendaFiltrosEspecificosListener listenerFiltrosEspecificos;
	/**
	 * Shared grid state: every add, remove, cancel and save acts on this one component, and the
	 * grid DAO reads its pending rows and errors.
	 */
	private SlickGridComponentEntity<SugestaoProdutoEntity, SugestaoProduto, SugestaoProdutoTO> slickSugestaoProduto;

	/**
	 * Builds the listener delegator before any registration, so listeners added later through
	 * `addFiltrosEspecificosListener` receive every notification sent through it.
	 */
	public SugestaoVendaFiltrosEspecificosFacade(Identity<UsuarioEntity> usuarioLogado) throws Exception{
		this.usuarioLogado = usuarioLogado;
		listenerFiltrosEspecificos = EventDelegatorFactory.createEventDelegator(ISugestaoVendaFiltrosEspecificosListener.class);
		slickSugestaoProduto = new SlickGridComponentEntity<SugestaoProdutoEntity, SugestaoProduto, SugestaoProdutoTO>(new SugestaoProdutoParser());
	}

	/**
	 * Loads the suggestion by id, then replaces the loaded reference with an observer built by
	 * `ObservarAlteracoes` for the `ISugestaoVendaEntity` interface, so later access goes through
	 * that wrapper.
	 */
	@Override
	public void setIdSugestaoVenda(long idSugestaoVenda) throws Exception{
		this.idSugestaoVenda = Identity.createFrom(idSugestaoVenda);
		this.sugestaoVendaEntity = new SugestaoVendaEntityRepository().get(this.idSugestaoVenda);
		this.sugestaoVendaEntity = ObservarAlteracoes.criarObservador(ISugestaoVendaEntity.class, sugestaoVendaEntity);
	}

	@Override
	public void getDadosFiltrosEspecificos() throws Exception {
	}

	@SuppressWarnings("unused")
	private void carregarIds(Identity<SugestaoVendaEntity> idSugestaoVenda, ISugestaoVendaEntity sugestaoVendaEntity) throws Exception {
	}

	/**
	 * Queries the suggested products of the current suggestion and reads `idSugestaoVenda`, so
	 * `setIdSugestaoVenda` must already have run.
	 */
	@SuppressWarnings("unused")
	private List<SugestaoProduto> getList() throws Exception {
		SugestaoProdutoQueryBuilder query = new SugestaoProdutoQueryBuilder();
		query.sugestaoVenda(idSugestaoVenda.longValue());
		List<SugestaoProduto>list= query.getLista();
		return list;
	}

	/**
	 * Converts each entity to a TO in input order, adds the whole batch to the grid and returns
	 * the same TOs; an empty input adds nothing and returns an empty list.
	 */
	@Override
	public List<SugestaoProdutoTO> addListTO(List<SugestaoProduto> list) throws Exception{
		List<SugestaoProdutoTO> listTO = new ArrayList<SugestaoProdutoTO>();
		for(SugestaoProduto sp : list){
			SugestaoProdutoTO to = new SugestaoProdutoTO().toTO(sp);
			listTO.add(to);
		}
		slickSugestaoProduto.addItens(listTO);
		return listTO;
	}

	@Override
	public void getProdutos(String term, int first, int rowsPg) throws Exception {
		ProdutoQueryBuilder query = new ProdutoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		// The count is taken before paging, so it is the total number of active matches, not the
		// size of the returned page.
		int count = query.count();
		List<ComboTO> toList = query.paginacao(first, rowsPg).getComboList();
		// Sorting happens after paging, so it reorders only the current page; which products fall
		// on which page is decided by the query.
		ordenaListProdutos(toList);

		listenerFiltrosEspecificos.atualizaProdutos(toList);
		listenerFiltrosEspecificos.atualizaCount(count);
	}

	/**
	 * Sorts in place by description, ignoring case; for example "banana" and "Abacate" become
	 * "Abacate", "banana".
	 */
	private void ordenaListProdutos(List<ComboTO> toList) {
		Collections.sort(toList, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				int compare = 0;
				String desc1 = o1.getDescricao();
				desc1 = desc1.toLowerCase();
				String desc2 = o2.getDescricao();
				desc2 = desc2.toLowerCase();
				// The result is reduced to 1, -1 or 0, so descriptions that differ only in case
				// compare as equal and keep their relative order under the stable
				// `Collections.sort`.
				if (desc1.compareTo(desc2) > 0)
					compare = 1;
				else if (desc1.compareTo(desc2) < 0)
					compare = -1;

				return compare;
			}
		});

	}

	/**
	 * Ties the row to the current suggestion and resolves its product before adding it, so the
	 * grid and the listeners both receive the completed TO.
	 */
	@Override
	public void addSugestaoFiltrosEspecificos(SugestaoProdutoTO to) throws Exception{
		to.setIdSugestaoVenda(idSugestaoVenda.longValue());
		this.setProduto(to);
		slickSugestaoProduto.addItem(to);
		listenerFiltrosEspecificos.atualizaItem(to);
	}

	/**
	 * The grid component handles the cancel, and the command it receives carries the listener
	 * delegator.
	 */
	@Override
	public void cancelarProdutosFiltrosEspecificos(final Long[] ids) throws Exception {
		slickSugestaoProduto.cancelar(
				ids,
				new SlickGridCancelCommand(listenerFiltrosEspecificos));
	}

	/**
	 * Swaps the product combo for the one loaded from the product repository by its id; a missing
	 * product or a null id leaves the TO unchanged.
	 */
	private void setProduto(SugestaoProdutoTO to) throws Exception{
		ComboTO produto = to.getProduto();
		if(produto != null && produto.getId() != null){
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(produto.getId());
			to.setProduto(new ProdutoAggregateRepository().getComboTO(idProduto));
		}
	}

	/**
	 * Saves the grid rows with the given ids through a DAO bound to the same grid component, then
	 * reports, in this order, rows with errors, rows removed among those ids, and the saved TOs.
	 */
	@Override
	public void gravarFiltrosEspecificosGrid(final Long[] ids) throws Exception {
		SugestaoProdutoGridDAO dao = new SugestaoProdutoGridDAO(slickSugestaoProduto);
		List<SugestaoProdutoTO> listTO = dao.save(ids);
		
		listenerFiltrosEspecificos.atualizaItemsError(slickSugestaoProduto.getItensComErro());
		listenerFiltrosEspecificos.atualizaItemsRemovidos(slickSugestaoProduto.getItensRemovidos(ids));
		listenerFiltrosEspecificos.atualizaItems(listTO);
	}

	/**
	 * Finds the primary keys of every link record whose suggestion id equals the given
	 * suggestion's key, and removes each one through the caller's DAO; with no matching links
	 * nothing is removed.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	private void removeRegistrosVinculoProduto(IDAO dao, SugestaoVenda sugestao) throws RepositoryException, DAOException {
		IQueryBuilder query = new QueryBuilder(SugestaoVinculo.class).field(
				"sugestaoVenda.idSugestaoVenda", sugestao.getPK());

		List<IPrimaryKey> retorno = new EntityRepository(SugestaoVinculo.class)
				.getIPrimaryKeyList(query);

		for (IPrimaryKey object : retorno)
			dao.remove(object);
	}

	@Override
	public void gravarFiltrosEspecificos(Set<Long> listUsuario, Set<Long> listCliente, Set<Long> listCidade, Set<Long> listUF, Set<Long> idsFilial,
			Set<Long> listTipologia, Set<Long> listClassificacaoParceiro, Set<Long> listGrupoParceiro) throws Exception {
	}
	
	/**
	 * Removes one row by id from the grid component only; no listener is notified here.
	 */
	@Override
	public void removerProdutosFiltrosEspefico(Long id) throws Exception{
		slickSugestaoProduto.remove(id);
	}

	/**
	 * The field was built by `EventDelegatorFactory`, which is why the cast to its delegator
	 * interface is needed to register a listener.
	 */
	@Override
	public void addFiltrosEspecificosListener(ISugestaoVendaFiltrosEspecificosListener listener) {
		((EventDelegatorFactory.IEventDelegator) listenerFiltrosEspecificos).addListener(listener);
	}

	@Override
	public void removeFiltrosEspecificosListener(ISugestaoVendaFiltrosEspecificosListener listener) {
		((EventDelegatorFactory.IEventDelegator) listenerFiltrosEspecificos).removeListener(listener);
	}

	/**
	 * Returns the element at the index, or null when the index is at or past the end, e.g. ids {4,
	 * 9}: index 1 gives 9, index 2 gives null.
	 */
	@SuppressWarnings("unused")
	private Long getId(Long[] ids, int clienteIndex) {
		return ids.length > 0 && clienteIndex < ids.length ? ids[clienteIndex] : null;
	}
}
