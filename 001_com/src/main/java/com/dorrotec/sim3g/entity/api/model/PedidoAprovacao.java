/*
 * Holds one audited approval record that links a Pedido, a Cota, a TipoSituacaoAprovacao, a
 * TipoAprovacao and a Usuario stored as usuarioAprovador. It also carries the approval and
 * notification moments, a percentual, a valor, several text codes and three untyped lists. Each
 * instance field has a plain getter and setter, and getPK/setPK route the IPrimaryKey contract to
 * idPedidoAprovacao. The nested EtapaAprovacao and SglOrigemAprovacao classes only supply String
 * constants; nothing in this class compares the stored fields with them. Because of @Audited,
 * Hibernate Envers records a revision each time Hibernate persists a change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class PedidoAprovacao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idPedidoAprovacao;
	private Pedido pedido;
	private Cota cota;
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	private Usuario usuarioAprovador;
	private String chave;
	/**
	 * The day is held as a Date, while the time of day is kept as separate text in horaAprovacao.
	 * The two setters store them independently, so a caller updating one must update the other.
	 */
	private Date dataAprovacao;
	private String horaAprovacao;
	/**
	 * The same Date plus text-hour split applies to the notification moment. dataNotificacao and
	 * horaNotificacao are set on their own and are not kept in step with each other here.
	 */
	private Date dataNotificacao;
	private String horaNotificacao;
	private BigDecimal percentual;
	private String observacao;
	private String sglOrigemAprovacao;
	/**
	 * sglTipoAprovacao is plain text held beside the tipoAprovacao object. Their setters are
	 * independent, and nothing in this class keeps the two in agreement.
	 */
	private String sglTipoAprovacao;
	private String etapaAprovacao;
	private TipoAprovacao tipoAprovacao;
	/**
	 * These are raw List fields with no declared element type. Their getters hand back the stored
	 * reference itself, so adding to or clearing the returned list changes this object's list. A
	 * list that was never set stays null.
	 */
	private List observacaoAprovacaoList;
	private List tipoAprovacaoControleList;
	private List pedidoProdutoAprovList;
	private String codigoERP;
	private long wsVersao;
	private java.math.BigDecimal valor;

	public long getIdPedidoAprovacao() {
		return this.idPedidoAprovacao;
	}

	public void setIdPedidoAprovacao(final long idPedidoAprovacao) {
		this.idPedidoAprovacao = idPedidoAprovacao;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(final Pedido pedido) {
		this.pedido = pedido;
	}

	public Cota getCota() {
		return this.cota;
	}

	public void setCota(final Cota cota) {
		this.cota = cota;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return this.tipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(final TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}

	public Usuario getUsuarioAprovador() {
		return this.usuarioAprovador;
	}

	public void setUsuarioAprovador(final Usuario usuarioAprovador) {
		this.usuarioAprovador = usuarioAprovador;
	}

	public Date getDataAprovacao() {
		return this.dataAprovacao;
	}

	public void setDataAprovacao(final Date dataAprovacao) {
		this.dataAprovacao = dataAprovacao;
	}

	@Deprecated
	public static class EtapaAprovacao {
		public static final String INICIO = "INICIO";
		public static final String FIM = "FIM";
	}

	public String getChave() {
		return this.chave;
	}

	public void setChave(final String chave) {
		this.chave = chave;
	}

	public String getHoraAprovacao() {
		return this.horaAprovacao;
	}

	public void setHoraAprovacao(final String horaAprovacao) {
		this.horaAprovacao = horaAprovacao;
	}

	public Date getDataNotificacao() {
		return this.dataNotificacao;
	}

	public void setDataNotificacao(final Date dataNotificacao) {
		this.dataNotificacao = dataNotificacao;
	}

	public String getHoraNotificacao() {
		return this.horaNotificacao;
	}

	public void setHoraNotificacao(final String horaNotificacao) {
		this.horaNotificacao = horaNotificacao;
	}

	public BigDecimal getPercentual() {
		return this.percentual;
	}

	public void setPercentual(final BigDecimal percentual) {
		this.percentual = percentual;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(final String observacao) {
		this.observacao = observacao;
	}

	public String getSglOrigemAprovacao() {
		return this.sglOrigemAprovacao;
	}

	public void setSglOrigemAprovacao(final String sglOrigemAprovacao) {
		this.sglOrigemAprovacao = sglOrigemAprovacao;
	}

	@Deprecated
	public static class SglOrigemAprovacao {
		public static final String WEB_SERVICE = "WEBSERVICE";
		public static final String SIM_WEB = "SIM3GWEB";
		public static final String SIM_WINDOWS = "SIM3GWIN";
		public static final String SIM_ANDROID = "SIM3GAND";
		public static final String EMAIL = "EMAIL";
	}

	public String getSglTipoAprovacao() {
		return this.sglTipoAprovacao;
	}

	public void setSglTipoAprovacao(final String sglTipoAprovacao) {
		this.sglTipoAprovacao = sglTipoAprovacao;
	}

	public String getEtapaAprovacao() {
		return this.etapaAprovacao;
	}

	public void setEtapaAprovacao(final String etapaAprovacao) {
		this.etapaAprovacao = etapaAprovacao;
	}

	public TipoAprovacao getTipoAprovacao() {
		return this.tipoAprovacao;
	}

	public void setTipoAprovacao(final TipoAprovacao tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}

	public List getObservacaoAprovacaoList() {
		return this.observacaoAprovacaoList;
	}

	public void setObservacaoAprovacaoList(final List observacaoAprovacaoList) {
		this.observacaoAprovacaoList = observacaoAprovacaoList;
	}

	public List getTipoAprovacaoControleList() {
		return this.tipoAprovacaoControleList;
	}

	public void setTipoAprovacaoControleList(final List tipoAprovacaoControleList) {
		this.tipoAprovacaoControleList = tipoAprovacaoControleList;
	}

	public List getPedidoProdutoAprovList() {
		return this.pedidoProdutoAprovList;
	}

	public void setPedidoProdutoAprovList(final List pedidoProdutoAprovList) {
		this.pedidoProdutoAprovList = pedidoProdutoAprovList;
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
		return getIdPedidoAprovacao();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdPedidoAprovacao(pkValue);
	}

	public java.math.BigDecimal getValor() {
		return valor;
	}

	/**
	 * valor uses the same BigDecimal type as percentual, written with its full name. It is stored
	 * as given, without scale or null checks.
	 */
	public void setValor(final java.math.BigDecimal valor) {
		this.valor = valor;
	}

}
