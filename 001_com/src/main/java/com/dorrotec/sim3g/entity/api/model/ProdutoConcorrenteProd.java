/*
 * Links a Produto to a ProdutoConcorrente. The record carries a flag exposed through IIdnAtivo, an
 * external code and a version number, and Envers audits its changes. getPK and setPK forward to
 * the id accessors, so the generic key and idProdutoConcorrenteProd always hold the same value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoConcorrenteProd implements IPrimaryKey, IIdnAtivo{
	
	private static final long serialVersionUID = 1L;
	
	private long idProdutoConcorrenteProd;
	private Produto produto;
	private ProdutoConcorrente produtoConcorrente;
	/**
	 * Starts at 1, so a newly built link carries that flag value until setIdnAtivo changes it. The
	 * byte type accepts any value, and nothing here limits it to 0 or 1.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return this.getIdProdutoConcorrenteProd();
	}

	public void setPK(long pkValue) {
		this.setIdProdutoConcorrenteProd(pkValue);
	}
	
	public long getIdProdutoConcorrenteProd() {
		return idProdutoConcorrenteProd;
	}

	public void setIdProdutoConcorrenteProd(long idProdutoConcorrenteProd) {
		this.idProdutoConcorrenteProd = idProdutoConcorrenteProd;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public ProdutoConcorrente getProdutoConcorrente() {
		return produtoConcorrente;
	}

	public void setProdutoConcorrente(ProdutoConcorrente produtoConcorrente) {
		this.produtoConcorrente = produtoConcorrente;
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
