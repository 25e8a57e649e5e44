/*
 * Stores a link between a Local and a Segmento, together with references to a Parceiro and a
 * Usuario, a default flag, an ERP code and a wsVersao number. getPK and setPK go through the
 * idLocalSegmento accessors, so the key reads the same either way. Any logic later put in those
 * accessors also applies to key access.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalSegmento implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idLocalSegmento;
    private Local local;
    private Segmento segmento;
    private Parceiro parceiro;
    private Usuario usuario;
    /**
     * Starts as 0 before any setter runs. Being a byte, it only holds -128 to 127, and nothing
     * here limits it further.
     */
    private byte idnPadrao = 0;
    private String codigoERP;
    private long wsVersao;

    public long getIdLocalSegmento() {
        return idLocalSegmento;
    }
    
    public void setIdLocalSegmento(long idLocalSegmento) {
        this.idLocalSegmento = idLocalSegmento;
    }
    
    public Local getLocal() {
        return local;
    }
    
    public void setLocal(Local local) {
        this.local = local;
    }
    
    public Segmento getSegmento() {
        return segmento;
    }
    
    public void setSegmento(Segmento segmento) {
        this.segmento = segmento;
    }
    
    public Parceiro getParceiro() {
        return parceiro;
    }
    
    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }
    
    public Usuario getUsuario() {
        return usuario;
    }
    
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
    
    public byte getIdnPadrao() {
        return idnPadrao;
    }
 
    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    
	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}


	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}


    @Override
	public long getPK() {
		return this.getIdLocalSegmento();
	}

    @Override
	public void setPK(long pkValue) {
		// Delegating keeps a single field as the key: setPK(5) makes getIdLocalSegmento() return
		// 5.
		this.setIdLocalSegmento(pkValue);
		
	}
    
    

}
