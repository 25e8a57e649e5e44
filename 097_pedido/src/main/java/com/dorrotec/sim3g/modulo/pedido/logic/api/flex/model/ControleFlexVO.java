/*
 * Data holder for one control record: combo entries for local/branch, client and user plus two
 * balances, all set and read through plain getters and setters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class ControleFlexVO {

    /**
     * Long rather than long, so an unset key stays null.
     */
    private Long pk;
    private ComboTO localfilial;
    private ComboTO cliente;
    private ComboTO usuario;
    /**
     * The two balances start null until set; nothing here defaults them to zero.
     */
    private BigDecimal saldoDisponivel;
    private BigDecimal saldoLiberar;

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public ComboTO getLocalfilial() {
        return localfilial;
    }

    public void setLocalfilial(ComboTO localfilial) {
        this.localfilial = localfilial;
    }

    public ComboTO getCliente() {
        return cliente;
    }

    public void setCliente(ComboTO cliente) {
        this.cliente = cliente;
    }

    public ComboTO getUsuario() {
        return usuario;
    }

    public void setUsuario(ComboTO usuario) {
        this.usuario = usuario;
    }

    public BigDecimal getSaldoDisponivel() {
        return this.saldoDisponivel;
    }

    public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    public BigDecimal getSaldoLiberar() {
        return this.saldoLiberar;
    }

    public void setSaldoLiberar(BigDecimal saldoLiberar) {
        this.saldoLiberar = saldoLiberar;
    }
}
