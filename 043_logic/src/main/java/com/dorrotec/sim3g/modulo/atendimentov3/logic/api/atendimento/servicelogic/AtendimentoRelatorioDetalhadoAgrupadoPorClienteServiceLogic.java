/*
 * Builds a detailed service report grouped by client, then by each client's locations, then by
 * each service. The public entry point runs one filtered query over services (atendimentos) and
 * fetches the orders for those services in one batch, keyed by service PK. For each distinct
 * client it walks the client's locations, and each location runs its own query with the same
 * filters. Each service becomes its own report object, and counts, justifications and elapsed
 * milliseconds are summed upward from service to location to client to the whole report. All
 * methods are static and keep no state; the context object carries the date range, the filters and
 * the display flags.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.servicelogic;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.AtendimentoProfissionalReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.AtendimentoReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.ClienteAtendidoReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.ContextoRelatorioAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.ImagemJustificativasAtendimentoReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.JustificativasAtendimentoReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.LocalAtendidoReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.PedidoProdutoReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.PedidoReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.ProjetoAgricolaReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.RelatorioAtendimentoTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDateTime;

/**
 * 
 * Classe responsavel por gerar o relatorio detalhado de atendimento agrupado por cliente
 */
public class AtendimentoRelatorioDetalhadoAgrupadoPorClienteServiceLogic {

	/**
	 * ------------------------------------------------------------------------------------------------------------------------------------------
	 * 
	 * Relatório Atendimento AGRUPADO
	 * 
	 * ------------------------------------------------------------------------------------------------------------------------------------------
	 */

	/**
	 * Cria o relatorio de atendimento
	 * 
	 * @param context
	 * @return RelatorioAtendimentoTO
	 */
	public static RelatorioAtendimentoTO criarRelatorioAtendimento(ContextoRelatorioAtendimento context) throws Exception {
		// The first query is used both for its rows and for its id set, so the orders below are
		// looked up only for the services this query found.
		AtendimentoQueryBuilder query = criarQueryRelatorioAtendimentoAgrupado(context);
		List<Atendimento> atendimentos = query.getLista();
		// Orders are gathered before any grouping because every per-service object reads its
		// orders from this map by service PK; when order display is off the map is empty.
		Map<Long, List<PedidoReportTO>> pedidoMap = criarRelatorioAtendimentoPedido(query.getIds(), context);
		RelatorioAtendimentoTO relatorioAtendimentoTO = criarRelatorioAtendimentoAgrupado(atendimentos, pedidoMap, context);
		return relatorioAtendimentoTO;
	}

	/**
	 * Cria uma query para pesquisa relatorio de atendimento
	 * 
	 * @param context
	 * @return AtendimentoQueryBuilder
	 */
	private static AtendimentoQueryBuilder criarQueryRelatorioAtendimentoAgrupado(ContextoRelatorioAtendimento context) {
		// Cria o query stamento de busca
		AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
		// The start date is always applied; only the end condition and the optional filters vary.
		query.inicio(context.getDataInicio());

		if (context.getDataFim() != null) {

			// With an end date, both flags on gives finalizadoAndNaoFinalizado(dataFim); neither
			// flag on, or finalizado alone, gives fim(dataFim); naoFinalizado alone gives
			// fimNull(). With no end date it is always fimNull().
			if (context.isFinalizado() && context.isNaoFinalizado()) {
				query.finalizadoAndNaoFinalizado(context.getDataFim());
			} else if (!context.isFinalizado() && !context.isNaoFinalizado() || context.isFinalizado()) {
				query.fim(context.getDataFim());
			} else {
				query.fimNull();
			}
		} else {
			query.fimNull();
		}

		// Each filter is optional: a null value from the context adds no restriction to the query.
		Set<Long> profissional = context.getProfissionalList();
		Identity<?> tipoAtendimento = context.getTipoAtendimentoIdentity();
		Identity<?> cliente = context.getClienteIdentity();

		if (profissional != null) {
			query.profissional(profissional);
		}

		if (tipoAtendimento != null) {
			query.tipoAtendimento(tipoAtendimento.longValue());
		}

		if (cliente != null) {
			query.cliente(cliente.longValue());
		}

		// When the context names a single service, the query is further narrowed to that
		// idAtendimento.
		if (context.isExistsAtendimento()) {
			query.field("idAtendimento", context.getIdAtendimento());
		}

		return query;
	}

	/**
	 * Cria uma query para pesquisa relatorio de atendimento pelo local
	 * 
	 * @param local
	 * @param context
	 * @return AtendimentoQueryBuilder
	 */
	private static AtendimentoQueryBuilder criarQueryRelatorioLocalAtendido(Local local, ContextoRelatorioAtendimento context) {
		// Cria o query stamento de busca
		AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
		// The location PK replaces the client filter used by the main query; the date branching
		// below matches criarQueryRelatorioAtendimentoAgrupado.
		query.local(local.getPK());
		query.inicio(context.getDataInicio());

		if (context.getDataFim() != null) {

			if (context.isFinalizado() && context.isNaoFinalizado()) {
				query.finalizadoAndNaoFinalizado(context.getDataFim());
			} else if (!context.isFinalizado() && !context.isNaoFinalizado() || context.isFinalizado()) {
				query.fim(context.getDataFim());
			} else {
				query.fimNull();
			}
		} else {
			query.fimNull();
		}

		Set<Long> profissional = context.getProfissionalList();
		if (profissional != null) {
			query.profissional(profissional);
		}

		Identity<?> tipoAtendimento = context.getTipoAtendimentoIdentity();
		if (tipoAtendimento != null) {
			query.tipoAtendimento(tipoAtendimento.longValue());
		}

		if (context.isExistsAtendimento()) {
			query.field("idAtendimento", context.getIdAtendimento());
		}

		// The XOR is true only when exactly one flag is on. Finalizado alone adds
		// naoFinalizado(true), naoFinalizado alone adds naoFinalizado(false), and with both or
		// neither no extra filter is added.
		if ((context.isFinalizado() ^ context.isNaoFinalizado())) {

			if (context.isFinalizado()) {
				query.naoFinalizado(true);
			} else if (context.isNaoFinalizado()) {
				query.naoFinalizado(false);
			}

		}

		return query;
	}

	/**
	 * Cria o relatório de atendimento agrupado por cliente
	 * 
	 * @param atendimentos
	 * @param pedidoMap
	 * @param context
	 * @return RelatorioAtendimentoTO
	 * @throws Exception 
	 */
	private static RelatorioAtendimentoTO criarRelatorioAtendimentoAgrupado(List<Atendimento> atendimentos, Map<Long, List<PedidoReportTO>> pedidoMap, ContextoRelatorioAtendimento context) throws Exception {
		RelatorioAtendimentoTO to = new RelatorioAtendimentoTO();
		// Without an end date the header shows today's date, read from the system clock.
		if (context.getDataFim() != null) {
			to.setDataFim(DateUtil.dateToString(context.getDataFim()));
		} else {
			Calendar calendar = java.util.Calendar.getInstance();
			java.sql.Date now = new java.sql.Date(calendar.getTimeInMillis());

			to.setDataFim(DateUtil.dateToString(now));
		}
		to.setDataInicio(DateUtil.dateToString(context.getDataInicio()));
		// Counts are BigDecimal; time is summed in milliseconds as a long and is formatted only at
		// the end.
		BigDecimal totalClientes = BigDecimal.ZERO;
		BigDecimal totalJustificativas = BigDecimal.ZERO;
		BigDecimal totalAtendimentos = BigDecimal.ZERO;
		long tempoAtendimentos = 0;
		List<ClienteAtendidoReportTO> clientesTO = new ArrayList<ClienteAtendidoReportTO>();
		List<AtendimentoProfissionalReportTO> profissionais = new ArrayList<AtendimentoProfissionalReportTO>();

		// PKs of clients already added, so a client with several services in the result gets a
		// single entry.
		Set<Long> clientesEncontrados = new HashSet<Long>();
		for (Atendimento atendimento : atendimentos) {
			Parceiro cliente = atendimento.getParceiroAtendido();
			// A client is recorded only when its report has locations. A client whose report comes
			// back empty is built again for each of its later services and is left out each time.
			if (!clientesEncontrados.contains(cliente.getPK())) {
				ClienteAtendidoReportTO clienteTO = criarRelatorioAtendimentoCliente(cliente, pedidoMap, context);

				if (!clienteTO.getLocais().isEmpty()) {

					clientesTO.add(clienteTO);
					clientesEncontrados.add(cliente.getPK());

					// Example: clients with 5 and 3 services give totalClientes 2 and
					// totalAtendimentos 8.
					totalClientes = DecimalUtils.somar(totalClientes, BigDecimal.ONE);
					totalAtendimentos = DecimalUtils.somar(totalAtendimentos, clienteTO.getTotalAtendimentos());
					totalJustificativas = DecimalUtils.somar(totalJustificativas, clienteTO.getTotalJustificativas());

					tempoAtendimentos = tempoAtendimentos + clienteTO.getTempoAtendimentos();
				}

			}
		}

		// ComparaDescricao orders the clients by the string that the anonymous IRetornaString
		// extracts, here the client name.
		Collections.sort(clientesTO, new ComparaDescricao(new IRetornaString() {

			public String getString(Object objeto) {
				ClienteAtendidoReportTO cliente = (ClienteAtendidoReportTO) objeto;
				return cliente.getNomeCliente();
			}

		}));

		to.setClientes(clientesTO);
		to.setProfissionais(profissionais);

		// The summed milliseconds become a LocalDateTime and are formatted as an hour difference
		// from DateTimeUtils.newInitialDateTime(); client totals are formatted the same way.
		LocalDateTime start = DateTimeUtils.newInitialDateTime();
		LocalDateTime end = new LocalDateTime(tempoAtendimentos);
		to.setTempoTotalAtendimentos(DateTimeUtils.diffHourToString(start, end));
		to.setTotalAtendimento(totalAtendimentos);
		to.setTotalClientes(totalClientes);
		to.setTotalJustificativas(totalJustificativas);

		return to;
	}

	/**
	 * Cria o relatório do cliente para o relatório de atendimento
	 * 
	 * @param cliente
	 * @return
	 * @throws Exception 
	 */
	private static ClienteAtendidoReportTO criarRelatorioAtendimentoCliente(Parceiro cliente, Map<Long, List<PedidoReportTO>> pedidoMap, ContextoRelatorioAtendimento context) throws Exception {
		// Builds one client's section by running a separate location query for every location of
		// the client.
		BigDecimal totalAtendimentos = BigDecimal.ZERO;
		BigDecimal totallocais = BigDecimal.ZERO;
		BigDecimal totalJustificativas = BigDecimal.ZERO;
		long tempoAtendimentos = 0;
		long tempoTotalAtendimentos = 0;
		List<LocalAtendidoReportTO> locaisTO = new ArrayList<LocalAtendidoReportTO>();
		List<Local> locais = cliente.getLocalList();
		for (Local local : locais) {

			LocalAtendidoReportTO to = criarRelatorioAtendimentoLocal(local, pedidoMap, context);
			List<AtendimentoReportTO> atendimentosTO = to.getAtendimentos();

			// Locations with no matching services are dropped and add nothing to the totals.
			// Example: locations with 3, 0 and 2 services give totalAtendimentos 5 and totalLocais
			// 2.
			if (!atendimentosTO.isEmpty()) {

				totalAtendimentos = DecimalUtils.somar(totalAtendimentos, BigDecimal.valueOf(atendimentosTO.size()));
				totallocais = DecimalUtils.somar(totallocais, BigDecimal.ONE);
				totalJustificativas = DecimalUtils.somar(totalJustificativas, to.getTotalJustificativas());
				// Both time variables receive the same location time: one is formatted for display
				// and the other is kept raw in tempoAtendimentos so the report level can sum it.
				tempoAtendimentos = tempoAtendimentos + to.getTempoTotalAtendimentos();
				tempoTotalAtendimentos = tempoTotalAtendimentos + to.getTempoTotalAtendimentos();

				locaisTO.add(to);
			}
		}

		ClienteAtendidoReportTO report = new ClienteAtendidoReportTO();
		report.setLocais(locaisTO);
		report.setMatriculaCliente(cliente.getNumeroMatricula());
		report.setNomeCliente(cliente.getNomeParceiro());

		LocalDateTime start = DateTimeUtils.newInitialDateTime();
		LocalDateTime end = new LocalDateTime(tempoTotalAtendimentos);
		report.setTempoTotalAtendimentos(DateTimeUtils.diffHourToString(start, end));
		report.setTotalAtendimentos(totalAtendimentos);
		report.setTotalLocais(totallocais);
		report.setTotalJustificativas(totalJustificativas);
		report.setTempoAtendimentos(tempoAtendimentos);

		return report;
	}

	/**
	 * Cria o relatório do local para o relatório de atendimento
	 * 
	 * @param local
	 * @return
	 * @throws Exception 
	 */
	private static LocalAtendidoReportTO criarRelatorioAtendimentoLocal(Local local, Map<Long, List<PedidoReportTO>> pedidoMap, ContextoRelatorioAtendimento context) throws Exception {

		// Builds one location's section from a fresh query limited to that location and the
		// context filters.
		List<AtendimentoReportTO> atendimentosTO = new ArrayList<AtendimentoReportTO>();
		AtendimentoQueryBuilder query = criarQueryRelatorioLocalAtendido(local, context);

		List<Atendimento> atendimentos = query.getLista();
		// Numbering starts at 1 in every location, so two locations each show services 1, 2, … on
		// their own.
		Integer count = 1;

		BigDecimal totalJustificativas = BigDecimal.ZERO;
		long tempoTotalAtendimentos = 0;
		for (Atendimento atendimento : atendimentos) {
			// This call goes to the private overload that takes a single Atendimento, not to the
			// public entry point.
			AtendimentoReportTO to = criarRelatorioAtendimento(atendimento, pedidoMap, context);
			to.setCountAtendimento(count);
			atendimentosTO.add(to);
			totalJustificativas = DecimalUtils.somar(totalJustificativas, to.getTotalJustificativa());
			// Unfinished services add 0 ms here because their per-service time is set to zero when
			// there is no end hour.
			tempoTotalAtendimentos = tempoTotalAtendimentos + to.getTempoTotalPorAtendimento();

			count++;
		}

		LocalAtendidoReportTO to = new LocalAtendidoReportTO();
		to.setAtendimentos(atendimentosTO);
		to.setDescricaoLocal(local.getDescricao());
		to.setMatricula(local.getNumeroMatricula());
		to.setDocIdentificacao(local.getDocumentoIdentificacao());
		// City is shown as "description / state abbreviation".
		to.setCidade(local.getCidade().getDescricao() + " / " + local.getCidade().getUnidadeFederativa().getSigla());
		to.setTotalJustificativas(totalJustificativas);
		to.setTempoTotalAtendimentos(tempoTotalAtendimentos);

		return to;
	}

	// ---------------------------------------------------------------------------------------------------------------------------------------
	//
	// Cria o relatório de atendimento simples
	//
	// ---------------------------------------------------------------------------------------------------------------------------------------

	/**
	 * Cria o relatório de atendimento para apenas um
	 * 
	 * @param atendimento
	 * @return AtendimentoReportTO
	 */
	private static AtendimentoReportTO criarRelatorioAtendimento(Atendimento atendimento, Map<Long, List<PedidoReportTO>> pedidos, ContextoRelatorioAtendimento context) {
		// Turns one service into its report object: justification block, orders, linked farm
		// projects and timing.
		List<JustificativasAtendimentoReportTO> justificativasTO = new ArrayList<JustificativasAtendimentoReportTO>();
		List<PedidoReportTO> pedidosTO = new ArrayList<PedidoReportTO>();
		List<ProjetoAgricolaReportTO> projetosAgricolaTO = new ArrayList<ProjetoAgricolaReportTO>();
		Set<Long> projetosExistentes = new HashSet<Long>();

		String observacao = atendimento.getObservacao();
		List<AtendimentoImagem> imagens = atendimento.getAtendimentoImagemList();
		List<AtendimentoJustificativa> justificativas = atendimento.getAtendimentoJustificativaList();

		// cria o to com as justificativas do atendimento
		JustificativasAtendimentoReportTO toJust = new JustificativasAtendimentoReportTO();
		// Only one justification object is built per service; it carries the note, every
		// justification type and every image.
		toJust.setObservacao(observacao);
		List<String> tiposJustificativas = new ArrayList<String>(0);
		for (AtendimentoJustificativa justificativa : justificativas) {
			// Justifications without a type add no description to the list.
			if (justificativa.getTipoJustificativa() != null) {
				tiposJustificativas.add(justificativa.getTipoJustificativa().getDescricao());
			}
		}
		toJust.setTipos(tiposJustificativas);

		// Cria as imagens agrupando com as jusitificativas do atendimento
		List<ImagemJustificativasAtendimentoReportTO> imagensTO = new ArrayList<ImagemJustificativasAtendimentoReportTO>();
		for (AtendimentoImagem imagem : imagens) {
			ImagemJustificativasAtendimentoReportTO imagemTO = ImagemJustificativasAtendimentoReportTO.create(imagem, context);
			imagensTO.add(imagemTO);
		}
		toJust.setImagens(imagensTO);
		justificativasTO.add(toJust);

		// Cria os pedidos or atendimento
		if (context.isExibirPedido()) {
			// The map is keyed by service PK; a service with no orders, or order display turned
			// off, keeps an empty list.
			Long key = new Long(atendimento.getPK());
			if (pedidos.containsKey(key)) {
				pedidosTO.addAll(pedidos.get(key));
			}
		}

		// Cria os projetos agricolas
		if (context.isExibirProjetos()) {
			// Projects linked directly are added first and their PKs are recorded, so the sections
			// below do not repeat them.
			for (ProjetoAgricola projeto : atendimento.getProjetoAgricolaList()) {
				ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
				projetosAgricolaTO.add(projetoTO);
				projetosExistentes.add(projeto.getPK());
			}
		}

		// This section and the four after it reach a project through the area's projeto agricola.
		// A project is added only the first time it is reached. Example: a project linked directly
		// and also through an identified occurrence appears once.
		if (context.isExibirEstimativas()) {
			if (!atendimento.getProjetoAgrAreaProducaoList().isEmpty()) {
				// The cast gives the list's elements the type the loop expects; it is unchecked at
				// runtime.
				for (ProjetoAgrAreaProducao producao : (List<ProjetoAgrAreaProducao>) atendimento.getProjetoAgrAreaProducaoList()) {
					ProjetoAgricola projeto = producao.getProjetoAgricolaArea().getProjetoAgricola();

					if (!projetosExistentes.contains(projeto.getPK())) {
						ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
						projetosAgricolaTO.add(projetoTO);
						projetosExistentes.add(projeto.getPK());
					}

				}
			}
		}

		if (context.isExibirOcorrencias()) {
			if (!atendimento.getOcorrenciaIdentificadaList().isEmpty()) {
				// The double cast through the raw List lets the list be read with this element
				// type; elements of another type would fail only when the loop assigns them.
				for (OcorrenciaIdentificada identificada : (List<OcorrenciaIdentificada>) (List) atendimento.getOcorrenciaIdentificadaList()) {
					ProjetoAgricola projeto = identificada.getProjetoAgricolaArea().getProjetoAgricola();
					if (!projetosExistentes.contains(projeto.getPK())) {
						ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
						projetosAgricolaTO.add(projetoTO);
						projetosExistentes.add(projeto.getPK());
					}
				}
			}
		}

		if (context.isExibirRecomendacao()) {
			if (!atendimento.getProdutoRecomendadoList().isEmpty()) {
				for (ProdutoRecomendado recomendado : (List<ProdutoRecomendado>) (List) atendimento.getProdutoRecomendadoList()) {
					ProjetoAgricola projeto = recomendado.getProjetoAgricolaArea().getProjetoAgricola();
					if (!projetosExistentes.contains(projeto.getPK())) {
						ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
						projetosAgricolaTO.add(projetoTO);
						projetosExistentes.add(projeto.getPK());
					}
				}
			}
		}

		if (context.isExibirAplicacao()) {
			if (!atendimento.getProdutoAplicacaoList().isEmpty()) {
				for (ProdutoAplicacao aplicacao : (List<ProdutoAplicacao>) (List) atendimento.getProdutoAplicacaoList()) {
					ProjetoAgricola projeto = aplicacao.getProjetoAgricolaArea().getProjetoAgricola();
					if (!projetosExistentes.contains(projeto.getPK())) {
						ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
						projetosAgricolaTO.add(projetoTO);
						projetosExistentes.add(projeto.getPK());
					}

				}
			}
		}

		if (context.isExibirServico()) {
			if (!atendimento.getServicoRealizadoList().isEmpty()) {
				for (ServicoRealizado realizado : (List<ServicoRealizado>) (List) atendimento.getServicoRealizadoList()) {
					ProjetoAgricola projeto = realizado.getProjetoAgricolaArea().getProjetoAgricola();
					if (!projetosExistentes.contains(projeto.getPK())) {
						ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
						projetosAgricolaTO.add(projetoTO);
						projetosExistentes.add(projeto.getPK());
					}
				}
			}
		}

		AtendimentoReportTO to = new AtendimentoReportTO();

		// Start and end are each built by combining the service's date with its hour string.
		LocalDateTime inicio = DateTimeUtils.stringToDateTime(DateTimeUtils.newDateTime(atendimento.getDataInicio()), atendimento.getHoraInicio());
		LocalDateTime fim = DateTimeUtils.stringToDateTime(DateTimeUtils.newDateTime(atendimento.getDataFim()), atendimento.getHoraFim());

		// Only the end hour decides the timing: without it the service shows "00:00" and 0 ms, so
		// it adds nothing to the location, client or report times.
		if (atendimento.getHoraFim() != null) {
			to.setTempoTotal(DateTimeUtils.diffHourToString(inicio, fim));
			// The same millisecond difference is stored twice, once as tempoAtendimento and once
			// as the value that the location total sums.
			to.setTempoAtendimento(DateTimeUtils.diffMillis(inicio, fim));
			to.setHoraFim(atendimento.getHoraFim());
			to.setTempoTotalPorAtendimento(DateTimeUtils.diffMillis(inicio, fim));
		} else {
			to.setTempoTotal("00:00");
			to.setTempoAtendimento(0L);
			to.setHoraFim(null);
			to.setTempoTotalPorAtendimento(0L);
		}

		to.setDataFim(atendimento.getDataFim());
		to.setDataIncio(atendimento.getDataInicio());
		to.setJsutificativas(justificativasTO);
		to.setPedidos(pedidosTO);
		to.setProjetosAgricola(projetosAgricolaTO);
		// A service without a type shows an empty string rather than null.
		to.setTipoAtendimento(atendimento.getTipoAtendimento() != null ? atendimento.getTipoAtendimento().getDescricao() : "");
		to.setHoraInicio(atendimento.getHoraInicio());
		to.setProfissional(atendimento.getUsuario().getNome());

		return to;
	}

	/**
	 * Cria o mapa de pedidos por atendimento para o relatorio de atendimento
	 * 
	 * @param atendimentoIdSet
	 * @return Map<Long,List<PedidoReportTO>>
	 */
	private static Map<Long, List<PedidoReportTO>> criarRelatorioAtendimentoPedido(Set<Long> atendimentoIdSet, ContextoRelatorioAtendimento context) throws Exception {
		// Groups order report objects by the PK of their service; with order display off the DAO
		// is not called and an empty map is returned.
		Map<Long, List<PedidoReportTO>> map = new HashMap<Long, List<PedidoReportTO>>();
		if (context.isExibirPedido()) {
			IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);

			// The product flag is passed to the DAO as well and is the same flag that decides
			// below whether product lines are built.
			List<Pedido> pedidos = dao.buscaPorAtendimentoList(atendimentoIdSet, context.isExibirProdutos());

			for (Pedido pedido : pedidos) {

				List<PedidoProdutoReportTO> produtosTO = new ArrayList<PedidoProdutoReportTO>();
				List<PedidoProduto> pedidoProdutoList = pedido.getPedidoProdutoList();
				if (context.isExibirProdutos()) {
					for (PedidoProduto pedidoProduto : pedidoProdutoList) {
						Produto produto = pedidoProduto.getProduto();

						PedidoProdutoReportTO pedidoProdutoTO = new PedidoProdutoReportTO();
						pedidoProdutoTO.setCodigoProduto(produto.getCodigo());
						pedidoProdutoTO.setDescricaoProduto(produto.getDescricao());
						pedidoProdutoTO.setQtdeProduto(pedidoProduto.getQuantidade());
						// Sale value per line is quantity times unit sale price, e.g. 3 × 10.50 =
						// 31.50.
						pedidoProdutoTO.setValorVenda(DecimalUtils.mul(pedidoProduto.getQuantidade(), pedidoProduto.getPrecoVenda()));
						produtosTO.add(pedidoProdutoTO);
					}
				}

				PedidoReportTO pedidoTO = new PedidoReportTO();
				pedidoTO.setDataPedido(pedido.getDataPedido());
				pedidoTO.setNumero(pedido.getNumeroPedido());
				pedidoTO.setProdutos(produtosTO);
				pedidoTO.setQuantidadeItens(pedido.getQuantidadeTotal());

				// Counts order lines, not units: lines of 5 and 3 units give quantidadeProdutos 2,
				// while quantidadeItens comes from getQuantidadeTotal. The full line list is
				// counted even when product lines are not shown.
				BigDecimal qtdeProdutos = BigDecimal.valueOf(pedido.getPedidoProdutoList().size());
				pedidoTO.setQuantidadeProdutos(DecimalUtils.arrendonda(qtdeProdutos));
				pedidoTO.setValor(pedido.getValorTotal());

				if (pedido.getHoraPedido() != null) {
					// The stored hour string is parsed and written back out through TimeUtils, so
					// it appears in the format that TimeUtils produces.
					pedidoTO.setHoraPedido(TimeUtils.timeToString(TimeUtils.stringToTime(pedido.getHoraPedido())));
				}

				// The new list is replaced by the existing one when the service already has
				// orders, so orders for one service gather in one list in the order the DAO
				// returned them.
				List<PedidoReportTO> tos = new ArrayList<PedidoReportTO>(1);
				Long key = new Long(pedido.getAtendimento().getPK());

				if (map.containsKey(key))
					tos = map.get(key);

				tos.add(pedidoTO);
				map.put(key, tos);
			}

		}
		return map;
	}
}
