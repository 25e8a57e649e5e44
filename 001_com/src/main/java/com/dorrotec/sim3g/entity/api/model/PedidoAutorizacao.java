/*
 * Holds one audited authorization record linking a Pedido, a PedidoProduto and the Usuario stored
 * as usuarioAutorizador. It also keeps a chave/contraChave text pair, an etapaAutorizacao, an
 * observacao, and the moment split into a Date plus a text hour. Each instance field has a plain
 * accessor with no checks, and getPK/setPK map the IPrimaryKey contract onto idPedidoAutorizacao.
 * The nested EtapaAutorizacao supplies INICIO and FIM as String constants whose name matches
 * etapaAutorizacao, though that field accepts any text.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PedidoAutorizacao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idPedidoAutorizacao;
	private Pedido pedido;
	private Usuario usuarioAutorizador;
	private String etapaAutorizacao;
	private String observacao;
	private String chave;
	/**
	 * chave and contraChave are stored independently. Nothing in this class derives one from the
	 * other or compares them.
	 */
	private String contraChave;
	private Date dataAutorizacao;
	/**
	 * The hour is text separate from dataAutorizacao, and each is set on its own.
	 */
	private String horaAutorizacao;
	/**
	 * pedidoProduto sits beside pedido, and no check here ties the two references together.
	 */
	private PedidoProduto pedidoProduto;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdPedidoAutorizacao();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdPedidoAutorizacao(pkValue);
	}

	public long getIdPedidoAutorizacao() {
		return this.idPedidoAutorizacao;
	}

	public void setIdPedidoAutorizacao(final long idPedidoAutorizacao) {
		this.idPedidoAutorizacao = idPedidoAutorizacao;
	}

	public Date getDataAutorizacao() {
		return this.dataAutorizacao;
	}

	public void setDataAutorizacao(final Date dataAutorizacao) {
		this.dataAutorizacao = dataAutorizacao;
	}

	public String getHoraAutorizacao() {
		return this.horaAutorizacao;
	}

	public void setHoraAutorizacao(final String horaAutorizacao) {
		this.horaAutorizacao = horaAutorizacao;
	}

	public String getChave() {
		return this.chave;
	}

	public void setChave(final String chave) {
		this.chave = chave;
	}

	public String getContraChave() {
		return this.contraChave;
	}

	public void setContraChave(final String contraChave) {
		this.contraChave = contraChave;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(final String observacao) {
		this.observacao = observacao;
	}

	public String getEtapaAutorizacao() {
		return this.etapaAutorizacao;
	}

	public void setEtapaAutorizacao(final String etapaAutorizacao) {
		this.etapaAutorizacao = etapaAutorizacao;
	}


	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(final Pedido pedido) {
		this.pedido = pedido;
	}

	public PedidoProduto getPedidoProduto() {
		return this.pedidoProduto;
	}

	public void setPedidoProduto(final PedidoProduto pedidoProduto) {
		this.pedidoProduto = pedidoProduto;
	}

	public Usuario getUsuarioAutorizador() {
		return this.usuarioAutorizador;
	}

	public void setUsuarioAutorizador(final Usuario usuarioAutorizador) {
		this.usuarioAutorizador = usuarioAutorizador;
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

	public static class EtapaAutorizacao {
		public static final String INICIO = "INICIO";
		public static final String FIM = "FIM";
	}

}
