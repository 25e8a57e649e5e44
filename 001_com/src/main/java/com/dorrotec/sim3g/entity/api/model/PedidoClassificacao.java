/*
 * Holds one audited row linking a Pedido to a TipoClassificacaoPedido and a ClassificacaoPedido,
 * plus codigoERP and wsVersao, all through plain accessors. getPK/setPK map the IPrimaryKey
 * contract onto idPedidoClassificacao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PedidoClassificacao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idPedidoClassificacao;
	private Pedido pedido;
	/**
	 * The two classification references are set separately, and nothing here relates one to the
	 * other.
	 */
	private TipoClassificacaoPedido tipoClassificacaoPedido;
	private ClassificacaoPedido classificacaoPedido;
	private String codigoERP;
	private long wsVersao;

	public long getIdPedidoClassificacao() {
		return this.idPedidoClassificacao;
	}

	public void setIdPedidoClassificacao(final long idPedidoClassificacao) {
		this.idPedidoClassificacao = idPedidoClassificacao;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public TipoClassificacaoPedido getTipoClassificacaoPedido() {
		return this.tipoClassificacaoPedido;
	}

	public void setTipoClassificacaoPedido(final TipoClassificacaoPedido tipoClassificacaoPedido) {
		this.tipoClassificacaoPedido = tipoClassificacaoPedido;
	}

	public ClassificacaoPedido getClassificacaoPedido() {
		return this.classificacaoPedido;
	}

	public void setClassificacaoPedido(final ClassificacaoPedido classificacaoPedido) {
		this.classificacaoPedido = classificacaoPedido;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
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
		return this.idPedidoClassificacao;
	}

	@Override
	public void setPK(final long pkValue) {
		this.idPedidoClassificacao = pkValue;
	}
}
