/*
 * Holds a customer order as an aggregate that is built through the nested Builder. The constructor
 * copies the builder's components and creates a header configuration logic. It then hands each
 * header sub-logic the value already stored in the identification, payment-condition, billing or
 * product component. Item changes keep three things in step: the product component, the flex
 * account in contaFlexLogic, and resumoValores. resumoValores is reassigned with whatever each of
 * its alter methods returns. Changing the flex control rebuilds the flex account, and changing the
 * order type re-checks and reprocesses every item. Finalization validation layers
 * configuration-driven required fields, the pending-tax flag, parcel minimums and per-item checks
 * on top of the superclass checks.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaFlexTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaResumoValoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda.CdaDesempenhoVendaVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaImpostoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.resumovalores.CdaResumoValoresVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.tipodesconto.CdaTipoDescontoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheServiceLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex.CdaContaFlexLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex.CdaControleFlexFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCobrancaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCondicaoPagamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model.PedidoComplementoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoComPkComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.situacao.PedidoSituacaoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoVendaFaixaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.PedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.PedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.resumo.IPedidoConfigResumoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate.PedidoConfigParcelaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Entidade de domínio do pedido do cliente.
 * 
 */
public class CdaAggregate extends PedidoConfigAggregate<ICdaProdutoVO> implements ICdaAggregate {

	/** Chave primária do pedido. */
	public long pk;

	/** Inicializado conforme a utilização de imposto online. */
	private boolean isCalcularImposto = CdaAggregateServiceLogic.isUtilizaImpostoOnline();

	/** Impostos aplicados ao pedido. */
	private List<CdaImpostoVO> impostosPedido;

	/** Impostos aplicados aos produtos. */
	private Map<Long, List<CdaImpostoVO>> produtoImpostosMap;

	/** Resumo dos valores do pedido. */
	private transient CdaResumoValoresVO resumoValores;

	/** Desempenho de vendas do representante. */
	private final transient CdaDesempenhoVendaVO desempenhoVendaVO;

	/** VO com os dados para validação dos dados de cada pedido de venda. */
	private transient CdaCacheBuscas cacheBuscas;

	/** Possui toda a lógica de acesso ao serviço de cache. */
	private final transient CdaCacheServiceLogic cacheServiceLogic;

	/** Controla a logica e regras para operações no flex. */
	public transient CdaContaFlexLogic contaFlexLogic;

	/**
	 * Created lazily by getTipoDescontoLogic, so it stays null until that method is first called.
	 */
	private CdaTipoDescontoLogic tipoDescontoLogic;

	/**
	 * This and the three flags below start false and are only stored and read back through their
	 * setters and getters.
	 */
	private boolean exibeValoresRelatorio;

	private boolean exibePrecoOriginalRelatorio;

	private boolean exibePrecoVendaRelatorio;

	private boolean exibePrecoTotalRelatorio;

	/**
	 * Construtor, não utilizar no código, utilizar a classe Builder.
	 */
	private CdaAggregate(final Builder builder) {
		// Builder values are copied without any checks. The lines below dereference aprovacao,
		// pedidoIdentificacao, pedidoCobranca, pedidoProduto and pedidoCondicaoPagamento, so a
		// builder missing any of them fails here with a NullPointerException.
		this.pk = builder.pk;
		this.pedidoIdentificacao = builder.pedidoIdentificacao;
		this.situacao = builder.situacao;
		this.aprovacao = builder.aprovacao;
		// Registers the situation component as a listener of the approval component. This must
		// come after both fields are assigned from the builder.
		this.aprovacao.addListener(this.situacao);
		this.pedidoCondicaoPagamento = builder.pedidoCondicaoPagamento;
		this.pedidoCobranca = builder.pedidoCobranca;
		this.pedidoComplemento = builder.pedidoComplemento;
		this.pedidoProduto = builder.pedidoProduto;
		this.resumoValores = builder.pedidoValores;
		this.assinatura = builder.assinatura;
		this.desempenhoVendaVO = builder.desempenhoVendaVO;
		this.cacheBuscas = builder.cacheBuscas;
		this.cacheServiceLogic = builder.cacheServiceLogic;
		this.entregaComponent = builder.entregaComponent;
		this.parcelaComponent = builder.parcelaComponent;
		this.contaFlexLogic = builder.contaFlexLogic;
		this.impostosPedido = builder.impostosPedido;
		this.produtoImpostosMap = builder.produtoImpostosMap;
		this.configuracao = builder.configuracaoLogic;
		// A fresh BuscarConfigPedidoVO backs this header logic, and every sub-logic assigned in
		// the block below is taken from it.
		this.cabecalhoLogic = new PedidoConfigCabecalhoLogic(new BuscarConfigPedidoVO());
		try {
			// Each sub-logic follows the same pattern: fetch it from the header logic, then pass
			// it the value already stored in the order so it starts in the same state as the
			// loaded data.
			this.flexLogic = this.cabecalhoLogic.getControleFlexLogic();
			this.flexLogic.onValueChanged(this.pedidoIdentificacao.getControleFlex());

			this.usuarioLogadoLogic = this.cabecalhoLogic.getUsuarioLogadoLogic();
			this.usuarioLogadoLogic.onValueChanged(this.pedidoIdentificacao.getUsuario());

			this.usuarioProfissionalLogic = this.cabecalhoLogic.getUsuarioProfissionalLogic();
			this.usuarioProfissionalLogic.onValueChanged(this.pedidoIdentificacao.getUsuarioProfissional());

			this.segmentoLogic = this.cabecalhoLogic.getSegmentoLogic();
			this.segmentoLogic.onValueChanged(this.pedidoIdentificacao.getSegmento());

			this.filialVendaLogic = this.cabecalhoLogic.getFilialVendaLogic();
			this.filialVendaLogic.onValueChanged(this.pedidoIdentificacao.getFilialVenda());

			this.clienteLogic = this.cabecalhoLogic.getClienteLogic();
			final Identity<ClienteEntity> cliente = this.pedidoIdentificacao.getClienteVO().getCliente();
			this.clienteLogic.onValueChanged(cliente);

			this.localLogic = this.cabecalhoLogic.getLocalLogic();
			final Identity<LocalAggregate> local = this.pedidoIdentificacao.getClienteVO().getLocal();
			this.localLogic.onValueChanged(local);
			// Average term depends on both client and delivery location, so it can only be looked
			// up after clienteLogic and localLogic have received their values; alterarLocal
			// repeats this lookup.
			final BigDecimal prazoMedio = CdaAggregateServiceLogic.buscarPrazoMedio(cliente, local);
			this.localLogic.alterarPrazoMedio(prazoMedio);

			this.localCobrancaLogic = this.cabecalhoLogic.getLocalCobrancaLogic();
			this.localCobrancaLogic.onValueChanged(this.pedidoCobranca.getLocalCobranca());

			this.tipoPedidoLogic = this.cabecalhoLogic.getTipoPedidoLogic();
			// The order type, price table and billing type are the only values passed with an
			// extra true argument.
			this.tipoPedidoLogic.onValueChanged(this.pedidoIdentificacao.getTipoPedido(), true);

			this.tabelaPrecoLogic = this.cabecalhoLogic.getTabelaPrecoLogic();
			this.tabelaPrecoLogic.onValueChanged(this.pedidoProduto.getTabelaPreco(), true);

			this.condicaoPagamentoLogic = this.cabecalhoLogic.getCondicaoPagamentoLogic();
			this.condicaoPagamentoLogic.onValueChanged(this.pedidoCondicaoPagamento.getCondicaoPagamento());

			this.tipoCobrancaLogic = this.cabecalhoLogic.getTipoCobrancaLogic();
			this.tipoCobrancaLogic.onValueChanged(this.pedidoCobranca.getTipoCobranca(), true);

			this.tipologiaLogic = this.cabecalhoLogic.getTipologiaLogic();
			this.tipologiaLogic.onValueChanged(this.pedidoIdentificacao.getTipologia());

			this.operacaoLogic = this.cabecalhoLogic.getOperacaoLogic();
			this.operacaoLogic.onValueChanged(this.pedidoIdentificacao.getOperacao());

			this.grupoParceiroLogic = this.cabecalhoLogic.getGrupoParceiroLogic();
			this.grupoParceiroLogic.onValueChanged(this.pedidoIdentificacao.getGrupoParceiro());

			this.grupoProdutoLogic = this.cabecalhoLogic.getGrupoProdutoLogic();
			this.grupoProdutoLogic.onValueChanged(this.pedidoIdentificacao.getGrupoProduto());

			this.tipoProdutoLogic = this.cabecalhoLogic.getTipoProdutoLogic();
			this.tipoProdutoLogic.onValueChanged(this.pedidoIdentificacao.getTipoProduto());

		} catch (WSException e) {
			// The checked WSException is printed and rethrown unchecked, so Builder.build() can
			// fail with WSRuntimeException.
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}

	@Override
	public List<CdaProdutoTO> getItensTO() {
		// Converts every stored item to a TO flagged as already present in the order. It then
		// returns a new list ordered by display order, leaving the component's own list unchanged.
		final List<CdaProdutoTO> retorno = new ArrayList<CdaProdutoTO>();
		final List<ICdaProdutoVO> itens = pedidoProduto.getItens();
		for (ICdaProdutoVO vo : itens) {
			final CdaProdutoTO to = vo.toPedidoProdutoTO();
			to.setExisteNoPedido(true);
			retorno.add(to);
		}

		// Ordena os itens pela ordem de exibição.
		java.util.Collections.sort(retorno, new Comparator<CdaProdutoTO>() {

			@Override
			public int compare(final CdaProdutoTO o1, final CdaProdutoTO o2) {
				// Collections.sort is stable, so items with the same ordem keep the order the
				// component returned them in.
				return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
			}
		});
		return retorno;
	}

	@Override
	public ICdaProdutoVO getItem(final Long pk) {
		// Looks the item up by numeric pk, whereas getPedidoProduto and isExistePedido look it up
		// by its string chave.
		return pedidoProduto.getItem(pk);
	}

	@Override
	public boolean isExistePedido(final String chave) {
		// Returns true when the product component returns an item for the given chave.
		return pedidoProduto.getItem(chave) != null;
	}

	@Override
	public CdaResumoValoresVO getValores() {
		return resumoValores;
	}
	
	@Override
	public CdaResumoValoresTO getResumoValoresTO() {
		// Throws NullPointerException if the builder was given no pedidoValores;
		// getValorTotalPedido has the same requirement.
		return this.resumoValores.toResumoValoresTO();
	}

	@Override
	public PedidoConfigDesempenhoTO getDesempenhoVendaTO() {
		final PedidoConfigDesempenhoTO to;
		// Without a sales-performance VO there is no TO. Otherwise the TO is computed from the
		// current performance value and net total in resumoValores.
		if (desempenhoVendaVO == null) {
			to = null;
		} else {
			final BigDecimal valorDesempenhoVenda = resumoValores.getValorDesempenhoVenda();
			final BigDecimal valorTotalLiquido = resumoValores.getValorTotalLiquido();
			to = desempenhoVendaVO.toDesempenhoTO(valorDesempenhoVenda, valorTotalLiquido);
		}
		return to;
	}

	@Override
	public PedidoConfigDesempenhoVendaFaixaTO getFaixaAtual() {
		// Returns null when no sales-performance VO was supplied. The finalization validator for
		// DESEMPENHO_VENDA_PEDIDO treats that null as a failure.
		return desempenhoVendaVO == null ? null : desempenhoVendaVO.getFaixaAtual();
	}

	@Override
	public CdaCacheBuscas getCacheBuscas() {
		return cacheBuscas;
	}

	@Override
	public CdaCacheServiceLogic getCacheServiceLogic() {
		return cacheServiceLogic;
	}

	@Override
	public String getNumeroPedido() {
		return pedidoIdentificacao.getNumeroPedido();
	}

	@Override
	public Identity<ICdaAggregate> getId() {
		// Builds a new Identity from pk on every call; changing the public pk field changes the id
		// returned afterwards.
		return Identity.createFrom(this.pk);
	}

	@Override
	public List<ICdaProdutoVO> getItens() {
		// Sorts, in place and by ascending ordem, the list the product component returns, and then
		// returns that same list instance.
		final List<ICdaProdutoVO> itens = this.pedidoProduto.getItens();
		// Ordena os itens pela ordem de exibição.
		java.util.Collections.sort(itens, new Comparator<ICdaProdutoVO>() {

			@Override
			public int compare(final ICdaProdutoVO o1, final ICdaProdutoVO o2) {
				return Long.compare(o1.getOrdem(), o2.getOrdem());
			}
		});
		return itens;
	}

	@Override
	public BigDecimal getValorTotalPedido() {
		return resumoValores.getValorTotalPedido();
	}

	@Override
	public ICdaProdutoVO getPedidoProduto(String chave) {
		return this.pedidoProduto.getItem(chave);
	}

	@Override
	public String getSglOrigem() {
		return pedidoIdentificacao.getSglOrigem();
	}

	public BigDecimal getPrazoMedio() {
		// Looks the average term up again on every call instead of reading the value kept in
		// localLogic.
		return CdaAggregateServiceLogic.buscarPrazoMedio(getIdCliente(), getIdLocal());
	}

	@Override
	public void alterarLocal(final Identity<LocalAggregate> idLocal) throws WSException {
		// The superclass change must run first so that getIdLocal already returns the new location
		// when the average term is looked up.
		super.alterarLocal(idLocal);
		final BigDecimal prazoMedio = CdaAggregateServiceLogic.buscarPrazoMedio(getIdCliente(), getIdLocal());
		this.localLogic.alterarPrazoMedio(prazoMedio);
	}

	@Override
	public void alterarTipoPedido(Identity<TipoPedidoEntity> idTipoPedido) throws WSException {
		// The previous order type is kept so that it can be restored if the flex balance check
		// below fails.
		Identity<TipoPedidoEntity> old = tipoPedidoLogic.getIdTipoPedido();
		super.alterarTipoPedido(idTipoPedido);
		// Without a flex account only the superclass change happens and the items are left
		// untouched.
		if (contaFlexLogic != null) {
			final List<ICdaProdutoVO> itens = getItens();
			final boolean movimentaFlex = tipoPedidoLogic.isMovimentaFlex();
			if (movimentaFlex) {
				// When a negative balance is not allowed, the absolute value of the summed item
				// flex totals is taken from the available balance. Example: balance 100, item
				// totals -30 and -90, sum -120, abs 120, forecast -20, so the change is rejected.
				// Items at +50 and -80 sum to -30 and would pass.
				if (!CdaAggregateServiceLogic.isPermiteSaldoNegativo()) {
					final BigDecimal saldoDisponivelAtual = contaFlexLogic.getSaldoDisponivelAtual();
					BigDecimal valorFlexTotal = BigDecimal.ZERO;
					for (final ICdaProdutoVO vo : itens) {
						valorFlexTotal = DecimalUtils.somar(valorFlexTotal, vo.getValorFlexTotal());
					}
					final BigDecimal saldoPrevisto = DecimalUtils.diminuir(saldoDisponivelAtual, valorFlexTotal.abs());
					if (DecimalUtils.menorQueZero(saldoPrevisto)) {
						// Restores the old order type before throwing, so a rejected change leaves
						// the aggregate on its previous type. The message receives the formatted
						// balance, the formatted flex total and "warning".
						super.alterarTipoPedido(old);
						throw new WSRuntimeException("pedidoflex.validacao.saldoinsuficiente",
								new Object[] { DecimalUtils.formatar(saldoDisponivelAtual, 1),
										DecimalUtils.formatar(valorFlexTotal.abs(), 1), "warning" });
					}
				}
				// Each item is first validated with no previous version, then saved again through
				// alterarItem with validarFlex true. Because the new type moves flex, alterarItem
				// validates it again and reprocesses its movement.
				for (final ICdaProdutoVO vo : itens) {
					contaFlexLogic.validar(vo, null);
					this.alterarItem(vo.atualizarIsMovimentaFlex(movimentaFlex), true);
				}
			} else {
				// Switching to a type that does not move flex clears every movement first. The
				// items are then saved again, and alterarItem now skips all flex work because
				// isMovimentaFlex is false.
				contaFlexLogic.removerMovimentos();
				for (final ICdaProdutoVO vo : itens) {
					this.alterarItem(vo.atualizarIsMovimentaFlex(movimentaFlex), true);
				}
			}
		}
	}

	/**
	 * Altera o controle flex do pedido e recria a conta flex, reprocessando os movimentos dos itens.
	 */
	@Override
	public void alterarControleFlex(final Identity<ControleFlexAggregate> idControleFlex) throws WSException {
		// The superclass change comes first so that flexLogic can resolve the newly selected
		// control.
		super.alterarControleFlex(idControleFlex);
		final ControleFlex controleFlex = flexLogic.getControleFlex(idControleFlex);
		final Identity<UsuarioEntity> idUsuarioProfissional = getIdUsuarioProfissional();
		// A flex account is only kept when the control exists and the professional user is set and
		// not new. Otherwise the account is dropped and the flex value in the summary is reset to
		// zero.
		if (controleFlex == null || !ModelUtil.isNotEmptyAndNotNew(idUsuarioProfissional)) {
			this.contaFlexLogic = null;
			this.resumoValores = resumoValores.alteraraValorFlex(BigDecimal.ZERO);
		} else {
			// The new account is created from the control, the order origin, the search cache, the
			// professional user id and the order id. Every current item is then processed into it,
			// and finally the summary takes the resulting current balance.
			this.contaFlexLogic = new CdaControleFlexFactory().createFrom(controleFlex, getSglOrigem(), cacheBuscas,
					idUsuarioProfissional.longValue(), getId().longValue());
			final List<ICdaProdutoVO> itens = this.getItens();
			for (final ICdaProdutoVO vo : itens) {
				this.contaFlexLogic.processarMovimento(vo);
			}
			this.resumoValores = this.resumoValores.alteraraValorFlex(this.contaFlexLogic.getSaldoAtual());
		}
	}

	public void alterarEntrega(final PedidoConfigEntregaAggregate entregaSelecionada) {
	}

	@Override
	public void alterarItem(final ICdaProdutoVO vo, final boolean validarFlex) throws WSException {
		// Validate.notNull throws IllegalArgumentException with this message when vo is null.
		Validate.notNull(vo, "O item a ser editado não existe.");
		// The previous version is read by chave before it is overwritten, so the summary can be
		// adjusted by the difference between old and new.
		final ICdaProdutoVO voAntigo = this.pedidoProduto.getItem(vo.getChave());
		// Flex validation runs before any state changes, so an item it rejects leaves the
		// component and the summary as they were.
		if (contaFlexLogic != null && tipoPedidoLogic.isMovimentaFlex() && validarFlex) {
			contaFlexLogic.validar(vo, voAntigo);
		}

		pedidoProduto.altera(vo, null);
		// The old item is subtracted, then the new one is added. Example: an item whose total goes
		// from 50 to 80 raises the summary by 30 net. A new chave has no old version and is only
		// added.
		if (voAntigo != null) {
			this.resumoValores = this.resumoValores.decrementa(voAntigo);
		}
		this.resumoValores = this.resumoValores.incrementa(vo);

		// The item returned by the flex account replaces the one just stored, and the summary's
		// flex value is set to the account's current balance.
		if (contaFlexLogic != null && tipoPedidoLogic.isMovimentaFlex()) {
			ICdaProdutoVO voProcessado = contaFlexLogic.processarMovimento(vo);
			pedidoProduto.altera(voProcessado, null);
			this.resumoValores = this.resumoValores.alteraraValorFlex(contaFlexLogic.getSaldoAtual());
		}
	}

	@Override
	public void removerPedidoProduto(final String chave) throws WSException {
		// Finalized orders reject removal with the localized message before the chave is even
		// checked.
		Validate.isTrue(!isFinalizado(), AppMessages.get("naoe.possivel.remover.itens.pedido.finalizado"));
		Validate.notNull(chave, "É necessário selecionar um ítem.");
		final ICdaProdutoVO vo = this.pedidoProduto.getItem(chave);
		Validate.notNull(vo, "Ítem não existente no pedido");

		// The item is removed before its values are subtracted from the summary. This uses the
		// instance read above, so the subtraction matches what was stored.
		this.pedidoProduto.removeItem(chave);
		this.resumoValores = this.resumoValores.decrementa(vo);

		// The flex movement is removed by item pk whenever an account exists, even if the current
		// order type does not move flex.
		if (contaFlexLogic != null) {
			contaFlexLogic.removerMovimento(vo.getPK());
			this.resumoValores = this.resumoValores.alteraraValorFlex(contaFlexLogic.getSaldoAtual());
		}
	}

	@Override
	public void alterarPercentualComisao() {
		final IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO comissao = configGeralLogic.getComissao();
		final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO comissaoPorItem = configGeralLogic.getComissaoPorItem();
		// Order-level commission is recalculated only when general commission is enabled and
		// per-item commission is not; otherwise the summary is left unchanged.
		if (comissao.isAtivo() && !comissaoPorItem.isAtivo()) {
			final List<Comissao> comissaoList = this.configuracao.getComissaoLogic().buscarComissaoList();
			BigDecimal decimal = BigDecimal.ZERO;
			final BigDecimal percentualTotalDesconto = this.resumoValores.getPercentualTotalDescontos();
			// The first entry in list order whose inclusive range contains the total discount
			// percentage wins, and entries missing either bound are skipped. Example: ranges 0–5
			// at 3% and 5–10 at 2% with a 5% discount give 3%. No match leaves zero.
			for (Comissao to : comissaoList) {
				final BigDecimal percentualDescMinimo = to.getPercentualDescMinimo();
				final BigDecimal percentualDescMaximo = to.getPercentualDescMaximo();
				if (percentualDescMinimo != null && percentualDescMaximo != null
						&& DecimalUtils.isBetweenOrEqual(percentualTotalDesconto, percentualDescMinimo, percentualDescMaximo)) {
					decimal = to.getPercentualComissao();
					break;
				}
			}
			// A net total of zero forces the commission percentage to zero, whatever range
			// matched.
			this.resumoValores = this.resumoValores.alteraraPercentualComissao(
					this.resumoValores.getValorTotalLiquido().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : decimal);
		}
	}

	@Override
	public void toPedido(final Pedido pedido) throws WSException {
		// Writes identification, situation, payment condition, billing, complement and summary
		// values into the entity, in that order; items, deliveries and parcels are not written
		// here.
		this.pedidoIdentificacao.toPedido(pedido);
		this.situacao.toPedido(pedido);
		this.pedidoCondicaoPagamento.toPedido(pedido);
		this.pedidoCobranca.toPedido(pedido);
		this.pedidoComplemento.toPedido(pedido);
		this.resumoValores.toPedido(pedido);
	}

	/**
	 * Valida todos os dados necessários para finalizar um pedido.
	 */
	@Override
	public void validaDadosObrigatoriosFinalizarPedido(final EntityValidatorTemplate val) throws ValidationException {
		// Superclass checks are added first, and every rule below is added to the same validator
		// template.
		super.validaDadosObrigatoriosFinalizarPedido(val);

		// At least one item is required, checked against the TO list built by getItensTO.
		val.get("tblItensPedido").add(new NotListEmpityValidator()).value(getItensTO());

		final IPedidoConfigCabecalhoLogic configCabecalho = configuracao.getConfigCabecalho();
		final List<ConfigPedidoCampoTO> list = configCabecalho.getList();
		// From the header configuration, only the origin order number is checked here, and only
		// when it is marked as required.
		for (final ConfigPedidoCampoTO campoTO : list) {

			final String nomeEntidade = campoTO.getNomeEntidade();
			// Número do pedido de origem.
			if (campoTO.isObrigatorio()
					&& EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOORIGEM.equalsIgnoreCase(nomeEntidade)) {
				val.get(nomeEntidade).add(new NotNullValidator()).add(new NotEmptyStringValidator())
						.value(pedidoIdentificacao.getNumeroPedidoOrigem());
			}
		}

		final IPedidoConfigResumoLogic configResumo = configuracao.getConfigResumo();
		final List<ConfigPedidoCampoTO> itens = configResumo.getItens();
		for (final ConfigPedidoCampoTO campoTO : itens) {
			final String nomeEntidade = campoTO.getNomeEntidade();
			if (campoTO.isObrigatorio()) {
				// Each required summary field is matched by entity name, compared
				// case-insensitively, and validated against the corresponding value in
				// resumoValores.
				if (EPedidoConfigResumo.QUANTIDADE_PRODUTOS.equalsIgnoreCase(nomeEntidade)) {
					// The product quantity is wrapped with BigDecimal.valueOf before
					// NotZeroValidator checks it; unlike the other summary fields it gets no
					// NotNullValidator.
					val.get(nomeEntidade).add(new NotZeroValidator())
							.value(BigDecimal.valueOf(resumoValores.getQuantidadeProdutos()));
				}
				if (EPedidoConfigResumo.QUANTIDADE_ITENS.equalsIgnoreCase(nomeEntidade)) {
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator())
							.value(resumoValores.getQuantidadeItens());
				}
				if (EPedidoConfigResumo.PESO_TOTAL.equalsIgnoreCase(nomeEntidade)) {
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator())
							.value(resumoValores.getPesoTotal());
				}
				if (EPedidoConfigResumo.VALOR_TOTAL_DESCONTOS.equalsIgnoreCase(nomeEntidade)) {
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator())
							.value(resumoValores.getValorTotalDescontos());
				}
				if (EPedidoConfigResumo.PERCENTUAL_TOTAL_DESCONTOS.equalsIgnoreCase(nomeEntidade)) {
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator())
							.value(resumoValores.getPercentualTotalDescontos());
				}
				if (EPedidoConfigResumo.VALOR_TOTAL_BRUTO.equalsIgnoreCase(nomeEntidade)) {
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator())
							.value(resumoValores.getValorTotalBruto());
				}
				if (EPedidoConfigResumo.VALOR_COMISSAO.equalsIgnoreCase(nomeEntidade)) {
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator())
							.value(resumoValores.getValorComissao());
				}
				if (EPedidoConfigResumo.PERCENTUAL_COMISSAO.equalsIgnoreCase(nomeEntidade)) {
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator())
							.value(resumoValores.getPercentualComissao());
				}
				if (EPedidoConfigResumo.VALOR_TOTAL_LIQUIDO.equalsIgnoreCase(nomeEntidade)) {
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator())
							.value(resumoValores.getValorTotalLiquido());
				}
				if (EPedidoConfigResumo.DESEMPENHO_VENDA_PEDIDO.equalsIgnoreCase(nomeEntidade)) {
					// This extra validator ignores the value it is given and fails whenever there
					// is no current performance range or that range does not allow finalizing the
					// order.
					val.get(nomeEntidade).add(new NotNullValidator()).add(new NotZeroValidator()).add(new FieldValidator() {
						@Override
						public void isValid(final Object value) throws FieldValidationException {
							final PedidoConfigDesempenhoVendaFaixaTO faixaAtual = getFaixaAtual();
							if (faixaAtual == null || !faixaAtual.isPermiteFinalizarPedido()) {
								throw new FieldValidationException(AppMessages.get("cda.pedido.resumo.alerta.desempenho.venda"),
										null);
							}
						}
					}).value(resumoValores.getValorDesempenhoVenda());
				}
			}
		}

		// Impede a finalização enquanto os impostos ainda precisarem ser calculados.
		if (isCalcularImposto && CdaAggregateServiceLogic.isUtilizaImpostoOnline()) {
			// The flag starts as the result of isUtilizaImpostoOnline(), so while online tax is in
			// use finalization is refused until setCalcularImposto(false) is called. The exception
			// is thrown at once, separately from any errors collected in val.
			ValidationError e = null;
			throw new ValidationException("cda.pedido.msg.calcular.imposto", e);
		}

		// Valida dados obrigatórios das parcelas
		validaDadosObrigatoriosParcelas(val);

		// Valida dados dos itens no pedido
		final List<ICdaProdutoVO> itensPedido = pedidoProduto.getItens();
		try {
			// The first item whose validarDadosItem throws stops the loop, and any exception is
			// replaced by one generic validation message with no field errors.
			for (final ICdaProdutoVO vo : itensPedido) {
				vo.validarDadosItem();
			}
		} catch (Exception e) {
			throw new ValidationException("cda.pedido.msg.existem.produtos.invalidos", new ValidationError[] {});
		}
	}

	public void validaDadosObrigatoriosParcelas(final EntityValidatorTemplate val) {
		final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO parcelaPorCondicaoPagamento = configuracao.getConfigGeralLogic()
				.getParcelaPorCondicaoPagamento();

		// Parcels are checked only when parcels-by-payment-condition is enabled and a payment
		// condition has been chosen.
		if (parcelaPorCondicaoPagamento.isAtivo() && condicaoPagamentoLogic.hasValue()) {
			final List<PedidoConfigParcelaAggregate> itens = this.parcelaComponent.getItens();
			final BigDecimal valorMinimoParcelas = condicaoPagamentoLogic.getValorMinimoParcela();

			// A minimum of zero or less disables the check entirely.
			if (DecimalUtils.maiorQueZero(valorMinimoParcelas)) {
				boolean atingiuValorMinimo = true;

				for (final PedidoConfigParcelaAggregate parcela : itens) {
					// Any parcel below the minimum fails the check. Example: with a minimum of
					// 100, parcels of 120 and 90 fail because of the 90.
					if (valorMinimoParcelas.compareTo(parcela.getValor()) > 0) {
						atingiuValorMinimo = false;
						break;
					}
				}

				// An empty parcel list also fails, because the loop alone would leave
				// atingiuValorMinimo true.
				if (!atingiuValorMinimo || ModelUtil.listIsEmpty(itens)) {
					String messageValidacaoParcela = AppMessages.get("standard.pedidoconfig.parcelas.valor.minimo.parcela",
							new String[] { DecimalUtils.formatar(valorMinimoParcelas, 1) });
					// Validating a null value with a NotNullValidator that carries the message is
					// how the parcel error is attached to tblParcelasPedido.
					val.get("tblParcelasPedido").add(new NotNullValidator(messageValidacaoParcela)).value(null);
				}
			}
		}
	}

	@Override
	public CdaFlexTO getFlexTO() throws WSException {
		// Calling this before a flex account exists raises a checked error asking the user to
		// select a flex account.
		if (contaFlexLogic == null) {
			throw new WSException("cda.pedido.msg.selecionar.conta.flex");
		}
		return this.contaFlexLogic.getFlexTO();
	}

	@Override
	public void atualizarCacheBuscas(final CdaCacheBuscas cacheBuscasAtualizado) {
		// Only the reference held by the aggregate is replaced.
		this.cacheBuscas = cacheBuscasAtualizado;
	}

	@Override
	public CdaContaFlexLogic getContaFlexLogic() {
		return this.contaFlexLogic;
	}

	@Override
	public String toString() {
		// Without the sim3g.debug system property the superclass text is used. With the property
		// set to any value, Gson prints the aggregate as pretty JSON including nulls, and by
		// Gson's default it leaves out the transient fields.
		if (System.getProperty("sim3g.debug") == null) {
			return super.toString();
		} else {
			return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
					.serializeSpecialFloatingPointValues().create().toJson(this);
		}
	}

	@Override
	public List<CdaImpostoVO> getImpostosPedido() {
		// Returns a new list each call, empty when the stored list is null or empty, with taxes
		// whose abbreviation is "CS2" or "PS2" filtered out.
		final List<CdaImpostoVO> impostoList = new ArrayList<CdaImpostoVO>(0);
		if (ModelUtil.listNotEmpty(impostosPedido)) {
			for (final CdaImpostoVO impostoVO : impostosPedido) {
				if (!"CS2".equals(impostoVO.getSglImposto()) && !"PS2".equals(impostoVO.getSglImposto())) {
					impostoList.add(impostoVO);
				}
			}
		}
		return impostoList;
	}

	@Override
	public void alterarImpostos(final List<CdaImpostoVO> impostosPedido) {
		// Stores the list as given; the CS2/PS2 filtering happens only when getImpostosPedido
		// reads it.
		this.impostosPedido = impostosPedido;
	}

	public Map<Long, List<CdaImpostoVO>> getProdutoImpostosMap() {
		// Returns the map received from the builder; nothing in this class replaces it.
		return this.produtoImpostosMap;
	}

	@Override
	public boolean isCalcularImposto() {
		return isCalcularImposto;
	}

	@Override
	public void setCalcularImposto(boolean isCalcular) {
		// Setting this to false is what lets validaDadosObrigatoriosFinalizarPedido continue past
		// its tax check when online tax is in use.
		this.isCalcularImposto = isCalcular;
	}

	@Override
	public void alterarValorTotalComImposto(BigDecimal valorTotalComImposto) {
		this.resumoValores = this.resumoValores.alterarValorTotalComImposto(valorTotalComImposto);
	}

	@Override
	public CdaTipoDescontoLogic getTipoDescontoLogic() {
		// The discount-type flag is read from the header configuration only on the first call.
		// Later configuration changes do not reach the cached instance.
		if (this.tipoDescontoLogic == null) {
			tipoDescontoLogic = new CdaTipoDescontoLogic();
			IPedidoConfigCabecalhoLogic configCabecalho = configuracao.getConfigCabecalho();
			if (configCabecalho.getTipoDescontoLogic().isAtivo()) {
				tipoDescontoLogic.setTipoDescontoAtivo(true);
			}
		}
		return this.tipoDescontoLogic;
	}

	@Override
	public boolean isUtilizaVendaPorEmbalagem() throws WSException {
		return CdaAggregateServiceLogic.isUtilizaVendaPorEmbalagem();
	}

	/**
	 * @return the exibeValoresRelatorio
	 */
	@Override
	public boolean isExibeValoresRelatorio() {
		return exibeValoresRelatorio;
	}

	/**
	 * @param exibeValoresRelatorio
	 *            the exibeValoresRelatorio to set
	 */
	@Override
	public void setExibeValoresRelatorio(boolean exibeValoresRelatorio) {
		this.exibeValoresRelatorio = exibeValoresRelatorio;
	}

	@Override
	public boolean isExibePrecoOriginalRelatorio() {
		return exibePrecoOriginalRelatorio;
	}

	@Override
	public void setExibePrecoOriginalRelatorio(boolean exibePrecoOriginalRelatorio) {
		this.exibePrecoOriginalRelatorio = exibePrecoOriginalRelatorio;
	}

	@Override
	public boolean isExibePrecoVendaRelatorio() {
		return exibePrecoVendaRelatorio;
	}

	@Override
	public void setExibePrecoVendaRelatorio(boolean exibePrecoVendaRelatorio) {
		this.exibePrecoVendaRelatorio = exibePrecoVendaRelatorio;
	}

	@Override
	public boolean isExibePrecoTotalRelatorio() {
		return exibePrecoTotalRelatorio;
	}

	@Override
	public void setExibePrecoTotalRelatorio(boolean exibePrecoTotalRelatorio) {
		this.exibePrecoTotalRelatorio = exibePrecoTotalRelatorio;
	}

	@Override
	public String getIndexador() {
		// "R$" is returned when the price table has no indexer, or when a repository lookup throws
		// RepositoryException; in that case the error is only printed.
		String abreviaturaIndexador = "R$";
		try {
			final TabelaPrecoEntity tpEntity = new TabelaPrecoEntityRepository().get(this.tabelaPrecoLogic.getIdTabelaPreco());
			final Identity<IndexadorEntity> indexador = tpEntity.getIndexador();
			if (indexador != null) {
				abreviaturaIndexador = new IndexadorEntityRepository().get(indexador).getAbreviatura();
			}
		} catch (RepositoryException e) {
			e.printStackTrace();
		}
		return abreviaturaIndexador;
	}

	@Override
	public void atualizarValorLimiteCredito() {
		BigDecimal valorLimiteCredito = BigDecimal.ZERO;
		// With no client set, the credit limit in the summary is set to zero.
		if (this.getIdCliente() != null) {
			valorLimiteCredito = CdaAggregateServiceLogic.buscarValorLimiteCredito(this.getIdCliente().longValue());
		}
		this.resumoValores = this.resumoValores.alterarValorLimiteCredito(valorLimiteCredito);
	}

	/**
	 * Builder para a classe CdaAggregate.
	 *
	 */
	public static class Builder {
		/**
		 * Builder fields start as null or zero. build() performs no checks, so any required
		 * component left unset fails inside the constructor.
		 */
		private long pk;
		private PedidoIdentificacaoVO pedidoIdentificacao;
		private PedidoSituacaoComponent situacao;
		private PedidoAprovacaoComponent aprovacao;
		private PedidoCondicaoPagamentoVO pedidoCondicaoPagamento;
		private PedidoCobrancaVO pedidoCobranca;
		private PedidoComplementoVO pedidoComplemento;
		private PedidoProdutoComPkComponent<ICdaProdutoVO> pedidoProduto;
		private CdaResumoValoresVO pedidoValores;
		private byte[] assinatura;
		private CdaDesempenhoVendaVO desempenhoVendaVO;
		private CdaCacheBuscas cacheBuscas;
		private CdaCacheServiceLogic cacheServiceLogic;
		private WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent;
		private WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent;
		private CdaContaFlexLogic contaFlexLogic;
		private List<CdaImpostoVO> impostosPedido;
		private Map<Long, List<CdaImpostoVO>> produtoImpostosMap;
		private transient IPedidoConfigLogic configuracaoLogic;

		public Builder pk(final long pk) {
			this.pk = pk;
			return this;
		}

		public Builder pedidoIdentificacao(final PedidoIdentificacaoVO pedidoIdentificacao) {
			this.pedidoIdentificacao = pedidoIdentificacao;
			return this;
		}

		public Builder situacao(final PedidoSituacaoComponent situacao) {
			this.situacao = situacao;
			return this;
		}

		public Builder aprovacao(final PedidoAprovacaoComponent aprovacao) {
			this.aprovacao = aprovacao;
			return this;
		}

		public Builder pedidoCondicaoPagamento(final PedidoCondicaoPagamentoVO pedidoCondicaoPagamento) {
			this.pedidoCondicaoPagamento = pedidoCondicaoPagamento;
			return this;
		}

		public Builder pedidoCobranca(final PedidoCobrancaVO pedidoCobranca) {
			this.pedidoCobranca = pedidoCobranca;
			return this;
		}

		public Builder pedidoComplemento(final PedidoComplementoVO pedidoComplemento) {
			this.pedidoComplemento = pedidoComplemento;
			return this;
		}

		public Builder pedidoProduto(final PedidoProdutoComPkComponent<ICdaProdutoVO> pedidoProduto) {
			this.pedidoProduto = pedidoProduto;
			return this;
		}

		public Builder pedidoValores(final CdaResumoValoresVO pedidoValores) {
			this.pedidoValores = pedidoValores;
			return this;
		}

		public Builder assinatura(final byte[] assinatura) {
			this.assinatura = assinatura;
			return this;
		}

		public Builder desempenhoVendaVO(final CdaDesempenhoVendaVO desempenhoVendaVO) {
			this.desempenhoVendaVO = desempenhoVendaVO;
			return this;
		}

		public Builder cacheBuscas(final CdaCacheBuscas cacheBuscas) {
			this.cacheBuscas = cacheBuscas;
			return this;
		}

		public Builder cacheServiceLogic(final CdaCacheServiceLogic cacheServiceLogic) {
			this.cacheServiceLogic = cacheServiceLogic;
			return this;
		}

		public Builder entregaComponent(final WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent) {
			this.entregaComponent = entregaComponent;
			return this;
		}

		public Builder parcelaComponent(final WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent) {
			this.parcelaComponent = parcelaComponent;
			return this;
		}

		public Builder contaFlexLogic(final CdaContaFlexLogic contaFlexLogic) {
			this.contaFlexLogic = contaFlexLogic;
			return this;
		}

		public Builder impostosPedido(final List<CdaImpostoVO> impostosPedido) {
			this.impostosPedido = impostosPedido;
			return this;
		}

		public Builder produtoImpostosMap(final Map<Long, List<CdaImpostoVO>> produtoImpostosMap) {
			this.produtoImpostosMap = produtoImpostosMap;
			return this;
		}

		public Builder configuracaoLogic(final IPedidoConfigLogic configuracaoLogic) {
			this.configuracaoLogic = configuracaoLogic;
			return this;
		}

		/**
		 * @return a instância criada
		 */
		public CdaAggregate build() {
			// Every call creates a new aggregate that shares the component instances held by this
			// builder.
			return new CdaAggregate(this);
		}
	}
}
