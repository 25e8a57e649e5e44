/*
 * Records a link from one Parceiro to another, held in parceiro and parceiroVinculado, with its
 * own long id, a codigoERP string and a wsVersao counter. The link is stored one way only: nothing
 * here creates a reverse record, and the two references may even be the same instance.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroVinculoParceiro implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private long idParceiroVinculoParceiro;
    private Parceiro parceiro;
    private Parceiro parceiroVinculado;
    private String codigoERP;
    private long wsVersao;

    /**
     * Reads and writes idParceiroVinculoParceiro directly, matching the named accessors; the
     * parameter of setPK shares the field's name, so the this qualifier is what makes the
     * assignment reach the field.
     */
    public long getPK() {
        return this.idParceiroVinculoParceiro;
    }

    public void setPK(long idParceiroVinculoParceiro) {
        this.idParceiroVinculoParceiro = idParceiroVinculoParceiro;
    }

    public long getIdParceiroVinculoParceiro() {
        return idParceiroVinculoParceiro;
    }

    public void setIdParceiroVinculoParceiro(long idParceiroVinculoParceiro) {
        this.idParceiroVinculoParceiro = idParceiroVinculoParceiro;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Parceiro getParceiroVinculado() {
        return parceiroVinculado;
    }

    public void setParceiroVinculado(Parceiro parceiroVinculado) {
        this.parceiroVinculado = parceiroVinculado;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
