/*
 * Flat transfer object built from a PedidoAprovacao entity. Related entities are reduced to their
 * ids or sgl codes, while dates, time strings, key, percentage and origin are copied directly.
 * createFrom is the only builder shown, and it leaves a field null wherever the source relation is
 * null.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.to;

import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class CotacaoAprovacaoTO {

	private String chave;
	private Date dataAprovacao;
	private Date dataNotificacao;
	/**
	 * The times are kept as strings apart from the Date fields, and createFrom copies them with no
	 * parsing or formatting.
	 */
	private String horaAprovacao;
	private String horaNotificacao;
	/**
	 * idCota, idPedido and idUsuarioAprovador are boxed Longs, so createFrom can leave them null
	 * when the entity has no such relation.
	 */
	private Long idCota;
	private Long idPedido;
	/**
	 * This id is a primitive long, unlike the other ids, so it is never null and reads 0 until
	 * set.
	 */
	private long idPedidoAprovacao;
	private Long idUsuarioAprovador;
	private BigDecimal percentual;
	private String sglOrigemAprovacao;
	private String sglTipoAprovacao;
	private String sglTipoSituacaoAprovacao;

	public long getIdPedidoAprovacao() {
		return idPedidoAprovacao;
	}

	public void setIdPedidoAprovacao(long idPedidoAprovacao) {
		this.idPedidoAprovacao = idPedidoAprovacao;
	}

	public Long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(Long idPedido) {
		this.idPedido = idPedido;
	}

	public Long getIdCota() {
		return idCota;
	}

	public void setIdCota(Long idCota) {
		this.idCota = idCota;
	}

	public Long getIdUsuarioAprovador() {
		return idUsuarioAprovador;
	}

	public void setIdUsuarioAprovador(Long idUsuarioAprovador) {
		this.idUsuarioAprovador = idUsuarioAprovador;
	}

	public Date getDataNotificacao() {
		return dataNotificacao;
	}

	public void setDataNotificacao(Date dataNotificacao) {
		this.dataNotificacao = dataNotificacao;
	}

	public Date getDataAprovacao() {
		return dataAprovacao;
	}

	public void setDataAprovacao(Date dataAprovacao) {
		this.dataAprovacao = dataAprovacao;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getHoraAprovacao() {
		return horaAprovacao;
	}

	public void setHoraAprovacao(String horaAprovacao) {
		this.horaAprovacao = horaAprovacao;
	}

	public String getHoraNotificacao() {
		return horaNotificacao;
	}

	public void setHoraNotificacao(String horaNotificacao) {
		this.horaNotificacao = horaNotificacao;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public String getSglOrigemAprovacao() {
		return sglOrigemAprovacao;
	}

	public void setSglOrigemAprovacao(String sglOrigemAprovacao) {
		this.sglOrigemAprovacao = sglOrigemAprovacao;
	}

	public String getSglTipoAprovacao() {
		return sglTipoAprovacao;
	}

	public void setSglTipoAprovacao(String sglTipoAprovacao) {
		this.sglTipoAprovacao = sglTipoAprovacao;
	}

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}

	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}

	/**
	 * Builds the TO from pa, which must not be null because its id is read first without a check.
	 * Each related entity is null-checked before its id or code is read, so a missing relation
	 * yields a null field instead of an exception. Example: a record with Pedido 10, no Cota and
	 * no TipoAprovacao gives idPedido 10, idCota null and sglTipoAprovacao null.
	 */
	public static CotacaoAprovacaoTO createFrom(PedidoAprovacao pa) {

		CotacaoAprovacaoTO to = new CotacaoAprovacaoTO();

		to.setIdPedidoAprovacao(pa.getIdPedidoAprovacao());

		Pedido pedido = pa.getPedido();
		if (pedido != null) {
			to.setIdPedido(pedido.getIdPedido());
		}

		Cota cota = pa.getCota();
		if (cota != null) {
			to.setIdCota(cota.getIdCota());
		}

		Usuario usuarioAprovador = pa.getUsuarioAprovador();
		if (usuarioAprovador != null) {
			to.setIdUsuarioAprovador(usuarioAprovador.getIdUsuario());
		}

		// No copy is made of the Date or BigDecimal objects here, so the TO holds the same
		// instances the entity getters return.
		to.setDataNotificacao(pa.getDataNotificacao());
		to.setDataAprovacao(pa.getDataAprovacao());
		to.setChave(pa.getChave());
		to.setHoraAprovacao(pa.getHoraAprovacao());
		to.setHoraNotificacao(pa.getHoraNotificacao());
		to.setPercentual(pa.getPercentual());
		to.setSglOrigemAprovacao(pa.getSglOrigemAprovacao());

		TipoAprovacao tipoAprovacao = pa.getTipoAprovacao();
		// Only the sgl code is kept from the type, and a null type leaves sglTipoAprovacao null.
		if (tipoAprovacao != null){
			to.setSglTipoAprovacao(tipoAprovacao.getSglTipoAprovacao());
		}
		
		TipoSituacaoAprovacao tipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao();
		if (tipoSituacaoAprovacao != null){
			to.setSglTipoSituacaoAprovacao(tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao());
		}

		return to;

	}

}
