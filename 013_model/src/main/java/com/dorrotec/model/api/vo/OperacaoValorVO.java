package com.dorrotec.model.api.vo;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * Holds the charge values of an operation. Fields are set only in the constructor and are never
 * checked for null.
 */
public class OperacaoValorVO {

    private BigDecimal valor;
    private BigDecimal valorMinimo;
    private BigDecimal valorMaximo;

    private BigDecimal percentualBaseCalculo;

    /**
     * Encapsula as informações de valores de uma operacao.
     * 
     * @param valor
     *                o valor da cobranca.
     * @param valorMinimo
     *                o valor mínimo da cobranca.
     * @param valorMaximo
     *                o valor máximo da cobranca.
     * @param percentualBaseCalculo
     *                o percentual para a base de calculo.
     */
    public OperacaoValorVO(final BigDecimal valor, final BigDecimal valorMinimo, final BigDecimal valorMaximo,
		    final BigDecimal percentualBaseCalculo) {
	this.valor = valor;
	this.valorMinimo = valorMinimo;
	this.valorMaximo = valorMaximo;
	this.percentualBaseCalculo = percentualBaseCalculo;
    }

    /**
     * Obtem o percentual diário da operacao.
     * 
     * @return o percentual diário.
     */
    public BigDecimal getPercentualDiario() {
	// Divides valor by a fixed 30, so a valor of 6 gives 0.2. Scale and rounding follow
	// DecimalUtils.div.
	return DecimalUtils.div(valor, DecimalUtils.parse("30"));
    }

    public BigDecimal getValor() {
	return valor;
    }

    public BigDecimal getValorMinimo() {
	return valorMinimo;
    }

    public BigDecimal getValorMaximo() {
	return valorMaximo;
    }

    public BigDecimal getPercentualBaseCalculo() {
	return percentualBaseCalculo;
    }

}
