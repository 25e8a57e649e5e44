/*
 * Pairs a credit limit's limit amount with its available balance and writes both onto a
 * LimiteCredito entity.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.model;

import com.dorrotec.sim3g.entity.api.model.LimiteCredito;

import java.math.BigDecimal;

public class ValoresLimiteCreditoVO
{
    private final BigDecimal saldoLimite;
    private final BigDecimal saldoDisponivel;

    public ValoresLimiteCreditoVO(BigDecimal saldoLimite, BigDecimal saldoDisponivel)
    {
        this.saldoLimite = saldoLimite;
        this.saldoDisponivel = saldoDisponivel;
    }

    public BigDecimal getSaldoLimite()
    { return this.saldoLimite; }

    public BigDecimal getSaldoDisponivel()
    { return this.saldoDisponivel; }

    /**
     * Keeps the limit and replaces only the available balance in a new instance; for example limit
     * 1000 with available 400, changed to 250, gives limit 1000 and available 250.
     */
    public ValoresLimiteCreditoVO alteraSaldoDisponivel(BigDecimal saldoDisponivel)
    {
        return new ValoresLimiteCreditoVO( this.saldoLimite,
                                           saldoDisponivel );
    }

    public void toLimiteCredito( LimiteCredito limiteCredito )
    {
        limiteCredito.setSaldoDisponivel( this.saldoDisponivel ) ;
        limiteCredito.setSaldoLimite( this.saldoLimite ) ;
    }
}
