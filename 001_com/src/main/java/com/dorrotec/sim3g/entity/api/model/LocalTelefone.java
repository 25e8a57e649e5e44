/*
 * Stores a telephone entry tied to a Local and a Parceiro. It holds the number as text, a
 * TipoTelefone, an operator name, remarks, a default flag, ERP integration fields (code, export
 * flag, integration remark) and a wsVersao number. getPK and setPK delegate to the idLocalTelefone
 * accessors, and getIdnPadrao fulfils IIdnPadrao. Values pass through unchanged; nothing here
 * validates or formats the number.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalTelefone implements IPrimaryKey, IIdnPadrao {

	private static final long serialVersionUID = 1L;
	private long idLocalTelefone;
    private Local local;
    private Parceiro parceiro;
    private TipoTelefone tipoTelefone;
    /**
     * Kept as a String, so leading zeros and symbols survive; no format is enforced here.
     */
    private String telefone;
    private String observacao;
    /**
     * No initializer is written here, unlike in LocalSegmento or LocalTipoCobranca, but a byte
     * field still starts at 0. A new instance therefore reports the same default as those classes
     * with an explicit = 0.
     */
    private byte idnPadrao;
    private String operadora;
    private String codigoERP;
    /**
     * A byte flag whose meaning is not fixed in this class; it starts at 0 and changes only
     * through setIdnExportadoErp.
     */
    private byte idnExportadoErp;
    /**
     * Free text stored beside the export flag; nothing here writes it automatically.
     */
    private String observacaoIntegracao;
    private long wsVersao;
    
	@Override
	public void setPK(long pkValue) {
		this.setIdLocalTelefone(pkValue);
		
	}
	@Override
	public long getPK() {

		return this.getIdLocalTelefone();
	}
    

    
	public long getIdLocalTelefone() {
        return idLocalTelefone;
    }
    
    public void setIdLocalTelefone(long idLocalTelefone) {
        this.idLocalTelefone = idLocalTelefone;
    }
    
    public String getTelefone() {
        return telefone;
    }
    
    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }
    
    public String getObservacao() {
        return observacao;
    }
    
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    

    public byte getIdnPadrao() {
        return idnPadrao;
    }
    
    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }
    
    public String getOperadora() {
        return operadora;
    }
    
    public void setOperadora(String operadora) {
        this.operadora = operadora;
    }

    public Local getLocal() {
        return local;
    }
    
    public void setLocal(Local local) {
        this.local = local;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }
    
    public TipoTelefone getTipoTelefone() {
        return tipoTelefone;
    }
    
    public void setTipoTelefone(TipoTelefone tipoTelefone) {
        this.tipoTelefone = tipoTelefone;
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
	/**
	 * @return the idnExportadoErp
	 */
	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}
	/**
	 * @param idnExportadoErp the idnExportadoErp to set
	 */
	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}
	/**
	 * @return the observacaoIntegracao
	 */
	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}
	/**
	 * @param observacaoIntegracao the observacaoIntegracao to set
	 */
	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

}
