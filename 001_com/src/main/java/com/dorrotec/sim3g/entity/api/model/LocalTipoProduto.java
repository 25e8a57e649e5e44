/*
 * Holds one audited record tying a Local to a TipoProduto and a partner, with an ERP code and a
 * version number but no flag fields. Every accessor stores or returns its field unchanged.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the LocalTipoProduto database table.
 * 
 */
@Audited
public class LocalTipoProduto implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	/**
	 * Primitive key, 0 until assigned.
	 */
	private long idLocalTipoProduto;

	private Local local;

	private Parceiro parceiro;

	private TipoProduto tipoProduto;

	/**
	 * 0 until set; it is only stored and returned.
	 */
	private long wsVersao;

	public long getIdLocalTipoProduto() {
		return this.idLocalTipoProduto;
	}

	public void setIdLocalTipoProduto(long idLocalTipoProduto) {
		this.idLocalTipoProduto = idLocalTipoProduto;
	}

	public TipoProduto getTipoProduto() {
		return this.tipoProduto;
	}

	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@Override
	public long getPK() {
		// Routes through the named getter, so getPK and getIdLocalTipoProduto agree; likewise
		// setPK(5) makes getIdLocalTipoProduto() return 5.
		return this.getIdLocalTipoProduto();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdLocalTipoProduto(pkValue);
	}

}
