/*
 * Loads, saves, clones and deletes order records (Pedido and its child rows) for a CdaAggregate,
 * and serves the lookups and the printable report that the order screens use. getByPk and
 * cloneByPk read a Pedido through the DAO layer and let CdaAggregateFactory build the aggregate
 * and its products. add writes the aggregate back in a fixed sequence: header, taxes, flex
 * movements, discount types, items with quotas and grids, deliveries, installments, approvers,
 * e-mails, blocks and conversations. remove deletes children before their parents. The other
 * methods query related entities and assemble CdaRelatorioTO; the logger is the only instance
 * state.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaGrupoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaRelatorioProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaRelatorioTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaHistoricoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaProdutoHistoricoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.CdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.CdaAggregateFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaImpostoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde.ICdaProdutoGradeVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.tipodesconto.CdaTipoDescontoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao.CdaAprovacaoDescontoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex.CdaContaFlexLogic;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.IEmailEnviadoDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalEmailDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoPedidoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPedidoCabecalhoCampoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoComplementoCampoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoEntregaCampoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoEntregaDAO;
import com.dorrotec.sim3g.dao.api.IPedidoImpostoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoParcelaDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoGradeV2DAO;
import com.dorrotec.sim3g.dao.api.IPedidoResumoCampoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoTipoDescontoDAO;
import com.dorrotec.sim3g.dao.api.ITipoFreteDAO;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.enums.ELogotipo;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailEnviado;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoDesconto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.query.FinanceiroTituloQueryBuilder;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.query.LimiteCreditoQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacade;
import com.dorrotec.sim3g.modulo.logotipo.api.facade.ILogotipoFacadeFactory;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.ConversaRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.MensagemRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localemail.query.LocalEmailQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.query.LocalCondicaoPagamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoEmailRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.query.DesempenhoPermissaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.query.FaixaDesempenhoVendaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model.ObservacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model.ObservacaoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.query.ObservacaoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.query.PedidoEntregaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.PedidoParcelaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2.PedidoProdutoGradeV2ComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.query.PedidoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query.SugestaoVendaContagemQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipodesconto.query.PedidoTipoDescontoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.query.TipoObservacaoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido.PedidoBloqueioAprovacaoRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido.PedidoBloqueioRepository;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate.PedidoConfigParcelaAggregate;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.query.ImpostoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtogrupoproduto.query.ProdutoGrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.model.ProdutoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query.ProdutoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtotipoproduto.query.ProdutoTipoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.query.TipoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * Expor funcionalidades relacionadas a consulta e gravacao no modulo de pedido.
 */
public class CdaAggregateRepository implements IRepository<ICdaAggregate>, IPedidoRepository<ICdaAggregate> {

	/** Objeto de log */
	private final transient Logger logger = Log.getLogger(CdaAggregateRepository.class);

	/**
	 * @see com.dorrotec.model.api.IRepository#getByPk(
	 *      long)
	 */
	@Override
	public ICdaAggregate getByPk(long pk) throws RepositoryException {
		// Reads the Pedido row by primary key and has the factory build the aggregate header from
		// it. It then calls atualizarProdutos with the same key to fill the items. DAOException,
		// LogicException and WSException are each logged with their own message and rethrown as
		// RepositoryException.
		try {
			IPedidoDAO pedidoDAO = DAOFactory.getDao(Pedido.class);
			Pedido pedido = pedidoDAO.findByPk(pk);
			CdaAggregateFactory factory = new CdaAggregateFactory();
			ICdaAggregate aggregate = factory.create(pedido);
			// Products are loaded in a second step keyed by the raw pk, so the aggregate must
			// already exist when atualizarProdutos runs.
			factory.atualizarProdutos(aggregate, pk);
			return aggregate;
		} catch (DAOException e) {
			logger.error("Problemas ao recuperar o pedido", e);
			throw new RepositoryException(e);
		} catch (LogicException e) {
			logger.error("Problemas ao recuperar o PedidoAggregate", e);
			throw new RepositoryException(e);
		} catch (WSException e) {
			logger.error("Problemas ao recuperar os produtos do pedido", e);
			throw new RepositoryException(e);
		}
	}

	/**
	 * Builds a new aggregate from an existing order for the given origin code and user. A null
	 * idPedido returns null before any query. Loading, clone and product failures are logged with
	 * their own messages and wrapped in RepositoryException.
	 */
	public ICdaAggregate cloneByPk(String sglOrigem, Identity<UsuarioEntity> usuario, Identity<ICdaAggregate> idPedido) throws WSException {
		if (idPedido == null) {
			return null;
		}
		try {
			IPedidoDAO pedidoDAO = DAOFactory.getDao(Pedido.class);
			Pedido pedido = pedidoDAO.findByPk(idPedido.longValue());
			CdaAggregateFactory factory = new CdaAggregateFactory();
			ICdaAggregate aggregate = factory.cloneFrom(sglOrigem, usuario, pedido);
			// Products are copied using the id of the source order, not the key of the new
			// aggregate.
			factory.clonarProdutos(aggregate, idPedido.longValue());
			return aggregate;
		} catch (DAOException e) {
			logger.error("Problemas ao recuperar o pedido", e);
			throw new RepositoryException(e);
		} catch (LogicException e) {
			logger.error("Problemas ao clonar o PedidoAggregate", e);
			throw new RepositoryException(e);
		} catch (WSException e) {
			logger.error("Problemas ao clonar os produtos do pedido", e);
			throw new RepositoryException(e);
		}
	}

	/**
	 * @see com.dorrotec.model.api.IRepository#get(
	 *      Identity)
	 */
	@Override
	public ICdaAggregate get(Identity<ICdaAggregate> idPedido) throws RepositoryException {
		// A null identity yields null instead of an exception. Otherwise the call goes to getByPk,
		// so the same error wrapping applies.
		return idPedido == null ? null : getByPk(idPedido.longValue());
	}

	/**
	 * Wraps the raw order id in an Identity of IPedidoAggregate because the query builder's pedido
	 * filter takes that type. Returns every stored PedidoProduto of the order, read straight from
	 * the database rather than from an aggregate.
	 */
	public List<PedidoProduto> getPedidoProdutoList(long idPedido) throws WSException {
		Identity<IPedidoAggregate> id = Identity.createFrom(idPedido);
		return PedidoProdutoQueryBuilder.and().pedido(id).getLista();
	}

	/**
	 * @see com.dorrotec.model.api.IRepository#add(
	 *      com.dorrotec.model.api.Aggregate)
	 */
	@Override
	public void add(ICdaAggregate iAggregate) throws WSException {

		// Writes the aggregate back to the database. Every exception raised on the way, including
		// runtime ones, ends as RepositoryException. Later steps depend on earlier ones: child
		// rows need the persisted header key, and the header is persisted a second time near the
		// end so that changes made to it by the intermediate steps are stored.
		try {

			// Casts the monitored instance to CdaAggregate because the method reads its fields pk,
			// contaFlexLogic and pedidoProduto directly. Another ICdaAggregate implementation
			// fails here with ClassCastException, which the catch below wraps.
			CdaAggregate aggregate = (CdaAggregate) ObservarAlteracoes.getMonitorado(iAggregate);

			IPedidoDAO pedidoDAO = DAOFactory.getDao(Pedido.class);
			IPedidoProdutoDAO pedidoProdutoDAO = DAOFactory.getDao(PedidoProduto.class);
			IPedidoEntregaDAO pedidoEntregaDAO = DAOFactory.getDao(PedidoEntrega.class);
			IPedidoParcelaDAO pedidoParcelaDAO = DAOFactory.getDao(PedidoParcela.class);
			IControleFlexMovimentoDAO cfmDao = DAOFactory.getDao(ControleFlexMovimento.class);
			IControleCotaMovimentoDAO ccmDAO = DAOFactory.getDao(ControleCotaMovimento.class);
			IPedidoImpostoDAO pedidoImpostoDAO = DAOFactory.getDao(PedidoImposto.class);
			IPedidoProdutoGradeV2DAO pedidoProdutoGradeV2DAO = DAOFactory.getDao(PedidoProdutoGradeV2.class);
			IPedidoTipoDescontoDAO pedidoTipoDescontoDAO = DAOFactory.getDao(PedidoTipoDesconto.class);
			IAmbienteService ambienteService = ServiceManager.get(IAmbienteService.class);

			// Recuperando o pedido
			long idPedido = aggregate.pk;
			// A missing row means the aggregate was never saved. A fresh Pedido is created
			// carrying the aggregate's pk, and isNew makes the first persist below assign the
			// stored key.
			Pedido pedido = pedidoDAO.findByPk(idPedido);
			boolean isNew = false;

			// Caso seja um novo pedido
			if (pedido == null) {
				isNew = true;
				pedido = new Pedido();
				pedido.setPK(idPedido);
			}

			// Gravando o aggregate no pedido
			aggregate.toPedido(pedido);

			// Atualizando a assinatura
			byte[] assinatura = aggregate.getAssinatura();
			// Keeps the signature bytes and their flag consistent: the flag is 1 whenever the
			// array is non-null (even an empty one) and 0 when it is null.
			pedido.setAssinatura(assinatura);
			pedido.setIdnPossuiAssinatura(assinatura != null ? (byte) 1 : (byte) 0);

			// Recuperando o pk
			if (isNew) {
				// A new order is persisted before any child row, so pedido has its generated id.
				// aggregate.pk and the local idPedido are refreshed from it, and every later query
				// by idPedido depends on this refresh.
				pedidoDAO.persist(pedido);
				aggregate.pk = pedido.getIdPedido();
				idPedido = aggregate.pk;
			}
			
			// Order-level taxes are replaced, not merged. Every PedidoImposto currently linked to
			// the Pedido is removed, then each CdaImpostoVO of the aggregate is converted, gets
			// its key reset to 0, is linked to pedido and is persisted.
			List<PedidoImposto> impostosRemover = pedido.getPedidoImpostoList();
			
			if (ModelUtil.listNotEmpty(impostosRemover)) {
				for (PedidoImposto pd : impostosRemover) {
					pedidoImpostoDAO.remove(pd);
				}
			}

			List<CdaImpostoVO> impostosAtuais = aggregate.getImpostosPedido();
			if (ModelUtil.listNotEmpty(impostosAtuais)) {
				for (CdaImpostoVO vo : impostosAtuais) {
					PedidoImposto pd = vo.toImpostoPedido();
					pd.setPK(0L);
					pd.setPedido(pedido);
					pedidoImpostoDAO.persist(pd);
				}
			}

			// The general configuration gates the optional sections below: the flex plugin, quota
			// management, the delivery and installment plugins, delivery per item, and the
			// send-button flag used for e-mails.
			IPedidoConfigGeralLogic configGeralLogic = aggregate.getConfiguracao().getConfigGeralLogic();

			// Cotas Flex
			CdaContaFlexLogic contaFlexLogic = aggregate.contaFlexLogic;
			// Flex movements are handled only when the flex plugin is on and the aggregate carries
			// a flex logic. The active movements stored for this order and flex control go to
			// contaFlexLogic.toPedido. It returns the rows to delete and the rows to save, and
			// removals are applied first.
			if (configGeralLogic.getPluginFlex().isAtivo() && contaFlexLogic != null) {
				// Recuperando os movimentos cadastrados
				List<ControleFlexMovimento> cfmList = ControleFlexMovimentoQueryBuilder.and().pedido(idPedido).controleFlex(contaFlexLogic.getIdControlFlex()).somenteAtivos().getLista();

				ToPersist<ControleFlexMovimento> cfm = contaFlexLogic.toPedido(cfmList);
				for (ControleFlexMovimento controleFlexMovimento : cfm.getRemovidos()) {
					cfmDao.remove(controleFlexMovimento);
				}
				for (ControleFlexMovimento controleFlexMovimento : cfm.getAtuais()) {
					cfmDao.persist(controleFlexMovimento);
				}
			}

			// Salvar o pedidoTipoDesconto
			CdaTipoDescontoLogic tdLogic = aggregate.getTipoDescontoLogic();
			// Discount types use the same replace pattern as taxes. All stored PedidoTipoDesconto
			// of the order are deleted, then the logic's current list is persisted with key 0 and
			// linked to pedido. When the feature is off, nothing is touched and previously stored
			// rows remain.
			if (tdLogic.isTipoDescontoAtivo()) {

				List<PedidoTipoDesconto> ptdList = PedidoTipoDescontoQueryBuilder.and().pedido(idPedido).getLista();
				if (ModelUtil.listNotEmpty(ptdList)) {
					for (PedidoTipoDesconto pedidoTipoDesconto : ptdList) {
						pedidoTipoDescontoDAO.remove(pedidoTipoDesconto);
					}
				}
				List<PedidoTipoDesconto> pedidoTipoDescontoList = tdLogic.getPedidoTipoDescontoList();
				if (ModelUtil.listNotEmpty(pedidoTipoDescontoList)) {
					for (PedidoTipoDesconto pedidoTipoDesconto : pedidoTipoDescontoList) {
						pedidoTipoDesconto.setPK(0L);
						pedidoTipoDesconto.setPedido(pedido);
						pedidoTipoDescontoDAO.persist(pedidoTipoDesconto);
					}
				}
			}
			// Limpando o componente de pedidoProduto
			for (PedidoProduto pedidoProduto : aggregate.pedidoProduto.toPedido(pedido, pedido.getPedidoProdutoList())) {
				// Removendo os contolesCotaMovimento
				for (ControleCotaMovimento ccm : pedidoProduto.getControleCotaMovimentoList()) {
					// The loop runs over the items that aggregate.pedidoProduto.toPedido reports
					// as no longer belonging to the order; that call also syncs the current items
					// into pedido. For each removed item, its quota movements and grid rows are
					// deleted before the item itself, so no child row is left pointing at a
					// deleted item.
					ccmDAO.remove(ccm);
				}
				// Removendo as grades produto excluidas
				List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List = pedidoProduto.getPedidoProdutoGradeV2List();
				if (pedidoProdutoGradeV2List != null) {
					for (PedidoProdutoGradeV2 pedidoProdutoGradeV2 : pedidoProdutoGradeV2List) {
						pedidoProdutoGradeV2DAO.remove(pedidoProdutoGradeV2);
					}
				}
				pedidoProdutoDAO.remove(pedidoProduto);
			}

			// After the sync above, this list holds the items to keep or insert, and each of them
			// is persisted in the loop below.
			List<PedidoProduto> itensAtuais = pedido.getPedidoProdutoList();

			// Adicionando os movimentos gravados nos pedidos
			boolean isFinalizado = !pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido().equals("NF");
			for (PedidoProduto pedidoProduto : itensAtuais) {

				// Adicionar os impostos para cada produto
				List<PedidoImposto> produtoImpostos = pedidoProduto.getPedidoImpostoList();
				// Product-level taxes are always inserted as new rows: key reset to 0, and linked
				// to both the item and the order.
				if (ModelUtil.listNotEmpty(produtoImpostos)) {
					for (PedidoImposto produtoImposto : produtoImpostos) {
						produtoImposto.setPK(0L);
						produtoImposto.setPedidoProduto(pedidoProduto);
						produtoImposto.setPedido(pedido);
						pedidoImpostoDAO.persist(produtoImposto);
					}
				}

				pedidoProduto.setPedido(pedido);
				// The item is persisted before its quota movements and grid rows, so
				// pedidoProduto.getPK() and getIdPedidoProduto() are set for the queries and links
				// that follow.
				pedidoProdutoDAO.persist(pedidoProduto);

				// Persistindo os controles cotas
				List<ControleCotaMovimento> ccmList = pedidoProduto.getControleCotaMovimentoList();
				// Quota movements are rewritten only when quota management is enabled, the item
				// has movements and the order counts as finalized. The stored movements for this
				// order and item are deleted first. Each new movement is then stamped from the
				// header: order date, finalization date, user, professional user and order.
				if (configGeralLogic.getHabilitarGerenciamentoCota().isAtivo() && ModelUtil.listNotEmpty(ccmList) && isFinalizado) {
					// Removendo os movimentos de cota anteriores
					for (ControleCotaMovimento ccm : ControleCotaMovimentoQueryBuilder.and().pedido(aggregate.getId().longValue()).pedidoProduto(pedidoProduto.getPK()).<ControleCotaMovimento>getLista()) {
						ccmDAO.remove(ccm);
					}
					// Adicionando os novos controles
					for (ControleCotaMovimento ccm : ccmList) {
						ccm.setData(pedido.getDataPedido());
						ccm.setDataMovimento(pedido.getDataFinalizado());
						ccm.setUsuario(pedido.getUsuario());
						ccm.setUsuarioConsumidor(pedido.getUsuarioProfissional());
						ccm.setPedido(pedido);

						// The origin code of a movement depends on the order's origin: "SIM3GWEB"
						// gives "MSWEB" and any other value gives "MSAND". A null order origin
						// throws here.
						if (pedido.getSglOrigemPedido().equals("SIM3GWEB")) {
							ccm.setSglOrigem("MSWEB");
						} else {
							ccm.setSglOrigem("MSAND");
						}
						ccmDAO.persist(ccm);
					}
				}

				// Componente do PedidoProdutoGrade
				ICdaProdutoVO produtoGradeVO = aggregate.getItem(pedidoProduto.getIdPedidoProduto());

				// The aggregate item is found by the persisted item id. Items with no VO or no
				// grid component skip grid handling, so their stored grid rows stay as they are.
				if (produtoGradeVO != null && produtoGradeVO.getPedidoProdutoGrade() != null) {
					PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> pedidoProdutoGrade = produtoGradeVO.getPedidoProdutoGrade();
					List<PedidoProdutoGradeV2> pedidoProdutoGradeRemovidosList = pedidoProduto.getPedidoProdutoGradeV2List();
					// The grid component syncs its rows into the item and returns the rows to
					// delete. Among the rows that remain, any with a null or zero quantity is also
					// deleted and the rest are linked to order and item and saved. For example,
					// rows with quantities 2, 0 and null leave only the first.
					for (PedidoProdutoGradeV2 pedidoProdutoGradeV2 : pedidoProdutoGrade.toPedido(pedidoProduto, pedidoProdutoGradeRemovidosList)) {
						pedidoProdutoGradeV2DAO.remove(pedidoProdutoGradeV2);
					}
					for (PedidoProdutoGradeV2 pedidoProdutoGradeV2 : pedidoProduto.getPedidoProdutoGradeV2List()) {
						if (DecimalUtils.igualNullOuZero(pedidoProdutoGradeV2.getQuantidade())) {
							pedidoProdutoGradeV2DAO.remove(pedidoProdutoGradeV2);
						} else {
							pedidoProdutoGradeV2.setPedido(pedido);
							pedidoProdutoGradeV2.setPedidoProduto(pedidoProduto);
							pedidoProdutoGradeV2DAO.persist(pedidoProdutoGradeV2);
						}
					}
				}
			}

			// Componente 'Entrega' do pedido
			ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega = configGeralLogic.getPluginEntrega();
			// Deliveries are handled only with the delivery plugin on. The stored list comes from
			// the Pedido, and null is treated as empty so both branches can iterate it.
			ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem = configGeralLogic.getEntregaPorItem();
			if (pluginEntrega.isAtivo()) {
				WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent = aggregate.getEntregaComponent();

				List<PedidoEntrega> anteriores = pedido.getPedidoEntregaList();
				if (anteriores == null) {
					anteriores = new ArrayList<PedidoEntrega>();
				}
				// With delivery per item, deliveries form a two-level tree. Top rows have no
				// getPedidoEntregaCarga; per-item rows point to their top row. Only top rows are
				// passed to the delivery component, and per-item rows are handled below under
				// their parent.
				if (entregaPorItem.isAtivo()) {
					
					// Considera apenas as entregas sem entrega superior; as entregas por item sao tratadas junto a sua entrega
					List<PedidoEntrega> entregasAnteriores = new ArrayList<PedidoEntrega>();
					for (PedidoEntrega pedidoEntrega : anteriores) {
						if (pedidoEntrega.getPedidoEntregaCarga() == null) {
							entregasAnteriores.add(pedidoEntrega);
						}
					}
					ToPersist<PedidoEntrega> entregaPersist = entregaComponent.toPedido(entregasAnteriores);

					// A top delivery that is being removed takes along every stored per-item row
					// whose parent id equals its id. These children are removed before the parent.
					for (PedidoEntrega pedidoEntrega : entregaPersist.getRemovidos()) {

						for (PedidoEntrega pe : anteriores) {
							PedidoEntrega pedidoEntregaCarga = pe.getPedidoEntregaCarga();
							if (pedidoEntregaCarga != null) {
								long idPedidoEntregaSuperior = pedidoEntregaCarga.getIdPedidoEntrega();
								if (idPedidoEntregaSuperior == pedidoEntrega.getIdPedidoEntrega()) {
									pedidoEntregaDAO.remove(pe);
								}
							}
						}
						pedidoEntregaDAO.remove(pedidoEntrega);
					}

					for (PedidoEntrega pedidoEntrega : entregaPersist.getAtuais()) {
						pedidoEntrega.setPedido(pedido);
						// Collects the stored per-item rows whose parent id equals this top
						// delivery's id. The list is passed with the delivery's ordem to
						// getProdutoEntregaComponent, which returns the item rows to delete and to
						// save.
						List<PedidoEntrega> produtosAnteriores = new ArrayList<PedidoEntrega>();

						for (PedidoEntrega pe : anteriores) {
							PedidoEntrega pedidoEntregaCarga = pe.getPedidoEntregaCarga();
							if (pedidoEntregaCarga != null) {
								long idPedidoEntregaSuperior = pedidoEntregaCarga.getIdPedidoEntrega();
								if (idPedidoEntregaSuperior == pedidoEntrega.getIdPedidoEntrega()) {
									produtosAnteriores.add(pe);
								}
							}
						}

						ToPersist<PedidoEntrega> produtoEntregaComponent = aggregate.getProdutoEntregaComponent(pedidoEntrega.getOrdem(), produtosAnteriores);
						for (PedidoEntrega pedidoEntregaItem : produtoEntregaComponent.getRemovidos()) {
							pedidoEntregaDAO.remove(pedidoEntregaItem);
						}
						
						// The top delivery is persisted after its stale item rows are removed and
						// before its current item rows are saved, so children are written after
						// their parent.
						pedidoEntregaDAO.persist(pedidoEntrega);
						
						for (PedidoEntrega pedidoEntregaItem : produtoEntregaComponent.getAtuais()) {
							pedidoEntregaItem.setPedido(pedido);
							pedidoEntregaDAO.persist(pedidoEntregaItem);
						}
					}
				} else {
					// Without delivery per item, all stored deliveries are synced as one flat
					// list: returned removals are deleted, and current rows are linked to pedido
					// and saved.
					ToPersist<PedidoEntrega> entregaPersist = entregaComponent.toPedido(anteriores);
					for (PedidoEntrega pedidoEntrega : entregaPersist.getRemovidos()) {
						pedidoEntregaDAO.remove(pedidoEntrega);
					}
					for (PedidoEntrega pedidoEntrega : entregaPersist.getAtuais()) {
						pedidoEntrega.setPedido(pedido);
						pedidoEntregaDAO.persist(pedidoEntrega);
					}
				}
			}

			// Componente 'Parcela' do pedido
			if (configGeralLogic.getPluginParcela().isAtivo()) {
				// The installment component compares the Pedido's stored installments with its own
				// items and returns rows to delete and rows to save. Saved rows are linked to
				// pedido. Nothing is touched when the installment plugin is off.
				WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent = aggregate.getParcelaComponent();
				ToPersist<PedidoParcela> parcelaPersist = parcelaComponent.toPedido(pedido.getPedidoParcelaList());
				for (PedidoParcela pedidoParcela : parcelaPersist.getRemovidos()) {
					pedidoParcelaDAO.remove(pedidoParcela);
				}
				for (PedidoParcela pedidoParcela : parcelaPersist.getAtuais()) {
					pedidoParcela.setPedido(pedido);
					pedidoParcelaDAO.persist(pedidoParcela);
				}
			}

			// Salvar os aprovadores do pedido
			PedidoBloqueioAprovacaoRepository pedidoBloqueioAprovacaoRepository = new PedidoBloqueioAprovacaoRepository();
			// Approvers are stored only after items, deliveries and installments have been
			// written.
			pedidoBloqueioAprovacaoRepository.add(aggregate, pedido);

			// Gerar e-mail ao finalizar o pedido ou ao grava-lo sem o botao enviar habilitado
			if (aggregate.getSituacao() != null) {
				// E-mail generation depends on the aggregate's situation code. "PP" generates the
				// PEDIDO_FINALIZADO mail; "NF" generates PEDIDO_GRAVADO only when the send button
				// is disabled. Any other code, or a null situation, generates none.
				if ("PP".equals(aggregate.getSituacao().getSglTipoSituacao())) {
					new PedidoEmailRepository().gerarEmail(idPedido, ECondicaoEnvio.PEDIDO_FINALIZADO);
				} else if ("NF".equals(aggregate.getSituacao().getSglTipoSituacao()) && !configGeralLogic.getHabilitarBotaoEnviar().isAtivo()) {
					new PedidoEmailRepository().gerarEmail(idPedido, ECondicaoEnvio.PEDIDO_GRAVADO);
				}
			}

			// Persistir alteracoes realizadas depois da gravacao do pedido
			pedidoDAO.persist(pedido);
			// After the second persist, the aggregate's pk is taken again from the stored header.
			aggregate.pk = pedido.getPK();

			// Adicionar os dados do bloqueio do pedido
			aggregate.getPedidoBloqueioComponent().toPedido(pedido);

			// Adicionar o bloqueio do pedido
			PedidoBloqueioRepository pedidoBloqueioRepository = new PedidoBloqueioRepository();
			// Block data is copied into pedido after the second persist, and the block repository
			// then receives both the aggregate and the Pedido.
			pedidoBloqueioRepository.add(aggregate, pedido);

			// Adicionar conversa
			if (ambienteService.isWeb() && aggregate.isFinalizado()) {
				// Approval conversations are created only in the web environment and only when the
				// aggregate reports itself finalized. adicionarConversa then requires situation
				// "PP" as well.
				adicionarConversa(pedido);
			}
			
			CdaAprovacaoDescontoLogic aprovacaoDescontoLogic = new CdaAprovacaoDescontoLogic();
			// The last step records the discount approver, using the id of the order's
			// professional user. A Pedido without a professional user throws here, and the whole
			// call ends in RepositoryException.
			aprovacaoDescontoLogic.gravarUsuarioAprovador(pedido, pedido.getUsuarioProfissional().getIdUsuario());

		} catch (ValidationException e) {
			// Validation failures get their own log message but are wrapped the same way as every
			// other failure.
			logger.error("Problemas ao validar dados para persistir o pedido", e);
			throw new RepositoryException(e);
		} catch (Exception e) {
			logger.error("Problemas ao gravar o pedido", e);
			throw new RepositoryException(e);
		}
	}

	/**
	 * Posts approval notifications for an order whose situation is "PP" (compared
	 * case-insensitively) and that has PedidoAprovacao rows. For each approval, the recipients are
	 * users of that approval type who are superiors of the order's professional user and have
	 * notification enabled. Any other situation, or an empty or null approval list, does nothing.
	 */
	public void adicionarConversa(Pedido pedido) throws Exception {

		List<PedidoAprovacao> pedidoAprovacaoList = pedido.getPedidoAprovacaoList();

		TipoSituacaoPedido tipoSituacaoPedido = pedido.getTipoSituacaoPedido();
		String sglTipoSituacaoPedido = tipoSituacaoPedido.getSglTipoSituacaoPedido();
		if ("PP".equalsIgnoreCase(sglTipoSituacaoPedido)) {
			if (pedidoAprovacaoList != null && pedidoAprovacaoList.size() > 0) {
				long idUsuarioGerador = pedido.getUsuarioProfissional().getIdUsuario();
				List<PedidoAprovacao> pedidoAprovacaoVOList = pedidoAprovacaoList;

				// The description of the sales branch is read once as a combo entry and reused in
				// every message.
				LocalQueryBuilder filialQuery = LocalQueryBuilder.and();
				filialQuery.local(pedido.getLocalFilialVenda().getIdLocal());
				ComboTO filialTO = filialQuery.getComboTO();

				for (PedidoAprovacao pedidoAprovacao : pedidoAprovacaoVOList) {

					TipoAprovacaoUsuarioQueryBuilder uQuery = TipoAprovacaoUsuarioQueryBuilder.and();
					uQuery.addProjection("usuario");

					UsuarioHierarquiaQueryBuilder hQuery = UsuarioHierarquiaQueryBuilder.and();
					hQuery.addProjection("usuarioSuperior");

					TipoAprovacao tipoAprovacao = pedidoAprovacao.getTipoAprovacao();
					long idTipoAprovacao = tipoAprovacao.getIdTipoAprovacao();

					// Aprovadores do tipo de aprovacao que sao superiores notificados do usuario gerador
					Set<Long> destinatarios = UsuarioQueryBuilder.and().usuarioIN(uQuery.usuario(hQuery.usuario(idUsuarioGerador).idnUsuarioNotificacao(true)).tipoAprovacao(idTipoAprovacao)).getIds();

					// The recipient set comes from nested subqueries. hQuery selects superiors of
					// the generating user that have the notification flag, uQuery keeps those
					// linked to this approval type, and the outer query returns their user ids.
					// With no recipients, only a console line is written and the loop moves to the
					// next approval.
					if (destinatarios != null && destinatarios.size() > 0) {

						Usuario usuario = (Usuario) UsuarioQueryBuilder.and().idUsuario(idUsuarioGerador).getUniqueResult();

						// The title holds the order number and is used only when a new
						// conversation has to be created.
						String titulo = "Aprov. pedido n\u00ba" + pedido.getNumeroPedido();

						StringBuilder mensagem = new StringBuilder();
						// The body lists order number, approval type, seller name, branch, total
						// quantity and formatted total value, separated by CRLF line breaks. Null
						// text fields print as empty because of trimToEmpty.
						mensagem.append("Aprova\u00e7\u00e3o do pedido n\u00ba" + pedido.getNumeroPedido() + "\r\n\r\n" + "Tipo de aprova\u00e7ao: " + StringUtils.trimToEmpty(tipoAprovacao.getDescricao()) + "\r\n\r\n" + "Vendedor: " + StringUtils.trimToEmpty(usuario.getNome()) + "\r\n" + "Filial: " + StringUtils.trimToEmpty(filialTO.getDescricao()) + "\r\n" + "Quantidade total: " + String.valueOf(pedido.getQuantidadeTotal()) + "\r\n" + "Valor total: " + DecimalUtils.formatar(pedido.getValorTotal(), 1, true));

						Long idOrigem = pedido.getIdPedido();
						String chaveAprovacao = pedidoAprovacao.getChave();
						IConversaDAO conversaDAO = DAOFactory.getDao(Conversa.class);
						// There is one conversation per order. An existing conversation found by
						// the order id as origin is reused; otherwise a new one is created with
						// origin APROVACAO_PEDIDO, the approval key and the title. A second
						// approval type on the same order therefore adds messages to the
						// conversation created for the first.
						Conversa conversa = conversaDAO.findByIdOrigem(idOrigem);
						long idConversa;
						if (conversa == null) {
							ConversaRepository conversaRepository = new ConversaRepository();
							ConversaListagemTO to = conversaRepository.adicionarConversa(idUsuarioGerador, destinatarios, ESglOrigemConversa.APROVACAO_PEDIDO, idOrigem, chaveAprovacao, titulo);
							idConversa = to.getIdConversa();
						} else {
							idConversa = conversa.getIdConversa();
						}

						// The order summary is posted first, then one IMPORTANTE message per
						// product with its code, description and net total, all to the same
						// recipients. For example, two approvals with recipients on an order with
						// three products post eight messages.
						MensagemRepository mensagemRepository = new MensagemRepository();
						// Adicionar a mensagem do pedido e uma mensagem para cada produto na conversa
						mensagemRepository.adicionarMensagem(idUsuarioGerador, destinatarios, idConversa, null, mensagem.toString(), false, ESglTipoMensagem.IMPORTANTE);
						List<PedidoProduto> pedidoProdutoList = pedido.getPedidoProdutoList();
						for (PedidoProduto pedidoProduto : pedidoProdutoList) {
							StringBuilder mensagemProduto = new StringBuilder();
							mensagemProduto.append("Aprova\u00e7\u00e3o do produto " + pedidoProduto.getProduto().getCodigo() + " - " + StringUtils.trimToEmpty(pedidoProduto.getProduto().getDescricao()) + "\r\n" + "Valor total: " + DecimalUtils.formatar(pedidoProduto.getValorTotalLiquido(), 1, true));
							mensagemRepository.adicionarMensagem(idUsuarioGerador, destinatarios, idConversa, null, mensagemProduto.toString(), false, ESglTipoMensagem.IMPORTANTE);
						}
					} else {
						System.out.println("O tipo de aprova\u00e7\u00e3o n\u00e3o possui usuarios aprovadores");
					}
				}
			}
		}
	}

	/**
	 * @see com.dorrotec.model.api.IRepository#remove(
	 *      com.dorrotec.model.api.Aggregate)
	 */
	@Override
	public void remove(ICdaAggregate aggregate) throws RepositoryException {
		// Deletes through the id overload. A null aggregate or a null id throws
		// NullPointerException before anything is deleted.
		long idPedido = aggregate.getId().longValue();
		remove(idPedido);
	}

	/**
	 * Deletes an order and everything that refers to it, children first. For each item: its taxes,
	 * flex movements, grid rows and the item itself. Then order taxes, deliveries, installments,
	 * the four kinds of field rows, order flex movements, approval blocks, e-mails and messages,
	 * and last the Pedido. Only DAOException is caught and wrapped.
	 */
	public void remove(long idPedido) throws RepositoryException {

		try {

			IPedidoDAO pedidoDAO = DAOFactory.getDao(Pedido.class);
			IPedidoProdutoDAO pedidoProdutoDAO = DAOFactory.getDao(PedidoProduto.class);
			IPedidoEntregaDAO pedidoEntregaDAO = DAOFactory.getDao(PedidoEntrega.class);
			IPedidoParcelaDAO pedidoParcelaDAO = DAOFactory.getDao(PedidoParcela.class);
			IControleFlexMovimentoDAO cfmDao = DAOFactory.getDao(ControleFlexMovimento.class);
			IPedidoCabecalhoCampoDAO pedidoCabecalhoCampoDAO = DAOFactory.getDao(PedidoCabecalhoCampo.class);
			IPedidoResumoCampoDAO pedidoResumoCampoDAO = DAOFactory.getDao(PedidoResumoCampo.class);
			IPedidoEntregaCampoDAO pedidoEntregaCampoDAO = DAOFactory.getDao(PedidoEntregaCampo.class);
			IPedidoComplementoCampoDAO pedidoComplementoCampoDAO = DAOFactory.getDao(PedidoComplementoCampo.class);
			IPedidoProdutoGradeV2DAO pedidoProdutoGradeV2DAO = DAOFactory.getDao(PedidoProdutoGradeV2.class);
			IPedidoImpostoDAO pedidoImpostoDAO = DAOFactory.getDao(PedidoImposto.class);

			// Recuperando o pedido a ser excluido
			Pedido pedido = pedidoDAO.findByPk(idPedido);

			// Recuperando os itens do pedido
			List<PedidoProduto> itens = pedido.getPedidoProdutoList();

			// The order id must exist, because the loaded Pedido and its item list are used
			// without a null check.
			for (PedidoProduto pedidoProduto : itens) {
				// Movimentos Flex associados ao item
				List<ControleFlexMovimento> controleFlexMovimentoList = pedidoProduto.getControleFlexMovimentoList();

				// Removendo os impostos associados ao item
				List<PedidoImposto> produtoImpostos = pedidoProduto.getPedidoImpostoList();
				if (ModelUtil.listNotEmpty(produtoImpostos)) {
					for (PedidoImposto im : produtoImpostos) {
						pedidoImpostoDAO.remove(im);
					}
				}

				// Removendo os movimentos flex ao item
				for (ControleFlexMovimento cfm : controleFlexMovimentoList) {
					cfmDao.remove(cfm);
				}

				// Removendo a grade do produto, caso haja grade
				List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List = pedidoProduto.getPedidoProdutoGradeV2List();
				if (pedidoProdutoGradeV2List != null) {
					for (PedidoProdutoGradeV2 pedidoProdutoGradeV2 : pedidoProdutoGradeV2List) {
						pedidoProdutoGradeV2DAO.remove(pedidoProdutoGradeV2);
					}
				}

				// Removendo o item do pedido
				pedidoProdutoDAO.remove(pedidoProduto);
			}

			// Order-level taxes are removed only after every item has been deleted.
			List<PedidoImposto> pedidoImpostos = pedido.getPedidoImpostoList();
			if (ModelUtil.listNotEmpty(pedidoImpostos)) {
				for (PedidoImposto im : pedidoImpostos) {
					pedidoImpostoDAO.remove(im);
				}
			}

			// Removendo as entregas do pedido
			List<PedidoEntrega> entregas = pedido.getPedidoEntregaList();
			// Deliveries are removed in list order, without looking at the parent links between
			// top rows and per-item rows.
			if (ModelUtil.listNotEmpty(entregas)) {
				for (PedidoEntrega pedidoEntrega : entregas) {
					pedidoEntregaDAO.remove(pedidoEntrega);
				}
			}

			// Removendo as parcelas do pedido
			List<PedidoParcela> parcelas = pedido.getPedidoParcelaList();
			if (ModelUtil.listNotEmpty(parcelas)) {
				for (PedidoParcela pedidoParcela : parcelas) {
					pedidoParcelaDAO.remove(pedidoParcela);
				}
			}

			// Removendo os campos do pedido
			List<PedidoCabecalhoCampo> camposCabecalho = pedido.getPedidoCabecalhoCampoList();
			if (ModelUtil.listNotEmpty(camposCabecalho)) {
				for (PedidoCabecalhoCampo campo : camposCabecalho) {
					pedidoCabecalhoCampoDAO.remove(campo);
				}
			}
			List<PedidoResumoCampo> camposResumo = pedido.getPedidoResumoCampoList();
			if (ModelUtil.listNotEmpty(camposResumo)) {
				for (PedidoResumoCampo campo : camposResumo) {
					pedidoResumoCampoDAO.remove(campo);
				}
			}

			List<PedidoEntregaCampo> camposEntrega = pedido.getPedidoEntregaCampoList();
			if (ModelUtil.listNotEmpty(camposEntrega)) {
				for (PedidoEntregaCampo campo : camposEntrega) {
					pedidoEntregaCampoDAO.remove(campo);
				}
			}

			List<PedidoComplementoCampo> complementosCampos = pedido.getPedidoComplementoCampoList();
			if (ModelUtil.listNotEmpty(complementosCampos)) {
				for (PedidoComplementoCampo campos : complementosCampos) {
					pedidoComplementoCampoDAO.remove(campos);
				}
			}

			// Removendo os movimentos flex adicionados ao pedido
			for (ControleFlexMovimento cfm : pedido.getControleFlexMovimentoList()) {
				cfmDao.remove(cfm);
			}

			// Approval block data is removed before e-mails and messages, while the Pedido still
			// exists.
			new PedidoBloqueioAprovacaoRepository().remove(pedido);

			// Removendo os e-mails
			QueryBuilder<IQueryBuilder> emailQuery = new QueryBuilder<IQueryBuilder>(Email.class);
			// E-mails and messages are found by querying on pedido.idPedido, not through
			// collections of the Pedido.
			emailQuery.field("pedido.idPedido", pedido.getIdPedido());
			List<Email> emailList = emailQuery.getLista();
			if (ModelUtil.listNotEmpty(emailList)) {
				IEmailDAO emailDAO = DAOFactory.getDao(Email.class);
				IAmbienteService service = ServiceManager.get(IAmbienteService.class);
				for (Email email : emailList) {
					// Removendo apenas no WEB
					if (service.isWeb()) {
						IEmailEnviadoDAO emailEnviadoDAO = DAOFactory.getDao(EmailEnviado.class);
						QueryBuilder<IQueryBuilder> emailEnviadoQuery = new QueryBuilder<IQueryBuilder>(EmailEnviado.class);
						emailEnviadoQuery.field("email.idEmail", email.getPK());
						for (EmailEnviado emailEnviado : emailEnviadoQuery.<EmailEnviado>getLista()) {
							emailEnviadoDAO.remove(emailEnviado);
						}
					}
					emailDAO.remove(email);
				}
			}

			// Removendo as mensagens
			QueryBuilder<IQueryBuilder> mensagemQuery = new QueryBuilder<IQueryBuilder>(Mensagem.class);
			mensagemQuery.field("pedido.idPedido", pedido.getIdPedido());
			List<Mensagem> msgList = mensagemQuery.getLista();
			if (ModelUtil.listNotEmpty(msgList)) {
				IMensagemDAO mensagemDAO = DAOFactory.getDao(Mensagem.class);
				for (Mensagem msg : msgList) {
					// Each message's recipient rows are deleted before the message, which is
					// removed before the Pedido at the end.
					IMensagemDestinatarioDAO msgDestinatarioDAO = DAOFactory.getDao(MensagemDestinatario.class);
					QueryBuilder<IQueryBuilder> msgDestinatarioQuery = new QueryBuilder<IQueryBuilder>(MensagemDestinatario.class);
					msgDestinatarioQuery.field("mensagem.idMensagem", msg.getPK());
					for (MensagemDestinatario msgDestinatario : msgDestinatarioQuery.<MensagemDestinatario>getLista()) {
						msgDestinatarioDAO.remove(msgDestinatario);
					}
					mensagemDAO.remove(msg);
				}
			}

			// Removendo o pedido
			pedidoDAO.remove(pedido);

		} catch (DAOException e) {
			logger.error("Problemas ao remover o pedido", e);
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns the active product groups linked to any of the given products, either through the
	 * product's own group or through the product-group association, as flat TOs. Each TO carries
	 * its parent id and whether it has children in the result. A non-empty search text further
	 * restricts groups by description or code.
	 */
	public List<CdaGrupoProdutoTO> buscarGrupoProdutoTOList(Set<Long> idProdutos, String valorPesquisa) throws WSException {

		GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and();
		query.somenteAtivos();

		// The two IN subqueries are OR-ed together, and that block is AND-ed with the active
		// filter and the optional search block.
		query.addQuery(GrupoProdutoQueryBuilder.or()
			.in("idGrupoProduto"
				, ProdutoQueryBuilder.and().produtos(idProdutos).addProjection("grupoProduto").getQueryObject())
			.in("idGrupoProduto"
				, ProdutoGrupoProdutoQueryBuilder.and().produtos(idProdutos).addProjection("grupoProduto").getQueryObject()));

		if (StringUtils.isNotEmpty(valorPesquisa)) {
			query.addQuery(GrupoProdutoQueryBuilder.or().descricao(valorPesquisa, false).codigo(valorPesquisa, false));
		}

		// Recuperando a lista de grupos produtos
		List<GrupoProduto> grupoProdutoList = query.getLista();

		// Preparando a lista de grupos produtos
		Map<Long, CdaGrupoProdutoTO> grupoProdutoMap = new HashMap<Long, CdaGrupoProdutoTO>();
		// Results are keyed by group id, so duplicates collapse. The returned order follows
		// HashMap iteration, not the query order.
		for (GrupoProduto grupoProduto : grupoProdutoList) {
			CdaGrupoProdutoTO grupoProdutoTO = new CdaGrupoProdutoTO();
			grupoProdutoTO.setIdGrupoProduto(grupoProduto.getIdGrupoProduto());
			grupoProdutoTO.setCodigo(grupoProduto.getCodigo());
			grupoProdutoTO.setDescricao(grupoProduto.getDescricao());

			GrupoProduto grupoProdutoSuperior = grupoProduto.getGrupoProdutoSuperior();
			if (grupoProdutoSuperior != null) {
				grupoProdutoTO.setIdGrupoProdutoSuperior(grupoProdutoSuperior.getIdGrupoProduto());
			}
			grupoProdutoMap.put(grupoProduto.getIdGrupoProduto(), grupoProdutoTO);
		}

		// Verificar se possui filhos
		for (CdaGrupoProdutoTO to : grupoProdutoMap.values()) {
			// A parent link is kept only when the parent is also in the result; that parent is
			// then flagged existeFilho. Otherwise the child's parent id is cleared so it shows as
			// a root. For example, with groups 10 (parent 5) and 5 (parent 1) and group 1 absent,
			// 5 gets existeFilho and loses its parent, and 10 keeps parent 5.
			Long idGrupoProdutoSuperior = to.getIdGrupoProdutoSuperior();
			if (idGrupoProdutoSuperior != null) {
				if (grupoProdutoMap.containsKey(idGrupoProdutoSuperior)) {
					grupoProdutoMap.get(idGrupoProdutoSuperior).setExisteFilho(true);
				} else {
					to.setIdGrupoProdutoSuperior(null);
				}
			}
		}

		return new ArrayList<CdaGrupoProdutoTO>(grupoProdutoMap.values());
	}

	/**
	 * Builds the same flat tree as buscarGrupoProdutoTOList, for active product types linked to
	 * the given products through the product-type association only. The search text filters by
	 * description alone.
	 */
	public List<CdaTipoProdutoTO> buscarTipoProdutoTOList(Set<Long> idProdutos, String valorPesquisa) throws WSException {

		TipoProdutoQueryBuilder query = TipoProdutoQueryBuilder.and();
		query.somenteAtivos();
		query.in("idTipoProduto", ProdutoTipoProdutoQueryBuilder.and().produtos(idProdutos).addProjection("tipoProduto").getQueryObject());
		if (StringUtils.isNotEmpty(valorPesquisa)) {
			query.descricao(valorPesquisa, false);
		}

		// Recuperando a lista de tipos produtos
		List<TipoProduto> tipoProdutoList = query.getLista();

		// Preparando a lista de tipos produtos
		Map<Long, CdaTipoProdutoTO> tipoProdutoMap = new HashMap<Long, CdaTipoProdutoTO>();
		for (TipoProduto tipoProduto : tipoProdutoList) {
			CdaTipoProdutoTO tipoProdutoTO = new CdaTipoProdutoTO();
			tipoProdutoTO.setIdTipoProduto(tipoProduto.getIdTipoProduto());
			tipoProdutoTO.setSglTipoProduto(tipoProduto.getSglTipoProduto());
			tipoProdutoTO.setDescricao(tipoProduto.getDescricao());

			TipoProduto tipoProdutoSuperior = tipoProduto.getTipoProdutoSuperior();
			if (tipoProdutoSuperior != null) {
				tipoProdutoTO.setIdTipoProdutoSuperior(tipoProdutoSuperior.getIdTipoProduto());
			}
			tipoProdutoMap.put(tipoProduto.getIdTipoProduto(), tipoProdutoTO);
		}

		// Verificar se possui filhos
		for (CdaTipoProdutoTO to : tipoProdutoMap.values()) {
			// A type whose parent is absent from the result becomes a root; a present parent is
			// flagged existeFilho. The list order follows HashMap iteration.
			Long idTipoProdutoSuperior = to.getIdTipoProdutoSuperior();
			if (idTipoProdutoSuperior != null) {
				if (tipoProdutoMap.containsKey(idTipoProdutoSuperior)) {
					tipoProdutoMap.get(idTipoProdutoSuperior).setExisteFilho(true);
				} else {
					to.setIdTipoProdutoSuperior(null);
				}
			}
		}

		return new ArrayList<CdaTipoProdutoTO>(tipoProdutoMap.values());
	}

	/**
	 * Returns the active order type with this identity. An inactive type is filtered out by
	 * somenteAtivos.
	 */
	public TipoPedido buscarTipoPedido(Identity<TipoPedidoEntity> idTipoPedido) throws WSException {
		return (TipoPedido) TipoPedidoQueryBuilder.and().tipoPedido(idTipoPedido).somenteAtivos().getUniqueResult(false, true, false);
	}

	/**
	 * The identity must not be null, since its long value is read directly. The result is limited
	 * to active payment conditions.
	 */
	public CondicaoPagamento buscarCondicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws WSException {
		return (CondicaoPagamento) CondicaoPagamentoQueryBuilder.and().pk(idCondicaoPagamento.longValue()).somenteAtivos().getUniqueResult(false, true, false);
	}

	/**
	 * Finds the performance permission of the logged user's access profile. The user must exist
	 * and have a profile. When no permission is configured, a missing-record message is logged and
	 * null is returned, so callers must handle null.
	 */
	public DesempenhoPermissao getDesempenhoPermissao(Identity<UsuarioEntity> idUsuarioLogado) throws DAOException {
		// Recuperando o usuário logado
		Usuario usuarioLogado = (Usuario) UsuarioQueryBuilder.and().idUsuario(idUsuarioLogado.longValue()).getUniqueResult();
		// Recuperando o id do perfil de acesso
		long idPerfilAcesso = usuarioLogado.getPerfilAcesso().getIdPerfilAcesso();
		// Pesquisando as permissões
		DesempenhoPermissao dp = (DesempenhoPermissao) DesempenhoPermissaoQueryBuilder.and().perfilAcesso(idPerfilAcesso).getUniqueResult(false, true, false);
		if (dp == null) {
			logger.error(AppMessages.get("registro.faltando", DesempenhoPermissao.class.getSimpleName()));
		}
		return dp;
	}

	/**
	 * Returns every performance range, with no filter.
	 */
	public List<FaixaDesempenhoVenda> getFaixaDesempenhoVendaList() throws DAOException {
		return FaixaDesempenhoVendaQueryBuilder.and().getLista();
	}

	/**
	 * Collects the image TOs of the product and sorts them in place by the TO's natural order, so
	 * the repository must return a mutable list.
	 */
	public List<ProdutoImagemTO> buscarImagensProduto(Long idProduto) throws WSException {
		ProdutoImagemEntityRepository repositorio = new ProdutoImagemEntityRepository();
		List<ProdutoImagemTO> produtosImagem = repositorio.buscaImagem(new ProdutoImagemQueryBuilder().imagem(idProduto));
		Collections.sort(produtosImagem);
		return produtosImagem;
	}

	/**
	 * Returns the bytes of the product's default image when there is one. Otherwise it returns the
	 * first listed product image whose file has non-null bytes. The result is null when the
	 * product is missing or no image has bytes.
	 */
	public byte[] getImagemProduto(Long idProduto) throws WSException {
		byte[] retorno = null;

		Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
		Produto prod = (Produto) ProdutoQueryBuilder.and().produto(produto).getUniqueResult(false, true, false);
		if (prod != null) {
			ProdutoImagemFile imagemPadrao = prod.getImagemPadrao();
			if (imagemPadrao != null) {
				retorno = imagemPadrao.getImagem();
			}
		}
		// Sem imagem padrao, usa a primeira imagem do produto encontrada
		if (retorno == null) {
			// The fallback also runs when the product itself was not found, because only the
			// identity is used in the query.
			List<ProdutoImagem> lista = ProdutoImagemQueryBuilder.and().produto(produto).getLista();
			for (ProdutoImagem produtoImagem : lista) {
				ProdutoImagemFile produtoImagemFile = produtoImagem.getImagem();
				if (produtoImagemFile != null) {
					retorno = produtoImagemFile.getImagem();
					if (retorno != null) {
						break;
					}
				}
			}
		}
		return retorno;
	}

	/**
	 * Builds the price and quantity history of a product for one client and location from past
	 * order items. The situation filter, the order-type filter and the number of orders come from
	 * parameters, with defaults "PP", empty and 15.
	 */
	public CdaHistoricoTO getProdutoHistoricoTO(Identity<ProdutoAggregate> idProduto, Identity<ClienteEntity> idCliente, Identity<LocalAggregate> idLocal) throws WSException {

		IGetParam getParam = ServiceManager.get(IGetParam.class);
		String sglTipoSituacaoPedido = getParam.getString("sim3gm.venda.pedido.historico.item.sgltiposituacaopedido", "PP");
		String sglTipoPedido = getParam.getString("sim3gm.venda.pedido.historico.item.sgltipopedido", "");
		Integer qtdePedidoHistorico = getParam.getInt("sim3gm.venda.pedido.historico.item.quantidadepedido", 15);

		// Product code and description head the history; the product must exist because it is
		// dereferenced right away.
		Produto produto = (Produto) ProdutoQueryBuilder.and().produto(idProduto).getUniqueResult(true, true, false);

		// Recuperando os dados do produto
		String codigo = produto.getCodigo();
		String descricao = produto.getDescricao();

		// Recuperando a lista de pedidos
		PedidoProdutoQueryBuilder query = PedidoProdutoQueryBuilder.and();
		query.produto(idProduto.longValue());
		query.parceiro(idCliente.longValue());
		query.local(idLocal.longValue());
		// A comma in the situation parameter turns it into an OR of codes, so "PP,PA" matches
		// either; a single value is an equality filter. Situation codes are passed untrimmed,
		// while order-type codes below are trimmed.
		if (sglTipoSituacaoPedido.contains(",")) {
			PedidoProdutoQueryBuilder queryOR = PedidoProdutoQueryBuilder.or();
			String[] sgls = sglTipoSituacaoPedido.split(",");
			for (int i = 0; i < sgls.length; i++) {
				String sglTipoSituacao = sgls[i];
				queryOR.tipoSituacaoPedido(sglTipoSituacao);
			}
			query.addQuery(queryOR).getQueryObject();
		} else {
			query.tipoSituacaoPedido(sglTipoSituacaoPedido);
		}
		// An empty order-type parameter means no filter on order type; a comma list becomes an OR
		// of equality filters.
		if (StringUtils.isNotEmpty(sglTipoPedido)) {
			if (sglTipoPedido.contains(",")) {
				PedidoProdutoQueryBuilder queryOR = PedidoProdutoQueryBuilder.or();
				String[] sgls = sglTipoPedido.split(",");
				for (int i = 0; i < sgls.length; i++) {
					queryOR.fieldEQ("pedido.tipoPedido.sglTipoPedido", StringUtils.trim(sgls[i]));
				}
				query.addQuery(queryOR).getQueryObject();
			} else {
				query.fieldEQ("pedido.tipoPedido.sglTipoPedido", sglTipoPedido);
			}
		}
		List<PedidoProduto> pedidoProdutoList = query.getLista();

		// Preparando os dados para montar o historico
		BigDecimal quantidadeMedia = BigDecimal.ZERO;
		BigDecimal menorPreco = BigDecimal.ZERO;
		BigDecimal maiorPreco = BigDecimal.ZERO;
		BigDecimal precoVendaMedia = BigDecimal.ZERO;

		// Ordenando a lista de produtos do pedido pela data e hora do pedido ao contrario
		// para considerar apenas os ultimos pedidos do historico
		Collections.sort(pedidoProdutoList, new Comparator<PedidoProduto>() {
			@Override
			public int compare(PedidoProduto pp1, PedidoProduto pp2) {
				// Sorts newest first by order date and then by order hour, so the first N items
				// are the most recent.
				int compareTo = DateUtil.compareTo(pp2.getPedido().getDataPedido(), pp1.getPedido().getDataPedido());
				if (compareTo == 0) {
					compareTo = TimeUtils.compareTo(pp2.getPedido().getHoraPedido(), pp1.getPedido().getHoraPedido());
				}
				return compareTo;
			}
		});
		// N is capped at the number of items found; for example, 15 requested with 4 found
		// processes 4.
		if(qtdePedidoHistorico > pedidoProdutoList.size()){
			qtdePedidoHistorico = pedidoProdutoList.size();
		}
		List<CdaProdutoHistoricoTO> produtoHistoricoList = new ArrayList<CdaProdutoHistoricoTO>();
		PedidoProduto pedidoProduto;
		for (int i = 0; i < qtdePedidoHistorico; i++) {
			pedidoProduto = pedidoProdutoList.get(i);
			Pedido pedido = pedidoProduto.getPedido();

			long idPedido = pedido.getIdPedido();
			String numeroPedido = pedido.getNumeroPedido();
			Date dataPedido = pedido.getDataPedido();

			BigDecimal quantidade = pedidoProduto.getQuantidade();
			BigDecimal precoVenda = pedidoProduto.getPrecoVenda();

			String tipoPedido = StringUtils.EMPTY;
			if (pedido.getTipoPedido() != null) {
				tipoPedido = pedido.getTipoPedido().getDescricao();
			}
			// Quantities and prices of the chosen items are summed here and divided by the count
			// further down.
			quantidadeMedia = DecimalUtils.somar(quantidadeMedia, quantidade);
			precoVendaMedia = DecimalUtils.somar(precoVendaMedia, precoVenda);

			// Adicionando os dados do historico
			produtoHistoricoList.add(new CdaProdutoHistoricoTO(idPedido, numeroPedido, dataPedido, quantidade, precoVenda, tipoPedido));
		}

		// Ordenando os dados para definir o maior e o menor preco
		Collections.sort(produtoHistoricoList, new Comparator<CdaProdutoHistoricoTO>() {
			@Override
			public int compare(CdaProdutoHistoricoTO pp1, CdaProdutoHistoricoTO pp2) {
				// Sorts ascending by sale price to read the minimum and maximum. A null price
				// would throw in compareTo.
				return pp1.getPrecoVenda().compareTo(pp2.getPrecoVenda());
			}
		});

		// Definindo o maior e o menor preco
		int qtdeProdutoHistoricoList = produtoHistoricoList.size();
		// The minimum skips a zero first price once. Prices 0, 12 and 20 give a minimum of 12 and
		// a maximum of 20; a single price of 0 stays 0, and 0, 0, 20 gives a minimum of 0.
		if (qtdeProdutoHistoricoList > 0) {
			menorPreco = produtoHistoricoList.get(0).getPrecoVenda();
			if (DecimalUtils.igualZero(menorPreco)) {
				if (qtdeProdutoHistoricoList > 1) {
					menorPreco = produtoHistoricoList.get(1).getPrecoVenda();
				}
			}
			maiorPreco = produtoHistoricoList.get(qtdeProdutoHistoricoList - 1).getPrecoVenda();
		}
		// Averages divide the sums by the number of entries. Quantities 3 and 4 give 3.5, rounded
		// up to two decimals as 3.50. Prices 10.00 and 10.05 give 10.025, rounded up to one
		// decimal as 10.1.
		BigDecimal quantidade = new BigDecimal(qtdeProdutoHistoricoList);
		quantidadeMedia = DecimalUtils.arrendonda(DecimalUtils.div(quantidadeMedia, quantidade), 2, BigDecimal.ROUND_UP);
		precoVendaMedia = DecimalUtils.arrendonda(DecimalUtils.div(precoVendaMedia, quantidade), 1, BigDecimal.ROUND_UP);

		// Ordenando os dados do historico de produtos pela data do pedido, do mais recente ao mais antigo
		Collections.sort(produtoHistoricoList, new Comparator<CdaProdutoHistoricoTO>() {
			@Override
			public int compare(CdaProdutoHistoricoTO o1, CdaProdutoHistoricoTO o2) {
				// The final sort is by order date, newest first, for display. Entries with a null
				// date compare as equal.
				return (o1.getDataPedido() != null && o2.getDataPedido() != null) ? DateUtil.compareTo(o2.getDataPedido(), o1.getDataPedido()) : 0;
			}
		});

		// Montando o objeto com os historicos do produto
		return new CdaHistoricoTO(codigo, descricao, quantidadeMedia, menorPreco, maiorPreco, precoVendaMedia, produtoHistoricoList);
	}

	/**
	 * Reads all stored delivery rows of the order directly by order id.
	 */
	public List<PedidoEntrega> buscarPedidoEntregaList(long idPedido) throws WSException {
		return PedidoEntregaQueryBuilder.and().pedido(idPedido).getLista();
	}

	/**
	 * Reads all stored installment rows of the order directly by order id.
	 */
	public List<PedidoParcela> buscarPedidoParcelaList(long idPedido) throws WSException {
		return PedidoParcelaQueryBuilder.and().pedido(idPedido).getLista();
	}

	/**
	 * Returns the average term of the payment condition linked to the location. The result is null
	 * when the location identity is empty or new, when no condition is found, or when a
	 * DAOException occurs (its stack trace is printed).
	 */
	public BigDecimal getPrazoMedio(Identity<ClienteEntity> idCliente, Identity<LocalAggregate> idLocal) {
		BigDecimal prazoMedio = null;
		try {
			if (!ModelUtil.isEmptyAndIsNew(idLocal)) {
				CondicaoPagamento condicaoPagamento = (CondicaoPagamento) CondicaoPagamentoQueryBuilder.and().localCondicaoPagamento(LocalCondicaoPagamentoQueryBuilder.and().local(idLocal).getQueryObject()).getUniqueResult(false, true, false);
				if (condicaoPagamento != null) {
					prazoMedio = condicaoPagamento.getPrazoMedio();
				}
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}
		return prazoMedio;
	}
	
	/**
	 * Returns the active movements of a flex control across all orders.
	 */
	public List<ControleFlexMovimento> buscarMovimentoList(long idControleFlex) throws WSException {
		return ControleFlexMovimentoQueryBuilder.and().controleFlex(idControleFlex).somenteAtivos().getLista();
	}
	
   /**
    * Returns the first suggestion count row, or null when the query returns none. DAOException is
    * logged and wrapped.
    */
   public SugestaoContagem getSugestaoContagem() throws RepositoryException {
   	SugestaoVendaContagemQueryBuilder query = new SugestaoVendaContagemQueryBuilder();
   	try {
   		List<SugestaoContagem> shList = query.getLista();
   		return (shList != null && shList.size() > 0 ? (shList.get(0)) : null);
       } catch (DAOException e) {
       	logger.error("Problemas com SugestaoContagem", e);
           throw new RepositoryException(e);
       }
   }
   
   /**
    * Looks up one active tax by its code.
    */
   public Imposto buscarImpostoPorSgl(String sgl) throws DAOException {
   	ImpostoQueryBuilder query = new ImpostoQueryBuilder();
   	query.somenteAtivos();
   	query.sglImposto(sgl);
   	return (Imposto) query.getUniqueResult(false, true, false);
   }
   
   /**
    * Reads a boolean parameter with default false. A parameter lookup failure is logged and also
    * yields false.
    */
   public boolean isUtilizaImpostoOnline() {
       boolean utilizaOnline = false;
       IGetParam param = ServiceManager.get(IGetParam.class);
       try {
           utilizaOnline = param.getBoolean("sim3g.protheus.pedido.imposto.utilizacalculoonline", false);
       } catch (WSException e) {
           logger.error("Erro ao buscar o par\u00e2metro \"sim3g.protheus.pedido.imposto.utilizacalculoonline\"", e);
       }
       return utilizaOnline;
   }
   
   /**
    * Requires both the order-type identity and the TES code to match, among active types only.
    */
   public TipoPedido buscarTipoPedidoTES(Identity<TipoPedidoEntity> idTipoPedido, String sglTipoPedido) throws WSException {
       return (TipoPedido)TipoPedidoQueryBuilder.and().tipoPedido(idTipoPedido).sglTipoTes(sglTipoPedido).somenteAtivos().getUniqueResult(false, true, false);
   }
   
   /**
    * Returns the grid rows of one item by item id. DAOException is wrapped without being logged.
    */
   public List<PedidoProdutoGradeV2> buscarPedidoProdutoGradeV2List(long idPedidoProduto) throws RepositoryException {
		List<PedidoProdutoGradeV2> listaResultado;
		try {
	   		QueryBuilder query = new QueryBuilder(PedidoProdutoGradeV2.class);
			query.field("pedidoProduto.idPedidoProduto", idPedidoProduto);
				listaResultado = query.getLista();
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return listaResultado;
   }  
	
   /**
    * Returns one percentage per stored discount type of the order, in query order, or an empty
    * list when there are none.
    */
   public List<BigDecimal> buscarPercentualTipoDescontoPedidoList(long idPedido) throws WSException {
	   List<BigDecimal> retorno = new ArrayList<BigDecimal>();
	   List<PedidoTipoDesconto> pedidoTipoDescontoList = PedidoTipoDescontoQueryBuilder.and().pedido(idPedido).getLista();
	   for (PedidoTipoDesconto ptd : pedidoTipoDescontoList) {
		   retorno.add(ptd.getPercentual());
	   }
	   return retorno;
   }
	
	/**
	 * Fills CdaRelatorioTO from the aggregate plus database reads of the client, its location and
	 * the branch location. Delivery header data is added only with the delivery plugin on.
	 * Per-item lines, client document, contacts, logo, price table and currency symbol,
	 * observations, branch data, client e-mail, total and signature follow. Client, client
	 * location and branch must all exist.
	 */
	public CdaRelatorioTO getPedidoRelatorio(ICdaAggregate iAggregate) throws Exception {

		PedidoIdentificacaoVO pedidoIdentificacao = iAggregate.getIdentificacao();

		IParceiroDAO parceiroDAO = DAOFactory.getDao(Parceiro.class);
		Parceiro cliente = parceiroDAO.findByPk(iAggregate.getIdentificacao().getClienteVO().getCliente().longValue());

		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		Local localCliente = localDAO.findByPk(pedidoIdentificacao.getClienteVO().getLocal().longValue());
		Local localFilial = localDAO.findByPk(pedidoIdentificacao.getFilialVenda().longValue());

		Cidade cidadeCliente = localCliente.getCidade();

		CdaRelatorioTO to = new CdaRelatorioTO();

		// Obtendo campo tipo e data de entrega, frete, parceiro transportadora e observacao da entrega
		IPedidoConfigLogic configuracao = iAggregate.getConfiguracao();
		IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega = configGeralLogic.getPluginEntrega();
		if (pluginEntrega.isAtivo()) {
			WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent = iAggregate.getEntregaComponent();
			// Only the first delivery held by the component feeds the report header, so the
			// component must hold at least one when the plugin is active.
			PedidoConfigEntregaAggregate entregaAggregate = entregaComponent.getItens().iterator().next();
			Identity<TipoFreteEntity> idTipoFrete = entregaAggregate.getTipoFreteLogic().getIdTipoFrete();
			if (idTipoFrete != null) {
				ITipoFreteDAO tipoFreteDAO = DAOFactory.getDao(TipoFrete.class);
				TipoFrete tipoFrete = tipoFreteDAO.findByPk(idTipoFrete.longValue());
				to.setTipoFrete(tipoFrete.getDescricao());
				to.setTipoEntrega(tipoFrete.getSglTipoFrete());
			}
			to.setParceiroTransportadora(entregaAggregate.getNomeTransportador());
			to.setObservacaoEntregaPedido(entregaAggregate.getObservacao());
			to.setDataEntrega(DateUtil.dateToString(entregaAggregate.getDataEntrega()));
			to.setValorFrete(entregaAggregate.getValorFrete());
		}

		// Obtendo informacoes sobre empresa
		ParceiroLocal parceiroFilial = localFilial.getParceiroLocalList().get(0);

		// Recuperando a condicaoPagamento
		CondicaoPagamentoEntity cpe = null;
		// The payment condition entity is loaded only when the aggregate has both a condition
		// component and a condition identity; otherwise the report leaves the condition unset.
		if (iAggregate.getCondicaoPagamento() != null && iAggregate.getCondicaoPagamento().getCondicaoPagamento() != null) {
			cpe = new CondicaoPagamentoEntityRepository().get(iAggregate.getCondicaoPagamento().getCondicaoPagamento());
		}

		TipoPedidoEntity tipoPedido = new TipoPedidoEntityRepository().get(pedidoIdentificacao.getTipoPedido());

		UsuarioEntity usuario = new UsuarioEntityRepository().get(pedidoIdentificacao.getUsuario());

		StringBuffer contatos = new StringBuffer();
		List<ContatoPessoa> contatoPessoaList = localCliente.getContatoPessoaList();
		for (int i = 0; i < contatoPessoaList.size(); i++) {
			contatos.append(contatoPessoaList.get(i).getNome());
			if (i < contatoPessoaList.size() - 1) {
				contatos.append(", ");
			}
		}

		List<CdaRelatorioProdutoTO> produtos = new ArrayList<CdaRelatorioProdutoTO>(0);

		for (ICdaProdutoVO pp : iAggregate.getItens()) {
			CdaRelatorioProdutoTO produtoTO = new CdaRelatorioProdutoTO();
			produtoTO.setCodigoProduto(pp.getCodigo());
			produtoTO.setDescricaoProduto(pp.getDescricao());
			produtoTO.setQuantidade(pp.getQuantidade());

			// Original price and discount percentage appear as two-decimal strings rounded
			// half-even (10.125 gives 10.12) only when the aggregate enables them; otherwise they
			// are empty.
			if (iAggregate.isExibePrecoOriginalRelatorio()) {
				produtoTO.setPrecoOriginalString(pp.getPrecoOriginal().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
				produtoTO.setPercentualDescontoString(pp.getPercentualDesconto().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
			} else {
				produtoTO.setPrecoOriginalString(StringUtils.EMPTY);
				produtoTO.setPercentualDescontoString(StringUtils.EMPTY);
			}

			// Total and sale price strings are filled only when the aggregate allows sale prices
			// on the report, otherwise empty.
			if (iAggregate.isExibePrecoVendaRelatorio()) {
				produtoTO.setPrecoTotalString(pp.getPrecoTotal().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
				produtoTO.setPrecoVendaString(pp.getPrecoTotal().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
			} else {
				produtoTO.setPrecoTotalString(StringUtils.EMPTY);
				produtoTO.setPrecoVendaString(StringUtils.EMPTY);
			}

			// The unit price string is always filled, from getPrecoVenda rounded half-even to two
			// decimals.
			produtoTO.setPrecoUnitarioTotalString(pp.getPrecoVenda().setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());

			// Obtem data de entrega por item
			IPedidoConfigPedidoProdutoEntregaVO pedidoEntregaVO = pp.toPedidoEntregaVO();
			// The per-item delivery date comes from the PedidoEntrega row referenced by the item's
			// delivery VO. With no VO the date is empty; when the row is not found, the date stays
			// unset.
			if (pedidoEntregaVO != null) {
				IPedidoEntregaDAO pedidoEntregaDAO = DAOFactory.getDao(PedidoEntrega.class);
				PedidoEntrega pedidoEntrega = pedidoEntregaDAO.findByPk(pedidoEntregaVO.getIdPedidoProdutoEntrega());
				if (pedidoEntrega != null) {
					produtoTO.setDataEntregaProduto(DateUtil.dateToString(pedidoEntrega.getDataEntrega()));
				}
			} else {
				produtoTO.setDataEntregaProduto(StringUtils.EMPTY);
			}

			produtos.add(produtoTO);
		}

		// CEP do cliente
		to.setCEPCliente(EnumComponentValidation.CEP.aplicaMascara(localCliente.getCep()));

		// Cidade de cliente
		to.setCidadeCliente(cidadeCliente.getDescricao());

		// Preenchendo o CNPJ ou CPF do Cliente
		if (cliente.getSglTipoPessoa().equals("PJ")) {
			// For "PJ" clients the CNPJ is taken from the legal entity when its type is CNPJ, else
			// from the location when its type is CNPJ, else from the first CNPJ entry in the
			// location's identification list. If none matches, the field stays unset.
			if (cliente.getPessoaJuridica().getTipoIdentificacao() != null && EnumComponentValidation.CNPJ.isEquals(cliente.getPessoaJuridica().getTipoIdentificacao().getSigla())) {
				to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(cliente.getPessoaJuridica().getDocumentoIdentificacao()));
			} else if (localCliente.getTipoIdentificacao() != null && EnumComponentValidation.CNPJ.isEquals(localCliente.getTipoIdentificacao().getSigla())) {
				to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(localCliente.getDocumentoIdentificacao()));
			} else {
				List<LocalIdentificacao> lista = localCliente.getLocalIdentificacaoList();
				if (lista != null) {
					for (LocalIdentificacao li : lista) {
						if (li.getTipoIdentificacao() != null && EnumComponentValidation.CNPJ.isEquals(li.getTipoIdentificacao().getSigla())) {
							to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(li.getDocumentoIdentificacao()));
							break;
						}
					}
				}
			}
		} else {
			// Any other client follows the same three-step search with CPF, starting from the
			// natural-person record. A null document in the identification list is masked as an
			// empty string.
			if (cliente.getPessoaFisica().getTipoIdentificacao() != null && EnumComponentValidation.CPF.isEquals(cliente.getPessoaFisica().getTipoIdentificacao().getSigla())) {
				to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(cliente.getPessoaFisica().getDocumentoIdentificacao()));
			} else if (localCliente.getTipoIdentificacao() != null && EnumComponentValidation.CPF.isEquals(localCliente.getTipoIdentificacao().getSigla())) {
				to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(localCliente.getDocumentoIdentificacao()));
			} else {
				List<LocalIdentificacao> lista = localCliente.getLocalIdentificacaoList();
				if (lista != null) {
					for (LocalIdentificacao li : lista) {
						if (li.getTipoIdentificacao() != null && EnumComponentValidation.CPF.isEquals(li.getTipoIdentificacao().getSigla())) {
							to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(li.getDocumentoIdentificacao() != null ? li.getDocumentoIdentificacao() : StringUtils.EMPTY));
							break; // parar quando achar
						}
					}
				}
			}
		}

		// Nome (Razão social) da empresa
		to.setNomeEmpresa(parceiroFilial.getParceiro().getNomeParceiro());

		// Condicao de pagamento
		if (cpe != null) {
			to.setCondicaoPagamento(cpe.getDescricao());
		}

		// Obtendo o contato do atendimento e telefone do cliente (local)
		LocalAggregate aLocalCliente = new LocalAggregateFactory().create(localCliente);
		// The client and branch LocalAggregates supply the address, phone and description data
		// used below.
		LocalAggregate aLocalFilial = new LocalAggregateFactory().create(localFilial);

		// The contact is filled only when the order has an attendance, and it uses the first
		// contact of the branch partner, not of the client.
		if (pedidoIdentificacao.getAtendimento() != null) {
			if (parceiroFilial.getParceiro().getContatoPessoaList().size() > 0) {
				to.setContatoCliente(parceiroFilial.getParceiro().getContatoPessoaList().get(0).toString());
			} else {
				to.setContatoCliente(StringUtils.EMPTY);
			}
		}

		// Quantidade de produtos e itens
		to.setCountProduto(BigDecimal.valueOf(iAggregate.getValores().getQuantidadeProdutos()));
		// Product and item counts come from the aggregate's value component, not from the item
		// list built above.
		to.setCountItens(iAggregate.getValores().getQuantidadeItens());

		// Endereço do cliente
		to.setEnderecoCliente(aLocalCliente.getLocalizacao().getEndereco() + (aLocalCliente.getLocalizacao().getNumero() != null ? ", " + aLocalCliente.getLocalizacao().getNumero() : StringUtils.EMPTY));

		// Bairro do cliente
		to.setBairro(localCliente.getBairro());

		// Filial de venda do pedido
		to.setFilialVenda(aLocalFilial.getDescricao());

		// Nome programado do cliente (local)
		to.setLocalCliente(localCliente.getDescricao());

		// Inscrição do cliente
		to.setInscricaoCliente(localCliente.getInscricaoEstadual());

		// Número de matricula do cliente
		to.setMatriculaCliente(cliente.getNumeroMatricula());

		// Nome programado do cliente
		to.setNomeCliente(cliente.getNomeParceiro());

		// Número do pedido
		to.setNumeroPedido(pedidoIdentificacao.getNumeroPedido());

		to.setProdutos(produtos);

		// Telefone do cliente
		to.setTelefoneCliente(aLocalCliente.getTelefone() != null ? EnumComponentValidation.TELEFONE.aplicaMascara(aLocalCliente.getTelefone().getTelefone()) : StringUtils.EMPTY);

		// Tipo de pedido
		if (tipoPedido != null) {
			to.setTipoPedido(tipoPedido.getDescricao());
		}
		
		// Tipo de cobrança
		IPedidoConfigTipoCobrancaLogic tipoCobrancaLogic = iAggregate.getTipoCobrancaLogic();
		// The charge type description is empty when the aggregate has no charge-type logic.
		if (tipoCobrancaLogic != null) {
			to.setCobranca(tipoCobrancaLogic.getDescricao());
		} else {
			to.setCobranca(StringUtils.EMPTY);
		}

		//Vencimento
		to.setVencimentoPedido(DateUtil.dateToString(iAggregate.getComplemento().getDataVencimento()));

		// Nome do profissional do pedido
		to.setProfissional(usuario.getIdentificacao().getNome());

		// Imagem do logo
		byte[] imagem = this.buscaImagemLogo();
		// The logo is the RELATORIO_PADRAO image for the web environment, falling back to
		// LOGIN_SOFTWARE when that is null or empty. The stream is set only when some bytes exist.
		if (imagem == null || imagem.length == 0) {
			imagem = this.buscaImagemLogoPadrao();
		}

		if (imagem != null) {
			InputStream input = new ByteArrayInputStream(imagem);
			to.setLogo(input);
		}

		// Descricao da tabela de preco e simbolo monetario do indexador (padrao "R$")
		IPedidoConfigTabelaPrecoLogic tabelaPrecoLogic = iAggregate.getTabelaPrecoLogic();
		// The currency symbol defaults to "R$" and is replaced by the abbreviation of the price
		// table's indexer. Without a price-table logic, the table name is empty and no symbol is
		// set on the TO, but the default still prefixes the total further down.
		String abreviaturaIndexador = "R$";
		if (tabelaPrecoLogic != null) {
			TabelaPrecoEntityRepository tabelaPrecoEntityRepository = new TabelaPrecoEntityRepository();
			TabelaPrecoEntity tpEntity = tabelaPrecoEntityRepository.get(tabelaPrecoLogic.getIdTabelaPreco());
			String tabelaPreco = tpEntity.getDescricao();
			if (tabelaPreco == null) {
				tabelaPreco = StringUtils.EMPTY;
			}
			to.setTabelaPreco(tabelaPreco);
			
			Identity<IndexadorEntity> indexador = tpEntity.getIndexador();
			if (indexador != null) {
				IndexadorEntity ie = new IndexadorEntityRepository().get(indexador);
				abreviaturaIndexador = ie.getAbreviatura();
				to.setIndexadorSimboloMonetario(abreviaturaIndexador);
			} else {
				to.setIndexadorSimboloMonetario(abreviaturaIndexador);
			}
		} else {
			to.setTabelaPreco(StringUtils.EMPTY);
		}

		// Propriedade do cliente
		to.setPropriedadeCliente(localCliente.getDescricao());

		// Data do pedido
		Date dataPedido = iAggregate.getIdentificacao().getDataPedido();
		to.setDataPedido(dataPedido);
		to.setDataPedidoString(DateUtil.dateToString(dataPedido));

		//Data de vencimento
		Date dataVencimento = iAggregate.getComplemento().getDataVencimento();
		to.setDataVencimento(dataVencimento);

		IObservacaoPedidoDAO obsPedidoDAO = DAOFactory.getDao((ObservacaoPedido.class));
		obsPedidoDAO.getList();

		// Observacao do pedido
		if (iAggregate.getComplemento() != null) {
			to.setObservacao(iAggregate.getComplemento().getObservacaoPedido());
		}
			
		// buscando lista das Observacao do pedido
		List<String> observacoesPedido = this.buscarObsPedidoList();
		// Observation texts are joined with a trailing space after each one, so "A" and "B" become
		// "A B ". Because any text adds a space, even one empty text produces a non-empty string
		// that is set.
		String observacoesPedidoString = "";
		for (String string : observacoesPedido) {
			observacoesPedidoString = observacoesPedidoString.concat(string).concat(" ");
		}
		if (observacoesPedidoString.compareToIgnoreCase("") != 0) {
			to.setObservacaoPedido(observacoesPedidoString);
		}
		
		// inscricao da filial
		to.setInscricaoFilial(localFilial.getInscricaoEstadual());
		
		// CNPJ da filial
		if (parceiroFilial.getParceiro().getSglTipoPessoa().equals("PJ")) {
			// The branch CNPJ is set only when the branch partner is "PJ"; a null document is
			// masked as an empty string.
			to.setCNPJFilial(EnumComponentValidation.CNPJ.aplicaMascara(localFilial.getDocumentoIdentificacao() != null ? localFilial.getDocumentoIdentificacao() : StringUtils.EMPTY));
		}
		
		// Endereco da filial
		StringBuffer end = new StringBuffer(StringUtils.EMPTY);
		
		// The branch address is empty when there is no street; the number is appended only after a
		// street, as in street S with number 12 giving "S, 12".
		if (aLocalFilial.getLocalizacao().getEndereco() != null) {
			end.append(aLocalFilial.getLocalizacao().getEndereco());
			if (aLocalFilial.getLocalizacao().getNumero() != null) {
				end.append(", ");
				end.append(aLocalFilial.getLocalizacao().getNumero());
			}
		}
		to.setEnderecoFilial(end.toString());
		
		// Cidade da filial
		Cidade cidadeFilial = localFilial.getCidade();

		// The branch city is shown as description, " - ", then the state code, and both city and
		// state must exist.
		to.setCidadeFilial(cidadeFilial.getDescricao() + " - " +  cidadeFilial.getUnidadeFederativa().getSigla());
		
		// Contato da filial
		String fone = StringUtils.EMPTY;
		String foneBackup = StringUtils.EMPTY;

		// The phone flagged idnPadrao 1 wins; if several are flagged, the last one seen wins.
		// Otherwise the last non-empty phone in map iteration order is used. With neither, an
		// empty string is masked.
		for (TelefoneVO telefone : aLocalFilial.getTelefones().values()) {
			if(telefone.getIdnPadrao() == 1) {
				fone = telefone.getTelefone();
			} else {			
				if(telefone.getTelefone() != null &&  !telefone.getTelefone().equals(StringUtils.EMPTY)) {
					foneBackup = telefone.getTelefone();
				}
			} 
		}
		
		if(fone.equals(StringUtils.EMPTY)){
			to.setFoneFilial(EnumComponentValidation.TELEFONE.aplicaMascara(foneBackup));
		} else {
			to.setFoneFilial(EnumComponentValidation.TELEFONE.aplicaMascara(fone));
		}

		// Adicionar e-mail
		ILocalEmailDAO localEmailDAO = DAOFactory.getDao(LocalEmail.class);
		// Uses the first non-empty e-mail registered for the client's location and partner; with
		// none, the field stays unset.
		LocalEmailQueryBuilder query = new LocalEmailQueryBuilder();
		query.local(localCliente.getIdLocal());
		query.parceiro(cliente.getIdParceiro());
		List<LocalEmail> list = localEmailDAO.execute(query.getQueryObject());
		for (LocalEmail localEmail : list) {
			if (localEmail.getEmail() != null && !localEmail.getEmail().equals(StringUtils.EMPTY)) {
				to.setEmailCliente(localEmail.getEmail());
				break;
			}
		}

		// Valor total do pedido
		if (iAggregate.isExibeValoresRelatorio() || iAggregate.isExibePrecoTotalRelatorio()) {
			// The total is shown when either the values flag or the total-price flag is on. The
			// stored string is the currency symbol followed by the total rounded half-up to two
			// decimals: "R$" and 1234.565 give "R$1234.57". Otherwise the total is null and the
			// string empty.
			to.setTotalPedido(iAggregate.getValores().getValorTotalPedido());
			to.setTotalPedidoString(iAggregate.getValores().getValorTotalPedido().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
			to.setTotalPedidoString(abreviaturaIndexador + iAggregate.getValores().getValorTotalPedido().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
		} else {
			to.setTotalPedido(null);
			to.setTotalPedidoString(StringUtils.EMPTY);
		}
		
		// Assinatura do cliente
		byte[] assinatura = iAggregate.getAssinatura();
		// The signature is passed as a stream only when the aggregate holds bytes.
		if (assinatura != null) {
			InputStream input = new ByteArrayInputStream(assinatura);
			to.setAssinatura(input);
		}

		return to;
	}

	/**
	 * Fetches the RELATORIO_PADRAO logo for the web environment through the logo facade;
	 * getPedidoRelatorio treats null or empty as absent.
	 */
	public byte[] buscaImagemLogo() throws Exception {
		ILogotipoFacadeFactory facadeFactory = ServiceManager.get(ILogotipoFacadeFactory.class);
		ILogotipoFacade facade = facadeFactory.create();
		byte[] imagem = facade.recuperaImagem(ELogotipo.RELATORIO_PADRAO.getChave(), ESglAmbiente.WEB);
		return imagem;
	}
	
	/**
	 * Fetches the LOGIN_SOFTWARE logo for the web environment, used by the report as a fallback.
	 */
	public byte[] buscaImagemLogoPadrao() throws Exception {
		ILogotipoFacadeFactory facadeFactory = ServiceManager.get(ILogotipoFacadeFactory.class);
		ILogotipoFacade facade = facadeFactory.create();
		byte[] imagem = facade.recuperaImagem(ELogotipo.LOGIN_SOFTWARE.getChave(), ESglAmbiente.WEB);
		return imagem;
	}

	/**
	 * Returns the texts of observations whose type is active and matches a code. In the web
	 * environment the code is "CONTRATOWB", falling back to "CONTRATO" when no such type exists;
	 * elsewhere it is "CONTRATO".
	 */
	public List<String> buscarObsPedidoList() throws RepositoryException, DAOException {
		List<String> listString = new ArrayList<String>(0);
		ObservacaoPedidoQueryBuilder observacaoPedidoQuery = new ObservacaoPedidoQueryBuilder();
		TipoObservacaoPedidoQueryBuilder tipoObsPedidoQuery = new TipoObservacaoPedidoQueryBuilder();
		ObservacaoPedidoEntityRepository opRepository = new ObservacaoPedidoEntityRepository();
		
		tipoObsPedidoQuery.somenteAtivos();
		IAmbienteService servico = ServiceManager.get(IAmbienteService.class);	
		if (servico.isWeb()) {
			// Buscando o tipo de observacaoPedido WEB
			tipoObsPedidoQuery.siglaTipoObsPedido("CONTRATOWB");
			if (tipoObsPedidoQuery.getLista() == null || tipoObsPedidoQuery.getLista().isEmpty()) {
				// Buscando o tipo de observacaoPedido padrao
				tipoObsPedidoQuery.clear();
				// clear() drops both the CONTRATOWB code and the active filter added earlier,
				// which is why somenteAtivos is applied again after setting the fallback code.
				tipoObsPedidoQuery.siglaTipoObsPedido("CONTRATO");
				tipoObsPedidoQuery.somenteAtivos();
			}
		} else {
			// Buscando o tipo de observacaoPedido padrao
			tipoObsPedidoQuery.siglaTipoObsPedido("CONTRATO");
		}
		// Observations are filtered through the type query as a subquery, so several matching
		// types yield the texts of all of them.
		observacaoPedidoQuery.tipoObservacaoPedido(tipoObsPedidoQuery.getQueryObject());
		
		List<ObservacaoPedidoEntity> entityList = opRepository.getEntityList(observacaoPedidoQuery);

		// Preencher a listaString de acordo com a entityList
		if (entityList != null && entityList.size() > 0){
			for(ObservacaoPedidoEntity entity : entityList){
				listString.add(entity.getTexto());
			}
		}
		return listString;
	}

   /**
    * Available credit equals the current limit balance minus the open amount of "TD" titles minus
    * the unbilled value of the client's orders in situation "PP" or "PA". For example, a limit of
    * 10000, titles of 1500 unpaid and 500 with 200 paid, and one item of 10 with 4 billed at 50
    * give 10000 − 1800 − 300 = 7900. A DAOException yields zero.
    */
   public BigDecimal buscarValorLimiteCredito(Long idParceiro) {

		BigDecimal decimal;
		try {

			// Titulos Financeiros
			List<FinanceiroTitulo> finTituloList = FinanceiroTituloQueryBuilder.and().cliente(idParceiro).pagos((byte) 0).sglTipoTitulo("TD").getLista();
			// Each title counts its original value minus the partially paid value.
			BigDecimal valorFinanceiroTitulo = BigDecimal.ZERO;

			for (FinanceiroTitulo finTitulo : finTituloList) {
				BigDecimal valorOriginal = finTitulo.getValorOriginal();
				BigDecimal valorParcial = finTitulo.getValorPagoParcial();
				valorFinanceiroTitulo = DecimalUtils.somar(valorFinanceiroTitulo, DecimalUtils.diminuir(valorOriginal, valorParcial));
			}

			// Valor LimiteCredito
			LimiteCredito limiteCredito = (LimiteCredito) LimiteCreditoQueryBuilder.and().parceiro(idParceiro).vigencia(new Date()).getUniqueResult(false, true, false);
			BigDecimal valorLimiteCredito = BigDecimal.ZERO;

			// Only a limit in force today is used. Without one the limit is zero, so the result
			// can be negative.
			if (limiteCredito != null) {
				valorLimiteCredito = limiteCredito.getSaldoLimite();
			}

			// Valor Pedidos
			Set<String> sglSituacaoList = new HashSet<String>();
			sglSituacaoList.add("PP");
			sglSituacaoList.add("PA");
			// Orders are selected by situation code through a subquery, by client, and by a "TPN"
			// order-type condition passed with Boolean.FALSE.
			List<Pedido> pedidoList = new QueryBuilder(Pedido.class)
				.in("tipoSituacaoPedido.idTipoSituacaoPedido", TipoSituacaoPedidoQueryBuilder.and().fieldIN("sglTipoSituacaoPedido", sglSituacaoList).getQueryObject())
				.field("tipoPedido.sglTipoPedido", "TPN", Boolean.FALSE)
				.field("parceiro.idParceiro", idParceiro)
				.getLista();
			BigDecimal valorPedidos = BigDecimal.ZERO;
			for (Pedido pedido : pedidoList) {
				List<PedidoProduto> ppList = pedido.getPedidoProdutoList();
				BigDecimal valorTotal = BigDecimal.ZERO;
				for (PedidoProduto pp : ppList) {
					// Each item counts only its unbilled part: (quantity − billed quantity) × sale
					// price.
					BigDecimal quantidade = DecimalUtils.diminuir(pp.getQuantidade(), pp.getQuantidadeFaturada());
					valorTotal = DecimalUtils.somar(valorTotal, DecimalUtils.mul(quantidade, pp.getPrecoVenda()));
				}
				valorPedidos = DecimalUtils.somar(valorPedidos, valorTotal);
			}

			// Titles are subtracted first and the order values second.
			BigDecimal retorno = valorLimiteCredito;
			retorno = DecimalUtils.diminuir(retorno, valorFinanceiroTitulo);
			decimal = DecimalUtils.diminuir(retorno, valorPedidos);

		} catch (DAOException e) {
			e.printStackTrace();
			decimal = BigDecimal.ZERO;
		}

		return decimal;
   }
}
