/*
 * Carries the values used to calculate a commission: the percentage, the calculation type code and
 * the commission's maximum and minimum percentages. createFrom copies all four from a Comissao.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.sim3g.entity.api.model.Comissao;

import java.math.BigDecimal;

public class ValoresCalculoVO {

    private BigDecimal percentual;
    private String sglTipoCalculo;
    private BigDecimal percentualMaximo;
    private BigDecimal percentualMinimo;

    /**
     * Arguments go in the order percentage, type code, maximum, minimum, and createFrom passes
     * them in that order.
     */
    public ValoresCalculoVO(BigDecimal percentualComissao, String sglTipoCalculoComissao, BigDecimal percentualComisMaximo, BigDecimal percentualComisMinimo) {
        this.percentual = percentualComissao;
        this.sglTipoCalculo = sglTipoCalculoComissao;
        this.percentualMaximo = percentualComisMaximo;
        this.percentualMinimo = percentualComisMinimo;
    }

    public BigDecimal getPercentual() {
        return percentual;
    }

    public String getSglTipoCalculo() {
        return sglTipoCalculo;
    }

    public BigDecimal getPercentualMaximo() {
        return percentualMaximo;
    }

    public BigDecimal getPercentualMinimo() {
        return percentualMinimo;
    }

    /**
     * Returns a copy with only the percentage replaced and leaves this object unchanged. The type
     * code and both limits are carried over.
     */
    public ValoresCalculoVO alteraPercentual(BigDecimal percentualComissao) {
        return new ValoresCalculoVO(percentualComissao, sglTipoCalculo, percentualMaximo, percentualMinimo);
    }

    public static ValoresCalculoVO createFrom(Comissao comissao) {
        BigDecimal percent = comissao.getPercentualComissao();
        String sglTipoCalculoComissao = comissao.getSglTipoCalculoComissao();
        BigDecimal percentMaximo = comissao.getPercentualComisMaximo();
        BigDecimal percentMinimo = comissao.getPercentualComisMinimo();

        return new ValoresCalculoVO(percent, sglTipoCalculoComissao, percentMaximo, percentMinimo);
    }
}
