/*
 * Audited lookup for a productivity metric: a description exposed through IDescricao plus an ordem
 * number, keyed by idProdutividadeMetrica through the IPrimaryKey getPK and setPK pair.
 * ProdutividadeItem points to it to say which metric a stored value belongs to.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutividadeMetrica implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idProdutividadeMetrica;
	private String descricao;
	/**
	 * Primitive long, so a metric whose order was never set reads as 0, the same as any other left
	 * unset, and nothing here keeps these values unique.
	 */
	private long ordem;
	private String codigoERP;
	private long wsVersao;
	
	@Override
	public long getPK() {
		return getIdProdutividadeMetrica();
	}

	@Override
	public void setPK(long pkValue) {
		setIdProdutividadeMetrica(pkValue);
	}
	
	public long getIdProdutividadeMetrica() {
		return idProdutividadeMetrica;
	}
	
	public void setIdProdutividadeMetrica(long idProdutividadeMetrica) {
		this.idProdutividadeMetrica = idProdutividadeMetrica;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getOrdem() {
		return ordem;
	}
	
	public void setOrdem(long ordem) {
		this.ordem = ordem;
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
