/*
 * Holds the full price state of one order item: the table price, the base price after
 * payment-condition and type-discount adjustments, the offer price, the selling price with its
 * discount, the flex price, the price limits and tax values. createNew builds it from a
 * price-table row, and the two createFrom overloads rebuild it from a stored order item;
 * toPedidoProduto writes it back. All state is set once in the constructor, so each change
 * (atualizarPrecoBase, atualizarDescontoVO, the alterar methods) returns a new instance with the
 * derived fields recomputed and the rest carried over. Configuration read through configuracao
 * decides three things: whether the offer is applied before or after the item discount (OFDE or
 * DEOF), whether the flex price follows discounts, and whether the price limits may be exceeded.
 * The alterar methods check the new figures against precoMinimoValidacao and precoMaximoValidacao
 * before building the result.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Engloba os preços de um {@link CdaProdutoVO} pedido.
 * 
 */
public class CdaPrecoVO {

	/**
	 * Configuration source read on demand. atualizarPrecoBase and atualizarDescontoVO take the
	 * price-formation order from it, and the validators take from it whether the minimum and
	 * maximum may be exceeded. It is transient, so Gson leaves it out of toString output.
	 */
	private final transient IPedidoConfigLogic configuracao;
	/**
	 * Price-table row id. createNew copies it from the TabelaPrecoProduto, while both createFrom
	 * overloads set it to 0.
	 */
	private final long					idTabelaPrecoProduto;
	/**
	 * Price as read from the table or stored item, before any payment-condition or type-discount
	 * adjustment. Every recomputation re-runs getPreco starting from this value, and isTemPreco
	 * tests it.
	 */
	private final BigDecimal								precoOriginal;
	/**
	 * Reference price for discounts. It is normally precoOriginal after getPreco, but it is
	 * replaced by the raw configured offer price when ProdutoConfigVenda carries one.
	 * valorDesconto and percentualDesconto are measured against it.
	 */
	private final BigDecimal								precoBase;
	private final BigDecimal								precoCusto;
	/**
	 * Offer price after adjustments; it stays zero when no ProdutoConfigVenda is given.
	 */
	private final BigDecimal								precoOferta;
	/**
	 * Payment-condition percentages fed to getPreco. atualizarDescontoVO reuses this stored pair,
	 * while atualizarPrecoBase replaces it with its own arguments.
	 */
	private final BigDecimal								percentualDescontoCondicaoPagamento;
	private final BigDecimal								percentualAcrescimoCondicaoPagamento;
	/**
	 * Limits as read from the table or stored item. Recomputations pass them on unchanged and
	 * widen the *Validacao copies instead.
	 */
	private final BigDecimal								precoMinimo;
	private final BigDecimal								precoMaximo;
	/**
	 * createNew copies these from the table row and the PedidoProduto overload copies them from
	 * the item, while the grade overload sets them to precoMinimo and precoMaximo; after that they
	 * are only carried along and written back.
	 */
	private final BigDecimal								faixaEscalonamentoMinimo;
	private final BigDecimal								faixaEscalonamentoMaximo;
	private final boolean									oferta;
	/**
	 * When true, alterarPrecoVenda refuses any change. It is set only when an idnPrecoFixo value
	 * equals 1.
	 */
	private final boolean									precoFixo;
	
	/**
	 * Selling price. Recomputations derive it from the base, the offer and the item discount,
	 * while the createFrom overloads take it as stored.
	 */
	private final BigDecimal precoVenda;
	/**
	 * precoBase minus precoVenda. It is negative when the selling price lies above the base, and
	 * toPedidoProduto stores that case as an acréscimo.
	 */
	private final BigDecimal						valorDesconto;
	/**
	 * Percentage counterpart of valorDesconto, obtained from percentualDescAcre(precoVenda,
	 * precoBase); a negative value means an acréscimo in the same way.
	 */
	private final BigDecimal						percentualDesconto;

	/**
	 * createNew sets this field and the next four to zero; the createFrom overloads copy them from
	 * the stored item, and every other method passes them through.
	 */
	private final BigDecimal precoFaturado;
	private final BigDecimal						precoSugerido;
	private final BigDecimal precoOriginalEmbalagem;
	private final BigDecimal precoVendaSemTributacao;
	private final BigDecimal						percentualPromocao;
	/**
	 * Flex price derived from precoFlexTabela. It follows offer and item discounts only when
	 * isPrecoFlexVariaComDescontos is set.
	 */
	private final BigDecimal						precoFlex;
	
	/**
	 * Tax and surcharge figures. createNew sets them to zero, createFrom copies them from the
	 * stored item, and every recomputation passes them through unchanged.
	 */
	private final BigDecimal valorAcrescimo;
	private final BigDecimal valorMva;
	private final BigDecimal percentualMva;
	private final BigDecimal valorIcmsOrigem;
	private final BigDecimal valorIcmsDestino;
	private final BigDecimal valorIcms;
	private final BigDecimal valorIcmsBaseCalculo;
	private final BigDecimal valorSuframa;
	private final BigDecimal valorGnre;
	private final BigDecimal valorSubstituicaoTributaria;
	private final BigDecimal valorIpi;
	
	/**
	 * Offer discount percentage, either taken from ProdutoConfigVenda or derived from an offer
	 * price or a fixed offer value. Its main use is to scale the flex price by the same
	 * proportion.
	 */
	private final BigDecimal			percentualDescontoOferta;
	/**
	 * Offer configuration, consulted again by each atualizarPreco* call so that the offer is
	 * re-applied on the new base. It is transient, so toString omits it.
	 */
	private final transient ProdutoConfigVenda	produtoConfigVenda;
	/**
	 * Item discount, given as a percentage or a value and applied by
	 * calcularPrecoVendaPorDesconto. Both createFrom overloads set it to null.
	 */
	private final transient CdaDescontoVO					descontoVO;
	/**
	 * Bounds that validation actually uses. They start at precoMinimo and precoMaximo and are
	 * stretched to include a computed offer or selling price, so a price produced by recalculation
	 * does not fail its own range check.
	 */
	private final BigDecimal			precoMinimoValidacao;
	private final BigDecimal			precoMaximoValidacao;
	/**
	 * Flex price before offer and item discounts. createNew applies getPreco to it, while
	 * createFrom takes it as stored. Recomputations always restart from it, so repeated calls do
	 * not compound discounts on the flex price.
	 */
	private final BigDecimal					precoFlexTabela;
	/**
	 * Configuration flag captured when the instance is created. It is not reassigned after the
	 * constructor, and it decides whether precoFlex is recalculated together with the offer and
	 * item discounts.
	 */
	private boolean							isPrecoFlexVariaComDescontos;
	/**
	 * Extra discount percentages applied inside getPreco. The list is stored by reference exactly
	 * as passed.
	 */
	private final List<BigDecimal> percentualTipoDescontoList;
	
	/**
	 * Construtor
	 * @param configuracao
	 * @param idTabelaPrecoProduto
	 * @param precoOriginal
	 * @param precoBase
	 * @param precoCusto
	 * @param precoOferta
	 * @param faixaEscalonamentoMinimo
	 * @param faixaEscalonamentoMaximo
	 * @param oferta
	 * @param precoFixo
	 * @param precoVenda
	 * @param valorDesconto
	 * @param percentualDesconto
	 * @param precoFaturado
	 * @param precoSugerido
	 * @param precoOriginalEmbalagem
	 * @param precoVendaSemTributacao
	 * @param percentualPromocao
	 * @param precoFlex
	 * @param valorAcrescimo
	 * @param valorMva
	 * @param percentualMva
	 * @param valorIcmsOrigem
	 * @param valorIcmsDestino
	 * @param valorIcms
	 * @param valorIcmsBaseCalculo
	 * @param valorSuframa
	 * @param valorGnre
	 * @param valorSubstituicaoTributaria
	 * @param valorIpi
	 * @param produtoConfigVenda
	 * @param descontoVO
	 * @param precoMinimoValidacao
	 * @param precoMaximoValidacao
	 * @param precoFlexTabela
	 */
	public CdaPrecoVO(IPedidoConfigLogic configuracao,
			long idTabelaPrecoProduto, BigDecimal precoOriginal, BigDecimal precoBase, BigDecimal precoCusto, BigDecimal precoOferta,
			BigDecimal percentualDescontoCondicaoPagamento, BigDecimal percentualAcrescimoCondicaoPagamento,
			BigDecimal precoMinimo, BigDecimal precoMaximo,
			BigDecimal faixaEscalonamentoMinimo, BigDecimal faixaEscalonamentoMaximo, 
			boolean oferta, boolean precoFixo, BigDecimal precoVenda, BigDecimal valorDesconto,
			BigDecimal percentualDesconto, BigDecimal precoFaturado, BigDecimal precoSugerido, BigDecimal precoOriginalEmbalagem, BigDecimal precoVendaSemTributacao,
			BigDecimal percentualPromocao, BigDecimal precoFlex, BigDecimal valorAcrescimo, BigDecimal valorMva, BigDecimal percentualMva,
			BigDecimal valorIcmsOrigem, BigDecimal valorIcmsDestino, BigDecimal valorIcms, BigDecimal valorIcmsBaseCalculo, BigDecimal valorSuframa,
			BigDecimal valorGnre, BigDecimal valorSubstituicaoTributaria, BigDecimal valorIpi,
			BigDecimal percentualDescontoOferta, ProdutoConfigVenda produtoConfigVenda,
			CdaDescontoVO descontoVO, BigDecimal precoMinimoValidacao, BigDecimal precoMaximoValidacao, BigDecimal precoFlexTabela, 
			boolean isPrecoFlexVariaComDescontos, List<BigDecimal> percentualTipoDescontoList) {
		// Stores every argument as given, with no checks or copies. The factories and
		// recomputation methods must therefore pass consistent derived values, such as
		// valorDesconto equal to precoBase minus precoVenda.
		this.configuracao = configuracao;
		
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
		this.precoOriginal = precoOriginal;
		this.precoBase = precoBase;
		this.precoCusto = precoCusto;
		this.precoOferta = precoOferta;
		this.percentualDescontoCondicaoPagamento = percentualDescontoCondicaoPagamento;
		this.percentualAcrescimoCondicaoPagamento = percentualAcrescimoCondicaoPagamento;
		this.precoMinimo = precoMinimo;
		this.precoMaximo = precoMaximo;
		this.faixaEscalonamentoMinimo = faixaEscalonamentoMinimo;
		this.faixaEscalonamentoMaximo = faixaEscalonamentoMaximo;
		this.oferta = oferta;
		this.precoFixo = precoFixo;
		
		this.precoVenda = precoVenda;
		this.valorDesconto = valorDesconto;
		this.percentualDesconto = percentualDesconto;

		this.precoFaturado = precoFaturado;
		this.precoSugerido = precoSugerido;
		this.precoOriginalEmbalagem = precoOriginalEmbalagem;
		this.precoVendaSemTributacao = precoVendaSemTributacao;
		this.percentualPromocao = percentualPromocao;
		this.precoFlex = precoFlex;
		
		this.valorAcrescimo = valorAcrescimo;
		this.valorMva = valorMva;
		this.percentualMva = percentualMva;
		this.valorIcmsOrigem = valorIcmsOrigem;
		this.valorIcmsDestino = valorIcmsDestino;
		this.valorIcms = valorIcms;
		this.valorIcmsBaseCalculo = valorIcmsBaseCalculo;
		this.valorSuframa = valorSuframa;
		this.valorGnre = valorGnre;
		this.valorSubstituicaoTributaria = valorSubstituicaoTributaria;
		this.valorIpi = valorIpi;
		
		this.percentualDescontoOferta = percentualDescontoOferta;
		this.produtoConfigVenda = produtoConfigVenda;
		this.descontoVO = descontoVO;
		this.precoMinimoValidacao = precoMinimoValidacao;
		this.precoMaximoValidacao = precoMaximoValidacao;
		this.precoFlexTabela = precoFlexTabela;
		this.isPrecoFlexVariaComDescontos = isPrecoFlexVariaComDescontos; 
		this.percentualTipoDescontoList = percentualTipoDescontoList;
	}
		
	/**
	 * Seta o preço em relação aos percentuais de acrescimo/desconto da condicao de pagamento e desconto/acrescimo por cliente.
	 * @param precoOriginal
	 * @param percentualDescontoCondicaoPagamento
	 * @param percentualAcrescimoCondicaoPagamento
	 * @param percentualTipoDescontoList
	 * @return BigDecimal
	 */
	private static BigDecimal getPreco(BigDecimal precoOriginal,
			BigDecimal percentualDescontoCondicaoPagamento,
			BigDecimal percentualAcrescimoCondicaoPagamento,
			List<BigDecimal>  percentualTipoDescontoList) {
		
		// The result starts as the input, so with no positive percentage and an empty or null list
		// the price comes back unchanged. A null or non-positive percentage skips its step.
		BigDecimal precoOriginalCalculado = precoOriginal;
		
		if (DecimalUtils.maiorQueZero(percentualDescontoCondicaoPagamento)) {
			// The discount amount is measured on precoOriginal and subtracted from it. For
			// example, if valorDescAcre(100, 10) yields 10, the price becomes 90.
			BigDecimal valorDescontoNovo = DecimalUtils.valorDescAcre(precoOriginal, percentualDescontoCondicaoPagamento);
			precoOriginalCalculado = DecimalUtils.diminuir(precoOriginal, valorDescontoNovo);
		}

		if (DecimalUtils.maiorQueZero(percentualAcrescimoCondicaoPagamento)) {
			// The surcharge amount is likewise measured on precoOriginal and added to it.
			BigDecimal valorAcrescimoNovo = DecimalUtils.valorDescAcre(precoOriginal, percentualAcrescimoCondicaoPagamento);
			precoOriginalCalculado = DecimalUtils.somar(precoOriginal, valorAcrescimoNovo);
		}
		
		// Type discounts act on the price already adjusted by the payment condition above.
		if (ModelUtil.listNotEmpty(percentualTipoDescontoList)) {
		
			boolean somarDesconto = true;
			try {
				// A global setting chooses whether the type discounts are summed or chained. If
				// the lookup throws, somarDesconto keeps its default of true and the summed form
				// is used.
				somarDesconto = CdaAggregateServiceLogic.isSomarTipoDesconto();
			} catch (Exception e) {
			}

			if (somarDesconto) {
				// Summed form: a single discount using the total percentage. With a price of 100
				// and percentages 10 and 5, and valorDescAcre taking that percentage of the price,
				// 15 comes off and the result is 85.
				BigDecimal valorDescontoNovo = DecimalUtils.valorDescAcre(precoOriginalCalculado, DecimalUtils.somar(percentualTipoDescontoList));
				precoOriginalCalculado = DecimalUtils.diminuir(precoOriginalCalculado, valorDescontoNovo);
			} else {
				// Chained form: each percentage applies to the price left by the previous one. The
				// same 10 then 5 on 100 gives 90 and then 85.5, a smaller total discount than the
				// summed form.
				for (BigDecimal percentualTipoDesconto : percentualTipoDescontoList) {
					BigDecimal valorDescontoNovo = DecimalUtils.valorDescAcre(precoOriginalCalculado, percentualTipoDesconto);
					precoOriginalCalculado = DecimalUtils.diminuir(precoOriginalCalculado, valorDescontoNovo);
				}
			}
		}
		
		return precoOriginalCalculado;
	}

	// Getters
	
	/**
	 * @return long
	 */
	public long getIdTabelaPrecoProduto() {
		return this.idTabelaPrecoProduto;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoOriginal() {
		// This getter and the ones down to getPercentualDesconto pass the field through
		// DecimalUtils.parseObject. The getters from getPrecoFaturado onward return the raw field.
		return DecimalUtils.parseObject(this.precoOriginal);
	}

	/**
	 * Preço util para aplicação de descontos
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoBase() {
		return DecimalUtils.parseObject(this.precoBase);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoCusto() {
		return DecimalUtils.parseObject(this.precoCusto);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoOferta() {
		return DecimalUtils.parseObject(this.precoOferta);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPercentualDescontoOferta() {
		return DecimalUtils.parseObject(this.percentualDescontoOferta);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoMinimo() {
		return DecimalUtils.parseObject(this.precoMinimo);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoMaximo() {
		return DecimalUtils.parseObject(this.precoMaximo);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getFaixaEscalonamentoMinimo() {
		return DecimalUtils.parseObject(this.faixaEscalonamentoMinimo);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getFaixaEscalonamentoMaximo() {
		return DecimalUtils.parseObject(this.faixaEscalonamentoMaximo);
	}

	/**
	 * @return boolean
	 */
	public boolean isOferta() {
		return this.oferta;
	}

	/**
	 * @return boolean
	 */
	public boolean isPrecoFixo() {
		return this.precoFixo;
	}

	/**
	 * @return boolean
	 */
	public boolean isTemPreco() {
		// True only when precoOriginal is above zero. An instance made by createNew without a
		// price-table row therefore reports that it has no price.
		return DecimalUtils.maiorQueZero(this.precoOriginal);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoVenda() {
		return DecimalUtils.parseObject(this.precoVenda);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorDesconto() {
		return DecimalUtils.parseObject(this.valorDesconto);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPercentualDesconto() {
		return DecimalUtils.parseObject(this.percentualDesconto);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPercentualDescontoMinimo() {
		// Percentage that the lowest accepted price represents against precoBase. It uses the
		// widened validation bound, not the raw precoMinimo.
		return DecimalUtils.percentualDescAcre(this.precoMinimoValidacao, this.precoBase);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPercentualDescontoMaximo() {
		// Same calculation for the highest accepted price, using precoMaximoValidacao.
		return DecimalUtils.percentualDescAcre(this.precoMaximoValidacao, this.precoBase);
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoFaturado() {
		// Unlike the getters above, this one and those below return the stored field without
		// parseObject.
		return precoFaturado;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoSugerido() {
		return this.precoSugerido;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoOriginalEmbalagem() {
		return this.precoOriginalEmbalagem;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoVendaSemTributacao() {
		return this.precoVendaSemTributacao;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPercentualPromocao() {
		return this.percentualPromocao;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPrecoFlex() {
		return this.precoFlex;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorAcrescimo() {
		return valorAcrescimo;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorMva() {
		return valorMva;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPercentualMva() {
		return percentualMva;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorIcmsOrigem() {
		return valorIcmsOrigem;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorIcmsDestino() {
		return valorIcmsDestino;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorIcms() {
		return valorIcms;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorIcmsBaseCalculo() {
		return valorIcmsBaseCalculo;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorSuframa() {
		return valorSuframa;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorGnre() {
		return valorGnre;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorSubstituicaoTributaria() {
		return valorSubstituicaoTributaria;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorIpi() {
		return valorIpi;
	}
	
	// Business Methods
	
	/**
	 * Aplica percentuais de acrescimo/DESCONTO por cliente e condicao de pagamento.
	 * 
	 * @param percentualDescontoCondicaoPagamento a ser aplicado no preço base.
	 * @param percentualAcrescimoCondicaoPagamento a ser aplicado no preço base.
	 * @param percentualTipoDescontoList
	 * @return CdaPrecoVO atualizado com o percentual de desconto da condição de pagamento/cliente.
	 * @throws ValidationException
	 */
	public CdaPrecoVO atualizarPrecoBase(
			BigDecimal percentualDescontoCondicaoPagamento,
			BigDecimal percentualAcrescimoCondicaoPagamento,
			List<BigDecimal> percentualTipoDescontoList) throws ValidationException {

		// The order is read on every call. Only an active setting whose label equals OFDE,
		// ignoring case, selects offer-first; an inactive setting or any other label falls back to
		// DEOF.
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO ordemFormacaoPrecoVenda = this.configuracao.getConfigGeralLogic().getOrdemFormacaoPrecoVenda();
		
		// The new percentages and type-discount list replace the stored ones, while the current
		// descontoVO is kept. The result is a new instance, so callers must use the returned
		// object.
		return ordemFormacaoPrecoVenda.isAtivo() && "OFDE".equalsIgnoreCase(ordemFormacaoPrecoVenda.getLabel()) ? 
				atualizarPrecoOFDE(percentualDescontoCondicaoPagamento, percentualAcrescimoCondicaoPagamento, this.descontoVO, percentualTipoDescontoList) :
					atualizarPrecoDEOF(percentualDescontoCondicaoPagamento, percentualAcrescimoCondicaoPagamento, this.descontoVO, percentualTipoDescontoList);
	}

	/**
	 * @param descontoVOAtualizado
	 * @return CdaPrecoVO
	 * @throws ValidationException
	 */
	public CdaPrecoVO atualizarDescontoVO(CdaDescontoVO descontoVOAtualizado) throws ValidationException {
		// Com desconto por item e novo desconto por volume, recalcula o preço não se importando se ele fica menor que o minimo.

		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO ordemFormacaoPrecoVenda = this.configuracao.getConfigGeralLogic().getOrdemFormacaoPrecoVenda();
		
		// The reverse of atualizarPrecoBase: the stored condition percentages and type-discount
		// list are kept, and only the item discount is replaced. The OFDE/DEOF choice is made the
		// same way.
		return ordemFormacaoPrecoVenda.isAtivo() && "OFDE".equalsIgnoreCase(ordemFormacaoPrecoVenda.getLabel()) ? 
				atualizarPrecoOFDE(this.percentualDescontoCondicaoPagamento, this.percentualAcrescimoCondicaoPagamento, descontoVOAtualizado, this.percentualTipoDescontoList) : 
					atualizarPrecoDEOF(this.percentualDescontoCondicaoPagamento, this.percentualAcrescimoCondicaoPagamento, descontoVOAtualizado, this.percentualTipoDescontoList);
	}
	
	/**
	 * Recalcula o preço base aplicando o percentual do desconto da condição de pagamento sobre o preço original da TPP.
	 * Aplica primeiro o desconto do item sobre o preço de venda e depois a oferta.
	 * @param percentualDescontoCP
	 * @param percentualAcrescimoCP
	 * @param percentualTipoDescontoList
	 * @param descontoVOAtualizado
	 * @return CdaPrecoVO
	 */
	private CdaPrecoVO atualizarPrecoDEOF(BigDecimal percentualDescontoCP, 
			BigDecimal percentualAcrescimoCP, CdaDescontoVO descontoVOAtualizado, 
			List<BigDecimal>  percentualTipoDescontoList) {
		
		//O preço base é o valor do preço original da TPP com o percentual de desconto/acrescimo da condição de pagamento aplicado sobre ele.
		BigDecimal precoBaseNovo = getPreco(this.precoOriginal, percentualDescontoCP, percentualAcrescimoCP, percentualTipoDescontoList);
		// DEOF starts the selling price from the freshly adjusted base.
		BigDecimal precoVendaNovo = precoBaseNovo;
		BigDecimal precoFlexNovo = this.precoFlexTabela;
		// The item discount comes first here, before any offer is considered.
		precoVendaNovo = calcularPrecoVendaPorDesconto(descontoVOAtualizado, precoVendaNovo);
		// The flex price restarts from precoFlexTabela, so the discount is not layered over a
		// previously discounted flex price.
		if (this.isPrecoFlexVariaComDescontos) {
			precoFlexNovo = calcularPrecoVendaPorDesconto(descontoVOAtualizado, this.precoFlexTabela);
		}
		
		// The offer values start at zero, so without a ProdutoConfigVenda no offer is recorded.
		BigDecimal precoOfertaNovo = BigDecimal.ZERO;
		BigDecimal percentualDescontoOferta = BigDecimal.ZERO;
		
		if (this.produtoConfigVenda != null) {
			precoOfertaNovo = this.produtoConfigVenda.getPrecoOferta();
			if (DecimalUtils.maiorQueZero(precoOfertaNovo)) {
				// The configured offer price replaces the base unadjusted. The offer price itself
				// then receives the condition and type adjustments, followed by the item discount.
				precoBaseNovo = precoOfertaNovo;
				precoOfertaNovo = getPreco(precoOfertaNovo, percentualDescontoCP, percentualAcrescimoCP, percentualTipoDescontoList);
				precoOfertaNovo = calcularPrecoVendaPorDesconto(descontoVOAtualizado, precoOfertaNovo);
				if (this.isPrecoFlexVariaComDescontos) {
					// The flex price is scaled by the ratio between the discounted offer price and
					// this instance's current precoBase.
					BigDecimal percentualDescontoOfertaFlex = DecimalUtils.percentualDescAcre(precoOfertaNovo, this.precoBase);
					BigDecimal valorDescAcreFlex = DecimalUtils.valorDescAcre(precoFlexNovo, percentualDescontoOfertaFlex);
					precoFlexNovo = DecimalUtils.diminuir(precoFlexNovo, valorDescAcreFlex);
				}
			} else {
				// The percentage offer applies to the selling price that already carries the item
				// discount, so the two compound. For example, with a base of 100, an item discount
				// of 10% gives 90, and an offer of 10% then gives 81.
				percentualDescontoOferta = this.produtoConfigVenda.getPercentualDescontoOferta();
				if (DecimalUtils.maiorQueZero(percentualDescontoOferta)) {
					BigDecimal valorDescAcre = DecimalUtils.valorDescAcre(precoVendaNovo, percentualDescontoOferta);
					precoOfertaNovo = DecimalUtils.diminuir(precoVendaNovo, valorDescAcre);
				} else {
					// A fixed offer value is subtracted from the discounted selling price. Its
					// equivalent percentage is measured against this.precoBase so that the flex
					// price can be scaled by it.
					BigDecimal valorDescontoOferta = this.produtoConfigVenda.getValorDescontoOferta();
					if (DecimalUtils.maiorQueZero(valorDescontoOferta)) {
						precoOfertaNovo = DecimalUtils.diminuir(precoVendaNovo, valorDescontoOferta);
						percentualDescontoOferta = DecimalUtils.percentualDescAcre(precoOfertaNovo, this.precoBase);
					}
				}
				// In the percentage and value branches, the flex price receives the offer
				// percentage on top of the item discount it already has.
				if (this.isPrecoFlexVariaComDescontos) {
					BigDecimal valorDescAcreFlex = DecimalUtils.valorDescAcre(precoFlexNovo, percentualDescontoOferta);
					precoFlexNovo = DecimalUtils.diminuir(precoFlexNovo, valorDescAcreFlex);
				}
			}
			// The offer price becomes the selling price.
			precoVendaNovo = precoOfertaNovo;
		}
		
		// Discount figures are measured against the new base. Against a table-derived base they
		// include both the offer and the item discount; against an offer-price base they reflect
		// the condition, type and item adjustments.
		BigDecimal percentualDescontoNovo = DecimalUtils.percentualDescAcre(precoVendaNovo, precoBaseNovo);
		BigDecimal valorDescontoNovo = DecimalUtils.diminuir(precoBaseNovo, precoVendaNovo);
		BigDecimal precoMinimoValidacao = this.precoMinimo;
		BigDecimal precoMaximoValidacao = this.precoMaximo;
		// The bounds are widened around the new price. If precoMinimo is 90 and the selling price
		// is 85, the validation minimum becomes 85; the maximum moves up the same way. A later
		// validar call therefore accepts the recomputed price.
		if (DecimalUtils.maiorIgual(precoMinimoValidacao, precoVendaNovo))
			precoMinimoValidacao = precoVendaNovo;
		if (DecimalUtils.maiorIgual(precoVendaNovo, precoMaximoValidacao))
			precoMaximoValidacao = precoVendaNovo;

		// The new instance keeps precoMinimo, precoMaximo and the unadjusted precoFlexTabela, so
		// the next recomputation restarts from the table values.
		return new CdaPrecoVO(this.configuracao, idTabelaPrecoProduto, precoOriginal,
				precoBaseNovo, precoCusto, precoOfertaNovo,
				percentualDescontoCP, percentualAcrescimoCP,
				precoMinimo, precoMaximo,
				faixaEscalonamentoMinimo, faixaEscalonamentoMaximo,
				oferta, precoFixo, precoVendaNovo, valorDescontoNovo,
				percentualDescontoNovo, precoFaturado, precoSugerido, precoOriginalEmbalagem, precoVendaSemTributacao,
				percentualPromocao, precoFlexNovo, valorAcrescimo, valorMva, percentualMva,
				valorIcmsOrigem, valorIcmsDestino, valorIcms, valorIcmsBaseCalculo, valorSuframa,
				valorGnre, valorSubstituicaoTributaria, valorIpi,
				percentualDescontoOferta, this.produtoConfigVenda,
				descontoVOAtualizado, precoMinimoValidacao, precoMaximoValidacao, this.precoFlexTabela, this.isPrecoFlexVariaComDescontos,
				percentualTipoDescontoList);
	}

	/**
	 * @param descontoVOAtualizado
	 * @param precoVendaNovo
	 * @return BigDecimal
	 */
	private BigDecimal calcularPrecoVendaPorDesconto(
			CdaDescontoVO descontoVOAtualizado, BigDecimal precoVendaNovo) {
		// With no discount object, the price is returned unchanged.
		if (descontoVOAtualizado != null) {
			BigDecimal percentual = descontoVOAtualizado.getPercentual();
			BigDecimal valor = descontoVOAtualizado.getValor();
			// A nonzero percentage takes precedence over the stored value, and the amount is
			// recomputed from the price passed in. Applying the same object to the selling price
			// and to the flex price therefore takes off amounts proportional to each price.
			if (DecimalUtils.diferenteDeZero(percentual)) {
				valor = DecimalUtils.valorDescAcre(precoVendaNovo, percentual);
			}
			// Any nonzero amount is subtracted; a negative amount is not filtered out.
			if (DecimalUtils.diferenteDeZero(valor)) {
				precoVendaNovo = DecimalUtils.diminuir(precoVendaNovo, valor);
			}
		}
		return precoVendaNovo;
	}

	/**
	 * Recalcula o preço base aplicando o percentual do desconto da condição de pagamento sobre o preço original da TPP.
	 * Aplica primeiro a oferta e depois o desconto do item sobre o preço de venda.
	 * @param percentualDescontoCP
	 * @param percentualAcrescimoCP
	 * @param percentualTipoDescontoList
	 * @param descontoVOAtualizado
	 * @return CdaPrecoVO
	 */
	private CdaPrecoVO atualizarPrecoOFDE(BigDecimal percentualDescontoCP, 
			BigDecimal percentualAcrescimoCP, CdaDescontoVO descontoVOAtualizado, 
			List<BigDecimal>  percentualTipoDescontoList) {
		
		//O preço base é o valor do preço original da TPP com o percentual de desconto/acrescimo da condição de pagamento aplicado sobre ele.
		BigDecimal precoBaseNovo = getPreco(this.precoOriginal, percentualDescontoCP, percentualAcrescimoCP, percentualTipoDescontoList);
		// OFDE applies the offer first and the item discount last.
		BigDecimal precoVendaNovo = precoBaseNovo;
		BigDecimal precoOfertaNovo = BigDecimal.ZERO;
		BigDecimal percentualDescontoOferta = BigDecimal.ZERO;
		BigDecimal precoFlexNovo = this.precoFlexTabela;
		
		if (this.produtoConfigVenda != null) {
			precoOfertaNovo = this.produtoConfigVenda.getPrecoOferta();
			if (DecimalUtils.maiorQueZero(precoOfertaNovo)) {
				// In the offer-price case the base becomes the raw offer price and the offer
				// receives the adjustments. The offer percentage is measured against precoOriginal
				// and is used here only to scale the flex price.
				precoBaseNovo = precoOfertaNovo;
				precoOfertaNovo = getPreco(precoOfertaNovo, percentualDescontoCP, percentualAcrescimoCP, percentualTipoDescontoList);
				percentualDescontoOferta = DecimalUtils.percentualDescAcre(precoBaseNovo, this.precoOriginal);
			} else {
				percentualDescontoOferta = this.produtoConfigVenda.getPercentualDescontoOferta();
				if (DecimalUtils.maiorQueZero(percentualDescontoOferta)) {
					// The percentage offer applies to the condition-adjusted base, before any item
					// discount, unlike in DEOF.
					BigDecimal valorDescAcre = DecimalUtils.valorDescAcre(precoBaseNovo, percentualDescontoOferta);
					precoOfertaNovo = DecimalUtils.diminuir(precoBaseNovo, valorDescAcre);
				} else {
					BigDecimal valorDescontoOferta = this.produtoConfigVenda.getValorDescontoOferta();
					if (DecimalUtils.maiorQueZero(valorDescontoOferta)) {
						// A fixed offer value is subtracted from the base. Its percentage is
						// measured against precoBaseNovo.
						precoOfertaNovo = DecimalUtils.diminuir(precoBaseNovo, valorDescontoOferta);
						percentualDescontoOferta = DecimalUtils.percentualDescAcre(precoOfertaNovo, precoBaseNovo);
					}
				}
			}
			// The flex price is scaled from precoFlexTabela by the offer percentage. This step
			// runs after every ProdutoConfigVenda branch, including one with a zero percentage.
			if (this.isPrecoFlexVariaComDescontos) {
				BigDecimal valorDescAcreFlex = DecimalUtils.valorDescAcre(this.precoFlexTabela, percentualDescontoOferta);
				precoFlexNovo = DecimalUtils.diminuir(this.precoFlexTabela, valorDescAcreFlex);
			}
			precoVendaNovo = precoOfertaNovo;
		}
		
		// The item discount comes last, applied to both the selling price and the flex price. With
		// two percentages the result matches DEOF, but fixed values differ. A 10 offer value with
		// a 10% item discount on 100 gives 90 then 81 here, against 90 then 80 in DEOF.
		precoVendaNovo = calcularPrecoVendaPorDesconto(descontoVOAtualizado, precoVendaNovo);
		if (this.isPrecoFlexVariaComDescontos) {
			precoFlexNovo = calcularPrecoVendaPorDesconto(descontoVOAtualizado, precoFlexNovo);
		}
		// The discount figures and the bound widening below follow the same rules as in
		// atualizarPrecoDEOF.
		BigDecimal percentualDescontoNovo = DecimalUtils.percentualDescAcre(precoVendaNovo, precoBaseNovo);
		BigDecimal valorDescontoNovo = DecimalUtils.diminuir(precoBaseNovo, precoVendaNovo);
		BigDecimal precoMinimoValidacao = this.precoMinimo;
		BigDecimal precoMaximoValidacao = this.precoMaximo;
		if (DecimalUtils.maiorIgual(precoMinimoValidacao, precoVendaNovo))
			precoMinimoValidacao = precoVendaNovo;
		if (DecimalUtils.maiorIgual(precoVendaNovo, precoMaximoValidacao))
			precoMaximoValidacao = precoVendaNovo;
		
		return new CdaPrecoVO(this.configuracao, idTabelaPrecoProduto, precoOriginal,
				precoBaseNovo, precoCusto, precoOfertaNovo,
				percentualDescontoCP, percentualAcrescimoCP,
				precoMinimo, precoMaximo,
				faixaEscalonamentoMinimo, faixaEscalonamentoMaximo,
				oferta, precoFixo, precoVendaNovo, valorDescontoNovo,
				percentualDescontoNovo, precoFaturado, precoSugerido, precoOriginalEmbalagem, precoVendaSemTributacao,
				percentualPromocao, precoFlexNovo, valorAcrescimo, valorMva, percentualMva,
				valorIcmsOrigem, valorIcmsDestino, valorIcms, valorIcmsBaseCalculo, valorSuframa,
				valorGnre, valorSubstituicaoTributaria, valorIpi,
				percentualDescontoOferta, this.produtoConfigVenda,
				descontoVOAtualizado, precoMinimoValidacao, precoMaximoValidacao, this.precoFlexTabela, this.isPrecoFlexVariaComDescontos,
				percentualTipoDescontoList);
	}
		
	/**
	 * Atualiza o {@link CdaProdutoVO} com o novo preço de venda e valor de desconto/acrescimo. 
	 * @param precoVendaNovo
	 * @return CdaPrecoVO
	 * @throws ValidationException
	 */
	public CdaPrecoVO alterarPrecoVenda(BigDecimal precoVendaNovo)
			throws ValidationException {

		// commons-lang Validate.isTrue throws IllegalArgumentException carrying the message key
		// when precoFixo is set. This check runs before the range validation, so a fixed price is
		// reported this way and not through ValidationException.
		Validate.isTrue(!this.precoFixo, "cda.pedido.msg.pedido.preco.fixo");
		
		// A fresh validator holds only the range checks for the requested price. They are
		// evaluated through isValid(null) before any figure is computed, so a rejected price
		// produces no new instance.
		EmptyEntityValidator val = new EmptyEntityValidator();
		this.validarPrecoMinimoMaximo(val, precoVendaNovo);
		val.isValid(null);
		
		// The discount is derived from the current precoBase. A base of 100 and a new price of 95
		// give valorDesconto 5; a price above the base gives a negative discount, which is later
		// stored as an acréscimo.
		BigDecimal percentualDescontoNovo = DecimalUtils.percentualDescAcre(precoVendaNovo, this.precoBase);
		BigDecimal valorDescontoNovo = DecimalUtils.diminuir(this.precoBase, precoVendaNovo);

		// Only the selling price and the discount figures change. The offer, flex price and
		// validation bounds carry over, so setting an explicit price does not rescale the flex
		// price.
		return new CdaPrecoVO(this.configuracao, idTabelaPrecoProduto,
				precoOriginal, precoBase, precoCusto,
				precoOferta, percentualDescontoCondicaoPagamento, percentualAcrescimoCondicaoPagamento,
				precoMinimo, precoMaximo,
				faixaEscalonamentoMinimo, faixaEscalonamentoMaximo,
				oferta, precoFixo, precoVendaNovo,
				valorDescontoNovo, percentualDescontoNovo, precoFaturado, precoSugerido, precoOriginalEmbalagem, precoVendaSemTributacao,
				percentualPromocao, precoFlex, valorAcrescimo, valorMva, percentualMva,
				valorIcmsOrigem, valorIcmsDestino, valorIcms, valorIcmsBaseCalculo, valorSuframa,
				valorGnre, valorSubstituicaoTributaria, valorIpi,
				percentualDescontoOferta, this.produtoConfigVenda,
				this.descontoVO, this.precoMinimoValidacao, this.precoMaximoValidacao, this.precoFlexTabela, this.isPrecoFlexVariaComDescontos,
				this.percentualTipoDescontoList);
	}
		
	/**
	 * Atualiza o {@link CdaProdutoVO} com o novo preço base e recalcula o preço de venda.
	 * @param precoBaseNovo
	 * @return CdaPrecoVO
	 * @throws ValidationException
	 */
	public CdaPrecoVO alterarPrecoBase(BigDecimal precoBaseNovo)
			throws ValidationException {
		// The current discount percentage is kept. A base of 200 with 10%, if valorDescAcre yields
		// 20, gives a selling price of 180. This method makes no fixed-price or range check,
		// unlike the other alterar methods.
		BigDecimal valorDescontoNovo = DecimalUtils.valorDescAcre(precoBaseNovo, this.percentualDesconto);
		BigDecimal precoVendaNovo = DecimalUtils.diminuir(precoBaseNovo, valorDescontoNovo);
		// The percentage is recomputed from the result instead of being copied, so it reflects any
		// rounding in the two steps before it.
		BigDecimal percentualDescontoNovo = DecimalUtils.percentualDescAcre(precoVendaNovo, precoBaseNovo);

		return new CdaPrecoVO(this.configuracao, idTabelaPrecoProduto,
				precoOriginal, precoBaseNovo, precoCusto,
				precoOferta, percentualDescontoCondicaoPagamento, percentualAcrescimoCondicaoPagamento, 
				precoMinimo, precoMaximo,
				faixaEscalonamentoMinimo, faixaEscalonamentoMaximo,
				oferta, precoFixo, precoVendaNovo,
				valorDescontoNovo, percentualDescontoNovo, precoFaturado, precoSugerido, precoOriginalEmbalagem, precoVendaSemTributacao,
				percentualPromocao, precoFlex, valorAcrescimo, valorMva, percentualMva,
				valorIcmsOrigem, valorIcmsDestino, valorIcms, valorIcmsBaseCalculo, valorSuframa,
				valorGnre, valorSubstituicaoTributaria, valorIpi,
				percentualDescontoOferta, this.produtoConfigVenda,
				this.descontoVO, this.precoMinimoValidacao, this.precoMaximoValidacao, this.precoFlexTabela, this.isPrecoFlexVariaComDescontos,
				this.percentualTipoDescontoList);
	}
	
	/**
	 * Atualiza o {@link CdaProdutoVO} com o novo preço de venda recalculado pelo novo valor de desconto. 
	 * @param valorDescontoNovo
	 * @return CdaPrecoVO
	 * @throws ValidationException
	 */
	public CdaPrecoVO alterarValorDesconto(BigDecimal valorDescontoNovo)
			throws ValidationException {
		
		// The requested value is checked against bounds derived from the validation prices.
		// alterarPrecoVenda then checks the resulting price again, along with the fixed-price
		// flag.
		EmptyEntityValidator val = new EmptyEntityValidator();
		this.validarValorDesconto(val, valorDescontoNovo);
		val.isValid(null);
		
		// A base of 100 with a discount of 12 gives a selling price of 88, which is passed on.
		BigDecimal precoVendaNovo = DecimalUtils.diminuir(precoBase, valorDescontoNovo);
		
		return this.alterarPrecoVenda(precoVendaNovo);
	}
	
	/**
	 * Atualiza o {@link CdaProdutoVO} com o novo preço de venda recalculado pelo novo percentual de desconto. 
	 * @param percentualDescontoNovo
	 * @return CdaPrecoVO
	 * @throws ValidationException
	 */
	public CdaPrecoVO alterarPercentualDesconto(BigDecimal percentualDescontoNovo)
			throws ValidationException {
		
		// The requested percentage is checked first, against the percentage bounds built in
		// validarPercentualDesconto.
		EmptyEntityValidator val = new EmptyEntityValidator();
		this.validarPercentualDesconto(val, percentualDescontoNovo);
		val.isValid(null);

		BigDecimal valorDescontoNovo = DecimalUtils.valorDescAcre(this.precoBase, percentualDescontoNovo);
		// The amount is truncated before the subtraction, so the selling price uses the truncated
		// amount.
		valorDescontoNovo = DecimalUtils.truncateNumber(valorDescontoNovo, 4, 6);
		BigDecimal precoVendaNovo = DecimalUtils.diminuir(precoBase, valorDescontoNovo);

		// The call is delegated, so the stored percentage is recomputed from the resulting price
		// rather than copied from the request.
		return this.alterarPrecoVenda(precoVendaNovo);
	}

	/**
	 * Valida o preço do objeto utilizando o {@link EntityValidatorTemplate}
	 * @param val
	 * @throws ValidationException
	 */
	public void validar(EntityValidatorTemplate val) throws ValidationException {
		// Adds the check for the current selling price to the caller's validator; evaluating it is
		// left to the caller.
		this.validarPrecoMinimoMaximo(val, this.getPrecoVenda());
	}

	/**
	 * Valida o preço mínimo e máximo passados por parâmetros.
	 * @param val
	 * @param precoVendaNovo
	 * @throws ValidationException
	 */
	private void validarPrecoMinimoMaximo(EntityValidatorTemplate val,
			BigDecimal precoVendaNovo) throws ValidationException {
		
		// The messages show the widened validation bounds, not the raw table limits.
		String msgMinimo = AppMessages.get("cda.pedido.msg.item.preco.minimo", DecimalUtils.formatar(this.precoMinimoValidacao));
		String msgMaximo = AppMessages.get("cda.pedido.msg.item.preco.maximo", DecimalUtils.formatar(this.precoMaximoValidacao));
		RangeDecimalValidator rangeDecimalValidator = new RangeDecimalValidator(msgMinimo, msgMaximo);
		
		IPedidoConfigGeralLogic configGeralLogic = this.configuracao.getConfigGeralLogic();
		
		// Each side is enforced only while its exceed option is inactive. With both options
		// active, only the not-null and not-zero checks remain.
		if (!configGeralLogic.getHabilitarExcederPrecoMinimo().isAtivo())
			rangeDecimalValidator.min(this.precoMinimoValidacao);
		if (!configGeralLogic.getHabilitarExcederPrecoMaximo().isAtivo())
			rangeDecimalValidator.max(this.precoMaximoValidacao);
				
		// A zero price is rejected whatever the configuration says.
		val.get("precoVenda")
			.add(new NotNullValidator())
			.add(new NotZeroValidator())
			.add(rangeDecimalValidator)
			.value(precoVendaNovo);
	}
	
	/**
	 * @return boolean
	 */
	public boolean isPrecoMinimoExcedido() {
		// True when the selling price is below precoMinimoValidacao. Recomputations widen that
		// bound to include their own result, so this mainly flags prices that came in through
		// createFrom or were set by the alterar methods.
		return DecimalUtils.maior(this.precoMinimoValidacao, this.precoVenda);
	}

	/**
	 * @return boolean
	 */
	public boolean isPrecoMaximoExcedido() {
		// True when the selling price is above precoMaximoValidacao.
		return DecimalUtils.menor(this.precoMaximoValidacao, this.precoVenda);
	}
	
	/**
	 * Valida o percentual de desconto máximo e mínimo passado por parâmetro.
	 * @param val
	 * @param percentualDesconto
	 * @throws ValidationException
	 */
	private void validarPercentualDesconto(EntityValidatorTemplate val, BigDecimal percentualDesconto) throws ValidationException {

		// Maximo : percentual de desconto que leve o preco base ao preco minimo (ou 100)
		// Minimo : percentual de desconto que leve o preco base ao preco maximo (ou -100)
		BigDecimal descontoMin = DecimalUtils.diminuir(this.precoMaximoValidacao, this.precoBase).negate();
		// The percentage bounds mirror the price bounds. With a base of 100, a maximum of 120 and
		// a minimum of 80, descontoMin is -20, so percentualMin is the percentage for 120 against
		// 100; percentualMax is the percentage for 80 against 100.
		BigDecimal percentualMin = DecimalUtils.percentualDescAcre(DecimalUtils.diminuir(this.precoBase, descontoMin), this.precoBase);
		
		BigDecimal descontoMax = DecimalUtils.diminuir(this.precoBase, this.precoMinimoValidacao);
		BigDecimal percentualMax = DecimalUtils.percentualDescAcre(DecimalUtils.diminuir(this.precoBase, descontoMax), this.precoBase);

		String msgMinimo = AppMessages.get("cda.pedido.msg.item.percentualdesconto.minimo", DecimalUtils.formatar(percentualMin, 4));
		String msgMaximo = AppMessages.get("cda.pedido.msg.item.percentualdesconto.maximo", DecimalUtils.formatar(percentualMax, 4));
		RangeDecimalValidator percentualValidator = new RangeDecimalValidator(msgMinimo, msgMaximo);

		IPedidoConfigGeralLogic configGeralLogic = this.configuracao.getConfigGeralLogic();
		// The range falls back to -100 and 100 when exceeding the limit is allowed or the bound is
		// null.
		if (!configGeralLogic.getHabilitarExcederPrecoMinimo().isAtivo() && percentualMin != null)
			percentualValidator.min(DecimalUtils.arrendonda(percentualMin, 4));
		else
			percentualValidator.min(DecimalUtils.cem().negate());

		if (!configGeralLogic.getHabilitarExcederPrecoMaximo().isAtivo() && percentualMax != null) 
			percentualValidator.max(DecimalUtils.arrendonda(percentualMax, 4));
		else
			percentualValidator.max(DecimalUtils.cem());

		// The requested percentage is rounded with the same arrendonda call as the bounds, so both
		// are compared at the same precision.
		val.get("percentualDesconto")
			.add(new NotNullValidator())
			.add(percentualValidator)
			.value(DecimalUtils.arrendonda(percentualDesconto, 4));
	}
	
	/**
	 * Valida o valor desconto máximo e mínimo passado por parâmetro.
	 * @param val
	 * @param valorDesconto
	 * @throws ValidationException
	 */
	private void validarValorDesconto(EntityValidatorTemplate val, BigDecimal valorDesconto) throws ValidationException {

		// Maximo : valor de desconto que leve o preco base ao preco minimo
		// Minimo : valor de desconto que leve o preco base ao preco maximo
		BigDecimal descontoMin = DecimalUtils.diminuir(this.precoMaximoValidacao, this.precoBase).negate();
		// Using the same example as the percentage bounds, the value range is -20 to 20.
		BigDecimal descontoMax = DecimalUtils.diminuir(this.precoBase, this.precoMinimoValidacao);

		String msgMinimo = AppMessages.get("cda.pedido.msg.item.valordesconto.minimo", DecimalUtils.formatar(descontoMin, 1));
		String msgMaximo = AppMessages.get("cda.pedido.msg.item.valordesconto.maximo", DecimalUtils.formatar(descontoMax, 1));
		RangeDecimalValidator descontoValidator = new RangeDecimalValidator(msgMinimo, msgMaximo);

		IPedidoConfigGeralLogic configGeralLogic = this.configuracao.getConfigGeralLogic();
		// Unlike the percentage check, there is no fallback here: when exceeding is allowed, that
		// side of the range is left open.
		if (!configGeralLogic.getHabilitarExcederPrecoMinimo().isAtivo() && descontoMin != null)
			descontoValidator.min(DecimalUtils.arrendonda(descontoMin, 1));
		if (!configGeralLogic.getHabilitarExcederPrecoMaximo().isAtivo() && descontoMax != null)
			descontoValidator.max(DecimalUtils.arrendonda(descontoMax, 1));

		// The value is rounded with the same arrendonda call that was applied to the bounds.
		val.get("valorDesconto")
			.add(new NotNullValidator())
			.add(descontoValidator)
			.value(DecimalUtils.arrendonda(valorDesconto, 1));
	}

	/**
	 * Cria um {@link CdaPrecoVO} novo com base na TPP.
	 * @param configuracao
	 * @param tabelaPrecoProduto
	 * @param produtoConfigVenda
	 * @param descontoVO
	 * @param percentualDescontoCP Percentual de desconto referente a condição de pagamento e cliente selecionada.
	 * @param percentualAcrescimoCP Percentual de acrescimo referente a condição de pagamento e cliente selecionada.
	 * @param percentualTipoDescontoList
	 * @return {@link CdaPrecoVO}
	 */
	public static CdaPrecoVO createNew(IPedidoConfigLogic configuracao, TabelaPrecoProduto tabelaPrecoProduto, ProdutoConfigVenda produtoConfigVenda,
			CdaDescontoVO descontoVO, BigDecimal percentualDescontoCP, BigDecimal percentualAcrescimoCP, 
			List<BigDecimal> percentualTipoDescontoList) {

		// Without a price-table row, the id is 0 and every price is zero. configuracao is still
		// read below, so it must be non-null.
		long idTabelaPrecoProduto = 0;
 		
		BigDecimal precoOriginal = BigDecimal.ZERO;
		BigDecimal precoBase = BigDecimal.ZERO;
		BigDecimal precoVenda = precoBase;
		BigDecimal precoFlex = BigDecimal.ZERO;
		BigDecimal precoFlexTabela = BigDecimal.ZERO;
		
		BigDecimal precoCusto = BigDecimal.ZERO;
		BigDecimal precoMinimo = BigDecimal.ZERO;
		BigDecimal precoMaximo = BigDecimal.ZERO;
		BigDecimal faixaEscalonamentoMinimo = BigDecimal.ZERO;
		BigDecimal faixaEscalonamentoMaximo = BigDecimal.ZERO;
		// The flex flag is read once here and stored in the instance for all later recomputations.
		boolean isPrecoFlexVariaComDescontos = configuracao.getConfigGeralLogic().
				getHabilitarPrecoFlexVariaComDescontos().isAtivo(); 
		boolean precoFixo = false;

		if (tabelaPrecoProduto != null) {
			idTabelaPrecoProduto = tabelaPrecoProduto.getIdTabelaPrecoProduto();
			
			precoOriginal = tabelaPrecoProduto.getPreco();
			
			// The base and the selling price start equal, which means no discount.
			precoBase = getPreco(precoOriginal, percentualDescontoCP, percentualAcrescimoCP, percentualTipoDescontoList);
			precoVenda = precoBase;
			// The table flex price receives the same condition and type adjustments as the main
			// price.
			precoFlexTabela = getPreco(tabelaPrecoProduto.getPrecoFlex(), percentualDescontoCP, percentualAcrescimoCP, percentualTipoDescontoList);

			precoFlex = precoFlexTabela; 
			precoCusto = tabelaPrecoProduto.getPrecoCusto();
			precoMinimo = tabelaPrecoProduto.getPrecoMinimo();
			precoMaximo = tabelaPrecoProduto.getPrecoMaximo();
			faixaEscalonamentoMinimo = tabelaPrecoProduto.getFaixaEscalonamentoMinimo();
			faixaEscalonamentoMaximo = tabelaPrecoProduto.getFaixaEscalonamentoMaximo();
			
			// Only a value of 1 marks the price as fixed.
			if (tabelaPrecoProduto.getIdnPrecoFixo() == 1)
				precoFixo = true;
			else
				precoFixo = false;
		}

		// The validation bounds start at the table limits and are widened further down only when
		// there is a positive offer.
		BigDecimal precoMinimoValidacao = precoMinimo;
		BigDecimal precoMaximoValidacao = precoMaximo;

		boolean oferta = false;
		BigDecimal precoOferta = BigDecimal.ZERO;
		BigDecimal percentualDescontoOferta = BigDecimal.ZERO;

		if (produtoConfigVenda != null) {
			
			precoOferta = produtoConfigVenda.getPrecoOferta();
			if (DecimalUtils.maiorQueZero(precoOferta)) {
				// Oferta de preço na produto_config_venda sobrepoe o proprio preço original da TPP.
				precoBase = precoOferta;
				// Na oferta os precos minimo/maximo nao sao considerados
				precoOferta = getPreco(precoOferta, percentualDescontoCP,
						percentualAcrescimoCP, percentualTipoDescontoList);
				// O percentual de desconto utilizado para recalcular o preço de FLEX eh o percentual incluindo o desconto da condicao de pagamento
				percentualDescontoOferta = DecimalUtils.percentualDescAcre(precoBase, precoOriginal);
			} else {
				// No offer price is set, so a percentage from the configuration is tried next.
				percentualDescontoOferta = produtoConfigVenda.getPercentualDescontoOferta();
				if (DecimalUtils.maiorQueZero(percentualDescontoOferta)) {
					// Percentual de desconto atribuído a produto_config_venda não considera os precos minimo/maximo
					precoBase = getPreco(precoOriginal, percentualDescontoCP,
							percentualAcrescimoCP, percentualTipoDescontoList);
					// The percentage offer is taken off the adjusted base.
					BigDecimal valorDescAcre = DecimalUtils.valorDescAcre(precoBase, percentualDescontoOferta);
					precoOferta = DecimalUtils.diminuir(precoBase, valorDescAcre);
				} else {
					precoBase = getPreco(precoOriginal, percentualDescontoCP,
							percentualAcrescimoCP, percentualTipoDescontoList);
					BigDecimal valorDescontoOferta = produtoConfigVenda.getValorDescontoOferta();
					if (DecimalUtils.maiorQueZero(valorDescontoOferta)) {
						// A fixed offer value is subtracted, and its percentage against the base
						// is kept so the flex price can be scaled by it.
						precoOferta = DecimalUtils.diminuir(precoBase, valorDescontoOferta);
						percentualDescontoOferta = DecimalUtils.percentualDescAcre(precoOferta, precoBase);
					}
				}
			}
			// The flex price is scaled from the adjusted table flex price by the offer percentage.
			if (isPrecoFlexVariaComDescontos) {
				BigDecimal valorDescAcreFlex = DecimalUtils.valorDescAcre(precoFlexTabela, percentualDescontoOferta);
				precoFlex = DecimalUtils.diminuir(precoFlexTabela, valorDescAcreFlex);
			}
			// Whenever ProdutoConfigVenda is present, the selling price takes the offer price.
			precoVenda = precoOferta;
		}

		// The bounds are widened only for a positive offer, so that the offer price passes
		// validation.
		if (DecimalUtils.maiorQueZero(precoOferta)) {
			if (DecimalUtils.maiorIgual(precoMinimoValidacao, precoOferta))
				precoMinimoValidacao = precoOferta;
			if (DecimalUtils.maiorIgual(precoOferta, precoMaximoValidacao))
				precoMaximoValidacao = precoOferta;
		}

		// The discount figures are measured against the base. In the offer-price branch, the base
		// is the raw offer and the selling price is the adjusted offer.
		BigDecimal percentualDesconto = DecimalUtils.parseObject(DecimalUtils.percentualDescAcre(precoVenda, precoBase));
		BigDecimal valorDesconto = DecimalUtils.parseObject(DecimalUtils.diminuir(precoBase, precoVenda));
		
		// These values and the tax figures below exist only on stored items, so a new item starts
		// them at zero.
		BigDecimal precoFaturado = BigDecimal.ZERO;
		BigDecimal precoSugerido = BigDecimal.ZERO;
		BigDecimal precoOriginalEmbalagem = BigDecimal.ZERO;
		BigDecimal precoVendaSemTributacao = BigDecimal.ZERO;
		BigDecimal percentualPromocao = BigDecimal.ZERO;
		
		BigDecimal valorAcrescimo = BigDecimal.ZERO;
		BigDecimal valorMva = BigDecimal.ZERO;
		BigDecimal percentualMva = BigDecimal.ZERO;
		BigDecimal valorIcmsOrigem = BigDecimal.ZERO;
		BigDecimal valorIcmsDestino = BigDecimal.ZERO;
		BigDecimal valorIcms = BigDecimal.ZERO;
		BigDecimal valorIcmsBaseCalculo = BigDecimal.ZERO;
		BigDecimal valorSuframa = BigDecimal.ZERO;
		BigDecimal valorGnre = BigDecimal.ZERO;
		BigDecimal valorSubstituicaoTributaria = BigDecimal.ZERO;
		BigDecimal valorIpi = BigDecimal.ZERO;
				
		return new CdaPrecoVO(configuracao, idTabelaPrecoProduto, precoOriginal,
				precoBase, precoCusto, precoOferta,
				percentualDescontoCP, percentualAcrescimoCP,
				precoMinimo, precoMaximo,
				faixaEscalonamentoMinimo, faixaEscalonamentoMaximo,
				oferta, precoFixo, precoVenda, valorDesconto,
				percentualDesconto, precoFaturado, precoSugerido, precoOriginalEmbalagem, precoVendaSemTributacao,
				percentualPromocao, precoFlex, valorAcrescimo, valorMva, percentualMva,
				valorIcmsOrigem, valorIcmsDestino, valorIcms, valorIcmsBaseCalculo, valorSuframa,
				valorGnre, valorSubstituicaoTributaria, valorIpi,
				percentualDescontoOferta, produtoConfigVenda,
				descontoVO, precoMinimoValidacao, precoMaximoValidacao, precoFlexTabela, isPrecoFlexVariaComDescontos,
				percentualTipoDescontoList);
	}

	/**
	 * Cria um {@link CdaPrecoVO} novo com base na {@link PedidoProdutoGradeV2}.
	 * @param configuracao
	 * @param pedidoProdutoGradeV2
	 * @param produtoConfigVenda
	 * @param percentualDescontoCondicaoPagamento Percentual de desconto referente a condição de pagamento e cliente selecionada.
	 * @param percentualAcrescimoCondicaoPagamento Percentual de acrescimo referente a condição de pagamento e cliente selecionada.
	 * @param percentualTipoDescontoList
	 * @return {@link CdaPrecoVO}
	 */
	public static CdaPrecoVO createFrom(IPedidoConfigLogic configuracao, PedidoProdutoGradeV2 pedidoProdutoGradeV2, ProdutoConfigVenda produtoConfigVenda,
			BigDecimal percentualDescontoCondicaoPagamento, BigDecimal percentualAcrescimoCondicaoPagamento, List<BigDecimal> percentualTipoDescontoList) {
		
		// Rebuilt items have no price-table id; the flex flag is read from the current
		// configuration.
		long idTabelaPrecoProduto = 0;
		
		boolean isPrecoFlexVariaComDescontos = configuracao.getConfigGeralLogic().
				getHabilitarPrecoFlexVariaComDescontos().isAtivo();
		
		BigDecimal precoOriginal = pedidoProdutoGradeV2.getPrecoOriginal();
		// The base is recomputed from the stored original price using the current condition
		// percentages. The selling price and the discount figures keep their stored values and are
		// not recomputed.
		BigDecimal precoBase = getPreco(precoOriginal, percentualDescontoCondicaoPagamento,
				percentualAcrescimoCondicaoPagamento, percentualTipoDescontoList);
		BigDecimal precoCusto = pedidoProdutoGradeV2.getPrecoCusto();
		BigDecimal precoMinimo = pedidoProdutoGradeV2.getPrecoMinimo();
		BigDecimal precoMaximo = pedidoProdutoGradeV2.getPrecoMaximo();
		// For grade items, the scaling range is set to the price limits.
		BigDecimal escalonamentoMinimo = precoMinimo;
		BigDecimal escalonamentoMaximo = precoMaximo;
		
		BigDecimal precoVenda = pedidoProdutoGradeV2.getPrecoVenda(); 
		// No offer is computed here. produtoConfigVenda is only stored, for use by later
		// atualizarPreco* calls.
		BigDecimal precoOferta = BigDecimal.ZERO;
		BigDecimal percentualDescontoOferta = BigDecimal.ZERO;
		
		BigDecimal percentualDesconto = pedidoProdutoGradeV2.getPercentualDesconto();
		BigDecimal valorDesconto = pedidoProdutoGradeV2.getValorDesconto();
		BigDecimal percentualAcrescimo = pedidoProdutoGradeV2.getPercentualAcrescimo();
		BigDecimal valorAcrescimo = pedidoProdutoGradeV2.getValorAcrescimo();
		// A stored acréscimo becomes a negative discount when there is no discount percentage. An
		// acréscimo of 5% worth 3 gives percentualDesconto -5 and valorDesconto -3, the reverse of
		// toPedidoProduto.
		if (DecimalUtils.igualNullOuZero(percentualDesconto) && DecimalUtils.diferenteDeZero(percentualAcrescimo)) {
			valorDesconto = valorAcrescimo.negate();
			percentualDesconto = percentualAcrescimo.negate();
		}

		BigDecimal precoFaturado = pedidoProdutoGradeV2.getPrecoFaturado();
		BigDecimal precoSugerido = pedidoProdutoGradeV2.getPrecoSugerido();
		BigDecimal precoOriginalEmbalagem = pedidoProdutoGradeV2.getPrecoOriginalEmbalagem();
		BigDecimal precoVendaSemTributacao = pedidoProdutoGradeV2.getPrecoVendaSemTributacao();
		BigDecimal percentualPromocao = pedidoProdutoGradeV2.getPercentualPromocao();

		BigDecimal precoFlex = pedidoProdutoGradeV2.getPrecoFlex();
		// The flex price and the table flex price both come from the single stored flex value.
		BigDecimal precoFlexTabela = pedidoProdutoGradeV2.getPrecoFlex();
		
		BigDecimal valorMva = pedidoProdutoGradeV2.getValorMva();
		BigDecimal percentualMva = pedidoProdutoGradeV2.getPercentualMva();
		BigDecimal valorIcmsOrigem = pedidoProdutoGradeV2.getValorIcmsOrigem();
		BigDecimal valorIcmsDestino = pedidoProdutoGradeV2.getValorIcmsDestino();
		BigDecimal valorIcms = pedidoProdutoGradeV2.getValorIcms();
		BigDecimal valorIcmsBaseCalculo = pedidoProdutoGradeV2.getValorIcmsBaseCalculo();
		BigDecimal valorSuframa = pedidoProdutoGradeV2.getValorSuframa();
		BigDecimal valorGnre = pedidoProdutoGradeV2.getValorGnre();
		BigDecimal valorSubstituicaoTributaria = pedidoProdutoGradeV2.getValorSubstituicaoTributaria();
		BigDecimal valorIpi = pedidoProdutoGradeV2.getValorIpi();
		
		BigDecimal precoMinimoValidacao = precoMinimo;
		BigDecimal precoMaximoValidacao = precoMaximo;

		// There is no item discount; atualizarDescontoVO can add one later.
		CdaDescontoVO descontoVO = null;
				
		// oferta and precoFixo are passed as false for grade items.
		return new CdaPrecoVO(configuracao, idTabelaPrecoProduto, precoOriginal,
				precoBase, precoCusto, precoOferta,
				percentualDescontoCondicaoPagamento, percentualAcrescimoCondicaoPagamento, 
				precoMinimo, precoMaximo,
				escalonamentoMinimo, escalonamentoMaximo,
				false, false, precoVenda, valorDesconto,
				percentualDesconto, precoFaturado, precoSugerido, precoOriginalEmbalagem, precoVendaSemTributacao,
				percentualPromocao, precoFlex, valorAcrescimo,
				valorMva, percentualMva,
				valorIcmsOrigem, valorIcmsDestino, valorIcms, valorIcmsBaseCalculo, valorSuframa,
				valorGnre, valorSubstituicaoTributaria, valorIpi,
				percentualDescontoOferta, produtoConfigVenda,
				descontoVO, precoMinimoValidacao, precoMaximoValidacao, precoFlexTabela, isPrecoFlexVariaComDescontos,
				percentualTipoDescontoList);
	}

	/**
	 * Cria um {@link CdaPrecoVO} novo com base na {@link PedidoProduto}.
	 * 
	 * @param configuracao
	 * @param pedidoProduto
	 * @param produtoConfigVenda
	 * @param percentualDescontoCondicaoPagamento
	 * @param percentualAcrescimoCondicaoPagamento
	 * @param percentualTipoDescontoList
	 * @return {@link CdaPrecoVO}
	 */
	public static CdaPrecoVO createFrom(IPedidoConfigLogic configuracao,
			PedidoProduto pedidoProduto, ProdutoConfigVenda produtoConfigVenda,
			BigDecimal percentualDescontoCondicaoPagamento,
			BigDecimal percentualAcrescimoCondicaoPagamento, List<BigDecimal> percentualTipoDescontoList) {

		// Rebuilt items have no price-table id.
		long idTabelaPrecoProduto = 0;
		BigDecimal precoOriginal = pedidoProduto.getPrecoOriginal();
		BigDecimal precoBase = getPreco(precoOriginal, percentualDescontoCondicaoPagamento, 
				percentualAcrescimoCondicaoPagamento, percentualTipoDescontoList);
		BigDecimal precoCusto = pedidoProduto.getPrecoCusto();
		BigDecimal precoMinimo = pedidoProduto.getPrecoMinimo();
		BigDecimal precoMaximo = pedidoProduto.getPrecoMaximo();
		
		boolean precoFixo;
		// Only a stored value of 1 marks the price as fixed.
		if (pedidoProduto.getIdnPrecoFixo() == 1)
			precoFixo = true;
		else
			precoFixo = false;

		boolean oferta = false;
		BigDecimal precoOferta = BigDecimal.ZERO;
		BigDecimal percentualDescontoOferta = BigDecimal.ZERO;
		boolean isPrecoFlexVariaComDescontos = configuracao.getConfigGeralLogic().
				getHabilitarPrecoFlexVariaComDescontos().isAtivo();

		// The offer is derived as in createNew and affects precoBase and precoOferta. The flex
		// price is not scaled here, and the selling price is not replaced.
		if (produtoConfigVenda != null) {
			precoOferta = produtoConfigVenda.getPrecoOferta();
			if (DecimalUtils.maiorQueZero(precoOferta)) {
				// Oferta de preço na produto_config_venda sobrepoe 
				// o proprio preço original da TPP.
				precoBase = precoOferta;
				// Na oferta os precos minimo/maximo nao sao considerados
				precoOferta = getPreco(precoOferta, percentualDescontoCondicaoPagamento,
						percentualAcrescimoCondicaoPagamento,
						percentualTipoDescontoList);
				// O percentual de desconto utilizado para recalcular o 
				// preço de FLEX eh o percentual incluindo o desconto da condicao de pagamento
				percentualDescontoOferta = DecimalUtils.percentualDescAcre(precoBase, precoOriginal);
				
			} else {
				percentualDescontoOferta = produtoConfigVenda.getPercentualDescontoOferta();
				
				if (DecimalUtils.maiorQueZero(percentualDescontoOferta)) {
					// Percentual de desconto atribuído a produto_config_venda 
					// não considera os precos minimo/maximo
					precoBase = getPreco(precoOriginal, percentualDescontoCondicaoPagamento,
							percentualAcrescimoCondicaoPagamento,
							percentualTipoDescontoList);
					BigDecimal valorDescAcre = DecimalUtils.valorDescAcre(precoBase,
							percentualDescontoOferta);
					
					precoOferta = DecimalUtils.diminuir(precoBase, valorDescAcre);
				} else {
					precoBase = getPreco(precoOriginal, percentualDescontoCondicaoPagamento,
							percentualAcrescimoCondicaoPagamento,
							percentualTipoDescontoList);
					BigDecimal valorDescontoOferta = produtoConfigVenda.getValorDescontoOferta();
					if (DecimalUtils.maiorQueZero(valorDescontoOferta)) {
						precoOferta = DecimalUtils.diminuir(precoBase, valorDescontoOferta);
						percentualDescontoOferta = DecimalUtils.percentualDescAcre(precoOferta, precoBase);
					}
				}
			}
		}

		// The selling price and the discount or acréscimo figures are taken as stored.
		BigDecimal precoVenda = pedidoProduto.getPrecoVenda();
		BigDecimal percentualDesconto = pedidoProduto.getPercentualDesconto();
		BigDecimal valorDesconto = pedidoProduto.getValorDesconto();
		BigDecimal percentualAcrescimo = pedidoProduto.getPercentualAcrescimo();
		BigDecimal valorAcrescimo = pedidoProduto.getValorAcrescimo();
		// The same acréscimo-to-negative-discount conversion as in the grade overload.
		if (DecimalUtils.igualNullOuZero(percentualDesconto) && DecimalUtils.diferenteDeZero(percentualAcrescimo)) {
			valorDesconto = valorAcrescimo.negate();
			percentualDesconto = percentualAcrescimo.negate();
		}
		
		// The scaling range is copied from the item, unlike the grade overload.
		BigDecimal escalonamentoMinimo = pedidoProduto.getFaixaEscalonamentoMinimo();
		BigDecimal escalonamentoMaximo = pedidoProduto.getFaixaEscalonamentoMaximo();
		
		BigDecimal precoFaturado = pedidoProduto.getPrecoFaturado();
		BigDecimal precoSugerido = pedidoProduto.getPrecoSugerido();
		BigDecimal precoOriginalEmbalagem = pedidoProduto.getPrecoOriginalEmbalagem();
		BigDecimal precoVendaSemTributacao = pedidoProduto.getPrecoVendaSemTributacao();
		BigDecimal percentualPromocao = pedidoProduto.getPercentualPromocao();

		BigDecimal precoFlex = pedidoProduto.getPrecoFlex();
		BigDecimal precoFlexTabela = pedidoProduto.getPrecoFlex();
		
		BigDecimal valorMva = pedidoProduto.getValorMva();
		BigDecimal percentualMva = pedidoProduto.getPercentualMva();
		BigDecimal valorIcmsOrigem = pedidoProduto.getValorIcmsOrigem();
		BigDecimal valorIcmsDestino = pedidoProduto.getValorIcmsDestino();
		BigDecimal valorIcms = pedidoProduto.getValorIcms();
		BigDecimal valorIcmsBaseCalculo = pedidoProduto.getValorIcmsBaseCalculo();
		BigDecimal valorSuframa = pedidoProduto.getValorSuframa();
		BigDecimal valorGnre = pedidoProduto.getValorGnre();
		BigDecimal valorSubstituicaoTributaria = pedidoProduto.getValorSubstituicaoTributaria();
		BigDecimal valorIpi = pedidoProduto.getValorIpi();
		
		CdaDescontoVO descontoVO = null;
		
		//---- Preços limites atuais
		BigDecimal precoMinimoValidacao = precoMinimo;
		BigDecimal precoMaximoValidacao = precoMaximo;
		
		// Unlike createNew, the bounds are not widened for the offer, and the stored selling price
		// is kept even when an offer was found.
		return new CdaPrecoVO(configuracao, idTabelaPrecoProduto, precoOriginal,
				precoBase, precoCusto, precoOferta,
				percentualDescontoCondicaoPagamento, percentualAcrescimoCondicaoPagamento,
				precoMinimo, precoMaximo,
				escalonamentoMinimo, escalonamentoMaximo,
				oferta, precoFixo, precoVenda, valorDesconto,
				percentualDesconto, precoFaturado, precoSugerido, precoOriginalEmbalagem, precoVendaSemTributacao,
				percentualPromocao, precoFlex, valorAcrescimo, valorMva, percentualMva,
				valorIcmsOrigem, valorIcmsDestino, valorIcms, valorIcmsBaseCalculo, valorSuframa,
				valorGnre, valorSubstituicaoTributaria, valorIpi,
				percentualDescontoOferta, produtoConfigVenda,
				descontoVO, precoMinimoValidacao, precoMaximoValidacao, precoFlexTabela, isPrecoFlexVariaComDescontos,
				percentualTipoDescontoList);
	}

	/**
	 * Copia os preços do objeto para o {@link PedidoProduto}
	 * @param pedPro
	 */
	public void toPedidoProduto(PedidoProduto pedPro) {
		// precoFixo is stored as 1 or 0, matching the test the factories apply.
		pedPro.setIdnPrecoFixo(precoFixo ? (byte) 1 : (byte) 0);
		
		// Prices are rounded with arrendonda before they are stored.
		pedPro.setPrecoOriginal(DecimalUtils.arrendonda(this.precoOriginal, 1));
		
		pedPro.setPrecoSugerido(DecimalUtils.arrendonda(this.precoSugerido, 1));
		pedPro.setPrecoVenda(DecimalUtils.arrendonda(this.precoVenda, 1));
		pedPro.setPrecoFlex(DecimalUtils.arrendonda(this.precoFlex, 1));
		
		pedPro.setPrecoCusto(DecimalUtils.arrendonda(this.precoCusto, 1));
		pedPro.setPrecoMinimo(DecimalUtils.arrendonda(this.precoMinimo, 1));
		pedPro.setPrecoMaximo(DecimalUtils.arrendonda(this.precoMaximo, 1));
		pedPro.setFaixaEscalonamentoMinimo(DecimalUtils.arrendonda(this.faixaEscalonamentoMinimo, 1));
		pedPro.setFaixaEscalonamentoMaximo(DecimalUtils.arrendonda(this.faixaEscalonamentoMaximo, 1));
		
		// The discount is written only when both the value and the percentage are nonzero. If
		// either is zero, all four discount and acréscimo fields are cleared.
		if (DecimalUtils.diferenteDeZero(this.valorDesconto) && DecimalUtils.diferenteDeZero(this.percentualDesconto)) {
			// A non-negative value is stored as a discount. A negative one is stored as an
			// acréscimo with the signs flipped, so -3 and -5 become an acréscimo of 3 and 5 with
			// the discount fields null. createFrom turns this back into a negative discount.
			if (DecimalUtils.maiorOuIgualZero(valorDesconto)) {
				pedPro.setPercentualDesconto(DecimalUtils.arrendonda(this.percentualDesconto, 4));
				pedPro.setValorDesconto(DecimalUtils.arrendonda(this.valorDesconto, 1));
				pedPro.setPercentualAcrescimo(null);
				pedPro.setValorAcrescimo(null);
			} else {
				pedPro.setPercentualAcrescimo(DecimalUtils.arrendonda(this.percentualDesconto.negate(), 4));
				pedPro.setValorAcrescimo(DecimalUtils.arrendonda(this.valorDesconto.negate(), 1));
				pedPro.setPercentualDesconto(null);
				pedPro.setValorDesconto(null);
			}
		} else {
			pedPro.setPercentualAcrescimo(null);
			pedPro.setValorAcrescimo(null);
			pedPro.setPercentualDesconto(null);
			pedPro.setValorDesconto(null);
		}
	}
	
	@Override
	public String toString() {
		// Any value of the sim3g.debug system property enables the JSON dump; without the
		// property, Object.toString is used.
		String property = System.getProperty("sim3g.debug");
		if (property == null)
			return super.toString();
		
		// Gson leaves out transient fields by default, so configuracao, produtoConfigVenda and
		// descontoVO are not dumped; serializeNulls keeps null fields visible.
		Gson gson = new GsonBuilder()
					.enableComplexMapKeySerialization()
					.setPrettyPrinting()
					.serializeNulls()
					.serializeSpecialFloatingPointValues()
					.create();

		return gson.toJson(this);
	}
}
