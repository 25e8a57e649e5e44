/*
 * Backs a product catalog screen and a catalog maintenance grid. Each product search builds a
 * ProdutoQueryBuilder and runs it through ProdutoAggregateRepository. montarCatalogo then loads
 * image ids for every product, sorts the list and stores it as the CatalogoComponent in the
 * catalogo field. Later reads such as getProdutosPorCategoria or getDadosIniciaisCarrinho use that
 * field, so a search must run first. The cart lives in itensVendidos and itensRemovidos, and items
 * move between them with listener notifications. Catalog records are paged from ICatalogoDAO into
 * the grid and edited through catalogoTO, which buildCatalogoTO must set first.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICatalogoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.BloqueioBusca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.InformacaoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.api.service.IProdutoCatalogoInformacaoService;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.EOpcoesExibicao;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacade;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoDadosIniciaisCarrinhoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoPaginaTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.service.IBuscaProdutosPedidoService;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.model.CatalogoComponent;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.model.ProdutoCatalogoComponent;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.validacao.CatalogoValidacaoLogica;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.query.EmbalagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query.ProdutoImagemQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProdutoCatalogoFacade implements IProdutoCatalogoFacade {

	/**
	 * The listener field holds the proxy made by EventDelegatorFactory in setListener, so this
	 * cast holds until finalizar clears the field, after which null is returned.
	 */
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IProdutoCatalogoFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProdutoCatalogoFacadeListener>) listener;
	}

	/**
	 * Stored by both constructors and not read by any method in this class.
	 */
	private long idUsuarioLogado = 0;

	/**
	 * Result of the most recent search; every search method replaces it, and it is null before the
	 * first search and after finalizar.
	 */
	private CatalogoComponent catalogo;

	/**
	 * Cart keyed by product id as a string; getProdutosDoCarrinho parses these keys with
	 * Long.valueOf, so they must be numeric.
	 */
	private ProdutoCatalogoComponent itensVendidos;

	/**
	 * Items taken out of the cart, kept so getItensRemovidos can report them alongside the
	 * remaining items.
	 */
	private ProdutoCatalogoComponent itensRemovidos;

	/**
	 * Group combos from the last realizaBusca only; getItensMenuDeExibicao copies it, so it must
	 * be set before that call or the ArrayList constructor throws NullPointerException.
	 */
	private LinkedHashSet<ComboTO> chavesGrupoProdutoList;

	/**
	 * When non-null, searches and launch listings are restricted to products of this catalog.
	 */
	private Long idCatalogo;

	private IProdutoCatalogoFacadeListener listener;

	private String produtoSelecionado;
	
	/**
	 * Built only by the long constructor; the no-arg constructor leaves it null, so getList and
	 * search need the other constructor.
	 */
	private SlickGridComponent<CatalogoTO> slickGrid;
	
	/**
	 * Element type handed to dao.getList by getTOList.
	 */
	private Class clazz = CatalogoTO.class;
	
	/**
	 * Page size used by getList for the first unfiltered page.
	 */
	private int defaultRowsPg = 25;
	
	/**
	 * Catalog being edited; null until buildCatalogoTO runs, and the cover and save methods
	 * dereference it.
	 */
	private CatalogoTO catalogoTO = null;
	
	/**
	 * Only a negative value makes pesquisarProdutos restrict results to the products of that
	 * order.
	 */
	private Long idPedido;

	/**
	 * Only this constructor creates the cart components; the grid stays unbuilt here.
	 */
	public ProdutoCatalogoFacade() throws Exception {
		itensVendidos = new ProdutoCatalogoComponent();
		itensRemovidos = new ProdutoCatalogoComponent();
		setListener();
		// Passes the field to itself, so the stored id stays at its default 0.
		setIdUsuarioLogado(idUsuarioLogado);
	}
	
	/**
	 * Builds the grid but not itensVendidos or itensRemovidos, so cart methods on an instance made
	 * here hit null fields.
	 */
	public ProdutoCatalogoFacade(long idUsuarioLogado) throws Exception {
		buildGrid();
		setListener();
		setIdUsuarioLogado(idUsuarioLogado);
	}

	/**
	 * Runs an unfiltered search (no branch, no group, empty description term, not prefix-only) and
	 * is the only method that fills chavesGrupoProdutoList.
	 */
	@Override
	public void realizaBusca() throws Exception {
		catalogo = this.pesquisarProdutos(null, null, true, "", false, false);
		chavesGrupoProdutoList = catalogo.getChavesGrupoProdutoList();
	}
	
	/**
	 * The grid is created with a raw type, which is why the unchecked warning is suppressed.
	 */
	@SuppressWarnings("unchecked")
	private void buildGrid(){
		slickGrid = new SlickGridComponent(Catalogo.class);
	}

	private void setIdUsuarioLogado(long idUsuarioLogado) {
		this.idUsuarioLogado = idUsuarioLogado;
	}

	@SuppressWarnings("unchecked")
	private void setListener() {
		listener = EventDelegatorFactory.createEventDelegator(IProdutoCatalogoFacadeListener.class);
	}

	/**
	 * Builds the display menu: a header with id 0, the three EOpcoesExibicao options, then, if any
	 * group exists, a second id-0 header and the groups in ComboTO natural order. With two groups
	 * the list has 7 entries.
	 */
	public List<ComboTO> getItensMenuDeExibicao() {
		ArrayList<ComboTO> listaItensMenu = new ArrayList<ComboTO>();
		// Sorting a copy keeps the field's insertion order untouched.
		ArrayList<ComboTO> grupoProdutoItens = new ArrayList<ComboTO>(this.chavesGrupoProdutoList);

		listaItensMenu.add(new ComboTO(0L, AppMessages.get("standard.produto.catalogo.filtro.opcoes.exibicao")));
		listaItensMenu.add(new ComboTO(EOpcoesExibicao.MOSTRAR_TODOS.getValor(), EOpcoesExibicao.MOSTRAR_TODOS
				.getDescricao()));
		listaItensMenu.add(new ComboTO(EOpcoesExibicao.MOSTRAR_CARRINHO.getValor(),
				EOpcoesExibicao.MOSTRAR_CARRINHO.getDescricao()));
		listaItensMenu.add(new ComboTO(EOpcoesExibicao.MOSTRAR_LANCAMENTOS.getValor(),
				EOpcoesExibicao.MOSTRAR_LANCAMENTOS.getDescricao()));
		if(grupoProdutoItens.size() > 0) {
			listaItensMenu.add(new ComboTO(0L, AppMessages.get("standard.produto.catalogo.filtro.grupo.produto")));		
			Collections.sort(grupoProdutoItens);
			listaItensMenu.addAll(grupoProdutoItens);
		}

		return listaItensMenu;
	}

	@Override
	public List<ProdutoCatalogoPaginaTO> getProdutosPorCategoria() {
		return catalogo.getProdutosPorCategoria();
	}

	@Override
	public List<ProdutoCatalogoTO> getItensDoCatalogoSemImagem() {
		return catalogo.getProdutos();
	}

	/**
	 * Always filters to active products with an image, then adds the optional branch and group
	 * filters by parsing the ids through Identity.createFrom. The term is matched against
	 * description or code, with iniciaCom choosing prefix matching. The local
	 * chavesGrupoProdutoList shadows the field, so only the returned component sees the groups
	 * found here.
	 */
	private CatalogoComponent pesquisarProdutos(String idUnidade, String idGrupoProduto, boolean isBuscaDescricao,
			String termo, boolean iniciaCom, boolean apenasGrupo) throws Exception {
		ProdutoAggregateRepository repository = new ProdutoAggregateRepository();
		List<ProdutoCatalogoTO> produtoLista = new ArrayList<ProdutoCatalogoTO>();
		List<ProdutoTO> buscaProduto;
		LinkedHashSet<ComboTO> chavesGrupoProdutoList;
		Set<Long> idsProdutosPedido = new HashSet<>();

		ProdutoQueryBuilder query = ProdutoQueryBuilder.and();
		query.somenteAtivos();
		query.possuiImagem();
		
		if (idUnidade != null) {
			Identity<FilialEntity> filial = Identity.createFrom(idUnidade);
			query.filial(filial);
		}

		if (idGrupoProduto != null) {
			Identity<GrupoProdutoEntity> grupoProdutoIdentity = Identity.createFrom(idGrupoProduto);
			query.grupoProduto(grupoProdutoIdentity.longValue());
		}

		if (isBuscaDescricao) {
			query.descricao(termo, iniciaCom);
		} else {
			query.codigo(termo, iniciaCom);
		}

		// sistema veio de um pedido de venda
		if (idPedido != null) {
			// Only negative order ids fetch the order's product ids; zero or positive ids leave
			// the set empty and skip the intersection below.
			if (idPedido < 0) {
				IBuscaProdutosPedidoService servico = ServiceManager.get(IBuscaProdutosPedidoService.class);
				idsProdutosPedido = ((ProdutoQueryBuilder) servico.getQueryProdutosDoPedido(idPedido)).getIds();
			}
		}

		// With a catalog set, the product filter becomes an explicit id set; without one, an image
		// subquery is attached instead.
		if (idCatalogo != null) {
			ProdutoQueryBuilder queryCatalogo = ProdutoQueryBuilder.and();
			queryCatalogo.catalogo(idCatalogo);
			queryCatalogo.possuiImagem();
			Set<Long> idsProdutosCatalogo = queryCatalogo.getIds();


			// Intersects catalog and order ids only when the order returned ids. For example,
			// catalog {1,2,3} and order {2,4} leave {2}.
			if (idsProdutosPedido.size() > 0) {
				idsProdutosCatalogo.retainAll(idsProdutosPedido);
			
				if (idsProdutosCatalogo.size() > 0) {

				}
			}

			query.produtos(idsProdutosCatalogo);

		} else {
			ProdutoImagemQueryBuilder produtoImagemQueryBuilder = new ProdutoImagemQueryBuilder();
			query.produtoImagem(produtoImagemQueryBuilder);

		}

		buscaProduto = repository.buscaProduto(query);
		chavesGrupoProdutoList = new LinkedHashSet<ComboTO>();
		
		return montarCatalogo(produtoLista, buscaProduto, chavesGrupoProdutoList, apenasGrupo);
	}

	@Override
	public void getProdutosDoCarrinho() throws Exception{
		Set<String> chaves = itensVendidos.getChaves();
		Set<Long> ids = new LinkedHashSet<Long>();
		for(String id: chaves){
			ids.add(Long.valueOf(id));
		}

		ProdutoQueryBuilder query = ProdutoQueryBuilder.and();
		query.produtos(ids);
		query.possuiImagem();
		
		ProdutoAggregateRepository repository = new ProdutoAggregateRepository();
		List<ProdutoCatalogoTO> produtoLista = new ArrayList<ProdutoCatalogoTO>();
		List<ProdutoTO> buscaProduto;
		LinkedHashSet<ComboTO> chavesGrupoProdutoList;

		buscaProduto = repository.buscaProduto(query);
		chavesGrupoProdutoList = new LinkedHashSet<ComboTO>();

		catalogo = montarCatalogo(produtoLista, buscaProduto, chavesGrupoProdutoList, false);
		listener.atualizarItensDoCatalogo(catalogo.getNumeroDeProdutos());
	}

	/**
	 * Lists active launch products with an image, optionally within idCatalogo, replaces catalogo
	 * and reports the count to the listener.
	 */
	public void getProdutosLancamento() throws Exception{
		ProdutoQueryBuilder query = ProdutoQueryBuilder.and();
		query.somenteAtivos();
		query.lancamento(true);
		query.possuiImagem();

		if (idCatalogo != null) {
			query.catalogo(idCatalogo);
		}

		ProdutoImagemQueryBuilder produtoImagemQueryBuilder = new ProdutoImagemQueryBuilder();
		query.produtoImagem(produtoImagemQueryBuilder);

		ProdutoAggregateRepository repository = new ProdutoAggregateRepository();
		List<ProdutoCatalogoTO> produtoLista = new ArrayList<ProdutoCatalogoTO>();
		List<ProdutoTO> buscaProduto;
		LinkedHashSet<ComboTO> chavesGrupoProdutoList;

		buscaProduto = repository.buscaProduto(query);
		chavesGrupoProdutoList = new LinkedHashSet<ComboTO>();

		catalogo = montarCatalogo(produtoLista, buscaProduto, chavesGrupoProdutoList, false);
		listener.atualizarItensDoCatalogo(catalogo.getNumeroDeProdutos());
	}

	/**
	 * Monta o catalogo a partir dos produtos encontrados, carregando os ids das imagens de cada produto.
	 * @return CatalogoComponent
	 * @throws DAOException
	 */
	private CatalogoComponent montarCatalogo(List<ProdutoCatalogoTO> produtoLista, List<ProdutoTO> buscaProduto,
			LinkedHashSet<ComboTO> chavesGrupoProdutoList,  boolean apenasGrupo)
			throws DAOException {
		// For every product found this runs one extra image-id query, so the cost grows with the
		// result size.
		IProdutoImagemDAO imagemDAO = (IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class);
		
		for (ProdutoTO produto : buscaProduto) {
			// Only products with a group that has an id contribute a menu entry; the LinkedHashSet
			// keeps first-seen order.
			if (produto.getGrupoProduto() != null && produto.getGrupoProduto().getId() != null) {
				chavesGrupoProdutoList.add(produto.getGrupoProduto());
			}
			// The product description is passed for both descriptive arguments of the TO.
			ProdutoCatalogoTO produtoCatalogoTO = new ProdutoCatalogoTO(Long.valueOf(produto.getChave()),
					produto.getDescricao(), produto.getDescricao(), produto.getUnidadeMedida(), produto
							.getGrupoProduto(), produto.isLancamento(), produto.getIdImagemPadrao());
			
			ProdutoImagemQueryBuilder qb = ProdutoImagemQueryBuilder.and();
			qb.produto(new Identity<ProdutoAggregate>(Long.valueOf(produto.getChave())));
			
			// Ordering by "ordem" matters because the id set is copied into a list whose order
			// callers see.
			qb.setOrder(new QueryOrder("ordem"));
			Set<Long> imagens = imagemDAO.getIdSet(qb.getQueryObject());
				
			produtoCatalogoTO.setIdImagens(new ArrayList<Long>(imagens));

			produtoLista.add(produtoCatalogoTO);
		}
		
		ordenarItensPorDescricaoAndGrupo(produtoLista);

		return new CatalogoComponent(produtoLista, chavesGrupoProdutoList, apenasGrupo);
	}

	/**
	 * Sort key is the group description concatenated with the product description, or the product
	 * description alone when the group or its description is null. "Bebidas"+"Agua" gives
	 * "BebidasAgua", which sorts before "BebidasSuco" and, with case-sensitive compareTo, before
	 * an ungrouped "Cafe". A null product description makes concat or compareTo throw
	 * NullPointerException.
	 */
	public static void ordenarItensPorDescricaoAndGrupo(List<ProdutoCatalogoTO> produtoLista) {
		Collections.sort(produtoLista, new Comparator<ProdutoCatalogoTO>() {

			@Override
			public int compare(ProdutoCatalogoTO o1, ProdutoCatalogoTO o2) {
				String left = (o1.getChaveGrupoProduto() != null && o1.getChaveGrupoProduto().getDescricao() != null) ? o1.getChaveGrupoProduto().getDescricao()
						.concat(o1.getDescricao()) : o1.getDescricao();
				String right = (o2.getChaveGrupoProduto() != null && o2.getChaveGrupoProduto().getDescricao() != null) ? o2.getChaveGrupoProduto().getDescricao()
						.concat(o2.getDescricao()) : o2.getDescricao();
				return left.compareTo(right);
			}
		});
	}

	/**
	 * Retorna um objeto ProdutoCatalogoDadosIniciaisCarrinhoTO com os doados
	 * iniciais do carrinho de compra conforme o produto selecionado.
	 * 
	 * @param idProduto
	 * @return ProdutoCatalogoDadosIniciaisCarrinhoTO
	 * @throws Exception 
	 */
	public ProdutoCatalogoDadosIniciaisCarrinhoTO getDadosIniciaisCarrinho(String idProduto) throws Exception{
		// Reads catalogo, so a search must have run. A product already in the cart reuses its
		// stored item; otherwise a zero-quantity item is built with the product's unit, or
		// ComboTO(0, "KG") when no summary or unit is found.
		ComboTO unidadeMedida;
		ItemPedidoCatalogoTO item;
		Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);

		List<ComboTO> produtoEmbalagemLista = buscarEmbalagemLista(produto);
		ProdutoCatalogoTO produtoResumo = catalogo.getProdutoResumo(idProduto);
		if (itensVendidos.contem(idProduto)) {
			item = itensVendidos.getValor(idProduto);
		} else {
			if(produtoResumo != null && produtoResumo.getUnidadeMedida() != null){
				item = new ItemPedidoCatalogoTO(idProduto, DecimalUtils.zero(), produtoResumo.getUnidadeMedida());				
			}else{
				item = new ItemPedidoCatalogoTO(idProduto, DecimalUtils.zero(), new ComboTO(0L,"KG"));				
			}
		}

		// Copies the item's packaging combo into a new ComboTO used as the selected unit.
		unidadeMedida = new ComboTO(item.getProdutoEmbalagemComboTO().getId(), item.getProdutoEmbalagemComboTO().getDescricao());

		// Guarantees the packaging list has at least one entry by falling back to that unit.
		if(produtoEmbalagemLista.size() == 0){
			produtoEmbalagemLista.add(unidadeMedida);
		}
		
		
		return new ProdutoCatalogoDadosIniciaisCarrinhoTO(idProduto, produtoEmbalagemLista, unidadeMedida,
				item.getQuantidade());
	}

	/**
	 * Same cart-or-default item choice as getDadosIniciaisCarrinho, without loading packagings.
	 */
	public ItemPedidoCatalogoTO getDadosCarrinhoGrade(String idProduto) throws Exception{
		ItemPedidoCatalogoTO item;
		ProdutoCatalogoTO produtoResumo = catalogo.getProdutoResumo(idProduto);
		if (itensVendidos.contem(idProduto)) {
			item = itensVendidos.getValor(idProduto);
		} else {
			if(produtoResumo != null && produtoResumo.getUnidadeMedida() != null){
				item = new ItemPedidoCatalogoTO(idProduto, DecimalUtils.zero(), produtoResumo.getUnidadeMedida());				
			}else{
				item = new ItemPedidoCatalogoTO(idProduto, DecimalUtils.zero(), new ComboTO(0L,"KG"));				
			}
		}
		return item;
	}
	
	@SuppressWarnings("unchecked")
	private List<ComboTO> buscarEmbalagemLista(Identity<ProdutoAggregate> produto) throws Exception {
		ProdutoEmbalagemQueryBuilder queryPE = ProdutoEmbalagemQueryBuilder.and();
		queryPE.produto(produto);
		queryPE.exibirEmbalagem();
		queryPE.somenteAtivos();

		EmbalagemQueryBuilder query = EmbalagemQueryBuilder.and();
		query.add(queryPE);
		query.somenteAtivos();	

		EntityRepository repository = new EntityRepository(Embalagem.class);
		List<Embalagem> embalagens = repository.getIPrimaryKeyList(query);

		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		if (embalagens != null && embalagens.size() > 0) {
			Iterator<Embalagem> it = embalagens.iterator();
			while (it.hasNext()) {
				Embalagem embalagem = it.next();
				retorno.add(new ComboTO(embalagem.getPK(), embalagem.getSglEmbalagem()));
			}
		}
		return retorno;
	}
	
	@Override
	public HashMap<String, List<InformacaoProdutoTO>> getInformcoesDoProduto(String idProduto) throws RepositoryException {
		HashMap<String, List<InformacaoProdutoTO>> retorno = new HashMap<String, List<InformacaoProdutoTO>>();
		IProdutoCatalogoInformacaoService service = ServiceManager.get(IProdutoCatalogoInformacaoService.class, false);
		if(service != null){
			retorno.put(idProduto,service.getInformacaoProdutoTOList(Long.parseLong(idProduto)));
		}else{
			List<InformacaoProdutoTO> itens = new ArrayList<InformacaoProdutoTO>();
			retorno.put(idProduto,itens);
		}
		return retorno;
	}
	
	@Override
	public String getInformcoesDoProdutoAsHTML(String idProduto) throws RepositoryException {
		IProdutoCatalogoInformacaoService service = ServiceManager.get(IProdutoCatalogoInformacaoService.class, false);
		return service.getInformacoesHTML(Long.parseLong(idProduto));
	}
	
	@Override
	public String getDescricaoDoProduto(String idProduto) throws RepositoryException {
		IProdutoCatalogoInformacaoService service = ServiceManager.get(IProdutoCatalogoInformacaoService.class, false);
		return service.getDescricaoDoProduto(Long.parseLong(idProduto));
	}
	
	/**
	 * Recupera os itens vendidos.
	 */
	public Collection<ItemPedidoCatalogoTO> getItensPedido() {
		return itensVendidos.getValores();
	}

	/**
	 * Recupera os itens removidos.
	 */
	public Collection<ItemPedidoCatalogoTO> getItensRemovidos(){
		return itensRemovidos.getValores(); 
	}
	
	/**
	 * Adiciona um produto ao pedido. 
	 * @param idProduto
	 * @throws Exception 
	 */
	@Override
	public void adicionarProduto(String idProduto) throws Exception {
		// Records the selection before opening the cart dialog, so getProdutoSelecionado matches
		// the dialog's product.
		produtoSelecionado = idProduto;
		listener.abrirTeleCarrinho(getDadosIniciaisCarrinho(produtoSelecionado));
	}

	@Override
	public String getProdutoSelecionado() {
		return produtoSelecionado;
	}

	@Override
	public void setProdutoSelecionado(String idProduto) {
		produtoSelecionado = idProduto;
	}

	/**
	 * Quando efetua uma pesquisa o catalogo eh remontado 
	 */
	public void pesquisaProdutoCatalogo(String idUnidade, String idSegmento, boolean isBuscaDescricao, String termo,
			boolean iniciaCom, boolean apenasGrupo) throws Exception {
		catalogo = pesquisarProdutos(idUnidade, idSegmento, isBuscaDescricao, termo, iniciaCom, apenasGrupo);
		listener.atualizarItensDoCatalogo(catalogo.getNumeroDeProdutos());
	}

	@Override
	public void alterarProduto(ItemPedidoCatalogoTO itemPedidoCatalogoTO) throws Exception {
		if (itemPedidoCatalogoTO != null) {

			if (itemPedidoCatalogoTO.getQuantidade().compareTo(DecimalUtils.zero()) == 0) {
				if (itensVendidos.contem(itemPedidoCatalogoTO.getIdProduto())) {
					itensVendidos.remover(itemPedidoCatalogoTO.getIdProduto());
					itensRemovidos.put(itemPedidoCatalogoTO.getIdProduto(), itemPedidoCatalogoTO);
				}			
			} else {
				itensVendidos.put(itemPedidoCatalogoTO.getIdProduto(), itemPedidoCatalogoTO);
			}
			listener.atualizarItemCatalogo(itemPedidoCatalogoTO);
		}
	}

	@Override
	public void removerProduto(String idProduto) {
			// Looked up before the contains check; a missing product yields null here, but it is
			// only used inside the branch.
			ItemPedidoCatalogoTO to = itensVendidos.getValor(idProduto);
			if (itensVendidos.contem(idProduto)) {
				itensVendidos.remover(idProduto);
				itensRemovidos.put(to.getIdProduto(), to);
				// The listener gets a zero-quantity item with no unit so the view can clear that
				// product.
				listener.atualizarItemCatalogo(new ItemPedidoCatalogoTO(idProduto, BigDecimal.ZERO, null));
			}
	}

	@Override
	public ItemPedidoCatalogoTO getItemPedidoCatalogo(String idProduto) {
		return itensVendidos.getValor(idProduto);
	}

	@Override
	public void alterarItensDoCatalogo(List<ItemPedidoCatalogoTO> itens) {
		// Replaces the cart contents wholesale through setItensDoPedido.
		itensVendidos.setItensDoPedido(itens);
	}

	@Override
	public void setIdCatalogo(Long idCatalogo) {
		this.idCatalogo = idCatalogo;		
	}

	@Override
	public void finalizar() {
		catalogo = null;
		chavesGrupoProdutoList = null;
		itensVendidos = null;
		itensRemovidos = null;
		listener = null;		
	}

	@Override
	public boolean isCarrinhoComItens() {
		return itensVendidos.size() > 0;
	}

	@Override
	public byte[] getImagemDoProduto(long idProduto) {
		Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
		ProdutoImagemQueryBuilder builder = ProdutoImagemQueryBuilder.and().produto(produto);
		
		try {
			ProdutoImagem produtoImg = (ProdutoImagem) builder.getUniqueResult(false, true, false);
			
			if(produtoImg!=null && produtoImg.getImagem() != null){
				return produtoImg.getImagem().getImagem();
			}
		} catch (DAOException e) {
			Log.getLogger(getClass()).warn(getClass().getCanonicalName() + ":: produto sem imagem! id: " + idProduto);
		}
		return null;
	}
	
	@Override
	public List<ProdutoImagem> getImagensDoProduto(long idProduto) {
		Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
		ProdutoImagemQueryBuilder  query = ProdutoImagemQueryBuilder.and().produto(produto);
		
		List<ProdutoImagem> lista;
		try {
			lista = query.getLista();
		} catch (DAOException e) {
			Log.getLogger(getClass()).warn(getClass().getCanonicalName() + ":: produto sem imagem! id: " + idProduto);
			lista = null;
		}
		
		return lista;
	}
	
	@Override
	public void getList() throws Exception{
		List<CatalogoTO> toList = getTOList(null, null , null , null , 0 , this.defaultRowsPg);
		this.slickGrid.addItens(toList);
		final ICatalogoDAO dao = getCatalogoDAO();
		listener.atualizaCount(dao.getCountCatalogo(null, null , null , null ));
		listener.atualizaItems(toList);
	}
	
	private List<CatalogoTO> getTOList(String termo ,String codigo,String descricao,Byte[] idnAtivo , final int first, final int rowsPg) throws Exception{
		final ICatalogoDAO dao = getCatalogoDAO();
		return (List<CatalogoTO>) dao.getList( termo , codigo , descricao , idnAtivo , first, rowsPg, clazz);
	}
	
	@Override
	public CatalogoTO buildCatalogoTO(Long id) throws Exception {
		
		if(id == null){
			catalogoTO =  new CatalogoTO();
		}else{
			final ICatalogoDAO dao = getCatalogoDAO();
			IPrimaryKey pKey = dao.findByPk(id);
			catalogoTO = new CatalogoTO(pKey);
		}
		return catalogoTO;
	}
	
	@Override
	public void addImagemCapaCatalogo(byte[] capa){
		// Stores the cover on the TO from buildCatalogoTO; addConfiguracao later copies it onto
		// the submitted TO.
		this.catalogoTO.setCapa(capa);
	}
	
	@Override
	public byte[] getImagemCapaCatalogo(){
		return this.catalogoTO.getCapa();
	}
	
	@Override
	public void addConfiguracao(CatalogoTO to) throws Exception {
		to.setCapa(this.catalogoTO.getCapa());
		this.catalogoTO = to;
		IPrimaryKey pKey;
		try{
			final ICatalogoDAO dao = this.getCatalogoDAO();
			DAOFactory.getFactory().beginTransaction();
			pKey = this.catalogoTO.toEntity();
			CatalogoValidacaoLogica validacao = new CatalogoValidacaoLogica();
			validacao.isValid(to.toEntity());
			dao.persist(pKey);
			catalogoTO.setId(pKey.getPK());		
			DAOFactory.getFactory().commitTransaction();
		}catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		listener.atualizaItem(this.catalogoTO);
	}
	
	@Override
	public boolean validateImagemCapa(){
		return this.catalogoTO.getCapa() != null;
	}
	
	@Override
	public void search(String termo ,String codigo,String descricao,Byte[] idnAtivo ,final int first, final int rowsPg) throws Exception {
		final ICatalogoDAO dao = getCatalogoDAO();
		List<CatalogoTO>toList = (List<CatalogoTO>) dao.getList( termo , codigo , descricao , idnAtivo,  first,  rowsPg,
				CatalogoTO.class);
		this.slickGrid.addItens(toList);
		listener.atualizaCount(dao.getCountCatalogo(termo, codigo , descricao , idnAtivo ));
		listener.atualizaItems(toList);
	}
	
	@Override
	public ICatalogoDAO getCatalogoDAO() throws Exception {
		return (ICatalogoDAO) DAOFactory.getDao(Catalogo.class);
	}
	
	@Override
	public void setIdPedido(Long idPedido) {
		this.idPedido = idPedido;
	}
	
	@Override
	public BloqueioResumoTO getBloqueiosPedido(long idCliente, long idLocal, long idFilial) throws Exception{
		return new BloqueioBusca().getBloqueiosPedido(idCliente, idLocal, idFilial, new TipoPermissaoVO(true));	
	}

}
