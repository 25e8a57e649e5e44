package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so each persisted change to this tracking record is kept as a revision.
 */
@Audited
public class Rastreamento implements IPrimaryKey{
	private static final long serialVersionUID = 1L;

	private long idRastreamento;
	private Pedido pedido;
	/**
	 * numeroPedido is held apart from pedido. Setting the order does not fill this number, and
	 * setting the number does not change the order.
	 */
	private String numeroPedido;
	/**
	 * aprovacaoPedido through statusPedido are plain strings with no checked set of values. Each
	 * setter changes only its own field, so nothing keeps them consistent with one another.
	 */
	private String aprovacaoPedido;
	private String pedidoReprovado;
	private String embarque;
	private String transporte;
	private String entrega;
	private String statusPedido;
	private String codigoERP;
	private long wsVersao;

	/**
	 * @return the idRastreamento
	 */
	public long getIdRastreamento() {
		return this.idRastreamento;
	}

	/**
	 * @param idRastreamento
	 *            the idRastreamento to set
	 */
	public void setIdRastreamento(long idRastreamento) {
		this.idRastreamento = idRastreamento;
	}

	/**
	 * @return the pedido
	 */
	public Pedido getPedido() {
		return this.pedido;
	}

	/**
	 * @param pedido
	 *            the pedido to set
	 */
	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	/**
	 * @return the numeroPedido
	 */
	public String getNumeroPedido() {
		return this.numeroPedido;
	}

	/**
	 * @param numeroPedido
	 *            the numeroPedido to set
	 */
	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	/**
	 * @return the aprovacaoPedido
	 */
	public String getAprovacaoPedido() {
		return this.aprovacaoPedido;
	}

	/**
	 * @param aprovacaoPedido
	 *            the aprovacaoPedido to set
	 */
	public void setAprovacaoPedido(String aprovacaoPedido) {
		this.aprovacaoPedido = aprovacaoPedido;
	}

	/**
	 * @return the statusPedido
	 */
	public String getStatusPedido() {
		return this.statusPedido;
	}

	/**
	 * @param statusPedido
	 *            the statusPedido to set
	 */
	public void setStatusPedido(String statusPedido) {
		this.statusPedido = statusPedido;
	}

	/**
	 * @return the pedidoReprovado
	 */
	public String getPedidoReprovado() {
		return this.pedidoReprovado;
	}

	/**
	 * @param pedidoReprovado
	 *            the pedidoReprovado to set
	 */
	public void setPedidoReprovado(String pedidoReprovado) {
		this.pedidoReprovado = pedidoReprovado;
	}

	/**
	 * @return the embarque
	 */
	public String getEmbarque() {
		return this.embarque;
	}

	/**
	 * @param embarque
	 *            the embarque to set
	 */
	public void setEmbarque(String embarque) {
		this.embarque = embarque;
	}

	/**
	 * @return the transporte
	 */
	public String getTransporte() {
		return this.transporte;
	}

	/**
	 * @param transporte
	 *            the transporte to set
	 */
	public void setTransporte(String transporte) {
		this.transporte = transporte;
	}

	/**
	 * @return the entrega
	 */
	public String getEntrega() {
		return this.entrega;
	}

	/**
	 * @param entrega
	 *            the entrega to set
	 */
	public void setEntrega(String entrega) {
		this.entrega = entrega;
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

	/**
	 * getPK and setPK delegate to idRastreamento, so both paths read and write the same field.
	 */
	@Override
	public long getPK() {
		return this.getIdRastreamento();
	}

	@Override
	public void setPK(long idRastreamento) {
		this.setIdRastreamento(idRastreamento);
	}

}
