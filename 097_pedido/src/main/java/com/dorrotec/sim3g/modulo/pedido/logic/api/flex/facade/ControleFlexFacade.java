/*
 * Builds the screen data for the flex balance control, either as a summary for one order or as a
 * paged search over flex control records, and pushes results to listener delegators. The first
 * constructor (model parameter and user) prepares listener and listenerPedido for the order and
 * search screens. The second (flex) prepares listenercf for indexer lookup and paged listing. So
 * each method works only on a facade built by the constructor that set the fields it reads. Order
 * screens call alterarPedido before getDadosIniciaisControleFlexPedidoTO, which reads the pedido
 * field it sets.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IFlexDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IControleFlexListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.ControleFlexMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.DadosIniciaisControleFlexPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.to.DadosIniciaisControleFlexTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.FlexEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.query.IndexadorQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.query.PedidoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.Transformer;

/**
 * Fachada do Controle Flex utilizada no modúlo de Ctrole Flex (Portifólio).
 */
public class ControleFlexFacade implements IControleFlexFacade {

	/**
	 * Page size used by the no-argument getList, which always requests rows 0 to 25.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Order whose flex movements are summarised; only alterarPedido assigns it, so it stays null
	 * until that is called with a non-null id.
	 */
	Identity<IPedidoAggregate> pedido;

	/**
	 * Flex model code read by enablePorParametro to choose the enabled search fields and passed to
	 * buscaControleFlex to find the matching control record.
	 */
	String parametroModeloFlex;

	/**
	 * Logged user, set only by the first constructor; it scopes the filial, user and local lists
	 * and becomes the default user id of the initial data.
	 */
	Identity<UsuarioEntity> usuario;

	IControleFlexFacadeListener listener;

	private SlickGridComponent<ControleFlexTO> slickGrid;

	/**
	 * Flex whose control records getList lists; set only by the second constructor and used when
	 * no flex id is passed.
	 */
	Identity<FlexEntity> flex;
	
	IControleFlexPedidoFacadeListener listenerPedido;
	
	IControleFlexListener listenercf;

	/**
	 * Prepares the facade for the order and balance-search screens: listener and listenerPedido
	 * get delegators, while flex, listenercf and slickGrid stay null.
	 */
	ControleFlexFacade(String modeloFlex, Identity<UsuarioEntity> usuario) throws Exception {
		this.parametroModeloFlex = modeloFlex;
		this.usuario = usuario;
		this.listener = EventDelegatorFactory
				.createEventDelegator(IControleFlexFacadeListener.class);
		this.listenerPedido = EventDelegatorFactory
				.createEventDelegator(IControleFlexPedidoFacadeListener.class);
	}

	/**
	 * Prepares the facade for the paged flex control listing: listenercf gets a delegator and the
	 * grid is bound to ControleFlex, while the model parameter, user and order stay null.
	 */
	ControleFlexFacade(Identity<FlexEntity> flex) throws Exception {
		this.flex = flex;
		this.listenercf = EventDelegatorFactory.createEventDelegator(IControleFlexListener.class);
		this.slickGrid = new SlickGridComponent<ControleFlexTO>(ControleFlex.class);
		
	}
	/**
	 * Obtém o parametro do modelo de flex.
	 * 
	 * @return
	 */
	public String getParametroModelo() {
		return parametroModeloFlex;
	}

	/**
	 * Alterar o parametro de modelo de flex.
	 * 
	 * @param modelo
	 */
	public void setModeloFlex(String modelo) {
		this.parametroModeloFlex = modelo;
	}

	/**
	 * Returns the listenercf delegator cast to the delegator type; it is null unless the flex
	 * constructor built this facade.
	 */
	public EventDelegatorFactory.IEventDelegator<IControleFlexListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IControleFlexListener>) listenercf;
	}

	/**
	 * Returns the listener delegator through which getLocalList and pesquisaControleFlex publish
	 * client, local and balance updates.
	 */
	public EventDelegatorFactory.IEventDelegator<IControleFlexFacadeListener> getEventDelegatorControleFlex() {
		return (EventDelegatorFactory.IEventDelegator<IControleFlexFacadeListener>) listener;
	}
	
	/**
	 * Returns the listenerPedido delegator, created only by the first constructor.
	 */
	public EventDelegatorFactory.IEventDelegator<IControleFlexPedidoFacadeListener> getEventDelegatorControleFlexPedido() {
		return (EventDelegatorFactory.IEventDelegator<IControleFlexPedidoFacadeListener>) listenerPedido;
	}

	/**
	 * A null id leaves the current order untouched, so an earlier order stays selected.
	 */
	public void alterarPedido(String idPedido) throws Exception {

		if (idPedido != null) {
			pedido = Identity.createFrom(idPedido);
		}
	}

	/**
	 * Obtém a listagem de códigos e descrições de indexador e a envia ao listener.
	 * 
	 * @throws DAOException
	 */
	public void getIndexadorList(String term) throws DAOException {

		// Filters indexers by the typed term and keeps only active ones before the combo list goes
		// to listenercf, so this needs the flex constructor.
		IndexadorQueryBuilder query = new IndexadorQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		List<ComboTO> list = query.getComboList();
		listenercf.atualizaIndexadorTOList(ModelUtil.configurarComboTOList(list, false));

	}

	// inicia a pagina page
	@Override
	public DadosIniciaisControleFlexTO getDadosIniciaisControleFlexTO() throws Exception {

		// Builds the search screen's start state: enabled fields from the model, filial and user
		// combos scoped to the logged user, an empty configured local combo, and zero balances.
		DadosIniciaisControleFlexTO to = new DadosIniciaisControleFlexTO();

		to = enablePorParametro(parametroModeloFlex, to);

		to.setUnidadeFilialList(getFilialList(usuario));
		to.setLocalList(ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, true));
		to.setUsuarioProfissionalList(getUsuarioList(usuario));


		String idFilial = null;
		// A filial is preselected only when the configured list has exactly two entries, taking
		// the one at index 1; any other size leaves idFilial null.
		if (to.getUnidadeFilialList() != null && to.getUnidadeFilialList().size() == 2) {
			idFilial = to.getUnidadeFilialList().get(1).getId();
		}
		to.setIdUnidadeFilial(idFilial);
		// The user id comes from the Identity's string form, so the logged user starts selected.
		to.setIdUsuario(usuario.toString());
		to.setSaldoDisponivel(DecimalUtils.zero());
		to.setSaldoALiberar(DecimalUtils.zero());

		return to;
	}

	/**
	 * Lists active filiais linked to the given user and runs them through configureComboToList
	 * with both flags true, the same setup as the local combo.
	 */
	private List<ComboTO> getFilialList(Identity<UsuarioEntity> usuario) throws Exception {
		FilialEntityRepository feReporitory = new FilialEntityRepository();
		FilialQueryBuilder query = FilialQueryBuilder.and().usuario(usuario, true).somenteAtivos();
		List<ComboTO> comboTOList = feReporitory.getListPorQueryBuilder(query);
		return ModelUtil.configureComboToList(comboTOList, true, true);
	}

	/**
	 * Ignores a null or new client id; otherwise the client must match exactly one record before
	 * its data and locals are sent to listener.
	 */
	public void getLocalList(String idCliente) throws Exception {

		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		if (cliente != null && !cliente.isNew()) {

			ClienteEntityRepository ceReporitory = new ClienteEntityRepository();
			ClienteQueryBuilder queryCliente = ClienteQueryBuilder.and();
			queryCliente.cliente(cliente);
			List<ClienteTO> cliTOList = ceReporitory.busca(queryCliente);
			if (cliTOList != null && cliTOList.size() == 1) {

				listener.updateCliente(cliTOList.get(0));

				LocalAggregateRepository leReporitory = new LocalAggregateRepository();
				LocalQueryBuilder query = LocalQueryBuilder.and();
				// Locals are limited to the chosen client and the logged user, so both ids must be
				// persisted values here.
				query.cliente(cliente.longValue());
				query.usuario(usuario.longValue(), true);
				query.somenteAtivos();
				List<ComboTO> comboTOList = leReporitory.buscaComboTo(query);

				String idLocal = null;
				// The single-local check runs on the raw query result before configureComboToList,
				// so exactly one active local preselects it and zero or several leave idLocal
				// null.
				if (comboTOList != null && comboTOList.size() == 1) {
					idLocal = comboTOList.get(0).getId();
				}

				comboTOList = ModelUtil.configureComboToList(comboTOList, true, true);
				listener.updateLocalList(comboTOList);
				// The list is published before the selection, so listeners get the options before
				// idLocal is applied.
				listener.updateLocal(idLocal);
			}
		}
	}

	/**
	 * Users come from the logged user's hierarchy, active only, with the last configureComboToList
	 * flag false, unlike the filial list.
	 */
	private List<ComboTO> getUsuarioList(Identity<UsuarioEntity> usuario) throws Exception {
		UsuarioEntityRepository ueReporitory = new UsuarioEntityRepository();
		UsuarioQueryBuilder query = UsuarioQueryBuilder.and().hierarquia(usuario).somenteAtivos();
		return ModelUtil.configureComboToList(ueReporitory.getList(query), true, false);
	}

	@Override
	public DadosIniciaisControleFlexPedidoTO getDadosIniciaisControleFlexPedidoTO() throws Exception {

		// Every count and balance starts at zero, so an order that is unset, new, unidentified or
		// missing any key returns zeros and an empty movement list.
		DadosIniciaisControleFlexPedidoTO to = new DadosIniciaisControleFlexPedidoTO();

		to.setSaldoDisponivel(DecimalUtils.zero());
		to.setSaldoALiberar(DecimalUtils.zero());
		to.setQuantidadeItens(DecimalUtils.zero());
		to.setQuantidadeProdutos(0);

		List<ControleFlexMovimentoTO> movimentoList = new ArrayList<ControleFlexMovimentoTO>(0);
		BigDecimal saldoGerado = DecimalUtils.zero();
		BigDecimal saldoUtilizado = DecimalUtils.zero();
			
		
		if (pedido != null && !pedido.isNew()) {

			PedidoAggregateRepository pedidoAggregateRepository = new PedidoAggregateRepository();
			PedidoIdentificacaoVO identificacao = pedidoAggregateRepository.getIdentificacao(pedido.longValue());

			if (identificacao != null) {

				// Product lines are loaded once and reused for the item summary and for building
				// one movement row per line.
				List<PedidoProdutoVO> ppVOList = getPedidoProdutoVOList(pedido);
				
				to = getResumoPedido(to, ppVOList);

				Identity<FilialEntity> filial = identificacao.getFilialVenda();
				Identity<ClienteEntity> cliente = identificacao.getClienteVO().getCliente();
				Identity<LocalAggregate> local = identificacao.getClienteVO().getLocal();
				Identity<UsuarioEntity> usuario = identificacao.getUsuarioProfissional();

				// A flex control can be looked up only when filial, client, local and sales user
				// are all present and persisted; if any one is missing, the order's totals stay
				// zero.
				if (filial != null && !filial.isNew() && usuario != null && !usuario.isNew() && cliente != null && !cliente.isNew() && local != null && !local.isNew()) {

					ControleFlexAggregateRepository cfaRepository = new ControleFlexAggregateRepository();
					Identity<ControleFlexAggregate> idControleFlex = cfaRepository.buscaControleFlex(getParametroModelo(), cliente, local, filial, usuario);

					if (idControleFlex != null) {

						// Loads the full aggregate because the balance getters used below are read
						// from it.
						ControleFlexAggregate controleFlex = cfaRepository.get(idControleFlex, true);

						to.setSaldoDisponivel(controleFlex.getSaldoDisponivel());
						
						IAmbienteService service = ServiceManager.get(IAmbienteService.class);
						// The pending balance depends on the environment: the web uses the value
						// for finished orders, other environments the value without movements.
						if(service.isWeb()){
							to.setSaldoALiberar(controleFlex.getSaldoALiberarPedidosFinalizados());
						}else{
							to.setSaldoALiberar(controleFlex.getSaldoALiberarSemMovimentos());
						}						

						movimentoList = getControleFlexMovimentoTOList(pedido, controleFlex.getId(), ppVOList);

					} else {
						// When no control matches, movements are still fetched for the order
						// without a control filter, so each product line still yields a row.
						movimentoList = getControleFlexMovimentoTOList(pedido, null, ppVOList);
					}

					// Totals come from every DAO movement of the order, not only the rows in
					// movimentoList; each row holds either a generated or a used amount.
					List<ControleFlexMovimentoTO> movimentoTOList = getControleFlexMovimentoTOList(pedido);

					for (ControleFlexMovimentoTO movimentoTO : movimentoTOList) {
						saldoGerado = DecimalUtils.somar(saldoGerado, movimentoTO.getValorGerado());
						saldoUtilizado = DecimalUtils.somar(saldoUtilizado, movimentoTO.getValorUtilizado());								
					}
				}
			}
		}
		to.setMovimentoList(movimentoList);
		to.setTotalGerado(saldoGerado);
		to.setTotalUtilizado(saldoUtilizado);

		return to;
	}

	/**
	 * Returns an empty list for a null or new order; repository errors are wrapped in
	 * LogicException so callers see logic-layer failures only.
	 */
	private List<PedidoProdutoVO> getPedidoProdutoVOList(Identity<IPedidoAggregate> pedido) throws LogicException {
		try{
			List<PedidoProdutoVO> retorno = new ArrayList<PedidoProdutoVO>(0);
			if (pedido != null && !pedido.isNew()) {
				PedidoAggregateRepository pRepositoty = new PedidoAggregateRepository();
				PedidoProdutoQueryBuilder query = PedidoProdutoQueryBuilder.and();
				query.pedido(pedido);
				retorno = pRepositoty.getPedidoProdutoVOList(query);
			}
			return retorno;
		} catch (RepositoryException re) {
			throw new LogicException(re);
		}
	}

	/**
	 * Counts each product line once and sums the line quantities. For example, three lines with
	 * quantities 2, 5 and 1 give 3 products and 8 items, while an empty list leaves both at zero.
	 */
	private DadosIniciaisControleFlexPedidoTO getResumoPedido(DadosIniciaisControleFlexPedidoTO dados, List<PedidoProdutoVO> ppVOList) {

		BigDecimal quantidadeItens = DecimalUtils.zero();
		int quantidadeProdutos = 0;

		for (PedidoProdutoVO vo : ppVOList) {
			quantidadeProdutos++;
			quantidadeItens = DecimalUtils.somar(quantidadeItens, vo.getQuantidade());
		}
		dados.setQuantidadeItens(quantidadeItens);
		dados.setQuantidadeProdutos(quantidadeProdutos);

		return dados;
	}

	// Controle de relaçoes com obrigatoriedades de pesquisa de acordo com o modelo de flex cadastrado (Vai para Dados)
	private DadosIniciaisControleFlexTO enablePorParametro(String parametro, DadosIniciaisControleFlexTO dados) {

		boolean enabledFilial = false;
		boolean enabledCliente = false;
		boolean enabledLocal = false;
		boolean enabledUsuario = false;

		if (parametro != null) {
			if (parametro.equals("PARC")) {
				enabledCliente = true;
			} else if (parametro.equals("PAFI")) {
				enabledCliente = true;
				enabledFilial = true;
			} else if (parametro.equals("PAUS")) {
				enabledCliente = true;
				enabledUsuario = true;
			} else if (parametro.equals("PFUS")) {
				enabledCliente = true;
				enabledFilial = true;
				enabledUsuario = true;
			} else if (parametro.equals("LOPA")) {
				enabledLocal = true;
				enabledCliente = true;
			} else if (parametro.equals("LPFI")) {
				enabledLocal = true;
				enabledCliente = true;
				enabledFilial = true;
			} else if (parametro.equals("LPUS")) {
				enabledLocal = true;
				enabledCliente = true;
				enabledUsuario = true;
			} else if (parametro.equals("LPFU")) {
				enabledLocal = true;
				enabledCliente = true;
				enabledFilial = true;
				enabledUsuario = true;
			} else if (parametro.equals("USUA")) {
				enabledUsuario = true;
			} else if (parametro.equals("USFI")) {
				enabledUsuario = true;
				enabledFilial = true;
			}
		}

		dados.setEnabledFilial(enabledFilial);
		dados.setEnabledCliente(enabledCliente);
		dados.setEnabledLocal(enabledLocal);
		dados.setEnabledUsuario(enabledUsuario);

		return dados;
	}

	/**
	 * Returns one movement row per product line of the order, taking the stored movement for that
	 * product or a zero row built from the product's code and description, sorted by the row
	 * type's natural order.
	 */
	private List<ControleFlexMovimentoTO> getControleFlexMovimentoTOList(Identity<IPedidoAggregate> pedido, Identity<IControleFlexAggregate> controleFlex, List<PedidoProdutoVO> voList) throws Exception {

		List<ControleFlexMovimentoTO> retorno = new ArrayList<ControleFlexMovimentoTO>(0);

		ControleFlexAggregateRepository cfaRepository = new ControleFlexAggregateRepository();
		ProdutoAggregateRepository pRepository = new ProdutoAggregateRepository();

		ControleFlexMovimentoQueryBuilder query = createQueryControleFlexMovimento(pedido, controleFlex);
		// The result is keyed by product id, which is how each order line finds its movement
		// below.
		Map<Long, ControleFlexMovimentoTO> movimentoList = cfaRepository.getControleFlexMovimentoTOList(query);

		// If the filtered query finds nothing, movements are looked up again without the control
		// filter, but only for a transmitted order whose status code is present and not "NF".
		if ((movimentoList == null) || (movimentoList.size() == 0)) {
			PedidoAggregateRepository pedidoAggregateRepository = new PedidoAggregateRepository();
			boolean pedidoTransmitido = pedidoAggregateRepository.isTransmitido(pedido.longValue());
			if (pedidoTransmitido){
				Pedido pedidoByPK = pedidoAggregateRepository.getByPK(pedido.longValue()); 
				String sglTipoSituacaoPedido = pedidoByPK.getTipoSituacaoPedido().getSglTipoSituacaoPedido();
				// pedido transmitido fora da situação "NF": busca os movimentos sem filtrar pelo controle flex
				boolean situacaoDiferenteNF = (sglTipoSituacaoPedido != null && !sglTipoSituacaoPedido.equals("NF")); 
				if(situacaoDiferenteNF) {
					query = createQueryControleFlexMovimento(pedido, null);
					movimentoList = cfaRepository.getControleFlexMovimentoTOList(query);
				}
			}
		}
		
		for (PedidoProdutoVO vo : voList) {
			// A product that appears on two lines matches the same map entry, so the same movement
			// object is added twice.
			if (movimentoList.containsKey(vo.getProduto().longValue())) {
				retorno.add(movimentoList.get(vo.getProduto().longValue()));
			} else {
				ProdutoAggregate produto = pRepository.getByPk(vo.getProduto().longValue());
				ProdutoResumoTO resumo = new ProdutoResumoTO(produto.getId().longValue(), produto.getCodigo(), produto.getDescricao());
				// Products without a movement get zero generated and used amounts, with the line
				// key as the row key.
				ControleFlexMovimentoTO to = new ControleFlexMovimentoTO(vo.getChave(), resumo, DecimalUtils.zero(), DecimalUtils.zero());
				retorno.add(to);
			}
		}
		
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * The control filter is added only when a control id is given, so passing null returns the
	 * order's active movements across every control.
	 */
	private ControleFlexMovimentoQueryBuilder createQueryControleFlexMovimento(Identity<IPedidoAggregate> pedido, Identity<IControleFlexAggregate> controleFlex) {
		ControleFlexMovimentoQueryBuilder query = ControleFlexMovimentoQueryBuilder.and();
		if (controleFlex != null) {
			query.controleFlex(controleFlex.longValue());
		}
		query.pedido(pedido.longValue());
		query.somenteAtivos();
		return query;
	}

	/**
	 * Reads every movement of the order straight from the DAO, with no control filter, and turns
	 * each raw row into a total-only entry with no product summary.
	 */
	@SuppressWarnings("unchecked")
	private List<ControleFlexMovimentoTO> getControleFlexMovimentoTOList(Identity<IPedidoAggregate> pedido) throws Exception {

		List<ControleFlexMovimentoTO> retorno = new ArrayList<ControleFlexMovimentoTO>(0);

		IControleFlexMovimentoDAO dao = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);

		// A bare Pedido carrying only the key is built as the DAO's search argument.
		Pedido p = new Pedido();
		p.setPK(pedido.longValue());
		
		retorno = dao.buscarMovimentos(p,
				new Transformer() {
			        @Override
			        public Object transform(Object input) {
			            Object[] array = (Object[]) input;
			            String chave = String.valueOf(array[1]);
			            BigDecimal valorGerado = DecimalUtils.zero();
			            BigDecimal valorUtilizado = DecimalUtils.zero();
			            // Column 7 holds a signed amount that is split by sign. For example, 40
			            // becomes generated 40 and used 0, and -12.50 becomes generated 0 and used
			            // 12.50. A null or zero amount leaves both at zero.
			            BigDecimal valor = (BigDecimal) array[7];
			            if (valor != null) {
			            	if (valor.compareTo(DecimalUtils.zero()) > 0) {
			            		valorGerado = valor;
			            	} else if (valor.compareTo(DecimalUtils.zero()) < 0) {
			            		valorUtilizado = valor.negate();
			            	}
			            }
						return new ControleFlexMovimentoTO(chave, null, valorGerado, valorUtilizado);
			        }
			    });
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * Sends the two balances of the control matching the chosen filters to listener, or zeros when
	 * no persisted user is given or no control matches.
	 */
	public void pesquisaControleFlex(String idFilial, String idCliente, String idLocal, String idUsuario) throws Exception {

		Identity<FilialEntity> filial = Identity.createFrom(idFilial);
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		Identity<LocalAggregate> local = Identity.createFrom(idLocal);
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);

		if (usuario != null && !usuario.isNew()) {
			ControleFlexAggregateRepository cfaRepository = new ControleFlexAggregateRepository();
			// Only the user is checked here; filial, client and local go to buscaControleFlex as
			// parsed, even if null or new, and the model parameter decides which of them matter.
			Identity<ControleFlexAggregate> idControleFlex = cfaRepository.buscaControleFlex(getParametroModelo(), cliente, local, filial, usuario);

			if (idControleFlex != null) {
				ControleFlexAggregate controleFlex = cfaRepository.get(idControleFlex, new Boolean(true));

				listener.updateSaldoDisponivel(controleFlex.getSaldoDisponivel());
				// This path reports getSaldoALiberar, not the environment-specific pending value
				// used on the order screen.
				listener.updateSaldoALiberar(controleFlex.getSaldoALiberar());
			} else {
				listener.updateSaldoDisponivel(DecimalUtils.zero());
				listener.updateSaldoALiberar(DecimalUtils.zero());
			}

		} else {
			listener.updateSaldoDisponivel(DecimalUtils.zero());
			listener.updateSaldoALiberar(DecimalUtils.zero());
		}
	}

	/**
	 * Loads a Flex by primary key; a DAO failure is rethrown as a new DAOException carrying only
	 * the original message, without its cause.
	 */
	public Flex getFlex(Long id) throws DAOException {
		IFlexDAO flexDAO = (IFlexDAO) DAOFactory.getDao(Flex.class);
		Flex entity;
		try {
			entity = (Flex) flexDAO.findByPk(id);
		} catch (DAOException e) {
			throw new DAOException(e.getMessage());
		}

		return entity;
	}

	@Override
	public void getList() throws Exception {
		// Loads the first page of every control of this facade's flex, with all filters null and
		// no search term.
		getList(flex.longValue(), null, null,  null, null, null, null, null, null, null, null, null, 0, defaultRowsPg, null);

	}

	@Override
	public void getList(Long idFlex, Long[] unidade, Long[] profissional, Long[] cliente, Long[] local, BigDecimal saldoDisponivelDe, BigDecimal saldoDisponivelAte, BigDecimal saldoALiberarDe, BigDecimal saldoALiberarAte, BigDecimal saldoInicialDe, BigDecimal saldoInicialAte, Byte[] idnAtivo, int first, int rowsPg, String termo) throws DAOException {
		
		IControleFlexDAO dao = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);

		// Falls back to the flex given at construction when the caller passes no flex id.
		if (idFlex == null)
			idFlex = flex.longValue();

		
		// The page is read with first and rowsPg, and the count is then taken with the same
		// filters but no paging, so the total covers every match.
		List<ControleFlexTO> toList = dao.busca(idFlex, unidade, profissional, cliente, local, saldoDisponivelDe, saldoDisponivelAte, saldoALiberarDe, saldoALiberarAte, saldoInicialDe, saldoInicialAte, idnAtivo, first, rowsPg, termo, ControleFlexTO.class);
		// listenercf receives the total before the page items.
		listenercf.atualizaCount(dao.getCount(idFlex, unidade, profissional, cliente, local, saldoDisponivelDe, saldoDisponivelAte, saldoALiberarDe, saldoALiberarAte, saldoInicialDe, saldoInicialAte, idnAtivo, termo));
		listenercf.atualizaItems(toList);		
		
	}
}
