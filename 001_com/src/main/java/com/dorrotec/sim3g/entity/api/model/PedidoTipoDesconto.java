/*
 * Links a Pedido to a TipoDesconto with a percentual, an ERP code and a wsVersao, under Hibernate
 * Envers auditing. It is a plain bean with no logic beyond field access.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class PedidoTipoDesconto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idPedidoTipoDesconto;
	private TipoDesconto tipoDesconto;
	private Pedido pedido;
	/**
	 * Kept as BigDecimal so the percentage keeps exact decimal digits; it stays null until set.
	 */
	private BigDecimal percentual;
	private String codigoERP;
	private long wsVersao;


	/**
	 * Routed through the id getter and setter, so overriding either id accessor also changes what
	 * getPK and setPK do.
	 */
	public long getPK() {
		return this.getIdPedidoTipoDesconto();
	}

	public void setPK(final long pkValue) {
		this.setIdPedidoTipoDesconto(pkValue);

	}

	public long getIdPedidoTipoDesconto() {
		return this.idPedidoTipoDesconto;
	}

	public void setIdPedidoTipoDesconto(final long idPedidoTipoDesconto) {
		this.idPedidoTipoDesconto = idPedidoTipoDesconto;
	}

	public TipoDesconto getTipoDesconto() {
		return this.tipoDesconto;
	}

	public void setTipoDesconto(final TipoDesconto tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(final Pedido pedido) {
		this.pedido = pedido;
	}

	public BigDecimal getPercentual() {
		return this.percentual;
	}

	public void setPercentual(final BigDecimal percentual) {
		this.percentual = percentual;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
