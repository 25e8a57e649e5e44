/*
 * Records an audited pairing between two Local objects, held in local and localVinculado, under
 * its own long id. getPK and setPK delegate to the id accessors, so changing those accessors
 * changes the key behaviour too.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalVinculoLocal implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
	private long idLocalVinculoLocal;
    private String codigoERP;
    private long wsVersao;  
    /**
     * Starts at 0 for new objects. Unlike Mascara, this class does not declare IIdnPadrao, so code
     * working through that interface will not see this flag.
     */
    private byte idnPadrao = 0;
    /**
     * Both ends have the same type, and nothing here stops local and localVinculado from pointing
     * at the same Local or from being null.
     */
    private Local local;
    private Local localVinculado;

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        return getIdLocalVinculoLocal();
    }

    @Override
    public void setPK(long pk) {
        setIdLocalVinculoLocal(pk);
    }
    
    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    //GETTERS E SETTERS

    public long getIdLocalVinculoLocal() {
        return idLocalVinculoLocal;
    }

    public void setIdLocalVinculoLocal(long idLocalVinculoLocal) {
        this.idLocalVinculoLocal = idLocalVinculoLocal;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local locais) {
        this.local = locais;
    }

    public Local getLocalVinculado() {
        return localVinculado;
    }

    public void setLocalVinculado(Local locais) {
        this.localVinculado = locais;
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
