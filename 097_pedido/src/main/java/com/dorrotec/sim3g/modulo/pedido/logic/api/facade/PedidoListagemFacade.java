/*
 * Backs an order-listing screen: it runs order searches with many filters, fills in per-order
 * extra data (product counts, approval status, freight, invoiced totals), and pushes the results
 * to a listener delegate instead of returning them. Data comes from two layers: DAOs obtained from
 * DAOFactory, and order aggregates obtained from the IPedidoProvider repository found through
 * ServiceManager. Optional services looked up with ServiceManager decide whether extra columns are
 * queried at all. Approval actions (by approval item or by approval key) change the aggregate,
 * store it, and then rebuild the affected rows with atualizarPedido so the screen sees the new
 * state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.to.DadosIniciaisListagemPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.to.ResumoTotaisListagemPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.ICalculaValorFretePorPedidoService;
import com.dorrotec.sim3g.modulo.pedido.api.service.IRemoverPedidoClienteInativoService;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IExibeTipoFreteListagemService;
import com.dorrotec.sim3g.modulo.pedido.impl.service.ITrackingPedidoListagemService;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IUnidadeMedidaListagemPedidoCustom;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAprovacaoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCondicaoPagamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoResumoValoresVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoSituacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.query.PedidoEntregaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoresumovalores.IPedidoResumoValoresVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.provider.IPedidoProvider;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;

/**
 * Apart from the listener delegate and the identities passed to the constructors, an instance
 * keeps no state between calls. Each search reads all of its filters from its arguments, and the
 * many overloads mostly forward to a few methods that do the work.
 */
public class PedidoListagemFacade implements IPedidoListagemFacade {

    /**
     * Every screen update in this class is a call on this delegate (alteraListaPedidos,
     * atualizaCount, atualizaHeader, atualizaItens and others). The delegate is built once per
     * facade from the listener interface, and getListener exposes it in its delegator type.
     */
    private IPedidoListagemFacadeListener listener = EventDelegatorFactory.createEventDelegator(IPedidoListagemFacadeListener.class);
    private Identity<UsuarioEntity> usuario;
    private Identity<ClienteEntity> cliente;
    /**
     * Keeps only the user identity; the client identity stays null for facades built this way.
     */
    public PedidoListagemFacade(Identity<UsuarioEntity> usuario) {
        this.usuario = usuario;
    }

    /**
     * Same as the single-argument constructor, but also keeps the client identity.
     */
    public PedidoListagemFacade(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente) {
        this.usuario = usuario;
        this.cliente = cliente;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPedidoListagemFacadeListener> getListener() {
        // The cast holds because the field is only ever assigned the object returned by
        // EventDelegatorFactory.createEventDelegator.
        return (EventDelegatorFactory.IEventDelegator<IPedidoListagemFacadeListener>) listener;
    }

    @Override
    public List<Local> buscaLocalFilial(String termo, long idParceiro) throws Exception {
        // Builds a branch query limited to active branches of the given partner. The description
        // filter is added only for a non-empty term, so a null or "" term returns every active
        // branch of that partner. The final false is passed to descricao as is.
        FilialQueryBuilder fqb = new FilialQueryBuilder();
        fqb.somenteAtivos();
        fqb.cliente(idParceiro);
        if ((termo != null) && (termo.length() > 0)) {
            fqb.descricao(termo, false);
        }
        FilialEntityRepository filialEntityRepository = new FilialEntityRepository();
        List<Local> list = filialEntityRepository.getListLocalPorQueryBuilder(fqb);
        return list;
    }

    @Override
    public void init(Date inicio, Date fim) throws Exception {
        // The default range (start of the current month up to now) applies only when both dates
        // are null; if just one is null, both values pass to the listener unchanged.
        if ((inicio == null) && (fim == null)) {
            inicio = DateUtil.inicioMes();
            fim = DateUtil.newDate();
        }
        listener.dataPesquisa(inicio, fim);
        // Clears the grid with an empty list and a zero total, so the screen opens without results
        // until a search runs.
        listener.alteraListaPedidos(new ArrayList<PedidoResumoTO>(0), DecimalUtils.zero());
    }

    @Override
    public ResumoTotaisListagemPedidoTO getResumoTotal(long idUsuario) throws Exception {
        // Counts the orders tied to the given user with countNoDistinct; only totalGeral is set on
        // the returned object, and its other fields keep their defaults.
        IPedidoConsulta query = getQueryCount(idUsuario);
        long totalGeral = query.countNoDistinct();

        ResumoTotaisListagemPedidoTO retorno = new ResumoTotaisListagemPedidoTO();
        retorno.setTotalGeral(totalGeral);
        return retorno;
    }

    private IPedidoConsulta getQueryCount(long idUsuario) throws DAOException {
        // Loads the user entity by primary key and restricts a new order query to it; the true
        // flag is passed to usuario as is. The query is only built here, and the caller runs it.
        Usuario pk = DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
        IPedidoConsulta consulta = DAOFactory.getDao(Pedido.class).criaConsulta();
        consulta.usuario(pk, true);
        return consulta;
    }

    @Override
    public void pesquisar(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate,
            Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente,
            Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento,
            Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo,
            Long[] idsOrigem, boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola,
            String pesquisaRapida,
            int first,
            int rowsPg,
            String termo
    ) throws Exception {
        // Forwards to the 27-argument search with notaFiscal, idsTipoAprovacao, idAtendimento and
        // numeroPedidoCliente all null.
        pesquisar(numeroPedido, null, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, null, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, first, rowsPg, termo, null, null);
    }

    /**
     * Aggregate-based search: builds an AND query from the filters that were given, lists order
     * summaries through PedidoAggregateRepository, sums their totals, and sends list, total and
     * search dates to the listener. Every filter other than the order number and the date range is
     * optional and is added only when its argument is non-null.
     */
    public void pesquisar(String numeroPedido, String notaFiscal, Date inicio, Date fim, String[] situacaoAprovacaoList, Long idusuario, Long tipoSituacaoPedido, Long tipoPedido, Long idcliente, Long idunidade, Date dataEntregaInicio, Date dataEntregaFim, Date dataCarregamentoInicio, Date dataCarregamentoFim, String origemPedido) {
        try {
            // A number made only of whitespace counts as absent.
            boolean isNumeroPedido = ((numeroPedido != null) && (!numeroPedido.trim().isEmpty()));

            // The date filter needs both bounds; a single bound is not used as a filter here.
            boolean isFiltroDeData = ((inicio != null) && (fim != null));

            PedidoAggregateQueryBuilder builder = PedidoAggregateQueryBuilder.and();
            PedidoEntregaQueryBuilder builderEntrega = PedidoEntregaQueryBuilder.and();

            // The professional filter goes through the user hierarchy of the given user rather
            // than matching the user id directly.
            if (idusuario != null) {
                Identity<UsuarioEntity> usuarioIdentity = Identity.createFrom(idusuario);
                builder.profissional(UsuarioQueryBuilder.and().hierarquia(usuarioIdentity));
            }

            // Requires either an order number or a full date range. For example, number "123" with
            // no dates searches by number alone, while no number and only a start date throws
            // IllegalArgumentException. That exception is not a RepositoryException, so it leaves
            // this method instead of being caught below.
            if ((isNumeroPedido) || (isFiltroDeData)) {
                if (isFiltroDeData) {
                    builder.data(inicio, fim);
                }
            } else {
                throw new IllegalArgumentException("É preciso selecionar a data de inicio e fim da pesquisa");
            }

            if (tipoSituacaoPedido != null) {
                Identity<TipoSituacaoPedidoEntity> tsIdentity = Identity.createFrom(tipoSituacaoPedido);
                builder.tipoSituacaoPedido(tsIdentity);
            }

            if (tipoPedido != null) {
                Identity<TipoPedidoEntity> tpIdentity = Identity.createFrom(tipoPedido);
                builder.tipoPedido(tpIdentity);
            }

            // An empty origin string is ignored like a null one.
            if ((origemPedido != null) && (!origemPedido.equals(""))) {
                builder.origemPedido(origemPedido);
            }

            if (idcliente != null) {
                Identity<ClienteEntity> clienteIdentity = Identity.createFrom(idcliente);
                builder.cliente(clienteIdentity);
            }

            if (idunidade != null) {
                Identity<FilialEntity> fIdentity = Identity.createFrom(idunidade);
                builder.filial(fIdentity);
            }

            // The delivery sub-query is attached only when at least one of the four delivery or
            // loading dates is set. Each range is added when either of its bounds is present, so
            // an open-ended range such as start only is passed on with a null end.
            if ((dataEntregaInicio != null) || (dataEntregaFim != null) || (dataCarregamentoInicio != null) || (dataCarregamentoFim != null)) {
                if ((dataEntregaInicio != null) || (dataEntregaFim != null)) {
                    builderEntrega.data(dataEntregaInicio, dataEntregaFim);
                }
                if ((dataCarregamentoInicio != null) || (dataCarregamentoFim != null)) {
                    builderEntrega.dataCarregamento(dataCarregamentoInicio, dataCarregamentoFim);
                }
                builder.pedidoEntrega(builderEntrega.getQueryObject());
            }

            // The approval codes go into a nested OR group, so an order matches if any one code
            // fits. For {"PD","RP"}, orders pending or rejected both match, while the group as a
            // whole still joins the other filters with AND.
            if ((situacaoAprovacaoList != null) && (situacaoAprovacaoList.length > 0)) {
                PedidoAggregateQueryBuilder filtroOR = PedidoAggregateQueryBuilder.or();
                for (int i = 0; i < situacaoAprovacaoList.length; i++) {
                    String situacao = situacaoAprovacaoList[i];
                    filtroOR.sglPedidoAprovacao(situacao);
                }
                builder.add(filtroOR);
            }

            // The number is added after the other filters; with a number and a date range, both
            // apply together.
            if (isNumeroPedido) {
                builder.numeroPedido(numeroPedido);
            }
            // Runs the query once; the summaries come back already in transfer-object form.
            List<PedidoResumoTO> pedidos = new PedidoAggregateRepository().list(builder.getQueryObject());

            // Sums totals across the returned rows, skipping rows with a null total; an empty or
            // null list gives zero.
            BigDecimal valorTotalPedidos = DecimalUtils.zero();
            if ((pedidos != null) && (pedidos.size() > 0)) {
                for (PedidoResumoTO pedidoResumoTO : pedidos) {
                    if (pedidoResumoTO.getValorTotal() != null) {
                        valorTotalPedidos = valorTotalPedidos.add(pedidoResumoTO.getValorTotal());
                    }
                }
            }
            // The list and total go out before the dates, and the dates sent are the ones
            // received, which may be null when only a number was used.
            listener.alteraListaPedidos(pedidos, valorTotalPedidos);
            listener.dataPesquisa(inicio, fim);
        } catch (RepositoryException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pesquisar(String numeroPedido, String notaFiscal, Date periodode, Date periodoate, Date entregade, Date entregaate, 
            Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, 
            Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, 
            Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, 
            Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, 
            String pesquisaRapida, int first, int rowsPg, String termo) throws Exception {

        // Forwards to the 27-argument search with null idsTipoAprovacao, idAtendimento and
        // numeroPedidoCliente.
        pesquisar(numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, null, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, first, rowsPg, termo, null, null);
    }

    @Override
    public void pesquisar(String numeroPedido, Date periodode, Date periodoate, Date entregade,
            Date entregaate, Date carregamentode, Date carregamentoate, String situacao,
            Long[] idsCliente,
            Long[] idsProfissional,
            Long[] idsUnidadeVenda,
            Long[] idsUnidadeFaturamento,
            Long[] idsSegmento,
            Long[] idsSituacao,
            Long[] idsSituacaoAprovacao,
            Long[] idsTipo,
            Long[] idsOrigem,
            boolean isFiltroAnoAgricola,
            Long[] idsAnoAgricola,
            String pesquisaRapida,
            int first,
            int rowsPg,
            String termo, Long idAtendimento
    ) throws Exception {
        // Forwards to the 26-argument overload with a null nota fiscal and a null client order
        // number; that overload then adds a null idsTipoAprovacao.
        pesquisar(numeroPedido, null, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, first, rowsPg, termo, idAtendimento, null);
    }

    @Override
    public Long countPesquisaPedido(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, String termo, Long idAtendimento) throws Exception {
        // Forwards to the count overload with a null nota fiscal.
        return countPesquisaPedido(numeroPedido, null, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, termo, idAtendimento);
    }

    @Override
    public Long countPesquisaPedido(String numeroPedido, String notaFiscal, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, String termo, Long idAtendimento) throws Exception {
        // The count is computed entirely by the DAO; this facade only passes the filters through
        // in the same order.
        IPedidoDAO dao = DAOFactory.getDao(Pedido.class);
        
        return dao.getCountLista(numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, termo, idAtendimento);
    }

    @Override
    public void pesquisar(String numeroPedido, String notaFiscal, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int first, int rowsPg, String termo, Long idAtendimento, String numeroPedidoDoCliente) throws Exception {
        // Fills in a null idsTipoAprovacao and reaches the 27-argument search, which does the
        // work.
        pesquisar(numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, null, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, first, rowsPg, termo, idAtendimento, numeroPedidoDoCliente);
    }

    /**
     * Paged search that all the array-filter overloads reach. It validates the three date ranges,
     * fetches one page of summaries from the DAO, then enriches each row with its product count,
     * approval status, optional freight data and invoiced totals before sending page, count and
     * header data to the listener. Nothing is returned; results exist only as listener calls.
     */
    @Override
    public void pesquisar(String numeroPedido, String notaFiscal, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsTipoAprovacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int first, int rowsPg, String termo, Long idAtendimento, String numeroPedidoCliente) throws Exception {
        // Each rule pairs a start date with its end as maximum, so the start must not be after the
        // end; isValid is called after each field is registered, for order, delivery and loading
        // ranges in turn.
        EmptyEntityValidator validador = new EmptyEntityValidator();
        validador.get("periodode").add(new RangeDateValidator("", "A data de início deve ser menor ou igual que a data fim.").max(periodoate)).value(periodode);
        validador.isValid();
        validador.get("periodoEntregade").add(new RangeDateValidator("", "A data de início deve ser menor ou igual que a data fim.").max(entregaate)).value(entregade);
        validador.isValid();
        validador.get("periodoCarregamentode").add(new RangeDateValidator("", "A data de início deve ser menor ou igual que a data fim.").max(carregamentoate)).value(carregamentode);
        validador.isValid();

        try {
            IPedidoDAO dao = DAOFactory.getDao(Pedido.class);

            List<PedidoResumoTO> pedidos = dao.getLista(numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsTipoAprovacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, first, rowsPg, termo, idAtendimento, PedidoResumoTO.class, numeroPedidoCliente);
            // The list and the array hold the same ids in page order; the list feeds map-based DAO
            // lookups and the array feeds the product-count query.
            List<Long> ids = new ArrayList<>();
            Long[] idsPedido = new Long[pedidos.size()];
            for (int i = 0; i < pedidos.size(); i++) {
                long id = pedidos.get(i).getIdPedido();
                ids.add(Long.valueOf(id));
                idsPedido[i] = id;
            }
            // Each count row is read as obj[1] = order id and obj[0] = product count. Every row
            // first gets 0, so an order with no count row shows zero. A matched row is removed so
            // later scans are shorter: with rows [(3,10),(5,11)] and orders 11 then 10, order 11
            // takes 5 and order 10 then finds (3,10) in a one-row list.
            if (ModelUtil.listNotEmpty(pedidos)) {
                IPedidoProdutoDAO ppDAO = DAOFactory.getDao(PedidoProduto.class);
                List listCount = ppDAO.getCountProdutosPorPedido(idsPedido);
                for (int i = 0; i < pedidos.size(); i++) {
                    pedidos.get(i).setQuantidadePedidoProduto(Long.valueOf(0L));
                    int tam = listCount.size();
                    for (int j = 0; j < tam; j++) {
                        Object[] obj = (Object[]) listCount.get(j);
                        if (pedidos.get(i).getIdPedido() == ((Long) obj[1]).longValue()) {
                            pedidos.get(i).setQuantidadePedidoProduto((Long) obj[0]);
                            listCount.remove(j);
                            break;
                        }
                    }
                }
            }

            // Maps each order id to its approval codes, which verificaAprovacao reduces to one
            // code per row below.
            Map<Long, List<String>> aprovacoes = dao.getPedidoAprovacaoList(ids);

            // Only the "count" entry of this header map is used here; the full header values come
            // from getHeader.
            Map headers = dao.getHeaders(numeroPedidoCliente, numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsTipoAprovacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, termo, idAtendimento, null);

            Long count = (Long) headers.get("count");

            // Stays empty unless the custom unit-of-measure service is registered; then it holds
            // one pair of the service's description and the first value of the DAO's custom unit
            // list.
            List unidades = new ArrayList(0);

            IUnidadeMedidaListagemPedidoCustom unidadeMedidaCustom = ServiceManager.get(IUnidadeMedidaListagemPedidoCustom.class, false);
            if (unidadeMedidaCustom != null) {
                List list3 = new ArrayList(0);
                list3 = dao.getUnidadeMedidaCustomList(numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, termo);
                Object[] object = new Object[2];
                object[0] = unidadeMedidaCustom.getDescricao();
                object[1] = list3.get(0);
                unidades.add(object);
            }

            // Both maps stay empty unless the matching optional service is registered, so a lookup
            // then gives null and the row's freight value is set to null.
            Map fretes = new HashMap<>();
            Map tipoFretes = new HashMap<>();
            if (ServiceManager.get(ICalculaValorFretePorPedidoService.class, false) != null) {
                fretes = dao.getFretesPedido(ids);
            }

            if (ServiceManager.get(IExibeTipoFreteListagemService.class, false) != null) {
                tipoFretes = dao.getTipoFretePedido(ids);
            }

            // The tracking service, if present, works on the same list object before the per-row
            // loop, so its changes reach the listener with the rest.
            ITrackingPedidoListagemService trackingPedido = ServiceManager.get(ITrackingPedidoListagemService.class, false);
            if (trackingPedido != null) {
                trackingPedido.setListagemPedidoObsAlteracao(pedidos);
            }

            for (PedidoResumoTO pedidoResumoTO : pedidos) {
                // A missing map entry gives a null list, which verificaAprovacao turns into an
                // empty code.
                verificaAprovacao(pedidoResumoTO, (List) aprovacoes.get(pedidoResumoTO.getIdPedido()));
                BigDecimal valor = (BigDecimal) fretes.get(pedidoResumoTO.getIdPedido());
                pedidoResumoTO.setValorTotalFrete(valor);

                // Only the first freight type of an order is shown.
                List<String> tipoFreteList = (List<String>) tipoFretes.get(pedidoResumoTO.getIdPedido());
                if (ModelUtil.listNotEmpty(tipoFreteList)) {
                    pedidoResumoTO.setDescricaoTipoFrete(tipoFreteList.get(0));
                }
                // One DAO query per order on the page. Each returned row is read as obj[1]
                // invoiced quantity, obj[2] invoiced price and obj[3] presentation quantity.
                IPedidoProdutoDAO ppDAO = DAOFactory.getDao(PedidoProduto.class);
                List<?> pedidoProdutoList = ppDAO.getCountProdutosFaturadosPorPedido(pedidoResumoTO.getIdPedido());

                BigDecimal valorTotalFaturado = DecimalUtils.zero();
                BigDecimal quantidadePedidoItemsFaturado = DecimalUtils.zero();
                if (ModelUtil.listNotEmpty(pedidoProdutoList)) {
                    int tam = pedidoProdutoList.size();
                    for (int j = 0; j < tam; j++) {
                        Object[] obj = (Object[]) pedidoProdutoList.get(j);
                        BigDecimal quantidadeItensFaturado = (BigDecimal) obj[1];
                        BigDecimal precoFaturado = (BigDecimal) obj[2];
                        BigDecimal quantidadeApresentacao = (BigDecimal) obj[3];
                        quantidadePedidoItemsFaturado = DecimalUtils.somar(quantidadePedidoItemsFaturado, quantidadeItensFaturado);
                        // Line value is price times quantity, multiplied again by the presentation
                        // quantity only when it is not zero. For example, quantity 2 at price 10
                        // with presentation 5 gives 100; with presentation 0 it stays 20.
                        // Quantities are summed without the presentation factor.
                        BigDecimal precoTotalFaturado = DecimalUtils.mul(precoFaturado, quantidadeItensFaturado);
                        if (DecimalUtils.diferenteDeZero(quantidadeApresentacao)) {
                            precoTotalFaturado = DecimalUtils.mul(precoTotalFaturado, quantidadeApresentacao);
                        }
                        valorTotalFaturado = DecimalUtils.somar(valorTotalFaturado, precoTotalFaturado);
                    }
                }
                pedidoResumoTO.setValorTotalFaturado(valorTotalFaturado);
                pedidoResumoTO.setQuantidadeItensFaturado(quantidadePedidoItemsFaturado);
            }

            // The page goes out with a zero total, and the header with 0 products and zero items;
            // only the count and the unit list carry real values here.
            listener.alteraListaPedidos(pedidos, DecimalUtils.zero());

            listener.atualizaCount(count);
            listener.atualizaHeader((Long) 0L, DecimalUtils.zero(), unidades);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getHeader(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, String termo) throws DAOException {
        // Forwards with a null nota fiscal.
        getHeader(numeroPedido, null, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, termo);
    }

    @Override
    public void getHeader(String numeroPedido, String notaFiscal, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, String termo) throws DAOException {
        IPedidoDAO dao = DAOFactory.getDao(Pedido.class);

        // Reads the header map computed by the DAO for the same filters and takes four values:
        // "count", "valorTotalPedidos", "qtdProd" and "qtdItems". The unit list is fetched with a
        // separate query.
        Map headers = dao.getHeaders(numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, termo);
        Long count = (Long) headers.get("count");
        BigDecimal valorTotalPedidos = (BigDecimal) headers.get("valorTotalPedidos");
        Long qtdProd = (Long) headers.get("qtdProd");
        BigDecimal qtdItems = (BigDecimal) headers.get("qtdItems");
        List unidades = dao.getUnidadeMedidaList(numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, termo);

        // Sends an empty list with the real total, so this call fills the totals without replacing
        // rows; the count and header values follow.
        listener.alteraListaPedidos(new ArrayList(), valorTotalPedidos);

        listener.atualizaCount(count);
        listener.atualizaHeader(qtdProd, qtdItems, unidades);
    }

    /**
     * Reduces an order's approval codes to one by fixed priority: RP over CT over CA over PD, and
     * AP when none of those appear. For ["PD","CT"] the result is CT; a null or empty list gives
     * "", meaning the order has no approvals.
     */
    private void verificaAprovacao(PedidoResumoTO to, List<String> aprovacoes) {
        boolean isReprovada = false;
        boolean isContestada = false;
        boolean isPendente = false;
        boolean isCancelada = false;

        // Codes other than the four checked leave this default, so a list of only "AP" entries
        // results in AP.
        String situacao = "AP";
        if (ModelUtil.listNotEmpty(aprovacoes)) {
            for (String aprovacao : aprovacoes) {
                if (aprovacao.equals("RP")) {
                    isReprovada = true;
                } else if (aprovacao.equals("CT")) {
                    isContestada = true;
                } else if (aprovacao.equals("CA")) {
                    isCancelada = true;
                } else if (aprovacao.equals("PD")) {
                    isPendente = true;
                }
            }
        } else {
            situacao = "";
        }
        if (isReprovada) {
            situacao = "RP";
        } else if (isContestada) {
            situacao = "CT";
        } else if (isCancelada) {
            situacao = "CA";
        } else if (isPendente) {
            situacao = "PD";
        }
        to.setSglSituacaoPedidoAprovacao(situacao);
    }

    /**
     * Maps a full approval word to its code; any other word gives null.
     */
    private String toSgl(String situacao) {
        String sglSituacaoAprovacao = null;
        if (situacao.equals("APROVADA")) {
            sglSituacaoAprovacao = "AP";
        } else if (situacao.equals("REPROVADA")) {
            sglSituacaoAprovacao = "RP";
        } else if (situacao.equals("PENDENTE")) {
            sglSituacaoAprovacao = "PD";
        }
        return sglSituacaoAprovacao;
    }

    /**
     * Copies the array into a set, so repeated ids collapse into one; for {4, 4, 7} the set holds
     * 4 and 7.
     */
    private Set<Long> converteListoToHashSet(Long[] lista) {
        HashSet<Long> idsSet = new HashSet<>(0);
        ArrayList<Long> idsList = new ArrayList<>(0);
        Collections.addAll(idsList, lista);
        idsSet.addAll(idsList);
        return idsSet;
    }

    @Override
    public void remover(long idPedido) throws Exception {
        // Removes an order through the aggregate repository and then tells the listener to drop
        // that row by its id as a string.
        IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
        IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();
        // The optional service is switched on before the removal and switched off afterwards; when
        // it is not registered, the removal runs without it.
        IRemoverPedidoClienteInativoService remove = ServiceManager.get(IRemoverPedidoClienteInativoService.class, false);
        if (remove != null) {
            remove.solicitarExclusao(true);
        }
        IPedidoAggregate pedido = repository.getByPk(idPedido);
        try {
            repository.remove(pedido);
        } finally {
            if (remove != null) {
                remove.solicitarExclusao(false);
            }
        }
        listener.removeItem(String.valueOf(idPedido));
    }

    @Deprecated
    public void buscaObservacaoAprovacao(long idPedido) throws RepositoryException, LogicException {
        IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
        IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();

        IPedidoAggregate pedido = repository.getByPk(idPedido);
        PedidoAprovacaoVO vo = pedido.getPedidoAprovacaoList().get(0);
        listener.atualizaObservacaoAprovacao(vo != null ? vo.getObservacao() : "");
    }

    @Override
    public PedidoResumoTO alteraStatusPorChave(String origem, String sglTipoSituacao, long usuarioAprovador, String chaveAprovacao, String[] chave) throws Exception {
        
        // A null key array passes this check and goes on to the key query; only an empty array is
        // rejected here.
        if ((chave != null) && (chave.length == 0)) {
            throw new WSException("Chave de aprovação nao informada");
        }
        // Loads the approving user entity once for all items; the three true flags are passed as
        // is.
        Usuario usuario = (Usuario) UsuarioQueryBuilder.and().idUsuario(usuarioAprovador).getUniqueResult(true, true, true);

        // Items are matched by the given keys; an empty result leaves pedido null and ends in the
        // not-found error below.
        List<PedidoAprovacao> pedidoAprovacaoList = PedidoAprovacaoQueryBuilder.and().chave(chave).getLista();
        Pedido pedido = null;
        for (PedidoAprovacao pedidoAprovacao : pedidoAprovacaoList) {
            // The order is overwritten on each pass, so the summary is built from the order of the
            // last item in the list.
            pedido = pedidoAprovacao.getPedido();
            long idPedidoAprovacao = pedidoAprovacao.getIdPedidoAprovacao();

            String sglTipoSituacaoAprovacaoAtual = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();

            // Each item gets a new facade, so no facade state carries over from one approval item
            // to the next.
            IPedidoAprovacaoFacadeFactory factory = ServiceManager.get(IPedidoAprovacaoFacadeFactory.class);
            IPedidoAprovacaoFacade facade = factory.create(usuarioAprovador);

            // Items already approved are skipped, with only a console message, whatever the
            // requested decision.
            if ("AP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
                System.out.println("Registro ja foi aprovado!");
            } else {
                long idPedido = pedido.getIdPedido();
                // The facade loads the order's approval items before any approve or reject call on
                // it.
                facade.buscaPedidoAprovacao(idPedido);
                String observacao = "";
                // Approval applies only to items that are pending (PD) or contested (CT); items in
                // another state such as CA are left unchanged. Each approval is confirmed right
                // after it, with an empty observation.
                if ("AP".equalsIgnoreCase(sglTipoSituacao)) {
                    if (("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) || ("CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual))) {
                        facade.aprovar(idPedidoAprovacao, usuario, observacao);
                        facade.confirmarAprovacao(idPedido, idPedidoAprovacao);
                    }
                } else if ("RP".equalsIgnoreCase(sglTipoSituacao)) {
                    if (!"RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
                        if (("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) || ("CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual))) {
                            facade.reprovar(idPedidoAprovacao, usuario, observacao);
                            facade.confirmarAprovacao(idPedido, idPedidoAprovacao);
                        }
                    }
                }
            }
        }
        // Reached with a null order only when no approval item matched the keys.
        if (pedido == null) {
            throw new WSException("Pedido não encontrado");
        }
        // Builds the summary from the entity, so it shows the state stored after the decisions
        // above.
        PedidoResumoTO pedidoResumoTO = getPedidoResumoTO(pedido);
        return pedidoResumoTO;
    }

    @Override
    public List<PedidoAprovacaoSlickGridKeyTO> buscarAprovacoes(long idUsuarioLogado, long idPedido)
            throws Exception {
        // Loads the approval rows visible to the logged user for the order and sorts them by
        // approval type description, ignoring case.
        PedidoAprovacaoAggregateRepository repository = new PedidoAprovacaoAggregateRepository();
        List<PedidoAprovacaoSlickGridKeyTO> list = repository.getList(Long.valueOf(idUsuarioLogado), idPedido);
        Collections.sort(list, new Comparator<PedidoAprovacaoSlickGridKeyTO>() {

            @Override
            public int compare(PedidoAprovacaoSlickGridKeyTO o1, PedidoAprovacaoSlickGridKeyTO o2) {
                return o1.getDescricaoTipoAprovacao().compareToIgnoreCase(o2.getDescricaoTipoAprovacao());
            }
        });
        return list;
    }

    @Override
    public DadosIniciaisListagemPedidoTO visualizarPedido(long idPedido) throws RepositoryException {
        
        throw new RepositoryException("Não implementado");
    }

    /**
     * Builds a list row from a Pedido entity: identity values from the identification VO, totals
     * from the values VO, approval fields from the approval items, and display names looked up by
     * primary key.
     */
    private PedidoResumoTO getPedidoResumoTO(Pedido pedido) throws RepositoryException {
        PedidoIdentificacaoVO identificacaoVO = PedidoIdentificacaoVO.createFrom(pedido);
        PedidoSituacaoVO situacao = PedidoSituacaoVO.createFrom(pedido);

        long idPedido = pedido.getIdPedido();
        String numeroPedido = identificacaoVO.getNumeroPedido();
        String numeroPedidoErp = identificacaoVO.getNumeroPedidoERP();
        String numeroPedidoCliente = identificacaoVO.getNumeroPedidoCliente();
        long idUsuario = ModelUtil.identityToLong(identificacaoVO.getUsuario());
        long idCliente = ModelUtil.identityToLong(identificacaoVO.getClienteVO().getCliente());
        long idLocal = ModelUtil.identityToLong(identificacaoVO.getClienteVO().getLocal());
        long idFilial = ModelUtil.identityToLong(identificacaoVO.getFilialVenda());
        long tipoPedido = ModelUtil.identityToLong(identificacaoVO.getTipoPedido());
        // The payment condition id is taken from the entity's own condition through an Identity,
        // rather than from the identification VO like the other ids.
        Identity<CondicaoPagamentoEntity> idCondicaoPagamento = Identity.createFrom(pedido.getCondicaoPagamento());
        long condicaoPgto = ModelUtil.identityToLong(idCondicaoPagamento);

        IPedidoResumoValoresVO<? extends IPedidoProdutoVO<?>> valores = PedidoResumoValoresVO.createFrom(pedido);
        BigDecimal valorTotal = valores.getValorTotalPedido();
        BigDecimal quantidadeTotal = valores.getQuantidadeItens();
        Date data = identificacaoVO.getDataPedido();
        String sglSituacaoPedido = situacao.getSglTipoSituacao();
        String sglOrigemPedido = identificacaoVO.getSglOrigem();
        String situacaoPedidoAprovacao = "";
        String sglSituacaoPedidoAprovacao = "";
        String sglTipoAprovacao = "";
        List<PedidoAprovacao> pedidoAprovacaoList = pedido.getPedidoAprovacaoList();
        // Approval fields are filled only when the order has approval items; otherwise all three
        // stay "". The status code is reduced across all items, while the type comes from the
        // first item alone.
        if ((pedidoAprovacaoList != null) && (pedidoAprovacaoList.size() > 0)) {
            situacaoPedidoAprovacao = pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido();
            sglSituacaoPedidoAprovacao = verificaTipoSituacaoPedidoAprovacaoV2(pedidoAprovacaoList);
            PedidoAprovacao pedidoAprovacao = pedidoAprovacaoList.get(0);
            sglTipoAprovacao = pedidoAprovacao.getSglTipoAprovacao();
        }

        Local localEntity = null;
        Local filialEntity = null;
        Usuario usuarioEntity = null;
        Parceiro parceiroEntity = null;
        TipoPedido tipoPedidoEntity = null;
        CondicaoPagamento condicaoPagamentoEntity = null;
        // All six lookups share one try block, so the first failure skips the lookups after it;
        // those entities stay null and their names and descriptions become null in the row.
        try {
            ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);
            localEntity = (Local) localDAO.findByPk(idLocal);
            filialEntity = (Local) localDAO.findByPk(idFilial);
            usuarioEntity = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
            parceiroEntity = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idCliente);
            tipoPedidoEntity = (TipoPedido) DAOFactory.getDao(TipoPedido.class).findByPk(tipoPedido);
            condicaoPagamentoEntity = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(condicaoPgto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String usuario = usuarioEntity != null ? usuarioEntity.getNome() : null;
        String cliente = parceiroEntity != null ? parceiroEntity.getNomeParceiro() : null;
        String local = localEntity != null ? localEntity.getDescricao() : null;
        String filial = filialEntity != null ? filialEntity.getDescricao() : null;
        String sglTipoPedido = tipoPedidoEntity == null ? null : tipoPedidoEntity.getSglTipoPedido();
        String tipoPedidoDescricao = tipoPedidoEntity == null ? null : tipoPedidoEntity.getDescricao();
        String s = condicaoPagamentoEntity == null ? null : condicaoPagamentoEntity.getDescricao();

        // This lookup is outside the try, so a failure here leaves the method.
        String situacaoPedido = new TipoSituacaoPedidoEntityRepository().getBySgl(sglSituacaoPedido).getDescricao();
        byte exportado = pedido.getIdnExportadoErp();
        // The product quantity is the number of product rows of the order, not the sum of item
        // quantities.
        BigDecimal quantidadePedidoProduto = new BigDecimal(pedido.getPedidoProdutoList().size());
        PedidoResumoTO pedidoResumoTO = new PedidoResumoTO(idPedido, numeroPedido, numeroPedidoCliente, numeroPedidoErp, usuario, cliente, local, filial, valorTotal, quantidadeTotal, data, situacaoPedido, sglSituacaoPedido, sglOrigemPedido, situacaoPedidoAprovacao, sglSituacaoPedidoAprovacao, exportado, sglTipoPedido, tipoPedidoDescricao, s, sglTipoAprovacao, quantidadePedidoProduto);
        pedidoResumoTO.setAssinatura(pedido.getAssinatura());
        return pedidoResumoTO;
    }

    /**
     * Same row as the entity version but built from an order aggregate: ids, values, status and
     * approvals come from its VOs, and display names are still looked up by primary key through
     * the DAOs.
     */
    private PedidoResumoTO getPedidoResumoTO(IPedidoAggregate pedidoAggregate) throws RepositoryException {
        PedidoIdentificacaoVO identificacaoVO = pedidoAggregate.getIdentificacao();

        long idPedido = pedidoAggregate.getId().longValue();
        String numeroPedido = identificacaoVO.getNumeroPedido();
        String numeroPedidoErp = identificacaoVO.getNumeroPedidoERP();
        String numeroPedidoCliente = identificacaoVO.getNumeroPedidoCliente();
        long idUsuario = ModelUtil.identityToLong(identificacaoVO.getUsuario());
        long idCliente = ModelUtil.identityToLong(identificacaoVO.getClienteVO().getCliente());
        long idLocal = ModelUtil.identityToLong(identificacaoVO.getClienteVO().getLocal());
        long idFilial = ModelUtil.identityToLong(identificacaoVO.getFilialVenda());
        long tipoPedido = ModelUtil.identityToLong(identificacaoVO.getTipoPedido());
        PedidoCondicaoPagamentoVO condicaoPagamentoVO = pedidoAggregate.getCondicaoPagamento();
        // A missing payment-condition VO gives a null identity instead of calling a method on
        // null.
        long condicaoPgto = ModelUtil.identityToLong(condicaoPagamentoVO == null ? null : condicaoPagamentoVO.getCondicaoPagamento());

        IPedidoResumoValoresVO<? extends IPedidoProdutoVO<?>> valores = pedidoAggregate.getValores();
        BigDecimal valorTotal = valores.getValorTotalPedido();
        BigDecimal quantidadeTotal = valores.getQuantidadeItens();
        Date data = identificacaoVO.getDataPedido();
        String sglSituacaoPedido = pedidoAggregate.getSituacao().getSglTipoSituacao();
        String sglOrigemPedido = identificacaoVO.getSglOrigem();
        String situacaoPedidoAprovacao = "";
        String sglSituacaoPedidoAprovacao = "";
        String sglTipoAprovacao = "";
        List<PedidoAprovacaoVO> pedidoAprovacaoList = pedidoAggregate.getPedidoAprovacaoList();
        // Here the status of the order comes from the first approval VO and the approval type
        // field is filled with that item's key, while the status code is reduced across all VOs.
        if ((pedidoAprovacaoList != null) && (pedidoAprovacaoList.size() > 0)) {
            situacaoPedidoAprovacao = pedidoAprovacaoList.get(0).getSituacaoPedido();
            sglSituacaoPedidoAprovacao = verificaTipoSituacaoPedidoAprovacao(pedidoAprovacaoList);
            sglTipoAprovacao = pedidoAprovacaoList.get(0).getChave();
        }

        Local localEntity = null;
        Local filialEntity = null;
        Usuario usuarioEntity = null;
        Parceiro parceiroEntity = null;
        TipoPedido tipoPedidoEntity = null;
        CondicaoPagamento condicaoPagamentoEntity = null;
        try {
            ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);
            localEntity = (Local) localDAO.findByPk(idLocal);
            filialEntity = (Local) localDAO.findByPk(idFilial);
            usuarioEntity = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
            parceiroEntity = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idCliente);
            tipoPedidoEntity = (TipoPedido) DAOFactory.getDao(TipoPedido.class).findByPk(tipoPedido);
            condicaoPagamentoEntity = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(condicaoPgto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String usuario = usuarioEntity != null ? usuarioEntity.getNome() : null;
        String cliente = parceiroEntity != null ? parceiroEntity.getNomeParceiro() : null;
        String local = localEntity != null ? localEntity.getDescricao() : null;
        String filial = filialEntity != null ? filialEntity.getDescricao() : null;
        String sglTipoPedido = tipoPedidoEntity == null ? null : tipoPedidoEntity.getSglTipoPedido();
        String tipoPedidoDescricao = tipoPedidoEntity == null ? null : tipoPedidoEntity.getDescricao();
        String condicaoPagamento = condicaoPagamentoEntity == null ? null : condicaoPagamentoEntity.getDescricao();

        String situacaoPedido = new TipoSituacaoPedidoEntityRepository().getBySgl(sglSituacaoPedido).getDescricao();
        // The exported flag is turned into the byte 1 or 0 that the row constructor expects.
        int i = pedidoAggregate.getSituacao().isExportadoParaERP() ? 1 : 0;
        BigDecimal quantidadePedidoProduto = new BigDecimal(pedidoAggregate.getItens().size());

        PedidoResumoTO pedidoResumoTO = new PedidoResumoTO(idPedido, numeroPedido, numeroPedidoCliente, numeroPedidoErp, usuario, cliente, local, filial, valorTotal, quantidadeTotal, data, situacaoPedido, sglSituacaoPedido, sglOrigemPedido, situacaoPedidoAprovacao, sglSituacaoPedidoAprovacao, (byte) i, sglTipoPedido, tipoPedidoDescricao, condicaoPagamento, sglTipoAprovacao, quantidadePedidoProduto);
        pedidoResumoTO.setAssinatura(pedidoAggregate.getAssinatura());
        return pedidoResumoTO;
    }

    /**
     * Reduces approval VOs to one code with the same priority as verificaAprovacao: RP, then CT,
     * then CA, then PD, else AP; an empty or null list gives "".
     */
    private String verificaTipoSituacaoPedidoAprovacao(List<PedidoAprovacaoVO> pedidoAprovacaoList) {
        boolean isReprovada = false;
        boolean isContestada = false;
        boolean isCancelada = false;
        boolean isPendente = false;
        String s;
        if (ModelUtil.listNotEmpty(pedidoAprovacaoList)) {
            for (PedidoAprovacaoVO pedidoAprovacao : pedidoAprovacaoList) {
                if (pedidoAprovacao.getSglTipoSituacaoAprovacao().equals("RP")) {
                    isReprovada = true;
                } else if (pedidoAprovacao.getSglTipoSituacaoAprovacao().equals("CT")) {
                    isContestada = true;
                } else if (pedidoAprovacao.getSglTipoSituacaoAprovacao().equals("CA")) {
                    isCancelada = true;
                } else if (pedidoAprovacao.getSglTipoSituacaoAprovacao().equals("PD")) {
                    isPendente = true;
                }
            }
            // For codes ["PD","CA"] the result is CA, since a cancelled item outranks a pending
            // one.
            s = isReprovada ? "RP" : isContestada ? "CT" : isCancelada ? "CA" : isPendente ? "PD" : "AP";
        } else {
            s = "";
        }
        return s;
    }

    /**
     * Same reduction over approval entities; items whose status code is null are skipped instead
     * of compared, so an order whose only item has a null code results in AP.
     */
    private String verificaTipoSituacaoPedidoAprovacaoV2(List<PedidoAprovacao> pedidoAprovacaoList) {
        boolean isReprovada = false;
        boolean isContestada = false;
        boolean isCancelada = false;
        boolean isPendente = false;
        String s;
        if (ModelUtil.listNotEmpty(pedidoAprovacaoList)) {
            for (PedidoAprovacao pedidoAprovacao : pedidoAprovacaoList) {
                TipoSituacaoAprovacao tipoSituacaoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao();
                String sglTipoSituacaoAprovacao = tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao();
                if (sglTipoSituacaoAprovacao != null) {
                    if (sglTipoSituacaoAprovacao.equals("RP")) {
                        isReprovada = true;
                    } else if (sglTipoSituacaoAprovacao.equals("CT")) {
                        isContestada = true;
                    } else if (sglTipoSituacaoAprovacao.equals("CA")) {
                        isCancelada = true;
                    } else if (sglTipoSituacaoAprovacao.equals("PD")) {
                        isPendente = true;
                    }
                }
            }
            s = isReprovada ? "RP" : isContestada ? "CT" : isCancelada ? "CA" : isPendente ? "PD" : "AP";
        } else {
            s = "";
        }
        return s;
    }

    @Override
    public void buscaPedidoAprovacao(long pedido) throws Exception {
        IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
        IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();

        IPedidoAggregate pedidoAgg = repository.getByPk(pedido);
        List<PedidoAprovacaoVO> voList = pedidoAgg.getPedidoAprovacaoList();

        List<PedidoAprovacaoTO> pedidoAprovacaoTOList = new ArrayList<>(0);
        for (PedidoAprovacaoVO paVO : voList) {
            pedidoAprovacaoTOList.add(paVO.toPedidoAprovacaoTO());
        }
        listener.atualizaPedidoAprovacaoList(pedidoAprovacaoTOList);
    }

    @Override
    public void aprovarPedido(long idPedido, String sglOrigemAprovacao, long usuarioLogado, List<PedidoAprovacaoTO> observacoes) throws Exception {
        alteraSituacaoPedidoAprovar(idPedido, sglOrigemAprovacao, usuarioLogado, null, observacoes);
    }

    @Override
    public void reprovarPedido(long idPedido, String sglOrigemAprovacao, long usuarioLogado, List<PedidoAprovacaoTO> observacoes) throws Exception {
        alteraSituacaoPedidoReprovar(idPedido, sglOrigemAprovacao, usuarioLogado, null, observacoes);
    }

    /**
     * Calls aprovar on the aggregate once per given item, then stores the aggregate and refreshes
     * its rows. An empty observation list stores the order without change and still refreshes it.
     */
    private void alteraSituacaoPedidoAprovar(long idPedido, String sglOrigemAprovacao, long usuarioLogado, String chaveAprovacao, List<PedidoAprovacaoTO> observacoes) throws Exception {
        IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
        IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();

        IPedidoAggregate pedido = repository.getByPk(idPedido);
        for (PedidoAprovacaoTO pedidoAprovacaoTO : observacoes) {
            pedido.aprovar(pedidoAprovacaoTO.getChave(), sglOrigemAprovacao, usuarioLogado, chaveAprovacao, pedidoAprovacaoTO.getObservacao());
        }
        // Storing comes before the refresh, so atualizarPedido reloads the order after the change
        // has been saved.
        repository.add(pedido);
        atualizarPedido(idPedido);
    }

    /**
     * Mirror of the approval path, calling reprovar once per given item before storing and
     * refreshing.
     */
    private void alteraSituacaoPedidoReprovar(long idPedido, String sglOrigemAprovacao, long usuarioLogado, String chaveAprovacao, List<PedidoAprovacaoTO> observacoes) throws Exception {
        IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
        IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();

        IPedidoAggregate pedido = repository.getByPk(idPedido);
        for (PedidoAprovacaoTO pedidoAprovacaoTO : observacoes) {
            pedido.reprovar(pedidoAprovacaoTO.getChave(), sglOrigemAprovacao, usuarioLogado, chaveAprovacao, pedidoAprovacaoTO.getObservacao());
        }
        repository.add(pedido);
        atualizarPedido(idPedido);
    }

    @Override
    public Boolean getExibeMensagemConfirmacaoParaFinalizar() throws Exception {
        Boolean parametro = ServiceManager.get(IGetParam.class).getBoolean("sim3g.venda.pedido.idnexibemensagemconfirmacaoparafinalizar");
        return parametro == null ? Boolean.valueOf(true) : parametro;
    }

    @Override
    public void atualizarPedido(long idPedido) throws Exception {
        IPedidoProvider provider = ServiceManager.get(IPedidoProvider.class);
        IPedidoRepository<IPedidoAggregate> repository = (IPedidoRepository<IPedidoAggregate>) provider.getRepository();

        IPedidoAggregate pedido = repository.getByPk(idPedido);

        Pedido verificaPedidoOrigem = new PedidoAggregateRepository().getByPK(pedido.getId().longValue());

        List<PedidoResumoTO> pedidos = new ArrayList<>();
        // The origin link is read from the entity, since the aggregate is not used for it here.
        if ((verificaPedidoOrigem != null) && (verificaPedidoOrigem.getPedidoOrigem() != null)) {
            IPedidoAggregate pedidoOrigem = repository.getByPk(verificaPedidoOrigem.getPedidoOrigem().getIdPedido());
            pedidos.add(getPedidoResumoTO(pedidoOrigem));
        }
        pedidos.add(getPedidoResumoTO(pedido));

        listener.atualizaItens(pedidos);
    }

    @Override
    public List<ComboTO> getOrigensPedido() throws Exception {
        ComboTO ct = new ComboTO("ERP", AppMessages.get("standard.pedido.origem.erp"));
        ComboTO ct2 = new ComboTO("SIM3GAND", AppMessages.get("standard.pedido.origem.sim3gand"));
        ComboTO ct3 = new ComboTO("SIM3GWEB", AppMessages.get("standard.pedido.origem.sim3gweb"));
        ComboTO ct4 = new ComboTO("SIM3GWIN", AppMessages.get("standard.pedido.origem.sim3gwin"));
        ComboTO ct5 = new ComboTO("B2B", AppMessages.get("standard.pedido.origem.sim3gb2b"));
        return Arrays.asList(new ComboTO[]{ct, ct2, ct3, ct4, ct5});
    }

    /**
     * Paged search that takes the client order number as its third argument. It follows the same
     * steps as the 27-argument search up to freight values, but fills no freight type, tracking
     * data or invoiced totals.
     */
    @Override
    public void pesquisar(String numeroPedido, String notaFiscal, String numeroPedidoCliente, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int first, int rowsPg, String termo) throws Exception {
        EmptyEntityValidator validador = new EmptyEntityValidator();
        validador.get("periodode").add(new RangeDateValidator("", "A data de início deve ser menor ou igual que a data fim.").max(periodoate)).value(periodode);
        validador.isValid();
        validador.get("periodoEntregade").add(new RangeDateValidator("", "A data de início deve ser menor ou igual que a data fim.").max(entregaate)).value(entregade);
        validador.isValid();
        validador.get("periodoCarregamentode").add(new RangeDateValidator("", "A data de início deve ser menor ou igual que a data fim.").max(carregamentoate)).value(carregamentode);
        validador.isValid();

        try {
            IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);

            List<PedidoResumoTO> pedidos = dao.getLista(numeroPedido, notaFiscal, numeroPedidoCliente, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, pesquisaRapida, first, rowsPg, termo, PedidoResumoTO.class);
            List<Long> ids = new ArrayList<>();
            Long[] idsPedido = new Long[pedidos.size()];
            for (int i = 0; i < pedidos.size(); i++) {
                long id = pedidos.get(i).getIdPedido();
                ids.add(Long.valueOf(id));
                idsPedido[i] = id;
            }
            if (ModelUtil.listNotEmpty(pedidos)) {
                IPedidoProdutoDAO ppDAO = DAOFactory.getDao(PedidoProduto.class);
                List listCount = ppDAO.getCountProdutosPorPedido(idsPedido);
                for (int i = 0; i < pedidos.size(); i++) {
                    pedidos.get(i).setQuantidadePedidoProduto(Long.valueOf(0L));
                    int tam = listCount.size();
                    for (int j = 0; j < tam; j++) {
                        Object[] obj = (Object[]) listCount.get(j);
                        if (pedidos.get(i).getIdPedido() == ((Long) obj[1]).longValue()) {
                            pedidos.get(i).setQuantidadePedidoProduto((Long) obj[0]);
                            listCount.remove(j);
                            break;
                        }
                    }
                }
            }

            Map<Long, List<String>> aprovacoes = dao.getPedidoAprovacaoList(ids);

            // The header map is requested with null approval types and null attendance; only its
            // "count" entry is used.
            Map headers = dao.getHeaders(numeroPedidoCliente, numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, null, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, termo, null, null);

            Long count = (Long) headers.get("count");

            List unidades = new ArrayList(0);

            IUnidadeMedidaListagemPedidoCustom unidadeMedidaCustom = ServiceManager.get(IUnidadeMedidaListagemPedidoCustom.class, false);
            if (unidadeMedidaCustom != null) {
                List list3 = new ArrayList(0);
                list3 = dao.getUnidadeMedidaCustomList(numeroPedido, notaFiscal, periodode, periodoate, entregade, entregaate, carregamentode, carregamentoate, situacao, idsCliente, idsProfissional, idsUnidadeVenda, idsUnidadeFaturamento, idsSegmento, idsSituacao, idsSituacaoAprovacao, idsTipo, idsOrigem, isFiltroAnoAgricola, idsAnoAgricola, termo);
                Object[] object = new Object[2];
                object[0] = unidadeMedidaCustom.getDescricao();
                object[1] = list3.get(0);
                unidades.add(object);
            }

            // Freight values are read only when the freight service is registered; otherwise every
            // row gets a null freight value.
            Map fretes = new HashMap<>();
            if (ServiceManager.get(ICalculaValorFretePorPedidoService.class, false) != null) {
                fretes = dao.getFretesPedido(ids);
            }

            for (PedidoResumoTO pedidoResumoTO : pedidos) {
                verificaAprovacao(pedidoResumoTO, (List) aprovacoes.get(pedidoResumoTO.getIdPedido()));
                BigDecimal valor = (BigDecimal) fretes.get(pedidoResumoTO.getIdPedido());
                pedidoResumoTO.setValorTotalFrete(valor);
            }
            listener.alteraListaPedidos(pedidos, DecimalUtils.zero());

            listener.atualizaCount(count);
            listener.atualizaHeader((Long) 0L, DecimalUtils.zero(), unidades);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buscaAssinaturaPedido(Long idPedido) throws DAOException {
        IPedidoDAO dao = DAOFactory.getDao(Pedido.class);
        Pedido pedido = (Pedido) dao.findByPk(idPedido);
        String imagem = "";
        if ((pedido != null) && (pedido.getAssinatura() != null)) {
            imagem = "data:image/jpg;base64," + Base64.encodeBase64String(pedido.getAssinatura());
        }
        listener.atualizaAssinaturaPedido(imagem);
    }

    @Override
    public void pesquisar(String numeroPedido, Date inicio, Date fim, String[] situacaoList, Long idusuario, Long tipoSituacaoPedido, Long tipoPedido, Long idcliente, Long idunidade, Date dataEntregaInicio, Date dataEntregaFim, Date dataCarregamentoInicio, Date dataCarregamentoFim, String origemPedido) {
    }

    @Override
    public void pesquisar(String numeroPedido, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsTipoAprovacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int first, int rowsPg, String termo, Long idAtendimento) throws Exception {
    }
   
}
