/*
 * Associates an AtendimentoRuptura with a TipoProdutoRuptura, carrying codigoERP and wsVersao, and
 * Envers audits it. getPK and setPK touch idAtendimentoTipoRuptura directly, so they always agree
 * with the named id accessors. Nothing here checks that tipoProdutoRuptura matches the one held by
 * the linked AtendimentoRuptura, because the two references are set independently.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoTipoRuptura implements IPrimaryKey{

	private static final long serialVersionUID = 1L;	
	/**
	 * Starts at 0 for a new instance until an id is assigned through either setter.
	 */
	private long idAtendimentoTipoRuptura;

	private AtendimentoRuptura atendimentoRuptura;

	private TipoProdutoRuptura tipoProdutoRuptura;
	
	private String codigoERP;
	
	private long wsVersao;	
	
	public long getPK() {
		return idAtendimentoTipoRuptura;
	}

	public void setPK(long pkValue) {
		idAtendimentoTipoRuptura=pkValue;
	}	
	
	public AtendimentoTipoRuptura() {
		super();
	}

	public long getIdAtendimentoTipoRuptura() {
		return idAtendimentoTipoRuptura;
	}

	public void setIdAtendimentoTipoRuptura(long idAtendimentoTipoRuptura) {
		this.idAtendimentoTipoRuptura = idAtendimentoTipoRuptura;
	}

	public AtendimentoRuptura getAtendimentoRuptura() {
		return atendimentoRuptura;
	}

	public void setAtendimentoRuptura(AtendimentoRuptura atendimentoRuptura) {
		this.atendimentoRuptura = atendimentoRuptura;
	}

	public TipoProdutoRuptura getTipoProdutoRuptura() {
		return tipoProdutoRuptura;
	}

	public void setTipoProdutoRuptura(TipoProdutoRuptura tipoProdutoRuptura) {
		this.tipoProdutoRuptura = tipoProdutoRuptura;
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
