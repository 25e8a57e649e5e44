/*
 * Loads the sales-order listing and keeps it in memory, grouped by client id, then by local id,
 * then by order id, with each order's listing TO at the bottom. Each search method fills a
 * PedidoAggregateQueryBuilder, runs it through PedidoAggregateRepository.listaParaConsulta, sorts
 * the rows and rebuilds the grouped map and the per-client totals, then notifies the listener and
 * stores the map in the shared retorno TO. The refresh, approval and reproval methods patch that
 * same map one order at a time and recompute the totals. A search must therefore run before any
 * refresh, because the map is only created by a search. getDadosIniciaisPedidoListagemTO fills the
 * same retorno TO with the filter combos and the default period.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.consulta.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EConsultaPedidoBuscaPor;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.enums.EPedidoSituacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisPedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.impl.service.ITipoLocalFilialPedidoListagemService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.provider.IPedidoProvider;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the state of one listing screen, so one instance serves a single sequence of searches and
 * refreshes.
 */
public class ConsultaPedidoListagemFacade implements IConsultaPedidoListagemFacade {

	/**
	 * Shared result TO: searches set its order map and totals, and
	 * getDadosIniciaisPedidoListagemTO adds the combos and the period to the same object and
	 * returns it.
	 */
	private DadosIniciaisPedidoListagemTO retorno = new DadosIniciaisPedidoListagemTO();

	/**
	 * Client id, then local id, then order id, each as a decimal string. It stays null until
	 * criarPedidoLista runs, so refresh methods called before any search fail on it.
	 */
	private Map<String, Map<String, Map<String, PedidoListagemTO>>> pedidoLista;
	/**
	 * Totals per client id key, rebuilt from scratch by criarResumoValores after every change to
	 * pedidoLista.
	 */
	private Map<String,PedidoListagemResumoValoresTO> clienteValoresLista;
	/**
	 * Grand totals over every order in pedidoLista, replaced on each criarResumoValores run.
	 */
	private PedidoListagemResumoValoresTO resumoValores;

	/**
	 * Every notification from this class goes out through this delegator proxy: full list updates,
	 * single-order updates and removals.
	 */
	private IConsultaPedidoListagemFacadeListener listener;

	protected ConsultaPedidoListagemFacade() {
		listener = EventDelegatorFactory.createEventDelegator(IConsultaPedidoListagemFacadeListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IConsultaPedidoListagemFacadeListener> getEventDelegatorPedidoListener(){
		// Returns the same object held in listener, cast to the delegator interface, so callers
		// reach the exact proxy this class notifies.
		return (EventDelegatorFactory.IEventDelegator<IConsultaPedidoListagemFacadeListener>) listener;
	}

	@Override
	public void buscarPedidoLista(Date dataDE, Date dataATE, long tipoPedidoSelecionado, long situacaoSelecionado,
								  long idSafra, boolean isPedidosTransmitidos, long cliente, long idUsuario,
								  boolean isPedidoNaoExportado, boolean isTodos, String sglOrigemPedido,
								  int tipoBusca, String strBusca, boolean iniciaCom) throws Exception {
		// Each call starts from a fresh repository and query builder, so no filter leaks from one
		// search to the next.
		PedidoAggregateRepository repository = new PedidoAggregateRepository();
		List<PedidoListagemTO> lista = new ArrayList<PedidoListagemTO>();

		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		
		// The date range is applied only when both ends are given, and a single date is ignored.
		if (dataDE != null && dataATE != null) {
			query.data(dataDE, dataATE);
		}
		// tipoBusca 1 matches strBusca against the client, 2 against the order number, and any
		// other value adds no text filter. iniciaCom is passed through to choose prefix matching.
		switch (tipoBusca){
			case 1:{
				query.cliente(strBusca, iniciaCom);
			} break;
			case 2:{
				query.numeroPedido(strBusca, iniciaCom);
			} break;	
		}

		// For each of these ids, 0 means "no filter", so only non-zero selections restrict the
		// query.
		if (tipoPedidoSelecionado != 0) {
			Identity<TipoPedidoEntity> idTipoPedido = Identity.createFrom(tipoPedidoSelecionado);
			query.tipoPedido(idTipoPedido);
		}
		if (situacaoSelecionado != 0) {
			Identity<TipoSituacaoPedidoEntity> idTipoSitacaoPedido = Identity.createFrom(situacaoSelecionado);
			query.tipoSituacaoPedido(idTipoSitacaoPedido);
		}
		if(cliente != 0){
			Identity<ClienteEntity> idCliente = Identity.createFrom(cliente);
			query.cliente(idCliente);
		}
		if(idUsuario != 0){
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			query.profissional(usuario);
		}
		if (sglOrigemPedido != null && !sglOrigemPedido.isEmpty()) {
			query.origemPedido(sglOrigemPedido);
		}
		
		// With isTodos no transmission filter is added at all. Otherwise "not exported" wins over
		// isPedidosTransmitidos and asks for orders already transmitted but not yet exported to
		// the ERP.
		if (!isTodos) {
			if (isPedidoNaoExportado) {
				query.exportadoERP(false);
				query.transmitidos(true);
			}else {
				query.transmitidos(isPedidosTransmitidos);
			}
		}
		
		if(idSafra != 0){
			query.safra(idSafra);
		}
		
		// Sorting uses the TO's natural order, and criarPedidoLista inserts in that order into
		// LinkedHashMaps, so the grouped map keeps the sorted sequence.
		lista = repository.listaParaConsulta(query.getQueryObject());
		Collections.sort(lista);
		criarPedidoLista(lista);
		// The listener sees the new map and totals before retorno is updated, because
		// criarPedidoLista has already rebuilt both fields.
		listener.atualizarPedidoLista(pedidoLista,clienteValoresLista);
		retorno.setPedidoLista(pedidoLista);
	}
	
	@Override
	public void buscarNovoPedidoLista(Date dataDE,Date dataATE,Set<Long> cliente, Set<Long> unidadeVenda, Set<Long> unidadeFaturamento, Set<Long> segmento,
									  Set<Long> tipo,Set<Long> situacao,long status, String sglOrigem,long usuario,String numero,String numeroPedidoCliente,
									  Set<Long> safra, boolean isPeriodo, boolean isAnoAgricola, long idCliente, long idUsuario, long idAtendimento, boolean hierarquiaUsuario,
									  String matricula, Set<Long> situacaoAprovacaoList) throws Exception {

		PedidoAggregateRepository repository = new PedidoAggregateRepository();
		List<PedidoListagemTO> lista = new ArrayList<PedidoListagemTO>();

		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();

		// All filtering is delegated to addRestriction so that this search and countBuscaPedido
		// apply the same rules. Here idAtendimento and hierarquiaUsuario come from the caller,
		// while the count always passes 0 and true.
		addRestriction(dataDE,dataATE,cliente,unidadeVenda,unidadeFaturamento,segmento,tipo,situacao,status,
				sglOrigem,numero,numeroPedidoCliente,safra,isPeriodo,isAnoAgricola,query,idCliente,idUsuario,
				idAtendimento,hierarquiaUsuario,matricula,situacaoAprovacaoList);

		lista = repository.listaParaConsulta(query.getQueryObject());
		Collections.sort(lista);
		criarPedidoLista(lista);
		listener.atualizarPedidoLista(pedidoLista,clienteValoresLista);
		retorno.setPedidoLista(pedidoLista);
	}

	@Override
	public void buscarNovoPedidoListaDoAtendimento(long idAtendimento) throws Exception {
		// An id of 0 does nothing, leaving the previous list, totals and listener state untouched.
		if(idAtendimento != 0L){
			Identity<AtendimentoEntity> at = Identity.createFrom(idAtendimento);

			PedidoAggregateRepository repository = new PedidoAggregateRepository();
			List<PedidoListagemTO> lista = new ArrayList<PedidoListagemTO>();

			PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();

			// Only the service visit filters this search, with no dates, status or origin
			// restriction.
			query.atendimento(at);
			lista = repository.listaParaConsulta(query.getQueryObject());
			Collections.sort(lista);
			criarPedidoLista(lista);
			listener.atualizarPedidoLista(pedidoLista,clienteValoresLista);
			retorno.setPedidoLista(pedidoLista);
		}

	}

	private void addRestriction(Date dataDE, Date dataATE, Set<Long> clientes, Set<Long> unidadeVenda,
			Set<Long> unidadeFaturamento, Set<Long> segmento, Set<Long> tipo, Set<Long> situacao, long status,
			String sglOrigem, String numero, String numeroPedidoCliente, Set<Long> safra, boolean isPeriodo,
			boolean isAnoAgricola, PedidoAggregateQueryBuilder query, long idCliente, long idUsuario,
			long idAtendimento, boolean hierarquiaUsuario, String matricula, Set<Long> situacaoAprovacaoList) throws DAOException {
		// Works out to isPeriodo || !isAnoAgricola. With neither flag set the typed range still
		// applies, with only isAnoAgricola the harvest range below replaces it, and with both set
		// both ranges go to the builder.
		if ((!isPeriodo && !isAnoAgricola) || (isPeriodo)) {
			if (dataDE != null && dataATE != null) {
				query.data(dataDE,dataATE);
			}
		}
		//UTILIZAR O ANO AGRICOLA PARA A BUSCA APENAS SE VIER O ID DA SAFRA
		if (isAnoAgricola) {
			// The harvest range needs at least one selected safra id. An empty or null set adds no
			// date filter in agricultural-year mode.
			if(safra != null && safra.size() > 0){			
				IQueryBuilder safraQuery = new QueryBuilder(Safra.class);
				safraQuery.in("idSafra", safra);
				
				@SuppressWarnings("unchecked")
				List<Safra> safras = safraQuery.getLista();
				Date dataInicio = null, dataFim = null;
				// Keeps the earliest start and the latest end over all selected safras. Safras
				// covering days 10–40 and 30–90 give the range 10–90, even if the safras do not
				// touch.
				for (Safra item : safras) {
					if(dataInicio != null){
						if(dataInicio.compareTo(item.getDataInicio()) > 0){
							dataInicio = item.getDataInicio();
						}
					}else{
						dataInicio = item.getDataInicio();
					}
					if(dataFim != null){
						if(dataFim.compareTo(item.getDataFim()) < 0){
							dataFim = item.getDataFim();
						}
					}else{
						dataFim = item.getDataFim();
					}
				}
				
				// If the id lookup returns no Safra rows, both dates stay null and no date filter
				// is added.
				if(dataInicio != null && dataFim != null) {
					query.data(dataInicio, dataFim);
				}
			}
		}
		// Each set filter applies only when the set is non-null and non-empty, so an empty
		// selection means "all", not "none".
		if (clientes != null && clientes.size() > 0) {
				query.cliente(clientes);
		}
		if (unidadeVenda != null && unidadeVenda.size() > 0) {
				query.unidadeVenda(unidadeVenda);
		}
		if (unidadeFaturamento != null && unidadeFaturamento.size() > 0) {
				query.unidadeFaturamento(unidadeFaturamento);
		}
		if (segmento != null && segmento.size() > 0) {
				query.segmento(segmento);
		}
		if (tipo != null && tipo.size() > 0) {
				query.tipoPedido(tipo);
		}
		if (situacao != null && situacao.size() > 0) {
				query.situacao(situacao);
		}

		boolean isTodos = String.valueOf(status == 0 ? 0 : status).equals(EPedidoSituacao.getValor(EPedidoSituacao.TODOS.toString()));
		boolean isTransmitido = String.valueOf(status == 0 ? 0 : status).equals(EPedidoSituacao.getValor(EPedidoSituacao.TR.toString()));
		boolean isPedidoNaoExportado = String.valueOf(status == 0 ? 0 : status).equals(EPedidoSituacao.getValor(EPedidoSituacao.NE.toString()));

		// Same rule as buscarPedidoLista. A status matching none of the three constants falls to
		// transmitidos(false).
		if(!isTodos){
			if (isPedidoNaoExportado) {
				query.exportadoERP(false);
				query.transmitidos(true);
			} else {
				query.transmitidos(isTransmitido);
			}
		}
		
		if(sglOrigem != null && !sglOrigem.isEmpty()){
			query.origemPedido(sglOrigem);
		}
		
		// Blank text and the literal "0" both mean "no number filter", so a form that sends 0 for
		// an empty field does not search for order 0.
		if ((!StringUtils.isBlank(numero)) && (!numero.equals("0"))){
			query.numeroPedido(numero);
		}

		if ((!StringUtils.isBlank(numeroPedidoCliente)) && (!numeroPedidoCliente.equals("0"))){
			query.numeroPedidoCliente(numeroPedidoCliente);
		}

		if (!StringUtil.isEmpty(matricula)){
			query.matricula(matricula, true);
		}

		if(idCliente != 0L){
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			query.cliente(cliente);
		}
		if(idUsuario != 0L){

			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			// The user filter is an OR group: an order matches if it belongs to the user, or to
			// the user's hierarchy when hierarquiaUsuario is set, or if the user is its
			// professional. The group is then ANDed with the other restrictions.
			PedidoAggregateQueryBuilder queryOr = PedidoAggregateQueryBuilder.or();
			queryOr.usuario(usuario,hierarquiaUsuario);
			queryOr.profissional(usuario);
			query.add(queryOr);
		}
		if(idAtendimento != 0L){
			Identity<AtendimentoEntity> atendimento = Identity.createFrom(idAtendimento);
			query.atendimento(atendimento);
		}
		if (situacaoAprovacaoList != null && situacaoAprovacaoList.size() > 0) {
			query.situacaoAprovacao(situacaoAprovacaoList);
		}
	}

	@Override
	public Integer countBuscaPedido(Date dataDE, Date dataATE, Set<Long> cliente, Set<Long> unidadeVenda, Set<Long> unidadeFaturamento, Set<Long> segmento, Set<Long> tipo,
							   Set<Long> situacao,long status, String sglOrigem,long usuario,String numero,String numeroPedidoCliente, Set<Long> safra,
							   boolean isPeriodo, boolean isAnoAgricola, long idCliente, long idUsuario, String matricula, Set<Long> situacaoAprovacaoList) throws Exception {
		
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		// Uses the same restrictions as buscarNovoPedidoLista, with no service-visit filter and
		// the user hierarchy always included. The usuario parameter is not passed on.
		addRestriction(dataDE,dataATE,cliente,unidadeVenda,unidadeFaturamento,segmento,tipo,situacao,status,
				sglOrigem,numero,numeroPedidoCliente,safra,isPeriodo,isAnoAgricola,query,idCliente,idUsuario,0l,true,
				matricula,situacaoAprovacaoList);
		return (query.getCount());
	}

	@Override
	public boolean permitidoExibirAprovacaoPedido(long idPedido)throws Exception {
		boolean retorno = false;
		// Id 0 returns false without querying.
		if(idPedido != 0) {
			PedidoAprovacaoQueryBuilder aprovacaoQB = new PedidoAprovacaoQueryBuilder();
			Identity<IPedidoAggregate> pedido = Identity.createFrom(idPedido);
			aprovacaoQB.pedido(pedido);
			// Only approval records with an approval type set count. One or more such records
			// makes the approval view available.
			aprovacaoQB.tipoAprovacaoNotNull();
			if(aprovacaoQB.count().intValue() > 0){
				retorno = true;
			}else{
				retorno = false;
			}
		}
		return retorno;
	}
	
	@Override
	public DadosIniciaisPedidoListagemTO getDadosIniciaisPedidoListagemTO() throws WSException {
		List<ComboTO> lista = new ArrayList<ComboTO>();
		// Search-by options for the text field, keyed by the EConsultaPedidoBuscaPor values that
		// buscarPedidoLista receives as tipoBusca.
		lista.add(new ComboTO(EConsultaPedidoBuscaPor.NOME_CLIENTE.getValor(), AppMessages.get("busca.cliente.nomecliente")));
		lista.add(new ComboTO(EConsultaPedidoBuscaPor.NUMUMERO_PEDIDO.getValor(), AppMessages.get("standard.pedido.numeropedido")));
		retorno.setIniciaCom(lista);

		ClienteEntityRepository repository = new ClienteEntityRepository();
		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query.somenteAtivos();
		List<ComboTO> list = repository.getComboTOList(query);
		// Active clients are ordered by description, ignoring case, before they reach the combo.
		Collections.sort(list, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
			}
		});
		retorno.setClientePedidoList(list);

		// The sales-unit local types come from this optional service as a comma-separated list of
		// codes. Without the service, only locals of type "VEN" are offered.
		ITipoLocalFilialPedidoListagemService tipoLocalFilialPedidoListagemService = ServiceManager.get(ITipoLocalFilialPedidoListagemService.class, false);

		LocalAggregateRepository repository1 = new LocalAggregateRepository();
		LocalQueryBuilder query1 = new LocalQueryBuilder();
		query1.idnAtivo((byte) 1);
		if(tipoLocalFilialPedidoListagemService != null){
			String[] arraySiglaTipoLocal = tipoLocalFilialPedidoListagemService.getTipoLocalFilialPedidoList().split(",");
			if(arraySiglaTipoLocal != null && arraySiglaTipoLocal.length > 0){
				// Each code is added to an OR builder, so locals of any listed type match. The
				// builder's ids then restrict the local query.
				TipoLocalQueryBuilder tipoLocalQuery = TipoLocalQueryBuilder.or();
				for(String sglTipo : arraySiglaTipoLocal){
					tipoLocalQuery.sglTipoLocal(sglTipo);
				}
				query1.tipoLocal(tipoLocalQuery.getIds());
			}
		}else{
			query1.tipoLocal("VEN");
		}
		list = repository1.buscaComboTo(query1);
		retorno.setUnidadeVendaPedidoList(list);
		
		LocalAggregateRepository repository2 = new LocalAggregateRepository();
		LocalQueryBuilder query2 = new LocalQueryBuilder();
		query2.idnAtivo((byte) 1);
		// Billing units are always the active locals of type "FAT", with no service override.
		query2.tipoLocal("FAT");
		list = repository2.buscaComboTo(query2);
		retorno.setUnidadeFaturamentoPedidoList(list);

		SegmentoEntityRepository repository3 = new SegmentoEntityRepository();
		SegmentoQueryBuilder query3 = new SegmentoQueryBuilder();
		query3.idnAtivo((byte) 1);
		list = repository3.getComboTOList(query3);
		retorno.setSegmentoPedidoList(list);

		TipoPedidoEntityRepository repository4 = new TipoPedidoEntityRepository();
		TipoPedidoQueryBuilder query4 = new TipoPedidoQueryBuilder();
		query4.somenteAtivos();
		list = repository4.buscaListComboTO(query4);
		retorno.setTipoPedidoList(list);

		TipoSituacaoPedidoEntityRepository repository5 = new TipoSituacaoPedidoEntityRepository();
		TipoSituacaoPedidoQueryBuilder query5 = new TipoSituacaoPedidoQueryBuilder();
		query5.somenteAtivos();
		list = repository5.buscaListComboTO(query5);
		retorno.setTipoSituacaoList(list);

		List<ComboTO> statusList = new ArrayList<ComboTO>();
		for (EPedidoSituacao valores : EPedidoSituacao.values()) {
			// The enum constant with value 0 is left out of the status combo. Every other constant
			// appears with its translated name.
			if(valores.getValor() != 0){
				statusList.add(new ComboTO(valores.getValor(), AppMessages.get(valores.getNome())));
			}
		}
		retorno.setStatusPedidoList(ModelUtil.configureComboToList(statusList, true, false));

		List<ComboTO> origemList = new ArrayList<ComboTO>();
		// Every EOrigem constant is listed, keyed by its origin code, which is the value the
		// searches take as sglOrigem.
		for (EOrigem e : EOrigem.values()) {
			origemList.add(new ComboTO(e.getSglOrigem(), AppMessages.get(e.getNome())));
		}
		retorno.setOrigemPedidoList(origemList);
		
		IQueryBuilder query6 = new QueryBuilder(Safra.class);
		query6.somenteAtivos();
		List<ComboTO> safraList = query6.getComboList();
		
		retorno.setSafraList(ModelUtil.configureComboToList(safraList, true, false));

		IQueryBuilder query7 = new QueryBuilder(TipoSituacaoAprovacao.class);
		query7.somenteAtivos();
		List<ComboTO> tipoSituacaoAprovacao = query7.getComboList();

		retorno.setSituacaoAprovacaoList(ModelUtil.configureComboToList(tipoSituacaoAprovacao, true, false));
		
		// The default period runs from getPeriodoDe up to the current date.
		retorno.setPeriodoDe(getPeriodoDe());
		retorno.setPeriodoAte(DateUtil.newDate());
		return retorno;
	}

	private Date getPeriodoDe() throws WSException{
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// The order-specific parameter takes priority, and the general query parameter is read
		// only when it is empty.
		String qtdeDias = getParam.getString("sim3g.consulta.pedido.qtdediasconsultapadrao");
		if(StringUtil.isEmpty(qtdeDias)){
			qtdeDias = getParam.getString("sim3g.consulta.qtdediasconsultapadrao");
		}
		
		// Subtracts the configured number of days from now, so "30" gives the date 30 days back. A
		// null value gives today, and text that is not a number makes parseInt throw
		// NumberFormatException.
		return DateUtil.add(DateUtil.newDate(), (qtdeDias != null ? -Integer.parseInt(qtdeDias) : 0));
	}

	@Override
	public Map<String, Map<String, Map<String, PedidoListagemTO>>> getPedidoLista() {
		return pedidoLista;
	}

	@Override
	public Map<String, PedidoListagemResumoValoresTO> getResumoValoresCliente() {
		return clienteValoresLista;
	}

	@Override
	public PedidoListagemTO atualizarPedidoEditado(long idPedido) throws Exception {
		// Returns the last TO loaded for the id, or null when the order is not found. Unlike
		// atualizarPedido(long), it does not remove a missing order or notify the listener.
		PedidoListagemTO pedidoTO = null;
		PedidoAggregateRepository repository = new PedidoAggregateRepository();
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		// Filtering by primary key gives at most the edited order's own listing row.
		query.pk(idPedido);
		List<PedidoListagemTO> toList = repository.listaParaConsulta(query.getQueryObject());

		if (toList != null && toList.size() > 0) {
			for (PedidoListagemTO to : toList) {
				atualizarPedido(to);
				pedidoTO = to;
				PedidoAggregateQueryBuilder query1 = new PedidoAggregateQueryBuilder();

					// Orders created from the edited one are reloaded too, so their rows show the
					// edited state.
					query1.pedidoOrigem(idPedido);
				List<PedidoListagemTO> toOrigemList = repository.listaParaConsulta(query1.getQueryObject());
				if(toOrigemList != null){
					for (PedidoListagemTO toOrigem : toOrigemList) {
						atualizarPedido(toOrigem);
					}
				}
			}
		}

		// Totals are rebuilt after the patches, because the changed TOs may carry new quantities
		// and values.
		criarResumoValores();
		return pedidoTO;
	}

	@Override
	public void atualizarPedido(long idPedido) throws Exception {
		PedidoAggregateRepository repository = new PedidoAggregateRepository();
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		query.pk(idPedido);
		List<PedidoListagemTO> toList = repository.listaParaConsulta(query.getQueryObject());
		
		if (toList != null && toList.size() > 0) {
			for (PedidoListagemTO to : toList) {
				atualizarPedido(to);

				// The builder is replaced by an OR query matching orders derived from this one or
				// this order's own origin order, so both sides of the link are refreshed together.
				query = PedidoAggregateQueryBuilder.or();
				query.pedidoOrigem(idPedido);
				query.pk(to.getIdPedidoOrigem());

				List<PedidoListagemTO> toOrigemList = repository.listaParaConsulta(query.getQueryObject());
				if(toOrigemList != null && toOrigemList.size() > 0){
					for (PedidoListagemTO toOrigem : toOrigemList) {
						atualizarPedido(toOrigem);
					}
				}
				// Listeners are told about the main order only. The related orders change silently
				// inside the map.
				listener.atualizarPedido(to);
			}
		} else {
			// An order the query no longer returns is dropped from the map. This happens, for
			// example, after it was deleted or stopped matching its primary key query.
			if(idPedido != 0) removerPedido(String.valueOf(idPedido));
		}
		criarResumoValores();
	}

	@Override
	public boolean permitidoExcluirPedido(long idPedido, String sglOrigemPedido) throws Exception {
		boolean permiteExcluir = false;
		
		PedidoAggregateRepository repository = new PedidoAggregateRepository();
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		query.pk(idPedido);
		List<PedidoListagemTO> toList = repository.listaParaConsulta(query.getQueryObject());

		if (toList != null) {
			for (PedidoListagemTO to : toList) {
				// By Java precedence (&& before ||) this reads: PP not transmitted from the given
				// origin, or (PA from the given origin or NF) with the given origin, or any order
				// flagged as atualizado.
				if ((to.getSglSituacaoPedido().equals("PP") && !to.isTransmitido() && to.getOrigem().equals(sglOrigemPedido)) ||
					(to.getSglSituacaoPedido().equals("PA") && to.getOrigem().equals(sglOrigemPedido) ||
						to.getSglSituacaoPedido().equals("NF")) && to.getOrigem().equals(sglOrigemPedido) || to.isAtualizado()) {
					permiteExcluir = true;
				}
			}
		}
		// Any order whose origin is this one vetoes deletion, whatever the situation check
		// decided.
		PedidoAggregateQueryBuilder query1 = new PedidoAggregateQueryBuilder();
		query1.pedidoOrigem(idPedido);
		
		List<PedidoListagemTO> toOrigemList = repository.listaParaConsulta(query1.getQueryObject());
		if(toOrigemList != null && toOrigemList.size() > 0){
			permiteExcluir = false;
		}
		
		return permiteExcluir;
	}

	@Override
	public void aprovarPedido(long idPedido, String sglOrigemAprovacao, long usuarioLogado, List<PedidoAprovacaoTO> observacoes) throws Exception {
		// The aggregate is loaded through the registered order provider's repository, not through
		// the listing repository.
		IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
		@SuppressWarnings("unchecked")
		IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();
		IPedidoAggregate pedido = repository.getByPk(idPedido);

		// Applies one approval per observation, each keyed by its chave. An empty list saves the
		// order unchanged and still refreshes it.
		for (PedidoAprovacaoTO pedidoAprovacaoTO : observacoes) {
			pedido.aprovar(pedidoAprovacaoTO.getChave(), sglOrigemAprovacao, usuarioLogado, null, pedidoAprovacaoTO.getObservacao());
		}
		// The order is saved before atualizarPedido(idPedido) reloads it, so the listing shows the
		// persisted state and related orders are refreshed too.
		repository.add(pedido);
		atualizarPedido(idPedido);
	}

	@Override
	public void reprovarPedido(long idPedido, String sglOrigemAprovacao, long usuarioLogado, List<PedidoAprovacaoTO> observacoes) throws Exception {
		IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
		@SuppressWarnings("unchecked")
		IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();
		IPedidoAggregate pedido = repository.getByPk(idPedido);

		// Mirrors aprovarPedido: one reproval per observation key, then save and refresh.
		for (PedidoAprovacaoTO pedidoAprovacaoTO : observacoes) {
			pedido.reprovar(pedidoAprovacaoTO.getChave(), sglOrigemAprovacao, usuarioLogado, null ,pedidoAprovacaoTO.getObservacao() );
		}
		repository.add(pedido);
		atualizarPedido(idPedido);
	}

	private void criarPedidoLista(List<PedidoListagemTO> retornoList) {
		// A new map on each search, so no row from a previous search remains. LinkedHashMap keeps
		// the sorted insertion order at all three levels.
		pedidoLista = new LinkedHashMap<String, Map<String, Map<String, PedidoListagemTO>>>();
		for (PedidoListagemTO to : retornoList) {
			String keyPedido = String.valueOf(to.getIdPedido());
			Map<String,PedidoListagemTO> hashPedido = pedidosDoLocal(to);
			// When the same order id appears twice under one client and local, the first row in
			// sorted order is kept.
			if(!hashPedido.containsKey(keyPedido)){
				hashPedido.put(keyPedido,to);
			}
		}
		criarResumoValores();
	}
	
	private void criarResumoValores(){
		// Every rebuild starts from zero and walks the whole map, so the totals always match
		// pedidoLista exactly, at the cost of a full pass per single-order refresh.
		clienteValoresLista = new HashMap<String,PedidoListagemResumoValoresTO>();
		BigDecimal quantidadeProdutos = DecimalUtils.zero();
		BigDecimal quantidadeItens = DecimalUtils.zero();
		BigDecimal valorTotalPedido = DecimalUtils.zero(); 
		BigDecimal quantidadePedidos = DecimalUtils.zero();
		resumoValores = new PedidoListagemResumoValoresTO(quantidadeProdutos,quantidadeItens,valorTotalPedido,quantidadePedidos);
		for (Map.Entry<String, Map<String, Map<String, PedidoListagemTO>>> entryCliente : pedidoLista.entrySet()) {
			String keyCliente = entryCliente.getKey();
			for (Map.Entry<String, Map<String, PedidoListagemTO>> entryLocal : entryCliente.getValue().entrySet()) {
				for (Map.Entry<String, PedidoListagemTO> entryPedido : entryLocal.getValue().entrySet()) {
					PedidoListagemTO to = entryPedido.getValue();
					// A client's first order seeds its summary with that order's own values and a
					// count of 1. Later orders are added, so two orders worth 100 and 50 give a
					// total of 150 and a count of 2.
					if(!clienteValoresLista.containsKey(keyCliente)){
						clienteValoresLista.put(keyCliente, new PedidoListagemResumoValoresTO(to.getQuantidadeProdutos(),
								to.getQuantidadeItens(),to.getValorTotal(),BigDecimal.valueOf(1L)));
					}else{
						PedidoListagemResumoValoresTO resumo = clienteValoresLista.get(keyCliente);
						resumo.setQuantidadeItens(DecimalUtils.somar(resumo.getQuantidadeItens(), to.getQuantidadeItens()));
						resumo.setQuantidadeProdutos(DecimalUtils.somar(resumo.getQuantidadeProdutos(), to.getQuantidadeProdutos()));
						resumo.setValorTotalPedido(DecimalUtils.somar(resumo.getValorTotalPedido(), to.getValorTotal()));
						resumo.setQuantidadePedidos(DecimalUtils.somar(resumo.getQuantidadePedidos(), BigDecimal.valueOf(1L)));
					}
					// Grand totals add up across every client in the same pass.
					quantidadeItens = DecimalUtils.somar(quantidadeItens, to.getQuantidadeItens());
					quantidadeProdutos = DecimalUtils.somar(quantidadeProdutos, to.getQuantidadeProdutos());
					valorTotalPedido = DecimalUtils.somar(valorTotalPedido, to.getValorTotal());
					quantidadePedidos = DecimalUtils.somar(quantidadePedidos, BigDecimal.valueOf(1L));
				}
			}
		}
		resumoValores = new PedidoListagemResumoValoresTO(quantidadeProdutos,quantidadeItens,
				valorTotalPedido,quantidadePedidos);
		// Only the per-client totals go into retorno. resumoValores stays in this object.
		retorno.setResumoValoresLista(clienteValoresLista);
	}
	
	/**
	 * Replaces the order in place, creating its client and local groups when missing. An existing key
	 * keeps its position in the LinkedHashMap, and a new key goes to the end of its local.
	 */
	private void atualizarPedido(PedidoListagemTO to){
		// The order id string is the key, so a refreshed TO overwrites the old row for the same
		// order instead of adding a second one.
		pedidosDoLocal(to).put(String.valueOf(to.getIdPedido()), to);
	}

	/**
	 * The orders of the TO's client and local, creating both groups when missing.
	 */
	private Map<String,PedidoListagemTO> pedidosDoLocal(PedidoListagemTO to){
		// Client and local keys use the same decimal-string form that criarPedidoLista and
		// removerPedido expect.
		String keyCliente = String.valueOf(to.getIdCliente());
		if(!pedidoLista.containsKey(keyCliente)){
			pedidoLista.put(keyCliente, new LinkedHashMap<String, Map<String,PedidoListagemTO>>());
		}
		
		String keyLocal = String.valueOf(to.getIdLocal());
		Map<String,Map<String,PedidoListagemTO>> hashLocal = pedidoLista.get(keyCliente);
		if(!hashLocal.containsKey(keyLocal)){
			hashLocal.put(keyLocal, new LinkedHashMap<String,PedidoListagemTO>());
		}
		return hashLocal.get(keyLocal);
	}
	
	private void removerPedido(String idPedido){
		// Walks all three levels because the caller only knows the order id, not its client or
		// local.
		if(idPedido != null){
			Set<Map.Entry<String, Map<String, Map<String, PedidoListagemTO>>>> clientes =  pedidoLista.entrySet();
			Iterator<Map.Entry<String, Map<String, Map<String, PedidoListagemTO>>>> iterator = clientes.iterator();
			while(iterator.hasNext()){
				Map.Entry<String, Map<String, Map<String, PedidoListagemTO>>> entryCliente = iterator.next();
				Map<String, Map<String, PedidoListagemTO>> locais = entryCliente.getValue();
				Iterator<Map.Entry<String, Map<String, PedidoListagemTO>>> iteratorLocal = locais.entrySet().iterator();
				while(iteratorLocal.hasNext()){
					Map.Entry<String, Map<String, PedidoListagemTO>> entryLocal = iteratorLocal.next();
					Map<String, PedidoListagemTO> pedidos = entryLocal.getValue();
					Iterator<String> iteratorPedido = entryLocal.getValue().keySet().iterator();
					while(iteratorPedido.hasNext()){
						String entryPedido = iteratorPedido.next();
						// Only locals that hold the id are scanned key by key. The other locals
						// are skipped without comparing keys.
						if(entryLocal.getValue().containsKey(idPedido)){
							if(entryPedido != null){
								if(entryPedido.equals(idPedido)){
									// Removal goes through the iterators, because removing from
									// the maps directly while iterating them would throw
									// ConcurrentModificationException.
									iteratorPedido.remove();
									// A local left with no orders is removed, and a client left
									// with no locals is removed as well, so no empty groups stay
									// in the listing.
									if(pedidos.size() <= 0 && locais != null){
										iteratorLocal.remove();
										if(locais.size() <= 0){
											iterator.remove();
										}
									}
									// Listeners get a removal event for each matching key removed.
									// The id is parsed back to a Long, which works because callers
									// pass String.valueOf of a long.
									listener.removerPedido(new Long(idPedido));
								}
							}
						}
					}
				}
			}
		}
	}

	/*SOBRECARGA SEM NUMERO DO PEDIDO DO CLIENTE, MATRICULA E SITUACAO DE APROVACAO*/
	@Override
	public void buscarNovoPedidoLista(Date dataDE, Date dataATE,
			Set<Long> cliente, Set<Long> unidadeVenda,
			Set<Long> unidadeFaturamento, Set<Long> segmento, Set<Long> tipo,
			Set<Long> situacao, long status, String sglOrigem, long usuario,
			String numero, Set<Long> safra, boolean isPeriodo,
			boolean isAnoAgricola, long idCliente, long idUsuario, long idAtendimento, boolean hierarquiaUsuario)
			throws Exception {

		PedidoAggregateRepository repository = new PedidoAggregateRepository();
		List<PedidoListagemTO> lista = new ArrayList<PedidoListagemTO>();

		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();

		// The fields this overload lacks are passed as null, and addRestriction skips null values,
		// so these filters simply do not apply.
		String numeroPedidoCliente = null;
		String matricula = null;
		Set<Long> situacaoAprovacaoList = null;

		addRestriction(dataDE,dataATE,cliente,unidadeVenda,unidadeFaturamento,segmento,tipo,situacao,status,
				sglOrigem,numero,numeroPedidoCliente,safra,isPeriodo,isAnoAgricola,query,idCliente,idUsuario,idAtendimento,hierarquiaUsuario,
				matricula,situacaoAprovacaoList
		);

		// From here on the steps match the full overload: sort, regroup and rebuild the totals,
		// notify, then store in retorno.
		lista = repository.listaParaConsulta(query.getQueryObject());
		Collections.sort(lista);
		criarPedidoLista(lista);
		listener.atualizarPedidoLista(pedidoLista,clienteValoresLista);
		retorno.setPedidoLista(pedidoLista);

	}
	
	/*CONTA O TOTAL DA LISTA SEM NUMERO DO PEDIDO DO CLIENTE, MATRICULA E SITUACAO DE APROVACAO*/
	@Override
	public Integer countBuscaPedido(Date dataDE, Date dataATE,
			Set<Long> cliente, Set<Long> unidadeVenda,
			Set<Long> unidadeFaturamento, Set<Long> segmento, Set<Long> tipo,
			Set<Long> situacao, long status, String sglOrigem, long usuario,
			String numero, Set<Long> safra, boolean isPeriodo,
			boolean isAnoAgricola, long idCliente, long idUsuario)
			throws Exception {
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		// Same nulls as the short search overload, so this count matches what that overload would
		// list for the same filters, except that the visit filter is always 0 and the user
		// hierarchy is always included.
		String numeroPedidoCliente = null;
		String matricula = null;
		Set<Long> situacaoAprovacaoList = null;
		addRestriction(dataDE, dataATE, cliente, unidadeVenda, unidadeFaturamento, segmento, tipo, situacao, status, sglOrigem, numero, numeroPedidoCliente, safra,
				isPeriodo, isAnoAgricola, query, idCliente, idUsuario, 0L, true, matricula, situacaoAprovacaoList);
		return (query.getCount());
	}
}
