/*
 * Joins one TipoChamado to one TipoImpacto as its own Envers-audited record with a long id, a
 * codigoERP and a wsVersao.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * equals and hashCode are Object's, so two instances with the same id are distinct objects.
 */
@Audited
public class TipoChamadoImpacto implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private long idTipoChamadoImpacto;
    private TipoChamado tipoChamado;
    private TipoImpacto tipoImpacto;
    private long wsVersao;

    public TipoChamadoImpacto() {
    }


    /**
     * @return the tipoImpacto
     */
    public TipoImpacto getTipoImpacto() {
        return tipoImpacto;
    }

    /**
     * @param tipoImpacto the tipoImpacto to set
     */
    public void setTipoImpacto(TipoImpacto tipoImpacto) {
        this.tipoImpacto = tipoImpacto;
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
        // Only this side is updated: the TipoChamado's getTipoChamadoImpactoList is not touched,
        // so the caller must add this object to that list if both sides should agree in memory.
        this.tipoChamado = tipoChamado;
    }

    /**
     * @return the idTipoChamadoImpacto
     */
    public long getIdTipoChamadoImpacto() {
        return idTipoChamadoImpacto;
    }

    /**
     * @param idTipoChamadoImpacto the idTipoChamadoImpacto to set
     */
    public void setIdTipoChamadoImpacto(long idTipoChamadoImpacto) {
        this.idTipoChamadoImpacto = idTipoChamadoImpacto;
    }

    @Override
    public long getPK() {
        // Reads through the getter, so a subclass overriding getIdTipoChamadoImpacto changes the
        // key as well.
        return this.getIdTipoChamadoImpacto();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdTipoChamadoImpacto(pkValue);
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
        return wsVersao;
    }

    public void setWsVersao(long versao) {
        this.wsVersao = versao;
    }
}
