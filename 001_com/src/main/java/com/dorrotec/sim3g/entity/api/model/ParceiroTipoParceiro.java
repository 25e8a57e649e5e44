/*
 * Links a Parceiro to a TipoParceiro as an audited bean with a long id, a codigoERP string and a
 * wsVersao counter. getPK and setPK read and write idParceiroTipoParceiro directly, so they stay
 * equal to the named getter and setter, which sit apart in the class but act on the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroTipoParceiro implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private long idParceiroTipoParceiro;
    private Parceiro parceiro;
    /**
     * Null until setTipoParceiro is called; no setter here checks for null.
     */
    private TipoParceiro tipoParceiro;
    private String codigoERP;
    private long wsVersao;

    @Override
    public long getPK() {
        return this.idParceiroTipoParceiro;
    }

    @Override
    public void setPK(long pkValue) {
        this.idParceiroTipoParceiro = pkValue;
    }

    public long getIdParceiroTipoParceiro() {
        return idParceiroTipoParceiro;
    }

    public TipoParceiro getTipoParceiro() {
        return tipoParceiro;
    }

    public void setTipoParceiro(TipoParceiro tipoParceiro) {
        this.tipoParceiro = tipoParceiro;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public void setIdParceiroTipoParceiro(long idParceiroTipoParceiro) {
        this.idParceiroTipoParceiro = idParceiroTipoParceiro;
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
