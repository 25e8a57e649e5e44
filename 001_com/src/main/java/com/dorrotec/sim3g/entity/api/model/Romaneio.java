/*
 * Holds one Romaneio record as a plain mapped bean, with references to Local, Parceiro, Cultura,
 * Safra and UnidadeMedida plus gross and net totals. getPK and setPK route through the idRomaneio
 * accessors, so code working through IPrimaryKey reads and writes the same id. No method here
 * computes or checks any value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision history of each insert, update and delete of this entity.
 */
@Audited
public class Romaneio implements IPrimaryKey {

    /**
     * Changing this value makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primitive, so it reads 0 until an id is assigned and is never null.
     */
    private long idRomaneio;
    private Local local;
    private Parceiro parceiro;
    private Cultura cultura;
    private Safra safra;
    /**
     * Both totals start null and are stored as given. Nothing here sums them from RomaneioEntrega
     * rows, which point back to this class while this class holds no list of them.
     */
    private BigDecimal quantidadeBrutaTotal;
    private BigDecimal quantidadeLiquidaTotal;
    private UnidadeMedida unidadeMedida;
    private String codigoERP;
    private long wsVersao;

    /**
     * Delegates to getIdRomaneio rather than reading the field, so an override of that getter also
     * changes the key.
     */
    public long getPK() {
        return getIdRomaneio();
    }

    public void setPK(long pkValue) {
        setIdRomaneio(pkValue);
    }

    public long getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(long idRomaneio) {
        this.idRomaneio = idRomaneio;
    }

    public BigDecimal getQuantidadeBrutaTotal() {
        return quantidadeBrutaTotal;
    }

    public void setQuantidadeBrutaTotal(BigDecimal quantidadeBrutaTotal) {
        this.quantidadeBrutaTotal = quantidadeBrutaTotal;
    }

    public BigDecimal getQuantidadeLiquidaTotal() {
        return quantidadeLiquidaTotal;
    }

    public void setQuantidadeLiquidaTotal(BigDecimal quantidadeLiquidaTotal) {
        this.quantidadeLiquidaTotal = quantidadeLiquidaTotal;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Cultura getCultura() {
        return cultura;
    }

    public void setCultura(Cultura cultura) {
        this.cultura = cultura;
    }

    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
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
