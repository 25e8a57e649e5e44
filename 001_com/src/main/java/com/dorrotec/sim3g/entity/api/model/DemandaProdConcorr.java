/*
 * Links one Demanda to one ProdutoConcorrente as an Envers-audited record, carrying its own id, an
 * ERP code and a web-service version. The IPrimaryKey methods delegate to the id accessors, so
 * generic key handling and direct id access read and write the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class DemandaProdConcorr implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;
	
	private long idDemandaProdConcorr;
	private Demanda demanda;
	private ProdutoConcorrente produtoConcorrente;
	private String codigoERP;
	/**
	 * Stays 0 until setWsVersao is called, since it is a primitive long.
	 */
	private long wsVersao;
	
	/**
	 * Going through the id accessors keeps getPK and setPK tied to them, so a change made there
	 * applies to both.
	 */
	@Override
	public long getPK() {
		return getIdDemandaProdConcorr();
	}

	@Override
	public void setPK(long pkValue) {
		setIdDemandaProdConcorr(pkValue);
	}
	
	public long getIdDemandaProdConcorr() {
		return idDemandaProdConcorr;
	}
	
	public void setIdDemandaProdConcorr( long value ) {
		this.idDemandaProdConcorr = value;
	}
	
	public Demanda getDemanda() {
		return demanda;
	}
	
	public void setDemanda( Demanda value ) {
		this.demanda = value;
	}
	
	public ProdutoConcorrente getProdutoConcorrente() {
		return produtoConcorrente;
	}
	
	public void setProdutoConcorrente( ProdutoConcorrente value ) {
		this.produtoConcorrente = value;
	}

	/**
	 * Retorna o código ERP
	 * @return
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Atribui o código ERP
	 * @param value
	 */
	public void setCodigoERP( String value ) {
		this.codigoERP = value;
	}

	/**
	 * Retorna a versão para o WS
	 * @return
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Atribui a versão para o WS
	 * @param value
	 */
	public void setWsVersao( long value ) {
		this.wsVersao = value;
	}
	
}
