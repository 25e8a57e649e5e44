/*
 * Links a Parceiro to a Segmentacao with a long id, codigoERP and wsVersao. The class is marked
 * @Deprecated, so the compiler warns wherever it is referenced, yet it stays @Audited and still
 * asks Hibernate Envers to record its revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class ParceiroSeg implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private long idParceiroSeg;
    private Parceiro parceiro;
    private Segmentacao segmentacao;
    private long wsVersao;
    private String codigoERP;

    public long getIdParceiroSeg() {
        return idParceiroSeg;
    }

    public void setIdParceiroSeg(long idParceiroSeg) {
        this.idParceiroSeg = idParceiroSeg;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Segmentacao getSegmentacao() {
        return segmentacao;
    }

    public void setSegmentacao(Segmentacao segmentacao) {
        this.segmentacao = segmentacao;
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
     * Delegates to getIdParceiroSeg, so the generic key always equals idParceiroSeg; setPK mirrors
     * this through setIdParceiroSeg.
     */
    public long getPK() {
        return this.getIdParceiroSeg();
    }

    public void setPK(long pkValue) {
        this.setIdParceiroSeg(pkValue);
    }
}
