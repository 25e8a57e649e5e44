/*
 * Keeps an audited category record with a description and an idnAtivo byte flag under a long id.
 * getPK/setPK delegate to the id accessors and getDescricao serves IDescricao. MarcadorIcone
 * refers to instances of this class through its marcadorCategoria field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MarcadorCategoria implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;
	private long idMarcadorCategoria;
    private String codigoERP;
    private long wsVersao;
    private String descricao;
    /**
     * Has no initializer, so a new instance starts with idnAtivo 0 until setIdnAtivo is called.
     */
    private byte idnAtivo;

    @Override
    public long getPK() {
        return getIdMarcadorCategoria();
    }

    @Override
    public void setPK(long pk) {
        setIdMarcadorCategoria(pk);
    }

    public long getIdMarcadorCategoria() {
        return idMarcadorCategoria;
    }

    
    public void setIdMarcadorCategoria(long idMarcadorCategoria) {
        this.idMarcadorCategoria = idMarcadorCategoria;
    }

    @Override
    public String getDescricao() {
    	return descricao;
    }

    public void setDescricao(String descricao) {
    	this.descricao = descricao;
    }
    
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
    	this.idnAtivo = idnAtivo;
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
