/*
 * Links a Parceiro to a Local and keeps an idnExportadoERP byte flag alongside the codigoERP
 * string and wsVersao counter. All values are plain fields stored and returned as given, and
 * @Audited asks Hibernate Envers to record revisions of the persisted state.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroLocal implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private long idParceiroLocal;
    private Parceiro parceiro;
    private Local local;
    private long wsVersao;
    /**
     * Explicitly starts at 0, which is also the Java default for a byte field; only
     * setIdnExportadoERP changes it.
     */
    private byte idnExportadoERP = 0;
    private String codigoERP;

    public long getPK() {
        return this.getIdParceiroLocal();
    }

    public void setPK(long pk) {
        this.setIdParceiroLocal(pk);
    }

    public long getIdParceiroLocal() {
        return idParceiroLocal;
    }

    public void setIdParceiroLocal(long idParceiroLocal) {
        this.idParceiroLocal = idParceiroLocal;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public byte getIdnExportadoERP() {
        return idnExportadoERP;
    }

    public void setIdnExportadoERP(byte idnExportadoERP) {
        this.idnExportadoERP = idnExportadoERP;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
}
