/*
 * Holds a commission's discount band, the maximum and minimum percentages, read from a Comissao by
 * createFrom.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.sim3g.entity.api.model.Comissao;

import java.math.BigDecimal;

public class PercentualDescontoVO {

    private BigDecimal maximo;
    private BigDecimal minimo;

    /**
     * The maximum comes first in the argument list, so createFrom passes percentualMaximo before
     * percentualMinimo even though it reads the minimum first.
     */
    public PercentualDescontoVO(BigDecimal percentualDescMaximo, BigDecimal percentualDescMinimo) {
        this.maximo = percentualDescMaximo;
        this.minimo = percentualDescMinimo;
    }

    public BigDecimal getMaximo() {
        return maximo;
    }

    public BigDecimal getMinimo() {
        return minimo;
    }

    public static PercentualDescontoVO createFrom(Comissao comissao) {
        BigDecimal percentualMinimo = comissao.getPercentualDescMinimo();
        BigDecimal percentualMaximo = comissao.getPercentualDescMaximo();

        return new PercentualDescontoVO(percentualMaximo, percentualMinimo);
    }
}
