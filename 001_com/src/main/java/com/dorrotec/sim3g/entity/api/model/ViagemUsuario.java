/*
 * Mutable link record pairing a Viagem with a Usuario, with idnExportadoErp, codigoErp and
 * wsVersao fields and Hibernate Envers auditing via @Audited. getPK and setPK pass through the
 * idViagemUsuario accessors, so both name the same key. Neither reference is checked, so a record
 * can exist with either left null.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ViagemUsuario implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    /**
     * Reads 0 until assigned, since the field is a primitive long.
     */
    private long idViagemUsuario;
    private Viagem viagem;
    private Usuario usuario;
    /**
     * Initialized to 0 at construction; setIdnExportadoErp stores any byte.
     */
    private byte  idnExportadoErp       =   0x00;
    private String codigoErp;
    private long wsVersao;
    
    public ViagemUsuario(){
        
    }
    
    /**
     * Reads via getIdViagemUsuario rather than the field, so both report the last value written by
     * either setter.
     */
    public long getPK() {
        return getIdViagemUsuario();
    }

    
    public void setPK(long pkValue) {
        setIdViagemUsuario(pkValue);
    }
        
    /**
     * @return the idViagemUsuario
     */
    public long getIdViagemUsuario() {
        return idViagemUsuario;
    }

    /**
     * @param idViagemUsuario the idViagemUsuario to set
     */
    public void setIdViagemUsuario(long idViagemUsuario) {
        this.idViagemUsuario = idViagemUsuario;
    }

    
    /**
     * @return the usuario
     */
    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * @param usuario the usuario to set
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * @return the viagem
     */
    public Viagem getViagem() {
        return viagem;
    }

    /**
     * @param viagem the viagem to set
     */
    public void setViagem(Viagem viagem) {
        this.viagem = viagem;
    }
    
    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }
 
    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
    }
     
    public String getCodigoErp() {
        return codigoErp;
    }
 
    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
    }
    
    public long getWsVersao() {
        return wsVersao;
    }
 
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
