/*
 * Keeps an order's running totals as an immutable value. Each incrementa or decrementa call with a
 * product returns a new instance, with the counts, weight, gross, discount, net, performance,
 * commission and tax totals moved by that product's values. Percentages and commission are
 * computed on demand in the getters. Commission follows the order configuration, which createNew
 * stores in a static field that every instance shares. Commission may come from an exp4j formula
 * evaluated over the named totals that getVariaveis returns. The totals are finally copied onto a
 * Pedido entity with per-field rounding, or into transfer objects.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.resumovalores;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaResumoValoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoresumovalores.IPedidoResumoValoresVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigFormula;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoResumoCampos;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.tokenizer.UnknownFunctionOrVariableException;

import org.apache.commons.lang3.StringUtils;

public class CdaResumoValoresVO implements IPedidoResumoValoresVO< ICdaProdutoVO > {

	/**
	 * Configurador do pedido
	 */
	private static transient IPedidoConfigLogic configuracao;

	/**
	 * Starting point for accumulation: stores the configuration in the shared static field and
	 * returns an instance with zero products and every amount at BigDecimal.ZERO, so the first
	 * incrementa starts from zero rather than null.
	 */
	public static CdaResumoValoresVO createNew( IPedidoConfigLogic configuracao ) {
		CdaResumoValoresVO.configuracao = configuracao;
		return new CdaResumoValoresVO( 0, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
				BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
				BigDecimal.ZERO, BigDecimal.ZERO );
	}

	private final int quantidadeProdutos;
	private final BigDecimal quantidadeItens;
	private final BigDecimal pesoTotal;
	private final BigDecimal valorFlex;
	private final BigDecimal valorTotalBruto;
	private final BigDecimal valorTotalDescontos;
	private final BigDecimal valorTotalLiquido;
	private final BigDecimal valorDesempenhoVenda;
	/**
	 * createNew sets this to zero, and every method that builds a new instance copies it
	 * unchanged. Among the calculations, only getValorTotalLiquido reads it.
	 */
	private final BigDecimal valorFrete;
	private final BigDecimal valorComissao;
	private final BigDecimal percentualComissao;
	private final BigDecimal valorTotalComImposto;
	private final BigDecimal valorLimiteCredito;

	private CdaResumoValoresVO( int quantidadeProdutos, BigDecimal quantidadeItens, BigDecimal pesoTotal,
			BigDecimal valorFlex, BigDecimal valorTotalBruto, BigDecimal valorTotalDescontos,
			BigDecimal valorTotalLiquido, BigDecimal valorDesempenhoVenda, BigDecimal valorFrete, BigDecimal valorComissao,
			BigDecimal percentualComissao, BigDecimal valorTotalComImposto, BigDecimal valorLimiteCredito ) {
		this.quantidadeProdutos = quantidadeProdutos;
		this.quantidadeItens = quantidadeItens;
		this.pesoTotal = pesoTotal;
		this.valorFlex = valorFlex;
		this.valorTotalBruto = valorTotalBruto;
		this.valorTotalDescontos = valorTotalDescontos;
		this.valorTotalLiquido = valorTotalLiquido;
		this.valorDesempenhoVenda = valorDesempenhoVenda;
		this.valorFrete = valorFrete;
		this.valorComissao = valorComissao;
		this.percentualComissao = percentualComissao;
		this.valorTotalComImposto = valorTotalComImposto;
		this.valorLimiteCredito = valorLimiteCredito;
	}
	/**
	 * Same value as getValorTotalLiquido, freight included; toTO reports it as the order total.
	 */
	public BigDecimal getValorTotalPedido() {
		return getValorTotalLiquido();
	}
	public int getQuantidadeProdutos() {
		return quantidadeProdutos;
	}
	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}
	public BigDecimal getPesoTotal() {
		return pesoTotal;
	}
	public BigDecimal getValorTotalBruto() {
		return valorTotalBruto;
	}
	public BigDecimal getValorTotalDescontos() {
		return valorTotalDescontos;
	}

	/**
	 * Returns zero when there are no products, so an empty summary never reaches
	 * percentualDescAcre. For example, right after createNew quantidadeProdutos is 0 and the
	 * result is BigDecimal.ZERO. Otherwise it compares the freight-inclusive net total against the
	 * gross total.
	 */
	public BigDecimal getPercentualTotalDescontos() {
		BigDecimal percentualTotalDescontos = BigDecimal.ZERO;
		if ( quantidadeProdutos > 0 ) {		
			percentualTotalDescontos = DecimalUtils.percentualDescAcre( getValorTotalLiquido(),
					valorTotalBruto );
		}
		return percentualTotalDescontos;
	}

	/**
	 * Returns the stored net sum as is when freight passes igualNullOuZero; otherwise freight is
	 * combined with it through somar. The discount percentage, getVariaveis and the transfer
	 * objects use this, while the commission and performance calculations read the stored field
	 * directly and so leave freight out.
	 */
	public BigDecimal getValorTotalLiquido() {
		return DecimalUtils.igualNullOuZero( valorFrete ) ? valorTotalLiquido
				: DecimalUtils.somar( valorTotalLiquido, valorFrete );
	}

	public BigDecimal getValorDesempenhoVenda() {
		return valorDesempenhoVenda;
	}

	/**
	 * Computed only when valorDesempenhoVenda passes maiorQueZero; zero or negative performance
	 * yields ZERO. The performance is related to the stored net total, without freight.
	 */
	public BigDecimal getPercentualDesempenhoVenda() {
		return DecimalUtils.maiorQueZero( valorDesempenhoVenda ) ? DecimalUtils
				.percentualDescAcre( valorDesempenhoVenda, valorTotalLiquido ) : BigDecimal.ZERO;
	}

	public BigDecimal getValorFrete() {
		return valorFrete;
	}
	/**
	 * Obter valor da comissao com base se for editavel ou nao pela configuração.
	 * 
	 * @return - BigDecimal
	 */
	public BigDecimal getValorComissao() {
		final IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO comissao = configGeralLogic.getComissao();
		final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO comissaoPorItem = configGeralLogic.getComissaoPorItem();

		// ** Verificar se vai calcular utilizando uma formula **
		final BigDecimal decimal;
		// Three cases in priority order. Commission disabled gives zero. Per-item commission
		// returns the sum that incrementa and decrementa accumulated from the products. Otherwise
		// the configured RESUMO_VALOR_TOTAL_COMISSAO formula is evaluated; with no formula,
		// percentualComissao is applied to the stored net total. For example, with commission
		// active, per-item inactive and no formula, only valorTotalLiquido and percentualComissao
		// decide the result.
		if ( !comissao.isAtivo() ) {
			// Se não utiliza comissao
			decimal = BigDecimal.ZERO;
		} else if ( comissaoPorItem.isAtivo() ) {
			// Se utiliza comissao por item, utiliza o valor da comissao somado nos produtos
			decimal = valorComissao;
		} else {
			final String formula = configuracao.getFormulaMap().get(
					EPedidoConfigFormula.RESUMO_VALOR_TOTAL_COMISSAO.name() );
			if ( StringUtils.isNotEmpty( formula ) ) {
				decimal = calcularValorComissao( formula );
			} else {
				decimal = DecimalUtils.valorDescAcre( valorTotalLiquido, percentualComissao );
			}

		}
		return decimal;
	}

	/**
	 * Obter percentual da comissao com base se for editavel ou nao pela
	 * configuração.
	 * 
	 * @return - BigDecimal
	 */
	public BigDecimal getPercentualComissao() {
		final IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO comissao = configGeralLogic.getComissao();
		final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO comissaoPorItem = configGeralLogic.getComissaoPorItem();

		// ** Verificar se vai calcular utilizando uma formula **
		final BigDecimal decimal;
		// Follows the same case order as getValorComissao. In the per-item case the percentage is
		// derived from the summed commission, but only when both the net total and the commission
		// are non-zero; an order whose products carry no commission gets 0. Without per-item
		// commission, the stored percentualComissao set through alteraraPercentualComissao is
		// returned.
		if ( !comissao.isAtivo() ) {
			// Se não utiliza comissao
			decimal = BigDecimal.ZERO;
		} else if ( comissaoPorItem.isAtivo() ) {
			if ( DecimalUtils.diferenteDeZero( valorTotalLiquido )
					&& DecimalUtils.diferenteDeZero( valorComissao ) ) {
				final Map< String, String > formulaMap = configuracao.getFormulaMap();
				final String formula;
				// A missing formula map falls back to the enum's default formula. A map that lacks
				// the key yields null instead, which drops to the direct calculation below.
				if ( formulaMap == null ) {
					formula = EPedidoConfigFormula.RESUMO_PERCENTUAL_COMISSAO.getFormulaDefault();
				} else {
					formula = formulaMap.get( EPedidoConfigFormula.RESUMO_PERCENTUAL_COMISSAO.name() );
				}
				if ( StringUtils.isNotEmpty( formula ) ) {
					decimal = calcularValorComissao( formula );
				} else {
					// Passes valorTotalLiquido minus valorComissao, together with
					// valorTotalLiquido, to the same percentualDescAcre helper that
					// getPercentualTotalDescontos uses.
					decimal = DecimalUtils.percentualDescAcre( DecimalUtils.diminuir(
							valorTotalLiquido, valorComissao ), valorTotalLiquido );
				}
			} else {
				decimal = BigDecimal.ZERO;
			}
		} else {
			decimal = percentualComissao;
		}
		return decimal;
	}

	/**
	 * Executar o calculo da comissão
	 * 
	 * @param formula
	 * @return
	 */
	private BigDecimal calcularValorComissao( String formula ) {

		final Map< String, Double > variaveis = getVariaveis( true );// Verifica a formula com os valores atuais de comissao e nao atualizados
		// Stays zero when evaluation fails with an ArithmeticException or an unknown function or
		// variable; both are only printed. Any other exception from building or evaluating reaches
		// the caller.
		BigDecimal valorComissaoTotal = BigDecimal.ZERO;
		try {
			// Every key of the map is declared as a variable before build, so formulas must name
			// totals by their EPedidoResumoCampos constant names. For example, with
			// RESUMO_VALOR_TOTAL_LIQUIDO bound to 1000.0, the formula RESUMO_VALOR_TOTAL_LIQUIDO *
			// 0.05 evaluates to 50.0, which is returned as BigDecimal 50.0.
			final Expression expression = new ExpressionBuilder( formula ).variables( variaveis.keySet() )
					.build();
			expression.setVariables( variaveis );
			final double valorAtualizado = expression.evaluate();
			valorComissaoTotal = BigDecimal.valueOf( valorAtualizado );
		} catch ( final ArithmeticException e ) {
			e.printStackTrace();
		} catch ( UnknownFunctionOrVariableException e ) {
			e.printStackTrace();
		}
		return valorComissaoTotal;
	}

	@Override
	public CdaResumoValoresVO incrementa( ICdaProdutoVO vo ) {
		// A null product returns this same instance. Otherwise each accumulated total is moved by
		// the product's matching value, while freight, percentualComissao and valorLimiteCredito
		// are copied over. For example, quantidadeProdutos 2 becomes 3 in the returned instance,
		// and this instance keeps 2.
		if ( vo != null ) {
			final BigDecimal novoValorFlex = getNovoValorFlexTotal( vo, true );
			return new CdaResumoValoresVO( quantidadeProdutos + 1,
					DecimalUtils.somar( quantidadeItens, vo.getQuantidade() ),
					DecimalUtils.somar( pesoTotal, vo.getPesoTotal() ), novoValorFlex,
					DecimalUtils.somar( valorTotalBruto, vo.getValorTotalBruto() ),
					DecimalUtils.somar( valorTotalDescontos, vo.getValorTotalDesconto() ),
					DecimalUtils.somar( valorTotalLiquido, vo.getPrecoTotal() ),
					DecimalUtils.somar( valorDesempenhoVenda, vo.getValorDesempenhoVenda() ),
					valorFrete, DecimalUtils.somar( valorComissao, vo.getValorComissao() ),
					percentualComissao,
					DecimalUtils.somar( valorTotalComImposto, vo.getValorTotalComImposto() ), valorLimiteCredito );
		}
		return this;
	}
	/**
	 * Obter o novo valor do flex conforme produto informado
	 * @param vo - ICdaProdutoVO
	 * @param incrementa - boolean
	 * @return - BigDecimal
	 */
	private BigDecimal getNovoValorFlexTotal( ICdaProdutoVO vo, boolean incrementa ) {
		// A null flex total, possible after alteraraValorFlex(null), is treated as zero, and a
		// product without a flex value leaves the total as it was. For example, a null total and a
		// product flex of 5 start from ZERO before being combined with 5.
		BigDecimal novoValorFlex = valorFlex;
		if ( novoValorFlex == null ) {
			novoValorFlex = BigDecimal.ZERO;
		}
		final BigDecimal valorFlexTotal = vo.getValorFlexTotal();
		if ( valorFlexTotal != null ) {
			if ( incrementa ) {
				novoValorFlex = DecimalUtils.somar( novoValorFlex, valorFlexTotal );
			} else {
				novoValorFlex = DecimalUtils.diminuir( novoValorFlex, valorFlexTotal );
			}
		}
		return novoValorFlex;
	}

	@Override
	public CdaResumoValoresVO decrementa( ICdaProdutoVO vo ) {
		// Mirrors incrementa field by field using diminuir, and a null product again returns this.
		// quantidadeProdutos drops by one, for example from 3 to 2.
		if ( vo != null ) {
			final BigDecimal novoValorFlex = getNovoValorFlexTotal( vo, false );

			return new CdaResumoValoresVO( quantidadeProdutos - 1,
					DecimalUtils.diminuir( quantidadeItens, vo.getQuantidade() ),
					DecimalUtils.diminuir( pesoTotal, vo.getPesoTotal() ), novoValorFlex,
					DecimalUtils.diminuir( valorTotalBruto, vo.getValorTotalBruto() ),
					DecimalUtils.diminuir( valorTotalDescontos, vo.getValorTotalDesconto() ),
					DecimalUtils.diminuir( valorTotalLiquido, vo.getPrecoTotal() ),
					DecimalUtils.diminuir( valorDesempenhoVenda, vo.getValorDesempenhoVenda() ),
					valorFrete,
					DecimalUtils.diminuir( valorComissao, vo.getValorComissao() ), percentualComissao,
					DecimalUtils.diminuir( valorTotalComImposto, vo.getValorTotalComImposto() ), valorLimiteCredito );

		}
		return this;
	}

	/**
	 * Like the other alterar methods, returns a copy with one field replaced and leaves this
	 * instance untouched, so callers must keep the returned object. A null argument is accepted,
	 * and getNovoValorFlexTotal later reads it as zero.
	 */
	public CdaResumoValoresVO alteraraValorFlex( BigDecimal valorFlex ) {
		return new CdaResumoValoresVO( quantidadeProdutos, quantidadeItens, pesoTotal, valorFlex,
				valorTotalBruto, valorTotalDescontos, valorTotalLiquido, valorDesempenhoVenda,
				valorFrete, valorComissao, percentualComissao, valorTotalComImposto, valorLimiteCredito );
	}

	/**
	 * Replaces the percentage used when commission is active but not per item.
	 * getPercentualComissao returns it directly, and getValorComissao applies it to the net total
	 * when no formula is configured.
	 */
	public CdaResumoValoresVO alteraraPercentualComissao( BigDecimal percentualComissao ) {
		return new CdaResumoValoresVO( quantidadeProdutos, quantidadeItens, pesoTotal, valorFlex,
				valorTotalBruto, valorTotalDescontos, valorTotalLiquido, valorDesempenhoVenda,
				valorFrete, valorComissao, percentualComissao, valorTotalComImposto, valorLimiteCredito );
	}

	/**
	 * The credit limit enters no calculation here; it is only passed on by toResumoValoresTO.
	 */
	public CdaResumoValoresVO alterarValorLimiteCredito( BigDecimal valorLimiteCredito ) {
		return new CdaResumoValoresVO( quantidadeProdutos, quantidadeItens, pesoTotal, valorFlex,
				valorTotalBruto, valorTotalDescontos, valorTotalLiquido, valorDesempenhoVenda,
				valorFrete, valorComissao, percentualComissao, valorTotalComImposto, valorLimiteCredito );
	}

	/**
	 * Builds the variable bindings for formulas, keyed by EPedidoResumoCampos names and turned
	 * into doubles through DecimalUtils.parseObject. With false, the commission entries come from
	 * the getters, which may themselves evaluate a formula. With true, they come from the stored
	 * fields, which calcularValorComissao needs so that it does not call itself again.
	 */
	public Map< String, Double > getVariaveis( boolean isCalculoComissao ) {
		final Map< String, Double > retorno = new HashMap<>();

		retorno.put( EPedidoResumoCampos.RESUMO_VALOR_TOTAL_LIQUIDO.name(), DecimalUtils
				.parseObject( getValorTotalLiquido() ).doubleValue() );
		retorno.put( EPedidoResumoCampos.RESUMO_QUANTIDADE_ITENS.name(),
				DecimalUtils.parseObject( getQuantidadeItens() ).doubleValue() );
		retorno.put( EPedidoResumoCampos.RESUMO_PESO_TOTAL.name(),
				DecimalUtils.parseObject( getPesoTotal() ).doubleValue() );
		retorno.put( EPedidoResumoCampos.RESUMO_VALOR_TOTAL_BRUTO.name(),
				DecimalUtils.parseObject( getValorTotalBruto() ).doubleValue() );
		retorno.put( EPedidoResumoCampos.RESUMO_VALOR_TOTAL_DESCONTOS.name(),
				DecimalUtils.parseObject( getValorTotalDescontos() ).doubleValue() );
		retorno.put( EPedidoResumoCampos.RESUMO_PERCENTUAL_TOTAL_DESCONTOS.name(),
				DecimalUtils.parseObject( getPercentualTotalDescontos() ).doubleValue() );
		// Utilizar os calculados
		if ( !isCalculoComissao ) {
			retorno.put( EPedidoResumoCampos.RESUMO_VALOR_TOTAL_COMISSAO.name(),
					DecimalUtils.parseObject( getValorComissao() ).doubleValue() );
			retorno.put( EPedidoResumoCampos.RESUMO_PERCENTUAL_COMISSAO.name(),
					DecimalUtils.parseObject( getPercentualComissao() ).doubleValue() );
		} else {
			// em caso de calcular a comissao nao pode considerar o valor da
			// comissao
			// calculado anteriormente
			retorno.put( EPedidoResumoCampos.RESUMO_VALOR_TOTAL_COMISSAO.name(),
					DecimalUtils.parseObject( valorComissao ).doubleValue() );
			retorno.put( EPedidoResumoCampos.RESUMO_PERCENTUAL_COMISSAO.name(),
					DecimalUtils.parseObject( percentualComissao ).doubleValue() );

		}
		return retorno;
	}

	/**
	 * Copies the totals onto the entity, each rounded through arrendonda with its own second
	 * argument: 2 for quantity, 5 for weight, 4 for percentages and 1 for monetary values.
	 * createNew must have run first, because commission and the band lookup read the shared
	 * configuration.
	 */
	public void toPedido( Pedido pedido ) {
		pedido.setQuantidadeProduto( BigDecimal.valueOf( quantidadeProdutos ) );
		pedido.setQuantidadeTotal( DecimalUtils.arrendonda( quantidadeItens, 2 ) );
		pedido.setValorTotal( DecimalUtils.arrendonda( getValorTotalLiquido(), 1 ) );
		pedido.setPesoTotal( DecimalUtils.arrendonda( getPesoTotal(), 5 ) );
		pedido.setPercentualDesconto( DecimalUtils.arrendonda( getPercentualTotalDescontos(), 4 ) );
		pedido.setValorDesempVenda( DecimalUtils.arrendonda( getValorDesempenhoVenda(), 1 ) );
		// Computed once, so the stored percentage and the band lookup below use the same value.
		final BigDecimal percentualDesempenhoVenda = getPercentualDesempenhoVenda();
		pedido.setPercentualDesempVenda( DecimalUtils.arrendonda( percentualDesempenhoVenda, 4 ) );
		pedido.setValorComissao( DecimalUtils.arrendonda( getValorComissao(), 1 ) );
		pedido.setPercentualComissao( DecimalUtils.arrendonda( getPercentualComissao(), 4 ) );

		String faixaDesempVenda = null;
		final List< FaixaDesempenhoVenda > faixaDesempenhoVendaList = configuracao
				.getFaixaDesempenhoVendaList();
		// There is no break, so every band is checked and the last one whose range contains the
		// percentage wins. With no match, the order's band is set to null.
		for ( final FaixaDesempenhoVenda faixa : faixaDesempenhoVendaList ) {

			if ( DecimalUtils.isBetweenOrEqual( percentualDesempenhoVenda,
					faixa.getPercentualInicial(), faixa.getPercentualFinal() ) ) {
				faixaDesempVenda = faixa.getDescricao();
			}
		}

		pedido.setFaixaDesempVenda( faixaDesempVenda );

		pedido.setValorDesempVenda( DecimalUtils.arrendonda( getValorDesempenhoVenda(), 1 ) );
		pedido.setPercentualDesempVenda( DecimalUtils.arrendonda( percentualDesempenhoVenda, 4 ) );
		// valorTotalComImposto - NÃO ARREDONDAR ESSE VALOR.
		pedido.setValorTotalComImpostos( valorTotalComImposto );
	}

	/**
	 * Minimal summary with the product count, the item quantity and the freight-inclusive total.
	 */
	public PedidoResumoValoresTO toTO() {
		return new PedidoResumoValoresTO( getQuantidadeProdutos(), getQuantidadeItens(),
				getValorTotalPedido() );
	}

	/**
	 * Mixes raw fields with computed getters. The discount percentage, net total and commission
	 * values sent include freight and the configuration rules, while counts, weight, flex and tax
	 * total are sent as stored.
	 */
	public CdaResumoValoresTO toResumoValoresTO() {
		return new CdaResumoValoresTO( quantidadeProdutos, quantidadeItens, pesoTotal, valorFlex,
				valorTotalBruto, getPercentualTotalDescontos(), getValorTotalDescontos(),
				getValorTotalLiquido(), getValorComissao(), getPercentualComissao(), valorTotalComImposto,
				valorLimiteCredito, false );
	}

	@Override
	public String toString() {
		// Produces a JSON dump only when the sim3g.debug system property is set, to any value;
		// otherwise it uses the default Object representation. serializeNulls keeps null fields in
		// the output, and the static configuration is not included.
		return System.getProperty( "sim3g.debug" ) == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization()
				.setPrettyPrinting()
				.serializeNulls()
				.serializeSpecialFloatingPointValues()
				.create()
				.toJson( this );
	}
	/**
	 * Sets the tax-inclusive total, which toPedido copies without rounding; every other field is
	 * copied from this instance.
	 */
	public CdaResumoValoresVO alterarValorTotalComImposto( BigDecimal valorTotalComImposto ) {

		return new CdaResumoValoresVO( quantidadeProdutos, quantidadeItens, pesoTotal, valorFlex,
				valorTotalBruto, valorTotalDescontos, valorTotalLiquido, valorDesempenhoVenda,
				valorFrete, valorComissao, percentualComissao, valorTotalComImposto, valorLimiteCredito );

	}
}
