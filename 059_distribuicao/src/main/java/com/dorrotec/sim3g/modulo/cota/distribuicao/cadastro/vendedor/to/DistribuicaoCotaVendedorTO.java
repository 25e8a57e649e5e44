/*
 * Grid row for cota distribution that extends ASlickGridKey for its grid identity and implements
 * IDistribuicaoCotaTO, backing that contract's percentual and saldo accessors with BigDecimal
 * fields. Each accessor reads or writes a field directly, with no validation or rounding, so null
 * passes through unchanged.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.IDistribuicaoCotaTO;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class DistribuicaoCotaVendedorTO extends ASlickGridKey implements IDistribuicaoCotaTO {

    private String descricao;
    private BigDecimal percentualCota;
    private BigDecimal saldoDisponivel;
    private BigDecimal saldoInicio;

    private ComboTO usuario;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public BigDecimal getPercentualCota() {
        return percentualCota;
    }

    @Override
    public BigDecimal getSaldoDisponivel() {
        return saldoDisponivel;
    }

    @Override
    public void setPercentualCota(BigDecimal percentual) {
        this.percentualCota = percentual;
    }

    @Override
    public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    /**
     * Builds a new Cota and hands it to the one-argument overload, so its result is whatever that
     * overload returns.
     */
    public IPrimaryKey toEntity() {
        return toEntity(new Cota());
    }

    public IPrimaryKey toEntity(IPrimaryKey entity) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public ComboTO getUsuario() {
        return usuario;
    }

    public void setUsuario(ComboTO usuario) {
        this.usuario = usuario;
    }

    @Override
    public BigDecimal getSaldoInicio() {
        return this.saldoInicio;
    }

    public void setSaldoInicio(BigDecimal saldoInicio) {
        this.saldoInicio = saldoInicio;
    }


}
