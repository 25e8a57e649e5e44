/*
 * Holds a commission result together with the inputs needed to recompute it: the configured
 * commission bands and the formula map. calcularComissao picks the band whose discount range holds
 * the given discount, writes that band's percentage into the caller's variable map, and evaluates
 * the commission formula with exp4j. It returns a new instance and never changes the receiver, so
 * one instance can serve as the template for repeated calculations.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigFormula;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoProdutoCampos;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.tokenizer.UnknownFunctionOrVariableException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class CdaComissaoVO {
	/**
	 * Transient, so the Gson debug output in toString leaves out the tag and the logger.
	 */
	private final transient String TAG = CdaComissaoVO.class.getSimpleName();
	private final transient Logger logger = Log.getLogger(CdaComissaoVO.class);

	private final Long idComissao;
	private final BigDecimal percentualComissao;
	private final BigDecimal valorComissao;
	/**
	 * Formulas keyed by EPedidoConfigFormula name; only PROD_VALOR_COMISSAO is read here.
	 */
	private final Map<String, String> formulaMap;
	/**
	 * Commission bands, each with a minimum and a maximum discount percentage.
	 */
	private final List<Comissao> comissaoList;

	public CdaComissaoVO(Long idComissao, BigDecimal percentualComissao, BigDecimal valorComissao, Map<String, String> formulaMap,
			List<Comissao> comissaoList) {
		super();
		this.idComissao = idComissao;
		this.percentualComissao = percentualComissao;
		this.valorComissao = valorComissao;
		this.formulaMap = formulaMap;
		this.comissaoList = comissaoList;
	}

	public Long getIdComissao() {
		return idComissao;
	}

	public BigDecimal getValorComissao() {
		return valorComissao;
	}

	public BigDecimal getPercentualComissao() {
		return percentualComissao;
	}

	/**
	 * Calcula a comissão pela faixa de desconto e pela fórmula configurada.
	 * Retorna null quando não há comissões.
	 */
	public CdaComissaoVO calcularComissao(Map<String, Double> variaveis, BigDecimal percentualDesconto) {
		// Defaults when no band matches: a null id and a zero percentage, which still feed the
		// formula.
		Long idComissao = null;
		BigDecimal percentualComissao = BigDecimal.ZERO;
		BigDecimal valorComissao = BigDecimal.ZERO;

		CdaComissaoVO comissaoVO;
		if(ModelUtil.listIsEmpty(this.comissaoList)) {
			comissaoVO = null;
		} else {
			// Every band is checked and a later match overwrites an earlier one, so with bands 0–5
			// at 2 and 5–10 at 1, a discount of 5 that both accept yields 1; bands missing either
			// bound are skipped.
			for(Comissao comissao : this.comissaoList) {
				BigDecimal percentualDescontoMinimo = comissao.getPercentualDescMinimo();
				BigDecimal percentualDescontoMaximo = comissao.getPercentualDescMaximo();
				if(percentualDescontoMinimo != null 
						&& percentualDescontoMaximo != null
						&& DecimalUtils.isBetweenOrEqual(percentualDesconto, percentualDescontoMinimo, percentualDescontoMaximo)) {
					idComissao = comissao.getIdComissao();
					percentualComissao = DecimalUtils.parseObject(comissao.getPercentualComissao());
				}
			}
			
			String formula = this.formulaMap.get(EPedidoConfigFormula.PROD_VALOR_COMISSAO.name());
			
			// A null, empty or whitespace-only formula falls back to the enum's default formula.
			if(StringUtils.isEmpty(StringUtils.trimToNull(formula))) {
				formula = EPedidoConfigFormula.PROD_VALOR_COMISSAO.getFormulaDefault();
			}
			
			try {
				// The caller's map gains the chosen percentage under PROD_PERCENTUAL_COMISSAO;
				// this must happen before the builder reads keySet, or the formula could not name
				// that variable.
				variaveis.put(EPedidoProdutoCampos.PROD_PERCENTUAL_COMISSAO.name(), DecimalUtils.parseObject(percentualComissao).doubleValue());
				
				// Every key in the map is declared as a variable; a name the formula uses that is
				// not in the map raises UnknownFunctionOrVariableException.
				Expression expression = new ExpressionBuilder(formula).variables(variaveis.keySet()).build();
				expression.setVariables(variaveis);
				BigDecimal result = DecimalUtils.parseObject(expression.evaluate());
				valorComissao = result;
			} catch (ArithmeticException e) {
				this.logger.error(TAG, e);
				valorComissao = BigDecimal.ZERO;
			} catch (UnknownFunctionOrVariableException e) {
				this.logger.error(TAG, e);
				valorComissao = BigDecimal.ZERO;
			}
			
			// The result shares this instance's formula map and band list, so it can be
			// recalculated in turn.
			comissaoVO = new CdaComissaoVO(idComissao, percentualComissao, valorComissao, this.formulaMap, this.comissaoList);
		}
		
		return comissaoVO;
	}
	
	@Override
	public String toString() {
		// Plain Object.toString unless the sim3g.debug system property is set; then the whole
		// object, nulls included, is printed as indented JSON.
		return (System.getProperty("sim3g.debug") == null) ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting()
				.serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}
}
