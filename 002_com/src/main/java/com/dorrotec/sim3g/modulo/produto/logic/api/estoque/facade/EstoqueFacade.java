/*
 * Builds the stock screen data for one product. It queries active stock rows of the current
 * product, optionally narrowed by branch and stock type, then sums their quantities per branch and
 * stock type. It turns those sums into table rows, column headers, per-type totals and batch
 * lists. The product must be set first, through the long constructor or alterarProduto, while the
 * user, the stock-type map and the general-search flag are set only by the package-private
 * constructor. Results are either returned in a DadosIniciaisEstoqueTO or pushed to the delegators
 * in listener and listenerProdutoEstoque. tipoEstoqueMap is shared state that grouping can extend,
 * so headers and totals follow every type seen so far.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.DadosIniciaisEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.EstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.IProdutoEstoqueListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.to.ProdutoEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.LoteVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.TipoEstoqueVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class EstoqueFacade implements IEstoqueProdutoFacade{
	/**
	 * Holds stock types keyed by codigo. It is filled from the repository by the package-private
	 * constructor and extended by criaFilialTipoEstoqueList when a stock row carries a type not
	 * yet present.
	 */
	Map<String, TipoEstoqueVO> tipoEstoqueMap;
	ProdutoAggregate produto;
	IEstoqueFacadeListener listener;
	private IProdutoEstoqueListener listenerProdutoEstoque;
	Identity<UsuarioEntity> idUsuario;
	IEstoqueFacade.TipoControleEstoque tipoControleEstoque;
	/**
	 * When no branch is given, true makes getEstoqueEntity skip the branch filter, and false
	 * limits stock to the user's active branches. The flag is unboxed there, so it must be
	 * non-null on that path.
	 */
	Boolean sim3gEstoqueProdutoBuscaGeral;
	
	/**
	 * Construtor do Facade onde há o controle de Estoque
	 */
	EstoqueFacade(Identity<UsuarioEntity> idUsuario, IEstoqueFacade.TipoControleEstoque tipoControleEstoque, Boolean sim3gEstoqueProdutoBuscaGeral) throws Exception{
		this.idUsuario = idUsuario;
		this.tipoControleEstoque = tipoControleEstoque;
		listener = EventDelegatorFactory.createEventDelegator(IEstoqueFacadeListener.class);
		listenerProdutoEstoque = EventDelegatorFactory.createEventDelegator(IProdutoEstoqueListener.class);
		this.sim3gEstoqueProdutoBuscaGeral = sim3gEstoqueProdutoBuscaGeral;
		// Loads the stock types at once so tipoEstoqueMap exists before any search. A repository
		// failure propagates out of the constructor.
		getTipoEstoqueMap();
	}
	/**
	 * An id of 0 leaves produto null. A RepositoryException is printed and also leaves produto
	 * null, so later stock calls stop at the produto check in getEstoqueEntity. Only produto and
	 * the two delegators are set here.
	 */
	public EstoqueFacade(long idProduto) {
		if (idProduto != 0L){
			Identity<ProdutoAggregate> produtoIdenty = Identity.createFrom(idProduto);
			try {
				produto = new ProdutoAggregateRepository().get(produtoIdenty);
			} catch (RepositoryException e) {
				e.printStackTrace();
			}
		}
		listener = EventDelegatorFactory.createEventDelegator(IEstoqueFacadeListener.class);
		listenerProdutoEstoque = EventDelegatorFactory.createEventDelegator(IProdutoEstoqueListener.class);
	}
	
	/**
	 * Returns the same object stored in listener, cast to the delegator type. The cast succeeds
	 * only because EventDelegatorFactory returns an IEventDelegator.
	 */
	public EventDelegatorFactory.IEventDelegator<IEstoqueFacadeListener> getEventDelegatorEstoque() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
	public EventDelegatorFactory.IEventDelegator<IProdutoEstoqueListener> getEventDelegatorProdutoEstoque() {
		return (EventDelegatorFactory.IEventDelegator) listenerProdutoEstoque;
	}
	public IEstoqueFacade.TipoControleEstoque getTipoControleEstoque() {
		return tipoControleEstoque;
	}
	
	/**
	 * Atualiza o produto atual para um outro produto
	 *  
	 */
	public void alterarProduto(String idProduto) throws Exception{
		// A null id keeps the current product. Otherwise the product is replaced by whatever the
		// repository returns for the parsed id.
		if (idProduto != null){
			Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
			this.produto = new ProdutoAggregateRepository().get(produto);
		}
	}
	
	/**
	 * Retorna os dados iniciais para montar a tela de estoque
	 *  
	 */
	public DadosIniciaisEstoqueTO getDadosIniciaisEstoqueTO(String produto) throws Exception {
		
		// Valida se o produto foi informado
		if (produto == null || 
				(produto != null && produto.trim().length() == 0)) {
			// Null or blank input is rejected with a message key before any lookup, since every
			// later step needs a product.
			throw new WSException("standard.pedido.itens.selecione.produto");
		}
		// Must run before the stock queries, because getEstoqueEntity validates that produto is
		// set.
		alterarProduto(produto);
		
		DadosIniciaisEstoqueTO to = new DadosIniciaisEstoqueTO();
		to.setCodigoProduto(this.produto.getCodigo());
		to.setDescricaoProduto(this.produto.getDescricao());
		// Cria uma lista de filiais
		to.setFilialList(getFilialList(idUsuario));
		
		// Pega todos os Estoques do cadastro de Produto
		List<EstoqueEntity> estoqueEntityList = getEstoqueEntity(idUsuario, null, null);
		
		// Agrupa o estoque por filial e tipo de estoque
		Map<String, Map<String, BigDecimal>> filialPorTipoEstoqueList = criaFilialTipoEstoqueList(estoqueEntityList);
		// Sorting comes after grouping because criaFilialTipoEstoqueList may add new types to
		// tipoEstoqueMap, and those types must appear in the headers and columns.
		List<TipoEstoqueVO> tipoEstoqueOrdenadoList = ordenaTipoEstoque(this.tipoEstoqueMap);

		// Cria os totalizadores por tipo de estoque
		Map<String, BigDecimal> totalizadores = criaTotalizadoresPorTipoEstoque(estoqueEntityList, tipoEstoqueOrdenadoList);
		
		// Cria a lista de tipo de estoque para ser o cabeçalho
		to.setTipoEstoqueList(getTipoEstoqueComboTOList(tipoEstoqueOrdenadoList));

		// Cria a lista de produtos para serem atualizados na view de acordo com a filial
		to.setEstoqueList(criaEstoqueTO(filialPorTipoEstoqueList, tipoEstoqueOrdenadoList));
		to.setTotalizadores(totalizadores);
		return to;
	}
	
	/**
	 * Atualiza o datatable de estoque de acordo com a filial
	 *  
	 */
	public void pesquisaEstoque(String idFilial) throws Exception {
		// A null or blank idFilial falls back to the no-branch rule in getEstoqueEntity. The
		// grouping, sorting and totals match getDadosIniciaisEstoqueTO, but the result is pushed
		// to the listener instead of returned.
		List<EstoqueEntity> estoqueEntityList = getEstoqueEntity(idUsuario, idFilial, null);
		// Agrupa o estoque por filial e tipo de estoque
		Map<String, Map<String, BigDecimal>> filialPorTipoEstoqueList = criaFilialTipoEstoqueList(estoqueEntityList);
		
		List<TipoEstoqueVO> tipoEstoqueOrdenadoList = ordenaTipoEstoque(this.tipoEstoqueMap);
		Map<String, BigDecimal> totalizadores = criaTotalizadoresPorTipoEstoque(estoqueEntityList, tipoEstoqueOrdenadoList);

		// Cria a lista de produtos para serem atualizados na view de acordo com a filial
		List<EstoqueTO> produtos = criaEstoqueTO(filialPorTipoEstoqueList, tipoEstoqueOrdenadoList);
		listener.updateEstoqueList(produtos, getTipoEstoqueComboTOList(tipoEstoqueOrdenadoList), totalizadores);
	}

	
	/**
	 * Executa listener para atualizar DataTable de Lote
	 * @param idFilial
	 * @param idTipoEstoque
	 * @throws Exception
	 */
	public void pesquisaLote(String idFilial, String idTipoEstoque) throws Exception {
		
		// Narrows the rows by both branch and stock type. A non-null idTipoEstoque must parse as a
		// long.
		List<EstoqueEntity> estoqueEntityList = getEstoqueEntity(idUsuario, idFilial, idTipoEstoque);

		List<LoteTO> loteTOList = criaLoteListPorEstoqueEntity(estoqueEntityList);

		listener.updateLoteList(loteTOList);
	}
	
	
	/**
	 * Busca todos os tipoEstoque.
	 * */
	private void getTipoEstoqueMap() throws Exception {

		List<TipoEstoqueVO> tipoEstoqueVOList = new EstoqueEntityRepository().getTipoEstoqueVOList();

		tipoEstoqueMap = new HashMap<String, TipoEstoqueVO>();
		for (TipoEstoqueVO tpVO : tipoEstoqueVOList) {
			// Types are keyed by codigo, so a later VO with the same codigo replaces an earlier
			// one.
			tipoEstoqueMap.put(tpVO.getCodigo(), tpVO);
		}
	}
	/**
	 * Carrega os Filiais que possuem estoque de acordo com o usuario
	 */
	private List<ComboTO> getFilialList(Identity<UsuarioEntity> usuario) throws Exception {
		// Runs its own stock query with the idUsuario field, separate from the query in
		// getDadosIniciaisEstoqueTO. A branch is therefore listed only when it holds active stock
		// for the current product.
		List<EstoqueEntity> estoqueEntityList = getEstoqueEntity(idUsuario, null, null);
		Map<String, Map<String, BigDecimal>> filialPorTipoEstoqueList = criaFilialTipoEstoqueList(estoqueEntityList);
		List<TipoEstoqueVO> tipoEstoqueOrdenadoList = ordenaTipoEstoque(this.tipoEstoqueMap); 
		// Pesquisa as filiais
		List<ComboTO> filiais = buscaFilial(filialPorTipoEstoqueList, tipoEstoqueOrdenadoList);
		return ModelUtil.configureComboToList(filiais,true ,true);
	}

	private List<ComboTO> buscaFilial(Map<String, Map<String, BigDecimal>> mapFilialList,
			List<TipoEstoqueVO> tipoEstoqueOrdenadoList) throws RepositoryException {
		FilialEntityRepository filialEntityRepository = new FilialEntityRepository();
		List<ComboTO> filiais = new ArrayList<ComboTO>();
		
		// Only keys that resolve to a branch in the repository become combo entries. Keys that
		// find no branch are dropped.
		for(Map.Entry<String, Map<String, BigDecimal>> entry : mapFilialList.entrySet()) {
			String keyFilial = entry.getKey();
			Identity<FilialEntity> idFilial = Identity.createFrom(keyFilial);
			EstoqueTO pedidoEstoqueTO = new EstoqueTO();
			pedidoEstoqueTO.setChave(keyFilial);
			FilialEntity filial = filialEntityRepository.get(idFilial);
			if(filial!=null)
				filiais.add(new ComboTO(filial.getId().longValue(),filial.getDescricao()));
		}
		return filiais;
	}
	
	/**
	 * Busca os ids de Filial
	 */
	@SuppressWarnings("unused")
	private Set<Long> getIdsFilialList(Identity<UsuarioEntity> usuario) throws Exception {
		
		// Returns the ids of the user's active branches through the generic DAO for Local, using
		// the query from getQueryFilial.
		Set<Long> filiais =
			ServiceManager
					.get(IDAOFactoryService.class)
					.getDaoByEntity(Local.class)
					.getIdSet(getQueryFilial(usuario).getQueryObject());
		
		return filiais;
	}

	/**
	 * Obtem um queryBuilder para as filiais ativas do usuario
	 */
	private FilialQueryBuilder getQueryFilial(Identity<UsuarioEntity> usuario){
		
		// Combines the user restriction with somenteAtivos. getEstoqueEntity embeds this query
		// object as a branch sub-query when no branch is given.
		FilialQueryBuilder query = FilialQueryBuilder.and()
				.usuario(usuario,true)
				.somenteAtivos();
		return query;
	}
	
	/**
	 * Obtém a lista de filiais que possuem estoque
	 */
	@SuppressWarnings("unused")
	private List<ComboTO> getListFilial() throws Exception {
		
		FilialQueryBuilder query = FilialQueryBuilder.and()
				.somenteAtivos();
		List<ComboTO> listaLocais = new FilialEntityRepository().getListPorQueryBuilder(query);
		List<ComboTO> locaisRecuperado = new ArrayList<ComboTO>();
		// Runs one active-stock query per active branch, and keeps a branch when the returned list
		// is non-null.
		for(ComboTO local : listaLocais){
			EstoqueQueryBuilder queryEstoque = EstoqueQueryBuilder.and().somenteAtivos();
			queryEstoque.filial(new Identity<FilialEntity>(local.getIdLong()));
			List<EstoqueEntity> listEstoque = new EstoqueEntityRepository().getList(queryEstoque );
			if(listEstoque != null){
				locaisRecuperado.add(local);
			}
		}
		return ModelUtil.configureComboToList(locaisRecuperado, true, true);
	}	

	private List<ComboTO> getTipoEstoqueComboTOList(List<TipoEstoqueVO> tipoPedidoVOList){

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (TipoEstoqueVO tipoEstoqueVO : tipoPedidoVOList) {
			retorno.add(new ComboTO(tipoEstoqueVO.getCodigo(),tipoEstoqueVO.getDescricao()));
		}
		// Codes and descriptions keep the sorted order, so header positions line up with the
		// quantity cells built by criaEstoqueTO.
		return ModelUtil.configureComboToList(retorno, false, true);
	}
	
	/**
	 * Carrega os Estoques para um produto e filial especifico
	 * @param idFilial
	 * @return
	 * @throws Exception
	 */
	private List<EstoqueEntity> getEstoqueEntity(Identity<UsuarioEntity> usuario, String idFilial, String idTipoEstoque) throws Exception {
		// Validate throws IllegalArgumentException when the user or product is missing or the user
		// id is new. Every search therefore needs the package-private constructor and a loaded
		// product.
		Validate.notNull(idUsuario, "Usuario: é necessário informar um usuário para pesquisar as filiais.");
		Validate.notNull(produto, "Produto: é necessário informar um produto para carregar o estoque.");
		Validate.isTrue(!idUsuario.isNew(), "Usuario: é necessário informar um usuário para pesquisar as filiais.");

		EstoqueQueryBuilder query = new EstoqueQueryBuilder();
		query.produto(produto.getId());

		// A null or blank idFilial means no specific branch.
		if ( (idFilial != null) && (!idFilial.trim().equals(""))) {
			Identity<FilialEntity> filial = Identity.createFrom(idFilial);
			query.filial(filial);
		} else {
			// Without a branch, either every branch is searched (flag true) or the branch filter
			// becomes a sub-query of the user's active branches.
			if(!sim3gEstoqueProdutoBuscaGeral)
			query.filial(getQueryFilial(usuario).getQueryObject());
		}

		if (idTipoEstoque != null ) {
			// Parsed with new Long, so a non-numeric string, including an empty one, throws
			// NumberFormatException.
			query.tipoEstoque(new Long(idTipoEstoque));
		}

		// Only active stock rows are returned, for every caller.
		query.somenteAtivos();
		List<EstoqueEntity> estoqueList = new EstoqueEntityRepository().getList(query);
		return estoqueList;
	}

	/**
	 * Groups rows first by branch key and then by the full key branch_type, summing quantities.
	 * Example: if a branch identity prints as 12, the rows (12, A, 5), (12, A, 3) and (no branch,
	 * B, 2) yield {"12": {"12_A": 8}, "0": {"0_B": 2}}.
	 */
	private Map<String, Map<String, BigDecimal>> criaFilialTipoEstoqueList(List<EstoqueEntity> estoqueList) {
		Map<String, Map<String,BigDecimal>> filiais = new HashMap<String,Map<String, BigDecimal>>();
		Map<String, BigDecimal> estoquePorTipoEstoque = new HashMap<String, BigDecimal>();
		BigDecimal soma = DecimalUtils.zero();
		for (EstoqueEntity estoqueEntity : estoqueList) {
			TipoEstoqueVO tpVO = estoqueEntity.getTipoEstoqueVO();
			Identity<FilialEntity> filial = estoqueEntity.getFilial();
			String chave = getChaveEstoque(filial, tpVO.getCodigo());
			
			// Types not yet known are added to the shared tipoEstoqueMap, which is why callers
			// sort the types only after this grouping.
			if (!tipoEstoqueMap.containsKey(tpVO.getCodigo())) {
				tipoEstoqueMap.put(tpVO.getCodigo(), tpVO);
			}
			
			// The branch key is the text before the first underscore, so a type code that contains
			// underscores does not change it.
			String[] k = StringUtil.split(chave, "_");
			//Guarda a chave da filial (k[0])
			String keyFilial = k[0];
			// Verifica se o grupo de tipo de estoque para esta filial ja foi inicializado
			if (!filiais.containsKey(keyFilial)) {
				estoquePorTipoEstoque = new HashMap<String, BigDecimal>();
			} else {
				estoquePorTipoEstoque = filiais.get(keyFilial);
			}
			
			// Verifica se este grupo ja tem este tipo de controle
			if (estoquePorTipoEstoque.containsKey(chave)) {
				// An existing total for the same branch and type is increased. Otherwise the row's
				// own quantity starts the total.
				soma = estoquePorTipoEstoque.get(chave);
				soma = DecimalUtils.somar(soma, estoqueEntity.getQuantidade());
			} else {
				soma = estoqueEntity.getQuantidade();
			}
			estoquePorTipoEstoque.put(chave, soma);
			// Putting the same inner map again changes nothing for an existing branch, and it
			// registers the map for a new branch.
			filiais.put(keyFilial, estoquePorTipoEstoque);
		}
		return filiais;
	}

	private Map<String, BigDecimal> criaTotalizadoresPorTipoEstoque(List<EstoqueEntity> estoqueEntityList,
			List<TipoEstoqueVO> tipoEstoqueOrdenadoList) {
		// Seeded with each sorted type's description at zero, so the totals follow column order
		// and types without stock still show 0.
		Map<String, BigDecimal> estoqueMap = new LinkedHashMap<String, BigDecimal>(0);
		for(TipoEstoqueVO tipoEstoque : tipoEstoqueOrdenadoList) {
			estoqueMap.put(tipoEstoque.getDescricao(), BigDecimal.ZERO);
		}
		for(EstoqueEntity ee : estoqueEntityList) {
			String key = ee.getTipoEstoqueVO().getDescricao();
			// Keyed by description, so two types that share a description are summed into one
			// total. A description missing from the seed is appended at the end.
			if(estoqueMap.containsKey(key))
				estoqueMap.put(key, DecimalUtils.somar(estoqueMap.get(key), ee.getQuantidade()));
			else
				estoqueMap.put(key, ee.getQuantidade());
		}
		return estoqueMap;
	}
	
	/**
	 * Transforma o mapa para ser entendido pela tabela
	 * @param mapFilialList
	 * @param tipoEstoqueOrdenadoList
	 * @return
	 */
	private List<EstoqueTO> criaEstoqueTO(Map<String, Map<String, BigDecimal>> mapFilialList,
			List<TipoEstoqueVO> tipoEstoqueOrdenadoList) throws RepositoryException {
		
		List<EstoqueTO> estoqueTOList = new ArrayList<EstoqueTO>();
		FilialEntityRepository filialEntityRepository = new FilialEntityRepository();
		
		// Produces one row per branch key in HashMap iteration order, which is unspecified.
		for(Map.Entry<String, Map<String, BigDecimal>> entry : mapFilialList.entrySet()) {
			// Guarda a chave que será a filial para pesquisa da filial
			// A filial deve iniciar com 0 pois estoque está ligado com alguns tipo de estoque que não possuem Filial
			String keyFilial = entry.getKey();
			Identity<FilialEntity> idFilial = Identity.createFrom(keyFilial);
			// Guarda o grupo de tipo de estoque no qual essa filial possui
			Map<String, BigDecimal> estoquePorTipoEstoque = entry.getValue();
			// Cria um EstoqueTO para representar a tabela para filial
			EstoqueTO pedidoEstoqueTO = new EstoqueTO();
			// atualiza a chave para filial para controle interno
			pedidoEstoqueTO.setChave(keyFilial);
			// A key with no matching branch gets an empty unit label.
			FilialEntity filial = filialEntityRepository.get(idFilial);
			if (filial != null) {
				pedidoEstoqueTO.setUnidade(filial.getDescricao());
			} else {
				pedidoEstoqueTO.setUnidade("");
			}
			
			List<String> estoqueTipoEstoqueList = new ArrayList<String>();
			// Produces one cell per sorted type, so the cells line up with the header. The key is
			// rebuilt with getChaveEstoque from the parsed branch id, so it must match the string
			// used while grouping. A missing combination shows zero formatted to two decimals.
			for(TipoEstoqueVO tpVO : tipoEstoqueOrdenadoList) {
				// Pega a quantidade deste tipo de estoque na filial
				String chave = getChaveEstoque(idFilial, tpVO.getCodigo());
				BigDecimal qtdeEstoque = estoquePorTipoEstoque.get(chave);
				if(qtdeEstoque != null) {
					estoqueTipoEstoqueList.add(DecimalUtils.formatar(qtdeEstoque, 2));
				} else { // Preenche com 0 caso não contenha
					estoqueTipoEstoqueList.add(DecimalUtils.formatar(DecimalUtils.zero(), 2));
				}	
			}
			// Atualiza a propriedade com a lista ordenada novamente
			pedidoEstoqueTO.setEstoqueTipoEstoque(estoqueTipoEstoqueList);
			estoqueTOList.add(pedidoEstoqueTO);
		}
		return estoqueTOList;
	}

	private List<LoteTO> criaLoteListPorEstoqueEntity(List<EstoqueEntity> estoqueList) {
		List<LoteTO> retorno = new ArrayList<LoteTO>();

		for (EstoqueEntity estoqueEntity : estoqueList) {
			
			String tipoEstoque = estoqueEntity.getTipoEstoqueVO().getDescricao();
			
			// Each batch of each stock row becomes one flat entry labelled with that row's stock
			// type description. Rows without batches contribute nothing.
			for (LoteVO vo : estoqueEntity.getLoteList()) {
				LoteTO lote = new LoteTO();
				lote.setChave(String.valueOf(vo.getIdLote()));
				lote.setCodigo(vo.getCodigo());
				lote.setDescricao(vo.getDescricao());
				lote.setQuantidade(vo.getQuantidade());
				lote.setDescricaoTipoEstoque(tipoEstoque);

				retorno.add(lote);
			}
		}
		return retorno;
	}	
	
	private List<TipoEstoqueVO> ordenaTipoEstoque(Map<String, TipoEstoqueVO> mapTipoEstoqueList) {
		List<TipoEstoqueVO> retorno = new ArrayList<TipoEstoqueVO>(mapTipoEstoqueList.values());
		Collections.sort(retorno, new Comparator<TipoEstoqueVO>() {
			@Override
			public int compare(TipoEstoqueVO vo1, TipoEstoqueVO vo2) {
				// Sorts ascending by ordem. Ties keep the order of the map's values, which HashMap
				// leaves unspecified.
				return (int) (vo1.getOrdem() - vo2.getOrdem());
			}
		});
		return retorno;
	}
		
	private String getChaveEstoque(Identity<FilialEntity> filial, String chaveTipoEstoque) {
		StringBuffer chave = new StringBuffer();
		// A null or new branch identity maps to "0", so stock without a branch still gets a key.
		// Example: a branch printing as 7 with type code X gives "7_X", and no branch with X gives
		// "0_X".
		if ((filial!=null)&&(!filial.isNew())) {
			chave.append(filial.toString());
		} else {
			chave.append("0");
		}
		chave.append("_");
		chave.append(chaveTipoEstoque);

		return chave.toString();
	}
	
	public void searchEstoqueList(String termo, Long[] idsEmbalagem,Long[] idsSegmento, Long[] idsFilial, 
			Long[] idsProdutoGrade, Long[] idsTipoEstoque, Long[] idsProfissional, int first, int rowsPg) throws WSException
	{
		// Runs a paged search: first and rowsPg are passed to the DAO together with the current
		// product's id, so produto must be loaded. The items and then the total count go to
		// listenerProdutoEstoque.
		IEstoqueDAO dao = (IEstoqueDAO) DAOFactory.getDao(Estoque.class);
		
		SearchReturn sr = dao.buscaEstoqueList(termo, produto.getId().longValue(), idsEmbalagem, idsSegmento, idsFilial,
		         idsProdutoGrade, idsTipoEstoque, idsProfissional, first, rowsPg, ProdutoEstoqueTO.class); 
		
		listenerProdutoEstoque.atualizaItems(sr.getList());
		listenerProdutoEstoque.atualizaCount(sr.getCount().intValue());
		
	}

}
