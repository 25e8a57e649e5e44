/*
 * Stores one dated text observation attached to a ControleCotaSupervisor, with the codigoERP and
 * wsVersao fields shared by the other entities. The key is exposed through IPrimaryKey for generic
 * persistence code, and Envers audits the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class CotaSupervisObservacao implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    
    private String codigoERP; // CODIGO_ERP
    private ControleCotaSupervisor controleCotaSupervisor; // Define o FETCH (getter de um relacionamento).
    /**
     * A single Date field with no separate time string, unlike Cota, so any time of day lives only
     * inside this value.
     */
    private Date data; // DATA
    private long idCotaSupervisObservacao; // ID_COTA_SUPERVIS_OBSERVACAO
    private String observacao; // OBSERVACAO
    private long wsVersao; // WS_VERSAO

    /**
     * Delegates to getIdCotaSupervisObservacao, so the generic key and the id field always match.
     */
    public long getPK() {
        return getIdCotaSupervisObservacao();
    }

    public void setPK(long pkValue) {
        setIdCotaSupervisObservacao(pkValue);
    }

    public long getIdCotaSupervisObservacao() {
        return idCotaSupervisObservacao;
    }

    public void setIdCotaSupervisObservacao(long idCotaSupervisObservacao) {
        this.idCotaSupervisObservacao = idCotaSupervisObservacao;
    }

    public ControleCotaSupervisor getControleCotaSupervisor() {
        return controleCotaSupervisor;
    }

    public void setControleCotaSupervisor(ControleCotaSupervisor controleCotaSupervisor) {
        this.controleCotaSupervisor = controleCotaSupervisor;
    }

    /**
     * Hands back the stored Date object; changing it changes this observation's date.
     */
    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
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
