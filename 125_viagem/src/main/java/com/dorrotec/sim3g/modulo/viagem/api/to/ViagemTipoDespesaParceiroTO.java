/*
 * Grid row linking a partner to an expense type with a limit value, turned into a
 * TipoDespesaParceiro entity. toEntity() supplies a new instance to toEntity(IPrimaryKey), which
 * fills the key, the two references and valorLimite; nomeParceiro and idnAtivo stay on the row and
 * are not copied.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoDespesaParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class ViagemTipoDespesaParceiroTO extends ASlickGridKey {

    private String nomeParceiro;
    private long idTipoDepesa;
    /**
     * Boxed Byte, so unlike the other grid rows this flag can be null.
     */
    private Byte idnAtivo;
    private BigDecimal valorLimite;

    public String getNomeParceiro() {
        return nomeParceiro;
    }

    public void setNomeParceiro(String nomeParceiro) {
        this.nomeParceiro = nomeParceiro;
    }

    public long getIdTipoDepesa() {
        return idTipoDepesa;
    }

    public void setIdTipoDepesa(long idTipoDepesa) {
        this.idTipoDepesa = idTipoDepesa;
    }

    public Byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(Byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public BigDecimal getValorLimite() {
        return valorLimite;
    }

    public void setValorLimite(BigDecimal valorLimite) {
        this.valorLimite = valorLimite;
    }

    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new TipoDespesaParceiro());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        TipoDespesaParceiro uv = (TipoDespesaParceiro) entity;
        uv.setPK(getId());
        // Related entities are created from an Identity of each id through ModelUtil.fromIdentity;
        // the partner reference uses the same getId() value as the primary key set above.
        uv.setParceiro(ModelUtil.fromIdentity(Identity.createFrom(getId()), Parceiro.class));
        uv.setTipoDespesa(ModelUtil.fromIdentity(Identity.createFrom(getIdTipoDepesa()), TipoDespesa.class));
        uv.setValorLimite(valorLimite);
        return uv;
    }
}
