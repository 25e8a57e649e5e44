/*
 * Sends finished orders to an external web service and records each reply on the order and on its
 * web-service approval record. The entry points gather orders, either by a query for one user or
 * as a single order, pick that user's login and password, and call processarPedidoList. That
 * method hands the list to the subclass's invocarWebService and then runs processarResposta over
 * the returned map, where replies are matched to orders by the subclass's getChavePedido key. The
 * usuarioLogado field is set by each entry point and read later when each approval record is
 * written.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglPedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.service.IExportarPedidosService;
import com.dorrotec.sim3g.modulo.pedido.api.service.ILoggerExportarPedido;
import com.dorrotec.sim3g.modulo.pedido.api.service.RespostaWebService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AExportarPedidosService implements IExportarPedidosService {

    /**
     * Holds the user of the most recent entry-point call; processarResposta passes it to
     * toPedidoAprovacao as the acting user.
     */
    private Identity<UsuarioEntity> usuarioLogado;

    /**
     * Selects this professional's orders that are finalized, come from SIM3GAND or SIM3GWIN, are
     * not yet exported to ERP and have a web-service approval in situation PD or RP, then
     * processes them all with the user's backup password when one is set, otherwise the regular
     * password.
     */
    public Map<String, RespostaWebService> processarPedidosDoUsuario(long idUsuario,
            ILoggerExportarPedido logger) throws Exception {
        IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
        PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
        Identity<UsuarioEntity> usuarioIdentity = Identity.createFrom(idUsuario);
        query.profissional(usuarioIdentity);
        // The AND builder requires the web-service approval type, and the nested OR builder
        // accepts either situation, so the filter reads type AND (PD OR RP).
        PedidoAprovacaoQueryBuilder queryPedidoAprovacao = PedidoAprovacaoQueryBuilder.and();

        PedidoAprovacaoQueryBuilder queryPedidoAprovacaoOr = PedidoAprovacaoQueryBuilder.or();

        queryPedidoAprovacao.sglTipoAprovacao(ESglPedidoAprovacao.PEDIDO_WEB_SERVICE.toString());

        queryPedidoAprovacaoOr.sglTipoSituacaoAprovacao("PD");
        queryPedidoAprovacaoOr.sglTipoSituacaoAprovacao("RP");

        queryPedidoAprovacao.addQuery(queryPedidoAprovacaoOr);

        query.pedidoAprovacao(queryPedidoAprovacao);

        query.finalizado(true);

        // The origins go in their own OR group added to the main query, so either origin matches
        // while every other condition still applies.
        PedidoAggregateQueryBuilder or = PedidoAggregateQueryBuilder.or();
        or.origemPedido("SIM3GAND");
        or.origemPedido("SIM3GWIN");

        query.add(or);
        query.exportadoERP(false);

        List list = dao.execute(query.getQueryObject());

        Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
        this.usuarioLogado = Identity.createFrom(usuario);
        return this.processarPedidoList(list, usuario.getLogin(), usuario.getSenhaBackup() != null ? usuario
                .getSenhaBackup() : usuario.getSenha(), false, logger);
    }

    /**
     * An id of 0 or an id with no stored order returns null without calling the web service.
     */
    public RespostaWebService processarPedido(long idPedido, boolean processRespostaIsException,
            ILoggerExportarPedido logger) throws Exception {
        RespostaWebService resposta = null;
        if (idPedido != 0) {
            IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
            Pedido pedido = (Pedido) dao.findByPk(idPedido);
            if (pedido != null) {
                resposta = this.processarPedido(pedido, processRespostaIsException, logger);
            }
        }
        return resposta;
    }

    /**
     * Wraps the single order in a list and uses its professional's login and regular password; the
     * reply is looked up by the order's key, so null comes back when the map is null or lacks that
     * key.
     */
    public RespostaWebService processarPedido(Pedido pedido, boolean processRespostaIsException,
            ILoggerExportarPedido logger) throws Exception {
        RespostaWebService resposta = null;
        List<Pedido> list = new ArrayList<Pedido>();
        list.add(pedido);
        Usuario usuario = pedido.getUsuarioProfissional();
        this.usuarioLogado = Identity.createFrom(usuario);
        Map<String, RespostaWebService> respostasMap = this.processarPedidoList(list, usuario
                .getLogin(), usuario.getSenha(), processRespostaIsException, logger);
        String chavePedido = this.getChavePedido(pedido);
        if (respostasMap != null && respostasMap.containsKey(chavePedido)) {
            resposta = respostasMap.get(chavePedido);
        }
        return resposta;
    }

    /**
     * The web service is called for the whole list before any reply is applied; the map from
     * invocarWebService is returned unchanged.
     */
    public Map<String, RespostaWebService> processarPedidoList(List<Pedido> list, String login,
            String senha, boolean processRespostaIsException, ILoggerExportarPedido logger)
            throws Exception {
        Map<String, RespostaWebService> respostaMap = this.invocarWebService(list, login, senha,
                processRespostaIsException, logger);
        this.processarResposta(list, respostaMap, logger);
        return respostaMap;
    }

    /**
     * A null or empty map makes this do nothing. Orders without a reply are logged and skipped.
     * Every other order gets its own transaction, and an exception from one order is rethrown,
     * ending the loop: later orders stay unprocessed while earlier commits remain.
     */
    public void processarResposta(List<Pedido> list,
            Map<String, RespostaWebService> respostaMap, ILoggerExportarPedido logger)
            throws DAOException, LogicException, Exception {
        if (respostaMap != null && !respostaMap.isEmpty()) {
            logger.info("------------------------------------------");
            logger.info("Iniciando processamento no servidor SIM3G");
            logger.info("------------------------------------------");
            logger.info("Quantidade de pedidos:" + list.size());
            logger.info("");
            for (Pedido pedido : list) {
                logger.info("------ Processando pedido: [" + pedido.getNumeroPedido() + "]");
                RespostaWebService resposta = respostaMap.get(this.getChavePedido(pedido));
                if (resposta == null) {
                    logger.info("------ O pedido não será processado: [" + pedido.getNumeroPedido()
                            + "]");
                    logger
                            .info("       |  O pedido não possui uma uma resposta para o seu processamento.");
                    continue;
                }

                PedidoAprovacao pedidoAprovacao = null;
                // Picks the first approval whose type is the web-service type; if there is none,
                // pedidoAprovacao stays null.
                for (PedidoAprovacao aprovacao : pedido.getPedidoAprovacaoList()) {
                    if (ESglPedidoAprovacao.PEDIDO_WEB_SERVICE.toString().equals(
                            aprovacao.getSglTipoAprovacao())) {
                        pedidoAprovacao = aprovacao;
                        break;
                    }
                }
                PedidoAprovacaoVO vo = PedidoAprovacaoVO.createFrom(
                        ESglPedidoAprovacao.PEDIDO_WEB_SERVICE.toString(), pedidoAprovacao);
                // When createFrom yields null, a fresh VO of the web-service type is created with
                // WEBSERVICE as author.
                if (vo == null) {
                    logger
                            .info(" * PedidoAprovacaoVO.createFrom(pedido) retornou null, criando um PedidoAprovacaoVO novo...");

                    // Cria uma nova pedido aprovacao deste pedido no tipo
                    // PEDIDO_WEB_SERVICE
                    vo = PedidoAprovacaoVO.createNew(ESglPedidoAprovacao.PEDIDO_WEB_SERVICE
                            .toString(), "WEBSERVICE", null);
                }

                boolean respondeu = resposta.getRespondeu();
                boolean aprovado = resposta.getAprovado();

                // With no reply only the VO's observation changes; the order itself is not
                // persisted later because respondeu is false.
                if (!respondeu) {
                    vo = vo.alterarObservacao(resposta.getMensagem());
                    logger.info("- Nao houve resposta do web service para este pedido!");
                    logger.info("  | Observacao: " + resposta.getMensagem());
                } else {
                    String situacao;
                    // An approval gives situation AP and marks the order exported with 1, so the
                    // exportadoERP(false) filter in processarPedidosDoUsuario stops selecting it.
                    if (aprovado) {// Se o valor for de Aprovado setar
                        // idnExportadoErp como true indicando que foi aprovado
                        logger.info("- Pedido aprovado!");
                        logger.info("  | alterando idnExportadoERP:");
                        logger.info("  | - valor antigo: " + pedido.getCodigoERP());
                        logger.info("  | - valor novo  : 1");
                        situacao = "AP";
                        pedido.setIdnExportadoErp((byte) 1);
                    } else {
                        // Setando a situacao de NF quando um pedido voltar nao aprovado
                        situacao = "RP";
                        // A rejection gives situation RP and resets the order's situation to the
                        // type found by the sigla NF.
                        ITipoSituacaoPedidoDAO tspDao = (ITipoSituacaoPedidoDAO) DAOFactory
                                .getDao(TipoSituacaoPedido.class);
                        TipoSituacaoPedido tspNaoFinalizado = tspDao
                                .buscaPorSigla("NF");
                        pedido.setTipoSituacaoPedido(tspNaoFinalizado);

                        logger.info("- Pedido NAO aprovado!");
                        logger.info("  | alterando situacao:");
                        logger.info("  | - valor antigo: "
                                + pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido());
                        logger.info("  | - valor novo  : NF");
                    }

                    logger.info("- alterando codigo ERP");
                    logger.info("  | - valor antigo: " + pedido.getCodigoERP());
                    logger.info("  | - valor novo  : " + resposta.getNumeroPedidoERP());
                    // Both the approved and the rejected path store the ERP order number from the
                    // reply and set the VO's observation and situation.
                    pedido.setNumeroPedidoERP(resposta.getNumeroPedidoERP());
                    vo = vo.alterarObservacao(resposta.getMensagem());
                    vo = vo.alterarSituacao(situacao, "WEBSERVICE", null, null);

                }

                ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO = (ITipoSituacaoAprovacaoDAO) DAOFactory
                        .getDao(TipoSituacaoAprovacao.class);
                // Only situation PD keeps a key, built from the order's primary key and the
                // current time in milliseconds: PK 42 gives "42-" followed by that millisecond
                // count. Every other situation clears the key.
                if (!vo.getSglTipoSituacaoAprovacao().equals("PD")) {
                    pedidoAprovacao.setChave(null);
                } else {
                    pedidoAprovacao.setChave(pedido.getPK() + "-"
                            + DateUtil.newDate().getTime());
                }

                // The VO values are copied onto the entity before the transaction opens, so only
                // the writes happen inside it.
                vo.toPedidoAprovacao(pedidoAprovacao, tipoSituacaoAprovacaoDAO, this.usuarioLogado);
                DAOFactory.getFactory().beginTransaction();
                IPedidoDAO pedidoDAO = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
                try {
                    DAOFactory.getDao(PedidoAprovacao.class).persist(pedidoAprovacao);
                    if (respondeu) {
                        logger.info("- gravando pedido...");
                        pedidoDAO.persist(pedido);
                        logger.info("- Pedido gravado!");
                    }

                    // The subclass hook runs inside the same transaction, so its writes commit or
                    // roll back together with the approval and the order.
                    this.alterarPedidoConformeResposta(pedido, logger, pedidoDAO, resposta);

                    DAOFactory.getFactory().commitTransaction();
                } catch (Exception e) {
                    logger.info("- Falha ao gravar o pedido, detalhes: " + e.getMessage());
                    // The rollback undoes this order's writes only; the exception is rethrown to
                    // the caller.
                    DAOFactory.getFactory().rollBackTransaction();
                    throw e;
                } finally {
                    // Evicting in finally detaches the order from the session whether the commit
                    // succeeded or not.
                    pedidoDAO.evict(pedido);
                }

            }
            logger.info("------------------------------------------");
            logger.info("Fim do processamento no servidor SIM3G");
            logger.info("------------------------------------------");
        }
    }

    /**
     * Does nothing here; subclasses can override it to change the order further, inside the open
     * transaction, after the reply has been applied.
     */
    protected void alterarPedidoConformeResposta(Pedido pedido, ILoggerExportarPedido logger,
            IPedidoDAO pedidoDAO, RespostaWebService resposta) throws Exception {
    }

    /**
     * Must produce the same keys that invocarWebService uses in its map, or every order is skipped
     * as having no reply.
     */
    public abstract String getChavePedido(Pedido pedido);

    public abstract Map<String, RespostaWebService> invocarWebService(List<Pedido> list,
            String login, String senha, boolean processRespostaIsException,
            ILoggerExportarPedido logger) throws Exception;
}
