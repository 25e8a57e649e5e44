/*
 * Links a fiscal transaction to its order type, its invoice type and its CFOP, next to its code,
 * ERP code, description and operation sigla. It is an Envers-audited Hibernate bean and has no
 * idnAtivo flag. getPK and setPK go through the idTransacaoFiscal accessors, so both pairs always
 * agree.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TransacaoFiscal implements IPrimaryKey, IDescricao {
	
	private static final long serialVersionUID = 1L;
	
	private String codigo;
	
	private String codigoERP;
	
	private String descricao;
	
	private long idTransacaoFiscal;
	
	private String sglOperacao;
	
	private TipoNotaFiscal tipoNotaFiscal;
	
	private TipoPedido tipoPedido;
	
	/**
	 * This field has the same name as its type, CFOP. In an expression the simple name resolves to
	 * this field, so the type is meant only where Java expects a type.
	 */
	private CFOP CFOP;
	
	private long wsVersao;
	
	@Override
	public long getPK() {
		return getIdTransacaoFiscal();
	}
	
	@Override
	public void setPK(long pkValue) {
		setIdTransacaoFiscal(pkValue);
	}

	public long getIdTransacaoFiscal() {
		return idTransacaoFiscal;
	}

	public void setIdTransacaoFiscal(long idTransacaoFiscal) {
		this.idTransacaoFiscal = idTransacaoFiscal;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglOperacao() {
		return sglOperacao;
	}

	public void setSglOperacao(String sglOperacao) {
		this.sglOperacao = sglOperacao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public TipoNotaFiscal getTipoNotaFiscal() {
		return tipoNotaFiscal;
	}

	public void setTipoNotaFiscal(TipoNotaFiscal tipoNotaFiscal) {
		this.tipoNotaFiscal = tipoNotaFiscal;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public CFOP getCFOP() {
		return CFOP;
	}

	public void setCFOP(CFOP cFOP) {
		// Without this., CFOP still refers to the field, because the parameter is spelled cFOP and
		// does not shadow it.
		CFOP = cFOP;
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
