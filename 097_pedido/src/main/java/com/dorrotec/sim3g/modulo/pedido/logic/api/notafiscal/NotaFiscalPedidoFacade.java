/*
 * Loads the option lists and default date range used as invoice search filters, runs filtered
 * invoice queries, groups the results by client, unit and invoice, and totals the billed values
 * per client. The facade is stateful: each search rebuilds notaFiscalLista and
 * clienteResumoValoresLista, writes them into the single dadosIniciais object and passes them to
 * the listener, so these fields reflect only the latest search. getDadosIniciaisNotaFiscalPedidoTO
 * fills that same dadosIniciais object, so the filter options and the last results travel
 * together. The list and count searches share addRestriction, which keeps their filters identical.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscal;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisNotaFiscalPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.NotaFiscalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.NotaFiscalRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal.TipoNotaFiscalEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal.TipoNotaFiscalEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal.TipoNotaFiscalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class NotaFiscalPedidoFacade implements INotaFiscalPedidoFacade {

	/**
	 * Per-client totals keyed by the client ID as a string; replaced by criarResumoValores on
	 * every search.
	 */
	private Map<String, NotaFiscalResumoValoresTO> clienteResumoValoresLista;

	/**
	 * Search results nested as client ID to unit (local) ID to invoice ID, all keys as strings, in
	 * the insertion order taken from the sorted query result.
	 */
	private Map<String, Map<String, Map<String, NotaFiscalTO>>> notaFiscalLista;

	/**
	 * Grand total of billed value and invoice count over the latest search, rebuilt together with
	 * the per-client map.
	 */
	private NotaFiscalResumoValoresTO resumoValores;

	/**
	 * Receives atualizaListaNotaFiscalLista after each list search, with the freshly built result
	 * and totals maps.
	 */
	private INotaFiscalPedidoFacadeListener listener = EventDelegatorFactory
			.createEventDelegator(INotaFiscalPedidoFacadeListener.class);

	/**
	 * One instance for the facade's lifetime: the option lists, the latest result map and the
	 * per-client totals are all written into it.
	 */
	private DadosIniciaisNotaFiscalPedidoTO dadosIniciais = new DadosIniciaisNotaFiscalPedidoTO();

	/**
	 * Protected, so code outside this package and its subclasses obtains instances through
	 * NotaFiscalPedidoFacadeFactory.
	 */
	protected NotaFiscalPedidoFacade() {
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<INotaFiscalPedidoFacadeListener> getEventDelegatorPedidoListener() {
		// Returns the listener field itself, cast to the delegator type, so the caller gets the
		// same object the searches notify.
		return (EventDelegatorFactory.IEventDelegator<INotaFiscalPedidoFacadeListener>) listener;
	}

	/**
	 * Fills dadosIniciais with the option list for each filter and a default period ending today,
	 * then returns that shared object; each call overwrites the lists set by the previous one.
	 */
	@Override
	public DadosIniciaisNotaFiscalPedidoTO getDadosIniciaisNotaFiscalPedidoTO() throws Exception {

		// Retorna cliente
		ClienteEntityRepository repository = new ClienteEntityRepository();
		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query.somenteAtivos();
		List<ComboTO> list = repository.getComboTOList(query);
		dadosIniciais.setClienteList(list);

		// Retorna unidadeVenda
		LocalAggregateRepository repository1 = new LocalAggregateRepository();
		LocalQueryBuilder query1 = new LocalQueryBuilder();
		// Only active locations of type "VEN" feed the sales unit list; the billing unit list
		// below runs the same query with type "FAT".
		query1.idnAtivo((byte) 1);
		query1.tipoLocal("VEN");
		list = repository1.buscaComboTo(query1);
		dadosIniciais.setUnidadeVendaList(list);

		// retorna unidade faturamento
		LocalAggregateRepository repository2 = new LocalAggregateRepository();
		LocalQueryBuilder query2 = new LocalQueryBuilder();
		query2.idnAtivo((byte) 1);
		query2.tipoLocal("FAT");
		list = repository2.buscaComboTo(query2);
		dadosIniciais.setUnidadeFaturamentoList(list);

		// Retorna segmento
		SegmentoEntityRepository repository3 = new SegmentoEntityRepository();
		SegmentoQueryBuilder query3 = new SegmentoQueryBuilder();
		query3.idnAtivo((byte) 1);
		list = repository3.getComboTOList(query3);
		dadosIniciais.setSegmentoList(list);

		// Retorna tipo nota fiscal
		TipoNotaFiscalEntityRepository repository4 = new TipoNotaFiscalEntityRepository();
		TipoNotaFiscalQueryBuilder query4 = new TipoNotaFiscalQueryBuilder();
		query4.somenteAtivos();
		list = repository4.buscaListComboTO(query4);
		// The invoice type, cost centre and harvest lists pass through
		// ModelUtil.configureComboToList with the same flags before being stored; the client, unit
		// and segment lists are stored as returned.
		dadosIniciais.setTipoNotaFiscalList(ModelUtil.configureComboToList(list, true, false));

		// Retorna centro de custo
		IQueryBuilder query5 = new QueryBuilder(CentroCusto.class);
		list = query5.getComboList();
		dadosIniciais.setCentroCustoList(ModelUtil.configureComboToList(list, true, false));

		// Retorna safra
		IQueryBuilder query6 = new QueryBuilder(Safra.class);
		query6.somenteAtivos();
		List<ComboTO> safraList = query6.getComboList();
		dadosIniciais.setAnoAgricolaList(ModelUtil.configureComboToList(safraList, true, false));

		dadosIniciais.setPeriodoDe(this.getPeriodoDe());
		dadosIniciais.setPeriodoAte(DateUtil.newDate());
		return dadosIniciais;
	}

	/**
	 * Data inicial padrao da consulta: hoje menos a quantidade de dias do
	 * parametro de consulta padrao.
	 */
	private Date getPeriodoDe() throws WSException {
		String qtdeDias = ServiceManager.get(IGetParam.class)
				.getString("sim3g.consulta.qtdediasconsultapadrao");
		// A missing parameter gives an offset of 0, so the period starts today; a value of "30"
		// moves the start 30 days back. A non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		return DateUtil.add(DateUtil.newDate(), qtdeDias != null ? -Integer.parseInt(qtdeDias) : 0);
	}

	/**
	 * Simple search: optional date range, invoice type, one text filter chosen by tipo, and fixed
	 * client or user restrictions, where zero IDs and null dates mean no restriction. Results are
	 * sorted, grouped, totalled, sent to the listener and stored in dadosIniciais.
	 */
	@Override
	public void buscarNotaFiscal(Date dataDE, Date dataATE, long tipoSelecionado, int tipo, String strBusca,
			boolean iniciaCom, long idCliente, long idUsuario) throws Exception {
		List<NotaFiscalTO> lista = new ArrayList<NotaFiscalTO>();
		NotaFiscalRepository repository = new NotaFiscalRepository();
		NotaFiscalQueryBuilder query = new NotaFiscalQueryBuilder();

		// Both ends are required; a single date is ignored rather than used as an open range.
		if ((dataDE != null) && (dataATE != null)) {
			query.data(dataDE, dataATE);

		}

		if (tipoSelecionado != 0L) {
			Identity<TipoNotaFiscalEntity> idTipoNF = Identity.createFrom(tipoSelecionado);
			query.tipoNotaFiscal(idTipoNF);
		}

		// tipo 1 matches strBusca against the client name and 2 against the invoice number, with
		// iniciaCom passed through; any other value adds no text filter.
		switch (tipo) {
		case 1:
			query.nomeCliente(strBusca, iniciaCom);
			break;
		case 2:
			query.numeroNotaFiscal(strBusca, iniciaCom);
			break;
		}

		if (idCliente != 0L) {
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			query.cliente(cliente);
		}
		if (idUsuario != 0L) {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			query.usuario(usuario, true);
		}
		lista = repository.list(query.getQueryObject());
		// Sorting by NotaFiscalTO's natural order before grouping matters: the LinkedHashMaps keep
		// insertion order, so this order decides how clients, units and invoices are listed.
		Collections.sort(lista);

		// criarNotaFiscalLista has to run first, since it replaces both maps that the listener and
		// dadosIniciais receive next.
		criarNotaFiscalLista(lista);
		listener.atualizaListaNotaFiscalLista(this.notaFiscalLista, this.clienteResumoValoresLista);
		dadosIniciais.setNotaFiscalList(this.notaFiscalLista);
	}

	@Override
	public List<NotaFiscalProdutoTO> buscaNotaFiscalProduto(long idNotaFiscal) throws Exception {
		NotaFiscalRepository repository = new NotaFiscalRepository();
		return repository.listNotaFiscalProduto(idNotaFiscal);
	}

	/**
	 * Returns null both when nothing matches and when more than one row matches, so callers have
	 * to check for null.
	 */
	@Override
	public NotaFiscalTO buscarNotaFiscal(long idNota) throws Exception {
		IQueryBuilder query = new QueryBuilder(NotaFiscal.class);
		query.field("idNotaFiscal", idNota);

		List<NotaFiscalTO> notas = new NotaFiscalRepository().list(query.getQueryObject());
		NotaFiscalTO to = null;
		if ((notas != null) && (notas.size() == 1)) {
			to = notas.get(0);
		}
		return to;

	}

	/**
	 * Groups the sorted invoices into a new notaFiscalLista, creating the client and unit levels
	 * the first time their IDs appear; an invoice ID repeated under the same client and unit keeps
	 * its first occurrence. The totals are then recomputed from the new map.
	 */
	private void criarNotaFiscalLista(List<NotaFiscalTO> notaFiscalList) {

		this.notaFiscalLista = new LinkedHashMap<>();

		for (NotaFiscalTO to : notaFiscalList) {

			// Keys come from String.valueOf on the IDs; for example client 7, unit 3, invoice 120
			// ends up at notaFiscalLista["7"]["3"]["120"].
			String keyCliente = String.valueOf(to.getIdCliente());

			if (!notaFiscalLista.containsKey(keyCliente)) {
				Map<String, Map<String, NotaFiscalTO>> hashLocal = new LinkedHashMap<String, Map<String, NotaFiscalTO>>();
				notaFiscalLista.put(keyCliente, hashLocal);
			}

			String keyLocal = String.valueOf(to.getIdLocal());
			Map<String, Map<String, NotaFiscalTO>> hashLocal = notaFiscalLista.get(keyCliente);

			if (!hashLocal.containsKey(keyLocal)) {
				Map<String, NotaFiscalTO> hashNotaFiscal = new LinkedHashMap<String, NotaFiscalTO>();
				hashLocal.put(keyLocal, hashNotaFiscal);
			}

			String keyNotaFiscal = String.valueOf(to.getIdNotaFiscal());
			Map<String, NotaFiscalTO> hashNotaFiscal = hashLocal.get(keyLocal);

			if (!hashNotaFiscal.containsKey(keyNotaFiscal)) {
				hashNotaFiscal.put(keyNotaFiscal, to);
			}

		}

		criarResumoValores();
	}

	/**
	 * Walks every invoice in notaFiscalLista, building one summary per client plus a grand total.
	 * For a client with invoices billed at 100 and 50, the first invoice creates a summary of
	 * value 100 and count 1, and the second raises it to 150 and 2.
	 */
	private void criarResumoValores() {

		this.clienteResumoValoresLista = new HashMap<>();

		BigDecimal valorTotalNotaFiscal = DecimalUtils.zero();
		BigDecimal quantidadeTotalNotaFiscal = DecimalUtils.zero();
		// Zero summary that is replaced by the accumulated totals once the loop ends.
		resumoValores = new NotaFiscalResumoValoresTO(valorTotalNotaFiscal, quantidadeTotalNotaFiscal);

		// Popula o hash do cliente para o calculo do resumo de valores
		for (Entry<String, Map<String, Map<String, NotaFiscalTO>>> entryCliente : this.notaFiscalLista.entrySet()) {

			String keyCliente = entryCliente.getKey();

			for (Entry<String, Map<String, NotaFiscalTO>> entryLocal : entryCliente.getValue().entrySet()) {

				for (Entry<String, NotaFiscalTO> entryNotaFiscal : entryLocal.getValue().entrySet()) {

					NotaFiscalTO to = entryNotaFiscal.getValue();

					if (!clienteResumoValoresLista.containsKey(keyCliente)) {

						// The first invoice of a client seeds its summary directly with that
						// invoice's billed value and a count of one.
						clienteResumoValoresLista.put(keyCliente,
								new NotaFiscalResumoValoresTO(to.getValorFaturado(), BigDecimal.valueOf(1)));
					} else {

						NotaFiscalResumoValoresTO resumo = clienteResumoValoresLista.get(keyCliente);

						resumo.setValorTotalNotaFiscal(
								DecimalUtils.somar(resumo.getValorTotalNotaFiscal(), to.getValorFaturado()));

						resumo.setQuantidadeTotalNotaFiscal(DecimalUtils
								.somar(resumo.getQuantidadeTotalNotaFiscal(), BigDecimal.valueOf(1)));

					}

					// The grand totals count every invoice across all clients, alongside the
					// per-client sums.
					valorTotalNotaFiscal = DecimalUtils.somar(valorTotalNotaFiscal, to.getValorFaturado());

					quantidadeTotalNotaFiscal = DecimalUtils.somar(quantidadeTotalNotaFiscal, BigDecimal.valueOf(1));

				}

			}

		}

		this.resumoValores = new NotaFiscalResumoValoresTO(valorTotalNotaFiscal, quantidadeTotalNotaFiscal);

		// Only the per-client map is written to dadosIniciais; the grand total stays in
		// resumoValores.
		dadosIniciais.setResumoValoresLista(this.clienteResumoValoresLista);

	}

	/**
	 * Search with multi-valued filters: restrictions come from addRestriction, then the flow
	 * matches the simple search, which sorts, groups, totals, notifies the listener and stores the
	 * results in dadosIniciais.
	 */
	@Override
	public void buscarNotaFiscal(boolean isPeriodo, boolean isAnoAgricola, Date dataDE, Date dataATE,
			Set<Long> idsAnoAgricola, Set<Long> idsCliente, Set<Long> idsUnidadeVenda,
			Set<Long> idsUnidadeFaturamento, Set<Long> idsSegmento, Set<Long> idsTipo, Set<Long> idsCentroCusto,
			String numNF, String numPedido, long idCliente, long idUsuario) throws Exception {

		NotaFiscalQueryBuilder query = new NotaFiscalQueryBuilder();
		NotaFiscalRepository repository = new NotaFiscalRepository();
		List<NotaFiscalTO> lista = new ArrayList<NotaFiscalTO>();

		addRestriction(isPeriodo, isAnoAgricola, dataDE, dataATE, idsAnoAgricola, idsCliente, idsUnidadeVenda,
				idsUnidadeFaturamento, idsSegmento, idsTipo, idsCentroCusto, numNF, numPedido, idCliente, idUsuario,
				query);
		lista = repository.list(query.getQueryObject());
		Collections.sort(lista);
		criarNotaFiscalLista(lista);
		listener.atualizaListaNotaFiscalLista(this.notaFiscalLista, this.clienteResumoValoresLista);
		dadosIniciais.setNotaFiscalList(this.notaFiscalLista);
	}

	/**
	 * Adds each filter that has a value to the given query; null or empty sets and strings and
	 * zero IDs are skipped, so a call with nothing set adds no restriction.
	 */
	private void addRestriction(boolean isPeriodo, boolean isAnoAgricola, Date dataDE, Date dataATE,
			Set<Long> idsAnoAgricola, Set<Long> idsCliente, Set<Long> idsUnidadeVenda,
			Set<Long> idsUnidadeFaturamento, Set<Long> idsSegmento, Set<Long> idsTipo, Set<Long> idsCentroCusto,
			String numNF, String numPedido, long idCliente, long idUsuario, NotaFiscalQueryBuilder query)
			throws DAOException {
		// datas sao sempre restricao caso o filtro seja por periodo ou
		// ano-agricola
		// mas caso nenhum seja selecionado tambem junta o periodo como
		// restricao
		if (((!isPeriodo && !isAnoAgricola) || isPeriodo) && (dataDE != null) && (dataATE != null)) {
			query.data(dataDE, dataATE);
		}

		// se a opcao de ano-agricola estiver marcada, ira adicionar um
		// filtro pelo periodo restrito pelos anos-agricolas definidos
		if (isAnoAgricola && (idsAnoAgricola != null) && (idsAnoAgricola.size() > 0)) {
			// The selected harvests are loaded to derive one range, from the earliest start date
			// to the latest end date. For two harvests where the second starts and ends later, the
			// range runs from the first one's start to the second one's end, so any gap between
			// them is included.
			IQueryBuilder safraQuery = new QueryBuilder(Safra.class);
			safraQuery.in("idSafra", idsAnoAgricola);
			List<Safra> safras = safraQuery.getLista();
			Date dataInicio = null;
			Date dataFim = null;

			for (Safra item : safras) {
				if (dataInicio != null) {
					if (dataInicio.compareTo(item.getDataInicio()) > 0) {
						dataInicio = item.getDataInicio();
					}
				} else {
					dataInicio = item.getDataInicio();
				}

				if (dataFim != null) {
					if (dataFim.compareTo(item.getDataFim()) < 0) {
						dataFim = item.getDataFim();
					}
				} else {
					dataFim = item.getDataFim();
				}
			}

			// When no harvest is found for the given IDs, this branch adds no date restriction.
			if ((dataInicio != null) && (dataFim != null)) {
				query.data(dataInicio, dataFim);
			}
		}

		if ((idsCliente != null) && (idsCliente.size() > 0)) {
			// The set-based client filter and the single idCliente below can both be applied to
			// the same query.
			query.cliente(idsCliente);
		}
		if ((idsUnidadeVenda != null) && (idsUnidadeVenda.size() > 0)) {
			query.unidadeVenda(idsUnidadeVenda);
		}
		if ((idsUnidadeFaturamento != null) && (idsUnidadeFaturamento.size() > 0)) {
			query.unidadeFaturamento(idsUnidadeFaturamento);
		}
		if ((idsSegmento != null) && (idsSegmento.size() > 0)) {
			query.segmento(idsSegmento);
		}
		if ((idsTipo != null) && (idsTipo.size() > 0)) {
			query.tipo(idsTipo);
		}
		if ((idsCentroCusto != null) && (idsCentroCusto.size() > 0)) {
			query.centroCusto(idsCentroCusto);
		}
		if ((numNF != null) && (!numNF.isEmpty())) {
			// The invoice number is passed with false for the flag that the simple search takes
			// from iniciaCom.
			query.numeroNotaFiscal(numNF, false);
		}
		if ((numPedido != null) && (!numPedido.isEmpty())) {
			query.numeroPedido(numPedido);
		}
		if (idCliente != 0L) {
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			query.cliente(cliente);
		}
		if (idUsuario != 0L) {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			query.usuario(usuario, true);
		}
	}

	/**
	 * Counts with the same restrictions as the multi-filter search, so the result matches the size
	 * of the list that search would fetch; it changes none of the facade's fields.
	 */
	@Override
	public Integer countNotaFiscal(boolean isPeriodo, boolean isAnoAgricola, Date dataDE, Date dataATE,
			Set<Long> idsAnoAgricola, Set<Long> idsCliente, Set<Long> idsUnidadeVenda,
			Set<Long> idsUnidadeFaturamento, Set<Long> idsSegmento, Set<Long> idsTipo, Set<Long> idsCentroCusto,
			String numNF, String numPedido, long idCliente, long idUsuario) throws Exception {
		NotaFiscalQueryBuilder query = new NotaFiscalQueryBuilder();

		addRestriction(isPeriodo, isAnoAgricola, dataDE, dataATE, idsAnoAgricola, idsCliente, idsUnidadeVenda,
				idsUnidadeFaturamento, idsSegmento, idsTipo, idsCentroCusto, numNF, numPedido, idCliente, idUsuario,
				query);

		return query.getCount();

	}

}
