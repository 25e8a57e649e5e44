/*
 * Holds one audited record tying a CampanhaDesconto to a Pedido, with quantidadeCampanha and
 * percentualCampanha as BigDecimal values plus an ERP code and a version number. Nothing is
 * derived between the two numbers; each is stored exactly as it is set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class CampDescPedido implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idCampDescPedido;
	/**
	 * Both BigDecimal fields start as null. Use compareTo when comparing them, since equals treats
	 * 10 and 10.0 as different values.
	 */
	private BigDecimal quantidadeCampanha;
	private BigDecimal percentualCampanha;
	private CampanhaDesconto campanhaDesconto;
	/**
	 * Stored as the object reference passed in, so changes made to that Pedido elsewhere show
	 * through this getter.
	 */
	private Pedido pedido;
	private String codigoERP;
	private long wsVersao;

	public CampDescPedido() {

	}

	/**
	 * Routes through getIdCampDescPedido, so an override of that getter also changes the primary
	 * key value.
	 */
	@Override
	public long getPK() {
		return this.getIdCampDescPedido();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdCampDescPedido(pkValue);
	}

	public long getIdCampDescPedido() {
		return idCampDescPedido;
	}

	public void setIdCampDescPedido(long idCampDescPedido) {
		this.idCampDescPedido = idCampDescPedido;
	}

	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public BigDecimal getQuantidadeCampanha() {
		return quantidadeCampanha;
	}

	public void setQuantidadeCampanha(BigDecimal quantidadeCampanha) {
		this.quantidadeCampanha = quantidadeCampanha;
	}

	public BigDecimal getPercentualCampanha() {
		return percentualCampanha;
	}

	public void setPercentualCampanha(BigDecimal percentualCampanha) {
		this.percentualCampanha = percentualCampanha;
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
