/*
 * Mutable link record that pairs one Viagem with one Motivo and carries idnExportadoErp, codigoErp
 * and wsVersao, with Hibernate Envers auditing enabled by @Audited. getPK and setPK route through
 * the idViagemMotivo accessors, so the IPrimaryKey view and the named id are one value. No setter
 * checks its argument, and either reference may be null.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ViagemMotivo implements IPrimaryKey {
 
    private static final long serialVersionUID = 1L;

    /**
     * Reads 0 until set, because a primitive long has no unset state.
     */
    private long idViagemMotivo;
    private Viagem viagem;
    private Motivo motivo;
    /**
     * Begins at 0 for every new instance unless setIdnExportadoErp changes it.
     */
    private byte  idnExportadoErp       =   0x00;     
    private String codigoErp;
    private long wsVersao;
    
    public ViagemMotivo(){
        
    }
        
    /**
     * Returns whatever setIdViagemMotivo or setPK stored last.
     */
    public long getPK() {
        return getIdViagemMotivo();
    }

    
    public void setPK(long pkValue) {
        setIdViagemMotivo(pkValue);
    }
    
    /**
     * @return the idViagemMotivo
     */
    public long getIdViagemMotivo() {
        return idViagemMotivo;
    }

    /**
     * @param idViagemMotivo the idViagemMotivo to set
     */
    public void setIdViagemMotivo(long idViagemMotivo) {
        this.idViagemMotivo = idViagemMotivo;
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

    /**
     * @return the motivo
     */
    public Motivo getMotivo() {
        return motivo;
    }

    /**
     * @param motivo the motivo to set
     */
    public void setMotivo(Motivo motivo) {
        this.motivo = motivo;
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
