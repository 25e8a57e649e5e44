/*
 * Mutable bean for one product line of a quotation. It carries ids, prices, quota balances,
 * registration and validity dates, weights, totals and the flags that decide what may be edited.
 * Every field has a setter. temImagen, finalizada and sglTipoSituacaoAprovacao have no getter. The
 * class derives no value itself: totals and balances are stored exactly as callers set them.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Product line of a quotation (cotação), with the balance of its quota. id is the product key.
 */
public class CotacaoItemTO {

	/**
	 * idProduto is a separate field with its own setter, so id and idProduto can hold different
	 * values; nothing here keeps them equal.
	 */
	private long id;
	/**
	 * idCota and idControleCota are primitives, so they read 0 when never set.
	 */
	private long idCota;
	private long idControleCota;
	/**
	 * Boxed, so unlike the other ids it can be null.
	 */
	private Long idImagemPadrao;
	private long idProduto;
	private String codigoGrupoProduto;
	private String numeroCotacao;
	private String produto;
	private String unidadeMedida;
	private BigDecimal precoTabela;
	/**
	 * The initial and available balances are stored independently. The available one is not
	 * computed from the initial one.
	 */
	private BigDecimal saldoInicial;
	private BigDecimal saldoDisponivel;
	private BigDecimal precoVenda;
	private Date dataCadastro;
	/**
	 * The registration time is text, kept apart from the Date in dataCadastro.
	 */
	private String horaCadastro;
	/**
	 * Validity start and end are independent Dates, and no order between them is checked here.
	 */
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	/**
	 * pesoTotal and valorTotal are not computed from pesoMedio, precoVenda or any quantity;
	 * callers must set them.
	 */
	private BigDecimal pesoMedio;
	private BigDecimal pesoTotal;
	private BigDecimal valorTotal;
	private boolean temImagen;
	private String observacao;
	private boolean finalizada;
	private String sglTipoSituacaoAprovacao;
	/**
	 * precoEditavel and editavel are separate flags, so a line can be editable while its price is
	 * not, or the reverse.
	 */
	private boolean precoEditavel;
	private boolean editavel;
	/**
	 * Defaults to false for a new instance until setAdicionado is called.
	 */
	private boolean adicionado;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getIdCota() {
		return idCota;
	}

	public void setIdCota(long idCota) {
		this.idCota = idCota;
	}

	public long getIdControleCota() {
		return idControleCota;
	}

	public void setIdControleCota(long idControleCota) {
		this.idControleCota = idControleCota;
	}

	public Long getIdImagemPadrao() {
		return idImagemPadrao;
	}

	public void setIdImagemPadrao(Long idImagemPadrao) {
		this.idImagemPadrao = idImagemPadrao;
	}

	public long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	public String getCodigoGrupoProduto() {
		return codigoGrupoProduto;
	}

	public void setCodigoGrupoProduto(String codigoGrupoProduto) {
		this.codigoGrupoProduto = codigoGrupoProduto;
	}

	public String getNumeroCotacao() {
		return numeroCotacao;
	}

	public void setNumeroCotacao(String numeroCotacao) {
		this.numeroCotacao = numeroCotacao;
	}

	public String getProduto() {
		return produto;
	}

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(String unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public BigDecimal getPrecoTabela() {
		return precoTabela;
	}

	public void setPrecoTabela(BigDecimal precoTabela) {
		this.precoTabela = precoTabela;
	}

	public BigDecimal getSaldoInicial() {
		return saldoInicial;
	}

	public void setSaldoInicial(BigDecimal saldoInicial) {
		this.saldoInicial = saldoInicial;
	}

	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}

	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public BigDecimal getPesoMedio() {
		return pesoMedio;
	}

	public void setPesoMedio(BigDecimal pesoMedio) {
		this.pesoMedio = pesoMedio;
	}

	public BigDecimal getPesoTotal() {
		return pesoTotal;
	}

	public void setPesoTotal(BigDecimal pesoTotal) {
		this.pesoTotal = pesoTotal;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public void setTemImagen(boolean temImagen) {
		this.temImagen = temImagen;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setFinalizada(boolean finalizada) {
		this.finalizada = finalizada;
	}

	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}

	public boolean isPrecoEditavel() {
		return precoEditavel;
	}

	public void setPrecoEditavel(boolean precoEditavel) {
		this.precoEditavel = precoEditavel;
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	public boolean isAdicionado() {
		return adicionado;
	}

	public void setAdicionado(boolean adicionado) {
		this.adicionado = adicionado;
	}
}
