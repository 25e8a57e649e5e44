/*
 * Links one Catalogo to one Parceiro as an Envers-audited, @Deprecated entity that has its own
 * key, an ERP code and wsVersao. Both references are stored as given, and nothing here requires or
 * checks either of them.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class CatalogoParceiro implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private Catalogo catalogo;
    private String codigoERP;
    /**
     * Defaults to 0 until a key is set. getPK and setPK both delegate to this field's accessors,
     * so the generic key and idCatalogoParceiro are one value.
     */
    private long idCatalogoParceiro;
    private Parceiro parceiro;
    private long wsVersao;

    public long getIdCatalogoParceiro() {
        return this.idCatalogoParceiro;
    }

    public void setIdCatalogoParceiro(long idCatalogoParceiro) {
        this.idCatalogoParceiro = idCatalogoParceiro;
    }

    public Parceiro getParceiro() {
        return this.parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Catalogo getCatalogo() {
        return this.catalogo;
    }

    public void setCatalogo(Catalogo catalogo) {
        this.catalogo = catalogo;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

	public long getPK() {
        return getIdCatalogoParceiro();
    }

	public void setPK(long pkValue) {
        setIdCatalogoParceiro(pkValue);
    }
}
