/*
 * Mutable record audited by Hibernate Envers that holds an id, descricao, sglTipoNotaFiscal,
 * codigoERP, an active flag, wsVersao and two raw lists of related rows. Both list getters carry
 * @NotAudited, so Envers leaves those collections out of its revisions. getPK and setPK delegate
 * to the idTipoNotaFiscal accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoNotaFiscal implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idTipoNotaFiscal;
	private String descricao;
	private String sglTipoNotaFiscal;
	/**
	 * Starts at 1. Only a primitive setter exists, so passing a Byte that holds null throws
	 * NullPointerException on unboxing.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	/**
	 * Both lists stay null until a setter assigns them. No add helper creates them on demand,
	 * unlike addLimiteCredito in TipoLimiteCredito.
	 */
	private List notaFiscalList;
	private List notaFiscalProdutoList;
	private long wsVersao;		

	/**
	 * Delegates to getIdTipoNotaFiscal, so the key has a single storage field.
	 */
	public long getPK() {
		return this.getIdTipoNotaFiscal();
	}
	
	public void setPK(long pkValue) {
		this.setIdTipoNotaFiscal(pkValue);		
	}
	
	public long getIdTipoNotaFiscal() {
		return this.idTipoNotaFiscal;
	}

	public void setIdTipoNotaFiscal(long _idTipoNotaFiscal) {
		this.idTipoNotaFiscal = _idTipoNotaFiscal;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}
	
	public void setIdnAtivo(byte _idnAtivo) {
		this.idnAtivo = _idnAtivo;
	}	

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String _descricao) {
		this.descricao = _descricao;
	}

	public String getSglTipoNotaFiscal() {
		return sglTipoNotaFiscal;
	}

	public void setSglTipoNotaFiscal(String sglTipoNotaFiscal) {
		this.sglTipoNotaFiscal = sglTipoNotaFiscal;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Excludes this collection from Envers auditing. The setter stores the list it is given by
	 * reference, so later changes made through the caller's reference are visible here.
	 */
	@NotAudited
	public List getNotaFiscalList() {
		return notaFiscalList;
	}

	public void setNotaFiscalList(List notaFiscalList) {
		this.notaFiscalList = notaFiscalList;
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
	 * @return the notaFiscalProdutoList
	 */
	@NotAudited
	public List getNotaFiscalProdutoList() {
		return notaFiscalProdutoList;
	}

	/**
	 * @param notaFiscalProdutoList the notaFiscalProdutoList to set
	 */
	public void setNotaFiscalProdutoList(List notaFiscalProdutoList) {
		this.notaFiscalProdutoList = notaFiscalProdutoList;
	}
}
