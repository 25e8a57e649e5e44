/*
 * Builds a detailed visit report grouped by professional, then client, then location, then
 * individual visit. A top-level query picks the visits, and the orders for those visit ids are
 * loaded once into a map. The distinct professionals found in the top-level query are sorted by
 * name. For each one, a fresh query fetches that professional's visits, and each distinct client's
 * locations are queried again per location and professional. Each visit then becomes a report TO.
 * Visit counts, justification counts and milliseconds of duration roll up from visit to location
 * to client to professional to report. The order map is only read further down. The date and
 * status filters are repeated in three query builders.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.servicelogic;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDateTime;

/**
 * All members are static and no field holds state between calls, so each nested level runs its own
 * DAO query built from the shared context rather than reusing the entities loaded by the level
 * above.
 */
public class AtendimentoRelatorioDetalhadoAgrupadoPorProfissionalServiceLogic {

    /**
     * Entry point; the order map is built from the ids of the top-level query before any grouping,
     * so every visit later reached through the nested per-professional and per-location queries
     * finds its orders by PK in that one map, and visits whose id is not among those ids simply
     * show no orders.
     */
    public static RelatorioAtendimentoTO criarRelatorioAtendimento(ContextoRelatorioAtendimento context) throws Exception {

        AtendimentoQueryBuilder query = createQueryRelatorioAtendimentoAgrupado(context);

        List<Atendimento> atendimentos = query.getLista();

        Map<Long, List<PedidoReportTO>> pedidoMap = criarRelatorioAtendimentoPedido(query.getIds(), context);

        RelatorioAtendimentoTO relatorioAtendimentoTO = criarRelatorioAtendimentoAgrupado(atendimentos, pedidoMap, context);

        return relatorioAtendimentoTO;
    }

    /**
     * The status filter is chosen with XOR on the two flags: only finalizado set gives
     * fim(dataFim), only naoFinalizado set gives fimNull(), and both set or both unset fall to
     * finalizadoAndNaoFinalizado(dataFim), so choosing neither status behaves the same as choosing
     * both.
     */
    private static AtendimentoQueryBuilder createQueryRelatorioAtendimentoAgrupado(ContextoRelatorioAtendimento context) {

        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
        query.inicio(context.getDataInicio());

        if (context.isFinalizado() ^ context.isNaoFinalizado()) {
            if (context.isFinalizado()) {
                query.fim(context.getDataFim());
            }
            if (context.isNaoFinalizado()) {
                query.fimNull();
            }
        } else {
            query.finalizadoAndNaoFinalizado(context.getDataFim());
        }

        // A null professional set means no professional filter; a non-null set, even an empty one,
        // is passed on to the query as it stands.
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

        // When the context names a single visit, the query is narrowed to that idAtendimento on
        // top of the other filters.
        if (context.isExistsAtendimento()) {
            query.field("idAtendimento", context.getIdAtendimento());
        }

        return query;

    }

    /**
     * Query for the visits of one location, used once per location of each client; it repeats the
     * date and status filters of the top-level query and restricts to one professional id when
     * given, but applies no client filter because the location is taken from the client's own
     * location list.
     */
    private static AtendimentoQueryBuilder criarQueryRelatorioLocalAtendido(Local local, ContextoRelatorioAtendimento context, Long profissional) {
        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();

        query.local(local.getPK());
        query.inicio(context.getDataInicio());

        if (context.isFinalizado() ^ context.isNaoFinalizado()) {
            if (context.isFinalizado()) {
                query.fim(context.getDataFim());
            }
            if (context.isNaoFinalizado()) {
                query.fimNull();
            }
        } else {
            query.finalizadoAndNaoFinalizado(context.getDataFim());
        }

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

        // When exactly one status is chosen, naoFinalizado is set in addition to the fim or
        // fimNull filter above, with true for the finalized-only case and false for the open-only
        // case; when both or neither are chosen it is left unset.
        if (context.isFinalizado() ^ context.isNaoFinalizado()) {
            if (context.isFinalizado()) {
                query.naoFinalizado(true);

            } else if (context.isNaoFinalizado()) {
                query.naoFinalizado(false);
            }
        }
        return query;
    }

    /**
     * Query for one professional's visits, used to discover which clients that professional
     * served; a null professional leaves the professional filter off, and the other filters repeat
     * those of the top-level query.
     */
    private static AtendimentoQueryBuilder criarQueryRelatorioProfissionalAtendido(Usuario profissional, ContextoRelatorioAtendimento context) {
        AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
        query.inicio(context.getDataInicio());

        if (context.isFinalizado() ^ context.isNaoFinalizado()) {
            if (context.isFinalizado()) {
                query.fim(context.getDataFim());
            }
            if (context.isNaoFinalizado()) {
                query.fimNull();
            }
        } else {
            query.finalizadoAndNaoFinalizado(context.getDataFim());
        }

        if (profissional != null) {
            query.profissional(profissional.getPK());
        }

        Identity<?> tipoAtendimento = context.getTipoAtendimentoIdentity();

        if (tipoAtendimento != null) {
            query.tipoAtendimento(tipoAtendimento.longValue());
        }

        Identity<?> cliente = context.getClienteIdentity();

        if (cliente != null) {
            query.cliente(cliente.longValue());
        }

        if (context.isExistsAtendimento()) {
            query.field("idAtendimento", context.getIdAtendimento());
        }

        // A zero client id in this field means no filter; when both the client identity above and
        // this id are present, cliente is called twice and this call comes last.
        if (context.getCliente() != 0) {
            query.cliente(context.getCliente());
        }

        if (context.isFinalizado() ^ context.isNaoFinalizado()) {
            if (context.isFinalizado()) {
                query.naoFinalizado(true);

            } else if (context.isNaoFinalizado()) {
                query.naoFinalizado(false);
            }
        }

        return query;
    }

    /**
     * Builds the report root: professionals come from the top-level visit list, but their contents
     * and totals come from their own nested queries, so the root totals are sums of the
     * per-professional totals rather than counts over the top-level list.
     */
    private static RelatorioAtendimentoTO criarRelatorioAtendimentoAgrupado(List<Atendimento> atendimentos, Map<Long, List<PedidoReportTO>> pedidoMap,
                                                                            ContextoRelatorioAtendimento context) throws Exception {

        RelatorioAtendimentoTO to = new RelatorioAtendimentoTO();
        to.setDataFim(DateUtil.dateToString(context.getDataFim()));
        to.setDataInicio(DateUtil.dateToString(context.getDataInicio()));

        BigDecimal totalClientes = BigDecimal.ZERO;
        BigDecimal totalJustificativas = BigDecimal.ZERO;
        BigDecimal totalAtendimentos = BigDecimal.ZERO;
        long tempoAtendimentos = 0;

        List<ClienteAtendidoReportTO> clientesTO = new ArrayList<ClienteAtendidoReportTO>();
        List<AtendimentoProfissionalReportTO> profissionais = new ArrayList<AtendimentoProfissionalReportTO>();
        List<Usuario> profissionalEncontrados = new ArrayList<Usuario>();
        Set<Long> idProfissionalList = new HashSet<Long>();
        // Distinct professionals are kept in first-seen order by PK before sorting; for example
        // visits by users 7, 3, 7 give the list [7, 3]. A visit whose user is null throws here.
        for (Atendimento atendimento : atendimentos) {
            Usuario profissional = atendimento.getUsuario();
            if (!idProfissionalList.contains(profissional.getPK())) {
                profissionalEncontrados.add(profissional);
                idProfissionalList.add(profissional.getPK());
            }
        }

        // Sorted with ComparaDescricao over the string the adapter returns, which is the user's
        // name, so the report lists professionals in name order.
        Collections.sort(profissionalEncontrados, new ComparaDescricao(new IRetornaString() {
            @Override
            public String getString(Object objeto) {
                Usuario user = (Usuario) objeto;
                return user.getNome();
            }
        }));

        // Each professional triggers its own query chain. totalClientes adds each professional's
        // client count, so a client served by two professionals counts twice: professionals with 3
        // and 2 clients, one shared, give 5.
        for (Usuario profissional : profissionalEncontrados) {
            AtendimentoProfissionalReportTO profissionalTO = criarRelatorioAtendimentoProfissional(profissional, pedidoMap, context);
            totalAtendimentos = DecimalUtils.somar(totalAtendimentos, profissionalTO.getTotalAtendimentos());
            totalClientes = DecimalUtils.somar(totalClientes, BigDecimal.valueOf(profissionalTO.getClientes().size()));
            totalJustificativas = DecimalUtils.somar(totalJustificativas, profissionalTO.getTotalJustificativa());
            tempoAtendimentos += profissionalTO.getTempoAtendimento();

            profissionais.add(profissionalTO);
        }

        to.setClientes(clientesTO);
        to.setProfissionais(profissionais);

        // The summed milliseconds are turned into a Joda LocalDateTime and diffed against
        // DateTimeUtils.newInitialDateTime() to produce the hours text; the raw millisecond sum
        // itself is not stored on the root.
        LocalDateTime start = DateTimeUtils.newInitialDateTime();
        LocalDateTime end = new LocalDateTime(tempoAtendimentos);

        to.setTempoTotalAtendimentos(DateTimeUtils.diffHourToString(start, end));
        to.setTotalAtendimento(totalAtendimentos);
        to.setTotalClientes(totalClientes);
        to.setTotalJustificativas(totalJustificativas);
        return to;
    }

    /**
     * Builds one professional's block. Clients are found from the visits of that professional's
     * own query. They are deduplicated by PK and sorted by name. Each client is expanded through
     * its locations, and the client's totals are added into this professional's totals.
     */
    private static AtendimentoProfissionalReportTO criarRelatorioAtendimentoProfissional(Usuario profissional, Map<Long, List<PedidoReportTO>> pedidoMap,
                                                                                         ContextoRelatorioAtendimento context) throws Exception {

        BigDecimal totalAtendimentos = BigDecimal.ZERO;
        BigDecimal totalJustificativa = BigDecimal.ZERO;
        long tempoAtendimento = 0;
        List<ClienteAtendidoReportTO> clientesTO = new ArrayList<ClienteAtendidoReportTO>();

        AtendimentoQueryBuilder query = criarQueryRelatorioProfissionalAtendido(profissional, context);
        IAtendimentoDAO dao = DAOFactory.getDao(Atendimento.class);
        List<Atendimento> atendimentos = dao.buscaAtendimentoPorProfessional(query.getQueryObject());

        Set<Long> pkClientes = new HashSet<Long>();
        List<Parceiro> parceirosencontrados = new ArrayList<Parceiro>();

        // A client seen in several visits is kept once, in first-seen order; for example visits
        // for clients 4, 9, 4 give [4, 9] before sorting. A visit with no served client throws on
        // getPK.
        for (Atendimento atendimento : atendimentos) {
            Parceiro cliente = atendimento.getParceiroAtendido();
            if (!pkClientes.contains(cliente.getPK())) {
                pkClientes.add(cliente.getPK());
                parceirosencontrados.add(cliente);
            }
        }

        Collections.sort(parceirosencontrados, new ComparaDescricao(new IRetornaString() {
            @Override
            public String getString(Object objeto) {
                Parceiro cliente = (Parceiro) objeto;
                return cliente.getNomeParceiro();
            }
        }));

        for (Parceiro cliente : parceirosencontrados) {
            // The location queries below filter by getIdUsuario(), so a client only gets locations
            // where this same professional has matching visits.
            ClienteAtendidoReportTO clienteTO = criarRelatorioAtendimentoCliente(cliente, pedidoMap, context, profissional.getIdUsuario());

            // Clients whose every location came back empty are dropped and contribute nothing to
            // this professional's visit, justification or time totals.
            if (!clienteTO.getLocais().isEmpty()) {
                clientesTO.add(clienteTO);
                totalAtendimentos = DecimalUtils.somar(totalAtendimentos, clienteTO.getTotalAtendimentos());
                totalJustificativa = DecimalUtils.somar(totalJustificativa, clienteTO.getTotalJustificativas());
                tempoAtendimento += clienteTO.getTempoAtendimentos();
            }
        }

        AtendimentoProfissionalReportTO report = new AtendimentoProfissionalReportTO();

        report.setNomeProfissional(profissional.getNome());
        report.setClientes(clientesTO);
        report.setTotalAtendimentos(totalAtendimentos);
        report.setTotalJustificativa(totalJustificativa);
        report.setTempoAtendimento(tempoAtendimento);

        return report;
    }

    /**
     * Builds one client's block by querying every location in the client's location list.
     * Locations with no matching visits are skipped and not counted. For example, locations with 3
     * and 0 visits give totalAtendimentos 3 and totalLocais 1.
     */
    private static ClienteAtendidoReportTO criarRelatorioAtendimentoCliente(Parceiro cliente, Map<Long, List<PedidoReportTO>> pedidoMap, ContextoRelatorioAtendimento context,
                                                                            Long profissional) throws Exception {

        BigDecimal totalAtendimentos = BigDecimal.ZERO;
        BigDecimal totallocais = BigDecimal.ZERO;
        BigDecimal totalJustificativas = BigDecimal.ZERO;
        // Incluido tempo de atendimento totalTempo do cliente
        long tempoAtendimentos = 0;
        // Holds the same sum as tempoAtendimentos; this one is turned into the hours text while
        // the other is stored as raw milliseconds for the professional level to add up.
        long tempoTotalAtendimentos = 0;
        List<LocalAtendidoReportTO> locaisTO = new ArrayList<LocalAtendidoReportTO>();

        List<Local> locais = cliente.getLocalList();

        for (Local local : locais) {
            LocalAtendidoReportTO to = criarRelatorioAtendimentoLocal(local, pedidoMap, context, profissional);

            List<AtendimentoReportTO> atendimentosTO = to.getAtendimentos();

            // Only locations with at least one visit add to the counts; the visit count is the
            // size of the location's list, not a separate query.
            if (!atendimentosTO.isEmpty()) {
                totalAtendimentos = DecimalUtils.somar(totalAtendimentos, BigDecimal.valueOf(atendimentosTO.size()));
                totallocais = DecimalUtils.somar(totallocais, BigDecimal.ONE);
                totalJustificativas = DecimalUtils.somar(totalJustificativas, to.getTotalJustificativas());
                tempoAtendimentos += to.getTempoTotalAtendimentos();
                tempoTotalAtendimentos += to.getTempoTotalAtendimentos();

                locaisTO.add(to);
            }
        }

        ClienteAtendidoReportTO report = new ClienteAtendidoReportTO();
        report.setLocais(locaisTO);
        report.setMatriculaCliente(cliente.getNumeroMatricula());
        report.setNomeCliente(cliente.getNomeParceiro());

        // Incluido tempo de atendimento totalTempo do cliente
        LocalDateTime start = DateTimeUtils.newInitialDateTime();
        // Same conversion as at the root: the millisecond sum becomes a LocalDateTime diffed
        // against DateTimeUtils.newInitialDateTime() to give the text shown for the client.
        LocalDateTime end = new LocalDateTime(tempoTotalAtendimentos);

        report.setTempoTotalAtendimentos(DateTimeUtils.diffHourToString(start, end));
        report.setTotalAtendimentos(totalAtendimentos);
        report.setTotalLocais(totallocais);
        report.setTotalJustificativas(totalJustificativas);
        // EM Milisegundos
        report.setTempoAtendimentos(tempoAtendimentos);
        return report;
    }

    /**
     * Builds one location block. Every visit returned by the location query becomes a report TO.
     * The visits are numbered in the order the DAO returns them, and their justification counts
     * and millisecond durations are summed.
     */
    private static LocalAtendidoReportTO criarRelatorioAtendimentoLocal(Local local, Map<Long, List<PedidoReportTO>> pedidoMap, ContextoRelatorioAtendimento context,
                                                                        Long profissional) throws Exception {
        List<AtendimentoReportTO> atendimentosTO = new ArrayList<AtendimentoReportTO>();
        AtendimentoQueryBuilder query = criarQueryRelatorioLocalAtendido(local, context, profissional);

        // This map is created and discarded; visit orders come from the pedidoMap parameter.
        new HashMap<Long, List<PedidoReportTO>>();

        IAtendimentoDAO dao = DAOFactory.getDao(Atendimento.class);
        List<Atendimento> atendimentos = dao.buscaAtendimentoPorLocal(query.getQueryObject());

        // Numbering restarts at 1 for each location, so two locations with two visits each show 1,
        // 2 and 1, 2.
        Integer count = 1;
        BigDecimal totalJustificativas = BigDecimal.ZERO;
        long tempoTotalAtendimentos = 0;

        for (Atendimento atendimento : atendimentos) {
            AtendimentoReportTO to = criarRelatorioAtendimento(atendimento, pedidoMap, context);
            to.setCountAtendimento(count);
            atendimentosTO.add(to);
            totalJustificativas = DecimalUtils.somar(totalJustificativas, to.getTotalJustificativa());
            // Visits without an end hour carry 0 here, so open visits add nothing to the
            // location's time total.
            tempoTotalAtendimentos += to.getTempoTotalPorAtendimento();
            count++;
        }

        LocalAtendidoReportTO to = new LocalAtendidoReportTO();
        to.setAtendimentos(atendimentosTO);
        to.setDescricaoLocal(local.getDescricao());
        to.setMatricula(local.getNumeroMatricula());
        to.setDocIdentificacao(local.getDocumentoIdentificacao());
        // The city is shown as description, a slash and the state abbreviation; the location's
        // city and its federative unit must both be present or this line throws.
        to.setCidade(local.getCidade().getDescricao() + " / " + local.getCidade().getUnidadeFederativa().getSigla());
        to.setTotalJustificativas(totalJustificativas);
        to.setTempoTotalAtendimentos(tempoTotalAtendimentos);

        return to;

    }

    /**
     * Turns one visit into its report TO. The visit's observation, justification types and images
     * go into a single justification entry. Orders come from the preloaded map. Projects are
     * gathered from several sources, each behind its own context flag, and kept once by PK.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static AtendimentoReportTO criarRelatorioAtendimento(Atendimento atendimento, Map<Long, List<PedidoReportTO>> pedidos, ContextoRelatorioAtendimento context) {

        List<JustificativasAtendimentoReportTO> justificativasTO = new ArrayList<JustificativasAtendimentoReportTO>();
        List<PedidoReportTO> pedidosTO = new ArrayList<PedidoReportTO>();
        List<ProjetoAgricolaReportTO> projetosAgricolaTO = new ArrayList<ProjetoAgricolaReportTO>();
        Set<Long> projetosExistentes = new HashSet<Long>();

        String observacao = atendimento.getObservacao();
        List<AtendimentoImagem> imagens = atendimento.getAtendimentoImagemList();
        List<AtendimentoJustificativa> justificativas = atendimento.getAtendimentoJustificativaList();

        JustificativasAtendimentoReportTO toJust = new JustificativasAtendimentoReportTO();
        toJust.setObservacao(observacao);

        List<String> tiposJustificativas = new ArrayList<String>(0);

        // Justifications without a type are skipped, so the types list can be shorter than the
        // justification list or empty.
        for (AtendimentoJustificativa justificativa : justificativas) {
            if (justificativa.getTipoJustificativa() != null) {
                tiposJustificativas.add(justificativa.getTipoJustificativa().getDescricao());
            }
        }

        toJust.setTipos(tiposJustificativas);

        List<ImagemJustificativasAtendimentoReportTO> imagensTO = new ArrayList<ImagemJustificativasAtendimentoReportTO>();

        for (AtendimentoImagem imagem : imagens) {

            ImagemJustificativasAtendimentoReportTO imagemTO = ImagemJustificativasAtendimentoReportTO.create(imagem, context);

            imagensTO.add(imagemTO);
        }


        toJust.setImagens(imagensTO);

        justificativasTO.add(toJust);

        // The map is only filled when exibirPedido is on, so with the flag off no orders appear
        // even if the visit has some.
        if (context.isExibirPedido()) {
            Long key = new Long(atendimento.getPK());
            if (pedidos.containsKey(key)) {
                pedidosTO.addAll(pedidos.get(key));
            }
        }

        // Directly linked projects are added first and their PKs recorded, so the later sources
        // never add a second TO for the same project.
        if (context.isExibirProjetos()) {

            for (ProjetoAgricola projeto : atendimento.getProjetoAgricolaList()) {
                ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
                projetosAgricolaTO.add(projetoTO);
                projetosExistentes.add(projeto.getPK());
            }
        }

        // Estimates reach their project through the area production and its project area; a
        // project already added is skipped. For example, a direct project 10 plus estimates on
        // projects 10 and 12 give TOs for 10 and 12 only, each created from the first source.
        if (context.isExibirEstimativas() && !atendimento.getProjetoAgrAreaProducaoList().isEmpty()) {

            for (ProjetoAgrAreaProducao producao : (List<ProjetoAgrAreaProducao>) atendimento.getProjetoAgrAreaProducaoList()) {
                ProjetoAgricola projeto = producao.getProjetoAgricolaArea().getProjetoAgricola();
                if (!projetosExistentes.contains(projeto.getPK())) {
                    ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
                    projetosAgricolaTO.add(projetoTO);
                    projetosExistentes.add(projeto.getPK());
                }
            }
        }

        // Occurrences, recommendations, applications and services below follow the same pattern,
        // each reaching the project through its project area. The first source that mentions a
        // project decides when its TO is created.
        if (context.isExibirOcorrencias() && !atendimento.getOcorrenciaIdentificadaList().isEmpty()) {
            for (OcorrenciaIdentificada identificada : (List<OcorrenciaIdentificada>) (List) atendimento.getOcorrenciaIdentificadaList()) {
                ProjetoAgricola projeto = identificada.getProjetoAgricolaArea().getProjetoAgricola();
                if (!projetosExistentes.contains(projeto.getPK())) {
                    ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
                    projetosAgricolaTO.add(projetoTO);
                    projetosExistentes.add(projeto.getPK());
                }
            }
        }

        // Recommended products add their projects under the exibirRecomendacao flag, skipping any
        // project already present.
        if (context.isExibirRecomendacao() && !atendimento.getProdutoRecomendadoList().isEmpty()) {
            for (ProdutoRecomendado recomendado : (List<ProdutoRecomendado>) (List) atendimento.getProdutoRecomendadoList()) {
                ProjetoAgricola projeto = recomendado.getProjetoAgricolaArea().getProjetoAgricola();
                if (!projetosExistentes.contains(projeto.getPK())) {
                    ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
                    projetosAgricolaTO.add(projetoTO);
                    projetosExistentes.add(projeto.getPK());
                }
            }
        }

        // Product applications add their projects under the exibirAplicacao flag, skipping any
        // project already present.
        if (context.isExibirAplicacao() && !atendimento.getProdutoAplicacaoList().isEmpty()) {
            for (ProdutoAplicacao aplicacao : (List<ProdutoAplicacao>) (List) atendimento.getProdutoAplicacaoList()) {
                ProjetoAgricola projeto = aplicacao.getProjetoAgricolaArea().getProjetoAgricola();
                if (!projetosExistentes.contains(projeto.getPK())) {
                    ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
                    projetosAgricolaTO.add(projetoTO);
                    projetosExistentes.add(projeto.getPK());
                }
            }
        }

        // Performed services add their projects under the exibirServico flag, skipping any project
        // already present.
        if (context.isExibirServico() && !atendimento.getServicoRealizadoList().isEmpty()) {
            for (ServicoRealizado realizado : (List<ServicoRealizado>) (List) atendimento.getServicoRealizadoList()) {
                ProjetoAgricola projeto = realizado.getProjetoAgricolaArea().getProjetoAgricola();
                if (!projetosExistentes.contains(projeto.getPK())) {
                    ProjetoAgricolaReportTO projetoTO = ProjetoAgricolaReportTO.create(projeto, atendimento, context);
                    projetosAgricolaTO.add(projetoTO);
                    projetosExistentes.add(projeto.getPK());
                }
            }
        }

        AtendimentoReportTO to = new AtendimentoReportTO();

        // Start and end are built by combining each date with its hour string; the end is computed
        // even when the end hour is missing, but only used below when it is present.
        final LocalDateTime inicio = DateTimeUtils.stringToDateTime(DateTimeUtils.newDateTime(atendimento.getDataInicio()), atendimento.getHoraInicio());
        final LocalDateTime fim = DateTimeUtils.stringToDateTime(DateTimeUtils.newDateTime(atendimento.getDataFim()), atendimento.getHoraFim());

        // With an end hour the duration is stored as text and twice as milliseconds;
        // tempoTotalPorAtendimento is the value the location sums. Without one the visit counts as
        // "00:00" and 0 ms.
        if (atendimento.getHoraFim() != null) {
            to.setTempoTotal(DateTimeUtils.diffHourToString(inicio, fim));
            // EM Milisegundos
            to.setTempoAtendimento(DateTimeUtils.diffMillis(inicio, fim));
            to.setHoraFim(atendimento.getHoraFim());
            to.setTempoTotalPorAtendimento(DateTimeUtils.diffMillis(inicio, fim));
        } else {
            to.setTempoTotal("00:00");
            // EM Milisegundos
            to.setTempoAtendimento(0L);
            to.setHoraFim(null);
            to.setTempoTotalPorAtendimento(0L);
        }
        to.setDataFim(atendimento.getDataFim());
        to.setDataIncio(atendimento.getDataInicio());

        to.setJsutificativas(justificativasTO);
        to.setPedidos(pedidosTO);
        to.setProjetosAgricola(projetosAgricolaTO);
        // A visit without a type shows an empty string rather than failing.
        to.setTipoAtendimento(atendimento.getTipoAtendimento() != null ? atendimento.getTipoAtendimento().getDescricao() : "");
        to.setHoraInicio(atendimento.getHoraInicio());
        to.setProfissional(atendimento.getUsuario().getNome());

        return to;
    }


    /**
     * Builds the map from visit PK to its order TOs, used by every visit TO in the report. When
     * exibirPedido is off the map stays empty and no DAO call is made. The exibirProdutos flag is
     * passed to the DAO and also decides whether product lines are listed.
     */
    private static Map<Long, List<PedidoReportTO>> criarRelatorioAtendimentoPedido(Set<Long> atendimentoIdSet, ContextoRelatorioAtendimento context) throws Exception {
        Map<Long, List<PedidoReportTO>> map = new HashMap<Long, List<PedidoReportTO>>();
        Map<Long, Produto> cacheProduto = new HashMap<Long, Produto>();

        if (context.isExibirPedido()) {

            IPedidoDAO dao = DAOFactory.getDao(Pedido.class);

            List<Pedido> pedidos = dao.buscaPorAtendimentoList(atendimentoIdSet, context.isExibirProdutos());

            for (Pedido pedido : pedidos) {
                List<PedidoProdutoReportTO> produtosTO = new ArrayList<PedidoProdutoReportTO>();
                List<PedidoProduto> pedidoProdutoList = pedido.getPedidoProdutoList();

                if (context.isExibirProdutos()) {
                    for (PedidoProduto pedidoProduto : pedidoProdutoList) {

                        PedidoProdutoReportTO pedidoProdutoTO = new PedidoProdutoReportTO();

                        Produto produto;
                        // The product id keys a per-call cache, so for each id the first Produto
                        // instance seen is the one used for every later line with that id.
                        Long key = new Long(pedidoProduto.getProduto().getIdProduto());

                        if (!cacheProduto.containsKey(key)) {
                            produto = pedidoProduto.getProduto();
                            cacheProduto.put(key, produto);
                        } else {
                            produto = cacheProduto.get(key);
                        }

                        pedidoProdutoTO.setCodigoProduto(produto.getCodigo());
                        pedidoProdutoTO.setDescricaoProduto(produto.getDescricao());
                        pedidoProdutoTO.setQtdeProduto(pedidoProduto.getQuantidade());
                        // The line value is the result of DecimalUtils.mul on the line quantity
                        // and its sale price, and is computed per line rather than taken from the
                        // order.
                        pedidoProdutoTO.setValorVenda(DecimalUtils.mul(pedidoProduto.getQuantidade(),
                                pedidoProduto.getPrecoVenda()));

                        produtosTO.add(pedidoProdutoTO);

                    }
                }
                PedidoReportTO pedidoTO = new PedidoReportTO();
                pedidoTO.setDataPedido(pedido.getDataPedido());
                pedidoTO.setNumero(pedido.getNumeroPedido());
                pedidoTO.setProdutos(produtosTO);
                pedidoTO.setQuantidadeItens(pedido.getQuantidadeTotal());
                // This counts order lines, not units: two lines of 5 and 3 units give 2 here,
                // while quantidadeItens comes from getQuantidadeTotal. It is set even when the
                // product lines themselves are not listed.
                BigDecimal qtdeProdutos = BigDecimal.valueOf(pedido.getPedidoProdutoList().size());
                pedidoTO.setQuantidadeProdutos(DecimalUtils.arrendonda(qtdeProdutos));
                pedidoTO.setValor(pedido.getValorTotal());

                // The order hour is parsed and formatted again through TimeUtils and is left unset
                // when the order has none.
                if (pedido.getHoraPedido() != null) {
                    pedidoTO.setHoraPedido(TimeUtils.timeToString(TimeUtils.stringToTime(pedido.getHoraPedido())));
                }

                // Orders are appended to the visit's existing list when one exists. For example,
                // orders A then B for visit 5 give {5: [A, B]}, in the order the DAO returns them.
                List<PedidoReportTO> tos = new ArrayList<PedidoReportTO>(1);

                Long key = new Long(pedido.getAtendimento().getPK());
                if (map.containsKey(key)) {
                    tos = map.get(key);
                }
                tos.add(pedidoTO);
                map.put(key, tos);
            }

        }
        return map;
    }


}
