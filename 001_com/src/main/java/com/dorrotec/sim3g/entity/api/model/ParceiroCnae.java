/*
 * Links a Parceiro to a Cnae as an audited bean with its own long id, a codigoERP string and a
 * wsVersao counter, with no validation in any setter.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroCnae implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private long idParceiroCnae;
    private Parceiro parceiro;
    private Cnae cnae;
    private long wsVersao;
    private String codigoERP;

    /**
     * Implements the IPrimaryKey contract by delegating to getIdParceiroCnae, so the generic key
     * and the named id never diverge; a new instance reports 0 until an id is set.
     */
    public long getPK() {
        return this.getIdParceiroCnae();
    }

    public void setPK(long pk) {
        this.setIdParceiroCnae(pk);
    }

    public long getIdParceiroCnae() {
        return idParceiroCnae;
    }

    public void setIdParceiroCnae(long idParceiroCnae) {
        this.idParceiroCnae = idParceiroCnae;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Cnae getCnae() {
        return cnae;
    }

    public void setCnae(Cnae cnae) {
        this.cnae = cnae;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

}
