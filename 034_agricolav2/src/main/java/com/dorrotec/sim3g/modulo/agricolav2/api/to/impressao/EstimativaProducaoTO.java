/*
 * Carries one production-estimate row for printing: amounts as BigDecimal, identifiers and labels
 * as text, plus a date and an ordering number. Fields are filled through setters. getHashCode
 * mixes six of the fields into an int, and compareTo sorts rows by area description and then
 * newest date first.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class EstimativaProducaoTO implements Comparable<EstimativaProducaoTO>{
	
	/**
	 * Every new instance starts with the value DateUtil.newDate() returns rather than null.
	 */
	private Date data = DateUtil.newDate();
	
	/**
	 * producao and produtividade start at DecimalUtils.zero(), while tamanhoArea starts null, so
	 * of the three amounts only tamanhoArea can be null before a setter runs.
	 */
	private BigDecimal producao = DecimalUtils.zero();
	private BigDecimal tamanhoArea;
	private BigDecimal produtividade = DecimalUtils.zero();
	
	private String idAtendimento; 
	private String idArea;
	private String descricaoArea;
	private String idEstagio;
	private String idUsuario;
	private String observacao;
	private String idTipoProducao;
	private String tipoProducao;
	private String unidadeMedidaProducao;
	private String unidadeMedidaProdutividade;
	
	private String chave;
	
	/**
	 * ordem plays no part in compareTo or getHashCode.
	 */
	private long ordem ;
	
	// GETTER
	
	public long getOrdem() {
		return ordem;
	}
	
	public Date getData() {
		return data;
	}
	
	public BigDecimal getProducao() {
		return producao;
	}
	
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}
	
	public BigDecimal getProdutividade() {
		return produtividade;
	}
	
	public String getChave() {
		return chave;
	}
	
	public String getIdArea() {
		return idArea;
	}
	
	public String getIdEstagio() {
		return idEstagio;
	}
	
	public String getIdUsuario() {
		return idUsuario;
	}
	
	public String getObservacao() {
		return observacao;
	}
	
	public String getIdAtendimento() {
		return idAtendimento;
	}
	
	public String getDescricaoArea() {
		return descricaoArea;
	}
	
	public String getTipoProducao() {
		return tipoProducao;
	}
	
	public String getIdTipoProducao() {
		return idTipoProducao;
	}
	
	public String getUnidadeMedidaProducao() {
		return unidadeMedidaProducao;
	}
	
	public String getUnidadeMedidaProdutividade() {
		return unidadeMedidaProdutividade;
	}
	
	
	// SETTER	
	
	public void setData(Date data) {
		this.data = data;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
	public void setProducao(BigDecimal producao) {
		this.producao = producao;
	}
	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	public void setProdutividade(BigDecimal produtividade) {
		this.produtividade = produtividade;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}
	public void setIdEstagio(String idEstagio) {
		this.idEstagio = idEstagio;
	}
	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}
	public void setTipoProducao(String tipoProducao) {
		this.tipoProducao = tipoProducao;
	}
	public void setIdTipoProducao(String idTipoProducao) {
		this.idTipoProducao = idTipoProducao;
	}
	public void setUnidadeMedidaProducao(String unidadeMedidaProducao) {
		this.unidadeMedidaProducao = unidadeMedidaProducao;
	}
	public void setUnidadeMedidaProdutividade(String unidadeMedidaProdutividade) {
		this.unidadeMedidaProdutividade = unidadeMedidaProdutividade;
	}
	
	/**
	 * A plain method rather than an override of hashCode, so hash-based collections ignore it. It
	 * folds data, idEstagio, idTipoProducao, observacao, producao and produtividade using
	 * multiplier 31, with null counting as 0. With all six null the result is 31 raised to the
	 * sixth power, 887503681. BigDecimal hashes depend on scale, so 0 and 0.00 give different
	 * results.
	 */
	public int getHashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((idEstagio == null) ? 0 : idEstagio.hashCode());
		result = prime * result + ((idTipoProducao == null) ? 0 : idTipoProducao.hashCode());
		result = prime * result + ((observacao == null) ? 0 : observacao.hashCode());
		result = prime * result + ((producao == null) ? 0 : producao.hashCode());
		result = prime * result + ((produtividade == null) ? 0 : produtividade.hashCode());

		return result;
	}
	@Override
	public int compareTo(EstimativaProducaoTO o) {
		
		// Orders by descricaoArea ascending. On a tie the operands swap, so a later date sorts
		// before an earlier one. A null description or date throws NullPointerException, and the
		// description comparison is evaluated twice.
		return this.getDescricaoArea().compareTo(o.getDescricaoArea())  == 0 ? o.getData().compareTo(this.getData()) : this.getDescricaoArea().compareTo(o.getDescricaoArea()); 
	}
}
