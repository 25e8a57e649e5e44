/*
 * Pairs an Email with one enderecoEmail and keeps a sglTipoEnvio code, a send date with a separate
 * send-time string, a codigoERP and a wsVersao. It has only plain accessors, and getPK/setPK
 * delegate to the idEmailEnviado accessors. @Audited brings the fields under Hibernate Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class EmailEnviado implements IPrimaryKey {
    private static final long serialVersionUID = 5458396498236106096L;
    private long idEmailEnviado;
    /**
     * Nothing in this class stops several instances from referencing the same Email, so one
     * message can have many of these rows.
     */
    private Email email;
    private String enderecoEmail;
    private String sglTipoEnvio;
    /**
     * This dataEnvio is separate from Email's own dataEnvio, so setting one does not update the
     * other; the time of day is kept in horaEnvio as a String.
     */
    private Date dataEnvio;
    private String horaEnvio;
    private String codigoERP;
    private long wsVersao; 
    
    public long getIdEmailEnviado() 
    {
        return idEmailEnviado;
    }
    public void setIdEmailEnviado(long idEmailEnviado) 
    {
        this.idEmailEnviado = idEmailEnviado;
    }
    
    public Email getEmail() {
        return email;
    }
    public void setEmail(Email email) {
        this.email = email;
    }
    
    public String getEnderecoEmail()
    {
        return enderecoEmail;
    }
    public void setEnderecoEmail(String enderecoEmail) 
    {
        this.enderecoEmail = enderecoEmail;
    }
    
    public String getSglTipoEnvio()
    {
        return sglTipoEnvio;
    }
    public void setSglTipoEnvio(String sglTipoEnvio) 
    {
        this.sglTipoEnvio = sglTipoEnvio;
    }
    
    public Date getDataEnvio()
    {
        return dataEnvio;
    }
    public void setDataEnvio(Date dataEnvio) 
    {
        this.dataEnvio = dataEnvio;
    }
    
    public String getHoraEnvio() {
        return horaEnvio;
    }
    public void setHoraEnvio(String horaEnvio) {
        this.horaEnvio = horaEnvio;
    }
    
    public long getPK()
    {
        return getIdEmailEnviado();
    }
    public void setPK(long pkValue)
    {
        this.setIdEmailEnviado(pkValue);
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
