/*
 * Stores a record binding a Local to a TipoCobranca, alongside references to a Usuario, a
 * Segmento, a Parceiro and a filial Local, with a default flag, an ERP code and a wsVersao number.
 * Key access through getPK and setPK goes through the idLocalTipoCobranca accessors, and
 * getIdnPadrao serves the IIdnPadrao interface.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers writes an audit revision of these mapped fields on each persisted change, so the history
 * grows with every update.
 */
@Audited
public class LocalTipoCobranca implements IPrimaryKey, IIdnPadrao   {

	private static final long serialVersionUID = 1L;
	private long idLocalTipoCobranca;
    private Local local;
    private TipoCobranca tipoCobranca;
    private Usuario usuario;
    private Segmento segmento;
    /**
     * Explicitly 0, the same value Java would give. getIdnPadrao returns it unchanged, so
     * IIdnPadrao callers receive the raw byte with no mapping.
     */
    private byte idnPadrao = 0;
    private String codigoERP;
    private Parceiro parceiro;
    /**
     * Separate from local; the class keeps both and never copies one into the other.
     */
    private Local localFilial;
    private long wsVersao;
    
    public long getIdLocalTipoCobranca() {
        return idLocalTipoCobranca;
    }
    
    public void setIdLocalTipoCobranca(long idLocalTipoCobranca) {
        this.idLocalTipoCobranca = idLocalTipoCobranca;
    }
    
    public Local getLocal() {
        return local;
    }
    
    public void setLocal(Local local) {
        this.local = local;
    }
    
    public TipoCobranca getTipoCobranca() {
        return tipoCobranca;
    }
    
    public void setTipoCobranca(TipoCobranca tipoCobranca) {
        this.tipoCobranca = tipoCobranca;
    }
    
    public Usuario getUsuario() {
        return usuario;
    }
    
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
    
    public Segmento getSegmento() {
        return segmento;
    }
    
    public void setSegmento(Segmento segmento) {
        this.segmento = segmento;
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
		return this.getIdLocalTipoCobranca();
	}

    
    @Override
	public void setPK(long pkValue) {
		// Routes through the setter so both key paths share one field: setPK(12) then
		// getIdLocalTipoCobranca() gives 12.
		this.setIdLocalTipoCobranca(pkValue);
		
	}

	/**
	 * @return the localFilial
	 */
	public Local getLocalFilial() {
		return localFilial;
	}

	/**
	 * @param localFilial the localFilial to set
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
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
    

}
