/*
 * Links a Parceiro to a GrupoParceiro and carries an idnPadrao byte flag through the IIdnPadrao
 * interface, alongside the usual codigoERP and wsVersao fields. getPK and setPK route through the
 * named id accessors, and @Audited has Hibernate Envers track revisions of the persisted state.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroGrupoParceiro implements IPrimaryKey, IIdnPadrao {
    private static final long serialVersionUID = 1L;

    private long idParceiroGrupoParceiro;
    private Parceiro parceiro;
    private GrupoParceiro grupoParceiro;
    private String codigoERP;
    private long wsVersao;
    /**
     * New instances start with the flag at 1, whereas ParceiroTransportador starts its flag at 0;
     * code creating links here keeps the 1 unless it calls setIdnPadrao.
     */
    private byte idnPadrao = 1;

    public long getIdParceiroGrupoParceiro() {
        return idParceiroGrupoParceiro;
    }

    public void setIdParceiroGrupoParceiro(long idParceiroGrupoParceiro) {
        this.idParceiroGrupoParceiro = idParceiroGrupoParceiro;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public GrupoParceiro getGrupoParceiro() {
        return grupoParceiro;
    }

    public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
        this.grupoParceiro = grupoParceiro;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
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

    /**
     * Delegates to the named getter, so the generic key is always the same value as
     * idParceiroGrupoParceiro.
     */
    @Override
    public long getPK() {
        return this.getIdParceiroGrupoParceiro();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdParceiroGrupoParceiro(pkValue);
    }
}
