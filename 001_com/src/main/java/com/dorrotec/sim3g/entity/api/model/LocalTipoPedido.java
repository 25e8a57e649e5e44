/*
 * Holds one audited record that links a Local to a TipoPedido, with references to a second Local,
 * segment, tipology and user, plus an ERP code, a default flag, a version number and a minimum
 * value. Fields are set and read without validation. The class implements only IPrimaryKey, so its
 * idnPadrao accessors are ordinary methods rather than interface implementations.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class LocalTipoPedido implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private long idLocalTipoPedido;
	private Local local;
	private Local localFilial;
	private Segmento segmento;
	private TipoPedido tipoPedido;
	private Tipologia tipologia;
	private Usuario usuario;
	private long wsVersao;
	/**
	 * Starts at 0 until setIdnPadrao is called.
	 */
	private byte idnPadrao = 0;
	/**
	 * A BigDecimal that stays null until set, so callers of getValorMinimo must handle null; no
	 * scale or sign is enforced here.
	 */
	private BigDecimal valorMinimo;

	public long getIdLocalTipoPedido() {
		return idLocalTipoPedido;
	}

	public void setIdLocalTipoPedido(long idLocalTipoPedido) {
		this.idLocalTipoPedido = idLocalTipoPedido;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Tipologia getTipologia() {
		return tipologia;
	}

	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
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

	@Override
	public long getPK() {
		// Delegates to getIdLocalTipoPedido, and setPK delegates to setIdLocalTipoPedido, so both
		// key paths share one field.
		return getIdLocalTipoPedido();
	}

	@Override
	public void setPK(long idLocalTipoPedido) {
		this.setIdLocalTipoPedido(idLocalTipoPedido);
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

}
