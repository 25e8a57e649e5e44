/*
 * Grid row transfer object for a TipoBloqueio, carrying a code, a description, the idnRequer and
 * idnPermite flags, the tipo bloqueio and semaforo abbreviations, colours and an ordering value.
 * Fields start from defaults: each of the four idnRequer and idnPermite flags is 0, idnAtivo is 1
 * and ordem is 0. toEntity copies every field and the inherited id onto a TipoBloqueio, creating a
 * new one when none is given.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * @title TipoBloqueioTO.java
 * @description Classe de TO para Tipo Bloqueio
 */
public class TipoBloqueioTO extends ASlickGridKey {

	private String codigo;
	private String descricao;
	private byte idnRequerAprovacao = 0;
	private byte idnRequerAutorizacao = 0;
	private byte idnPermiteIniciarPedido = 0;
	private byte idnPermiteFinalizaPedido = 0;
	private String sglTipoBloqueio;
	private String sglTipoSemaforo;
	/**
	 * Because it defaults to 1, a TO built without calling setIdnAtivo maps to an entity whose
	 * idnAtivo is 1.
	 */
	private byte idnAtivo = 1;
	private String corFundo;
	private String corTexto;
	/**
	 * Boxed, so setOrdem(null) is accepted; toEntity then writes 0 in its place.
	 */
	private Long ordem = 0l;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnRequerAprovacao() {
		return idnRequerAprovacao;
	}

	public void setIdnRequerAprovacao(byte idnRequerAprovacao) {
		this.idnRequerAprovacao = idnRequerAprovacao;
	}

	public byte getIdnRequerAutorizacao() {
		return idnRequerAutorizacao;
	}

	public void setIdnRequerAutorizacao(byte idnRequerAutorizacao) {
		this.idnRequerAutorizacao = idnRequerAutorizacao;
	}

	public byte getIdnPermiteIniciarPedido() {
		return idnPermiteIniciarPedido;
	}

	public void setIdnPermiteIniciarPedido(byte idnPermiteIniciarPedido) {
		this.idnPermiteIniciarPedido = idnPermiteIniciarPedido;
	}

	public byte getIdnPermiteFinalizaPedido() {
		return idnPermiteFinalizaPedido;
	}

	public void setIdnPermiteFinalizaPedido(byte idnPermiteFinalizaPedido) {
		this.idnPermiteFinalizaPedido = idnPermiteFinalizaPedido;
	}

	public String getSglTipoBloqueio() {
		return sglTipoBloqueio;
	}

	public void setSglTipoBloqueio(String sglTipoBloqueio) {
		this.sglTipoBloqueio = sglTipoBloqueio;
	}

	public String getSglTipoSemaforo() {
		return sglTipoSemaforo;
	}

	public void setSglTipoSemaforo(String sglTipoSemaforo) {
		this.sglTipoSemaforo = sglTipoSemaforo;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

  @Override
  public IPrimaryKey toEntity() {

    return toEntity(new TipoBloqueio());
  }

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {

		// The cast throws ClassCastException for any other entity type; the passed entity is
		// filled in place and returned.
		TipoBloqueio tp = (TipoBloqueio) entity;
		tp.setDescricao(this.descricao);
		tp.setCodigo(this.codigo);
		tp.setIdnRequerAprovacao(this.idnRequerAprovacao);
		tp.setIdnRequerAutorizacao(this.idnRequerAutorizacao);
		tp.setIdnPermiteIniciarPedido(this.idnPermiteIniciarPedido);
		tp.setIdnPermiteFinalizaPedido(this.idnPermiteFinalizaPedido);
		tp.setSglTipoBloqueio(this.sglTipoBloqueio);
		tp.setSglTipoSemaforo(this.sglTipoSemaforo);
		tp.setIdnAtivo(this.idnAtivo);
		tp.setCorFundo(this.corFundo);
		tp.setCorTexto(this.corTexto);
		// After setOrdem(null) the entity receives 0; any other stored value, for example 3,
		// passes through unchanged.
		tp.setOrdem(this.ordem != null ? ordem : 0l);
		tp.setPK(this.getId());
		return tp;
	}
	public String getCorTexto() {
		return corTexto;
	}

	public void setCorTexto(String corTexto) {
		this.corTexto = corTexto;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}

	/**
	 * Can return null after setOrdem(null), even though toEntity never passes null on.
	 */
	public Long getOrdem() {
		return ordem;
	}

	public void setOrdem(Long ordem) {
		this.ordem = ordem;
	}
}
