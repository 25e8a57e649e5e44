/*
 * Links one Usuario to one TipoProduto and carries an idnPadrao flag exposed through IIdnPadrao,
 * plus codigoERP and wsVersao, under Hibernate Envers auditing. getPK and setPK delegate to the
 * idUsuarioTipoProduto accessors, so generic IPrimaryKey code and typed code share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioTipoProduto implements IPrimaryKey, IIdnPadrao {

	private Usuario usuario;
	private long idUsuarioTipoProduto;
	private String codigoERP;
	private TipoProduto tipoProduto;
	private long wsVersao;
	/**
	 * Set explicitly to 0, the same as the byte default, so a new instance reports 0 from
	 * getIdnPadrao until setIdnPadrao is called. The setter accepts any byte without checking a
	 * range.
	 */
	private byte idnPadrao = 0;

	@Override
	public long getPK() {
		return getIdUsuarioTipoProduto();
	}

	@Override
	public void setPK(long pkValue) {
		setIdUsuarioTipoProduto(pkValue);
	}

	public long getIdUsuarioTipoProduto() {
		return idUsuarioTipoProduto;
	}
	public void setIdUsuarioTipoProduto(long idUsuarioTipoProduto) {
		this.idUsuarioTipoProduto = idUsuarioTipoProduto;
	}
	public Usuario getUsuario() {
		return usuario;
	}
	
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public TipoProduto getTipoProduto() {
		return tipoProduto;
	}
	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	@Override
	public byte getIdnPadrao() {
		return idnPadrao;
	}
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
