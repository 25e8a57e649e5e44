/*
 * Holds one audited link between a Pedido, one of its PedidoProduto lines, an OrdemProducao and a
 * Produto, with a quantidade. The class is a field holder only. getPK/setPK forward to the id
 * accessors, and Envers records each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class PedidoOrdemProducao implements IPrimaryKey {

	/**
	 * Keep this value fixed to stay compatible with serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id reads 0 until it is assigned.
	 */
	private long idPedidoOrdemProducao;

	/**
	 * The produto, pedido and pedidoProduto references are set independently. Nothing here checks
	 * that the PedidoProduto belongs to the Pedido or refers to the same Produto.
	 */
	private Produto produto;

	/**
	 * The quantity is stored as given, and null, zero and negative values are not rejected.
	 */
	private BigDecimal quantidade;

	private Pedido pedido;

	private PedidoProduto pedidoProduto;

	private OrdemProducao ordemProducao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * This delegates to getIdPedidoOrdemProducao. setPK(15) makes that getter return 15.
	 */
	public long getPK() {
		return getIdPedidoOrdemProducao();
	}

	public void setPK(long idPedidoOrdemProducao) {
		this.setIdPedidoOrdemProducao(idPedidoOrdemProducao);
	}

	public long getIdPedidoOrdemProducao() {
		return this.idPedidoOrdemProducao;
	}

	public void setIdPedidoOrdemProducao(long idPedidoOrdemProducao) {
		this.idPedidoOrdemProducao = idPedidoOrdemProducao;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public PedidoProduto getPedidoProduto() {
		return this.pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto) {
		this.pedidoProduto = pedidoProduto;
	}

	public OrdemProducao getOrdemProducao() {
		return this.ordemProducao;
	}

	public void setOrdemProducao(OrdemProducao ordemProducao) {
		this.ordemProducao = ordemProducao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * The field defaults to 0 on a new instance.
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
