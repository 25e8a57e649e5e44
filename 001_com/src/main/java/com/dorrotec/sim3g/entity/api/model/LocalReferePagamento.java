/*
 * Holds one stored row that ties a ReferenciaPagamento to a Segmento, a Local and a Parceiro,
 * along with an ERP code and a wsVersao number, each with its own getter and setter. The row's key
 * lives in idLocalReferePagamento. getPK and setPK read and write that field directly, so both
 * access paths always show the same value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision of this object's mapped fields each time Hibernate persists a change,
 * so adding or renaming a field here also changes what the audit history holds.
 */
@Audited
public class LocalReferePagamento implements IPrimaryKey {
	
	private static final long serialVersionUID = 5722755865075270093L;
	
	/**
	 * Stays 0 until set through setIdLocalReferePagamento or setPK; for example, setPK(7) makes
	 * getIdLocalReferePagamento() return 7.
	 */
	private long idLocalReferePagamento;
    private ReferenciaPagamento referenciaPagamento;
    private Segmento segmento;
    private Local local;
    private Parceiro parceiro;
    private String codigoERP;
    /**
     * A plain number with no logic here; it starts at 0 and changes only through setWsVersao.
     */
    private long wsVersao;
  	
    public long getIdLocalReferePagamento() {
        return idLocalReferePagamento;
    }
    
    public void setIdLocalReferePagamento(long idLocalReferePagamento) {
        this.idLocalReferePagamento = idLocalReferePagamento;
    }
    
    public ReferenciaPagamento getReferenciaPagamento() {
        return referenciaPagamento;
    }
    
    public void setReferenciaPagamento(ReferenciaPagamento referenciaPagamento) {
        this.referenciaPagamento = referenciaPagamento;
    }
    
    public Segmento getSegmento() {
        return segmento;
    }
    
    public void setSegmento(Segmento segmento) {
        this.segmento = segmento;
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

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    
    @Override
	public long getPK() {
		return this.idLocalReferePagamento;
	}

    @Override
	public void setPK(long pkValue) {
    	this.idLocalReferePagamento = pkValue;
		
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
}
