package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers; there is no equals or hashCode override, so instances compare by identity.
 */
@Audited
public class SLA implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private long idSLA;
    /**
     * Held as a String, not a number. Nothing here checks that it parses, so readers must handle
     * null or non-numeric text.
     */
    private String horasMaximo;
    private TipoChamado tipoChamado;
    private Parceiro parceiro;
    private long wsVersao;

    /**
     * Hibernate uses this no-argument constructor when loading rows.
     */
    public SLA() {}

    /**
     * @return the idSLA
     */
    public long getIdSLA() {
        return idSLA;
    }

    /**
     * @param idSLA the idSLA to set
     */
    public void setIdSLA(long idSLA) {
        this.idSLA = idSLA;
    }

    /**
     * @return the horasMaximo
     */
    public String getHorasMaximo() {
        return horasMaximo;
    }

    /**
     * @param horasMaximo the horasMaximo to set
     */
    public void setHorasMaximo(String horasMaximo) {
        this.horasMaximo = horasMaximo;
    }

    /**
     * @return the tipoChamado
     */
    public TipoChamado getTipoChamado() {
        return tipoChamado;
    }

    /**
     * @param tipoChamado the tipoChamado to set
     */
    public void setTipoChamado(TipoChamado tipoChamado) {
        this.tipoChamado = tipoChamado;
    }

    /**
     * @return the parceiro
     */
    public Parceiro getParceiro() {
        return parceiro;
    }

    /**
     * @param parceiro the parceiro to set
     */
    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    @Override
    public long getPK() {
        // The primary key and idSLA share one field.
        return this.getIdSLA();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdSLA(pkValue);
    }

    /**
     * @return the codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * @param codigoERP the codigoERP to set
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    
    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
