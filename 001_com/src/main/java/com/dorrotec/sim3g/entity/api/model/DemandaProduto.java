package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Join entity between a Demanda and a Produto. Envers records a revision for each change.
 */
@Audited
public class DemandaProduto implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;

	private long idDemandaProduto;
	private String codigoERP;
	/**
	 * setDemanda does not add this row to Demanda.getDemandaProdutoList. Both sides have to be set
	 * separately.
	 */
	private Demanda demanda;
	private Produto produto;
	private long wsVersao;
	
	
	/**
	 * This is always the same value as idDemandaProduto.
	 */
	@Override
	public long getPK() {
		return getIdDemandaProduto();
	}

	@Override
	public void setPK(long pkValue) {
		setIdDemandaProduto(pkValue);
	}
	
    public long getIdDemandaProduto() {
    	return idDemandaProduto;
    }
	
	public void setIdDemandaProduto( long value ) {
		this.idDemandaProduto = value;
	}
    
	public Demanda getDemanda() {
		return demanda;
	}
	
	public void setDemanda( Demanda value ) {
		this.demanda = value;
	}
	
	public Produto getProduto() {
		return produto;
	}
	
	public void setProduto( Produto value ) {
		this.produto = value;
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
