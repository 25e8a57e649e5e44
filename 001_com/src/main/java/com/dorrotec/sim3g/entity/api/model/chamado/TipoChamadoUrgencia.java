/*
 * Joins one TipoChamado to one TipoUrgencia as its own Envers-audited record with a long id, a
 * codigoERP and a wsVersao; the empty constructor leaves both links null.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * No equals or hashCode override: equality is object identity, not the id.
 */
@Audited
public class TipoChamadoUrgencia implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private long idTipoChamadoUrgencia;
    private TipoChamado tipoChamado;
    private TipoUrgencia tipoUrgencia;
    private long wsVersao;

    public TipoChamadoUrgencia() {   
    }
    


    /**
     * @return the tipoUrgencia
     */
    public TipoUrgencia getTipoUrgencia() {
        return tipoUrgencia;
    }

    /**
     * @param tipoUrgencia the tipoUrgencia to set
     */
    public void setTipoUrgencia(TipoUrgencia tipoUrgencia) {
        this.tipoUrgencia = tipoUrgencia;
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
        // Sets this side only; TipoChamado's getTipoChamadoUrgenciaList is left as it was, so
        // callers keeping both in memory must add this object there themselves.
        this.tipoChamado = tipoChamado;
    }

    /**
     * @return the idTipoChamadoUrgencia
     */
    public long getIdTipoChamadoUrgencia() {
        return idTipoChamadoUrgencia;
    }

    /**
     * @param idTipoChamadoUrgencia the idTipoChamadoUrgencia to set
     */
    public void setIdTipoChamadoUrgencia(long idTipoChamadoUrgencia) {
        this.idTipoChamadoUrgencia = idTipoChamadoUrgencia;
    }

    @Override
    public long getPK() {
        // Delegates to the id getter, and setPK to the id setter, so the PK and
        // idTipoChamadoUrgencia stay one value.
        return this.getIdTipoChamadoUrgencia();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdTipoChamadoUrgencia(pkValue);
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

    public void setWsVersao(long versao) {
        this.wsVersao = versao;
    }

    public long getWsVersao() {
       // Returns 0 until setWsVersao is called; nothing in this class changes it on its own.
       return this.wsVersao;
    }

}
