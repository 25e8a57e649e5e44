/*
 * Holds one quota row as used by both facades: initial and available quantities, the ids of its
 * product, unit, user, product group, segment and parent quota, a status, and a validity period.
 * Most ids are stored next to a matching _descricao string for display, and setting one never
 * updates the other. All accessors only read or assign their field, with no checks or derived
 * values.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.to;

import com.dorrotec.validation.api.annotation.NotNull;

import java.math.BigDecimal;
import java.util.Date;

public class ControleCotaTO {

	/**
	 * A primitive long, so a new instance reports 0 until setId is called, while every other id
	 * field starts as null.
	 */
	private long id;

	@NotNull
	private BigDecimal quantidadeInicial;

	private BigDecimal quantidadeDisponivel;

	private Long produto;

	/**
	 * Display text kept alongside produto; the two are set separately and are not checked against
	 * each other.
	 */
	private String produto_descricao;

	private Long unidade;

	private String unidade_descricao;

	@NotNull
	private Long usuario;

	private String usuario_descricao;

	/**
	 * The accessor pair is named getGrupoproduto/setGrupoproduto, while the description's pair is
	 * getGrupoProduto_descricao, so the two bean property names differ in case.
	 */
	private Long grupoproduto;

	private String grupoProduto_descricao;

	private Long situacao;

	/**
	 * The setters store the given Date objects themselves, so a later change to such an object
	 * also changes what these getters return.
	 */
	private Date inicioVigencia;

	private Date fimVigencia;

	private Long cota;

	private String cota_descricao;

	private Long segmento;

	private String segmento_descricao;

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final BigDecimal getQuantidadeInicial() {
		return quantidadeInicial;
	}

	public final void setQuantidadeInicial(BigDecimal quantidadeInicial) {
		this.quantidadeInicial = quantidadeInicial;
	}

	public final BigDecimal getQuantidadeDisponivel() {
		return quantidadeDisponivel;
	}

	public final void setQuantidadeDisponivel(BigDecimal quantidadeDisponivel) {
		this.quantidadeDisponivel = quantidadeDisponivel;
	}

	public final Long getProduto() {
		return produto;
	}

	public final void setProduto(Long produto) {
		this.produto = produto;
	}

	public final String getProduto_descricao() {
		return produto_descricao;
	}

	public final void setProduto_descricao(String produtoDescricao) {
		produto_descricao = produtoDescricao;
	}

	public final Long getUnidade() {
		return unidade;
	}

	public final void setUnidade(Long unidade) {
		this.unidade = unidade;
	}

	public final String getUnidade_descricao() {
		return unidade_descricao;
	}

	public final void setUnidade_descricao(String unidadeDescricao) {
		unidade_descricao = unidadeDescricao;
	}

	public final Long getUsuario() {
		return usuario;
	}

	public final void setUsuario(Long usuario) {
		this.usuario = usuario;
	}

	public final String getUsuario_descricao() {
		return usuario_descricao;
	}

	public final void setUsuario_descricao(String usuarioDescricao) {
		usuario_descricao = usuarioDescricao;
	}

	public final Long getGrupoproduto() {
		return grupoproduto;
	}

	public final void setGrupoproduto(Long grupoProduto) {
		grupoproduto = grupoProduto;
	}

	public final String getGrupoProduto_descricao() {
		return grupoProduto_descricao;
	}

	public final void setGrupoProduto_descricao(String grupoProdutoDescricao) {
		grupoProduto_descricao = grupoProdutoDescricao;
	}

	public final Long getSituacao() {
		return situacao;
	}

	public final void setSituacao(Long situacao) {
		this.situacao = situacao;
	}

	public Date getInicioVigencia() {
		return inicioVigencia;
	}

	public void setInicioVigencia(Date inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public Date getFimVigencia() {
		return fimVigencia;
	}

	public void setFimVigencia(Date fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	public Long getCota() {
		return cota;
	}

	public void setCota(Long cota) {
		this.cota = cota;
	}

	public void setCota_descricao(String cota_descricao) {
		this.cota_descricao = cota_descricao;
	}

	public String getCota_descricao() {
		return cota_descricao;
	}

	public Long getSegmento() {
		return segmento;
	}

	public void setSegmento(Long segmento) {
		this.segmento = segmento;
	}

	public String getSegmento_descricao() {
		return segmento_descricao;
	}

	public void setSegmento_descricao(String segmento_descricao) {
		this.segmento_descricao = segmento_descricao;
	}

}
