/*
 * Balance pair for a flex control, plus a flex balance. The two balances are final and every
 * change method returns a new instance carrying the other values unchanged, so callers must keep
 * the returned object. Example: (10, 5) with incrementaSaldoDisponivel(3) gives (13, 5), and the
 * original stays (10, 5).
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class ValoresControleFlexVO {

    private final BigDecimal saldoDisponivel;
    private final BigDecimal saldoALiberar;
    private BigDecimal saldoFlex;

    public ValoresControleFlexVO(BigDecimal saldoDisponivel, BigDecimal saldoALiberar, BigDecimal saldoFlex) {
        this.saldoDisponivel = saldoDisponivel;
        this.saldoALiberar = saldoALiberar;
        this.saldoFlex = saldoFlex;
    }

    /**
     * The flex balance defaults to zero when not given.
     */
    public ValoresControleFlexVO(BigDecimal saldoDisponivel, BigDecimal saldoALiberar) {
        this.saldoDisponivel = saldoDisponivel;
        this.saldoALiberar = saldoALiberar;
        this.saldoFlex = DecimalUtils.zero();
    }

    public BigDecimal getSaldoDisponivel() {
        return this.saldoDisponivel;
    }

    public BigDecimal getSaldoALiberar() {
        return this.saldoALiberar;
    }

    public BigDecimal getSaldoFlex() {
        return this.saldoFlex;
    }

    public ValoresControleFlexVO incrementaSaldoDisponivel(BigDecimal saldoDisponivel) {
        // Adds to the available balance only; to-release and flex carry over.
        return new ValoresControleFlexVO(this.saldoDisponivel.add(saldoDisponivel), this.saldoALiberar, this.saldoFlex);
    }

    public ValoresControleFlexVO decrementaSaldoDisponivel(BigDecimal saldoDisponivel) {
        return new ValoresControleFlexVO(this.saldoDisponivel.subtract(saldoDisponivel), this.saldoALiberar, this.saldoFlex);
    }

    public ValoresControleFlexVO incrementaSaldoALiberar(BigDecimal saldoALiberar) {
        return new ValoresControleFlexVO(this.saldoDisponivel, this.saldoALiberar.add(saldoALiberar), this.saldoFlex);
    }

    public ValoresControleFlexVO decrementaSaldoALiberar(BigDecimal saldoALiberar) {
        return new ValoresControleFlexVO(this.saldoDisponivel, this.saldoALiberar.subtract(saldoALiberar), this.saldoFlex);
    }

    public ValoresControleFlexVO alteraSaldoDisponivel(BigDecimal saldoDisponivel) {
        // The altera methods replace the value outright, unlike the increments. Example: (10, 5)
        // with alteraSaldoDisponivel(3) gives (3, 5).
        return new ValoresControleFlexVO(saldoDisponivel, this.saldoALiberar, this.saldoFlex);
    }

    public ValoresControleFlexVO alteraSaldoALiberar(BigDecimal saldoALiberar) {
        return new ValoresControleFlexVO(this.saldoDisponivel, saldoALiberar, this.saldoFlex);
    }

    public ValoresControleFlexVO alteraSaldoFlex(BigDecimal saldoFlex) {
        return new ValoresControleFlexVO(this.saldoDisponivel, this.saldoALiberar, saldoFlex);
    }
}
