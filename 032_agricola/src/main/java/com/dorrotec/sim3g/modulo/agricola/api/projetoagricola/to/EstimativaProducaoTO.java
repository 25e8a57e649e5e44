/*
 * Holds one production estimate for an area: identifiers, a date, production, area size,
 * productivity, units and an ordering number. Production and productivity start at
 * DecimalUtils.zero() and the date at DateUtil.newDate(), while every other object field starts
 * null. Instances sort by area description and then by newest date first. getHashCode offers a
 * field-based hash that Object.hashCode does not use.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class EstimativaProducaoTO implements Comparable<EstimativaProducaoTO> {
	
	private String chave;
	
	private String idEstagio;
	
	private String idArea;
	
	private String idUsuario;
	
	private String idAtendimento;
	
	private Date data = DateUtil.newDate();
	
	/**
	 * Thanks to these defaults, a new instance has a non-null date and non-null production values,
	 * while tamanhoArea stays null until it is set.
	 */
	private BigDecimal producao = DecimalUtils.zero();
	
	private BigDecimal tamanhoArea;
	
	private BigDecimal produtividade = DecimalUtils.zero();
	
	private String observacao;
	
	private String idTipoProducao;

	private String tipoProducao;
	
	private String descricaoArea;
	
	private String unidadeMedidaProducao;
	
	private String unidadeMedidaProdutividade;
	
	/**
	 * ordem is stored, but neither compareTo nor getHashCode reads it.
	 */
	private long ordem;
	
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
	 * This does not override hashCode, so hash-based collections still use identity hashing, and
	 * this value is produced only when called explicitly. It folds six fields with the 31*result+h
	 * pattern, and a null field counts as 0. With all six null the result is 31^6 = 887503681.
	 * BigDecimal hashes depend on scale, so a producao of 1.0 and one of 1.00 give different
	 * results.
	 */
	public int getHashCode() {
		int result = 1;
		result = 31 * result + (this.data == null ? 0 : this.data.hashCode());
		result = 31 * result + (this.idEstagio == null ? 0 : this.idEstagio.hashCode());
		result = 31 * result + (this.idTipoProducao == null ? 0 : this.idTipoProducao.hashCode());
		result = 31 * result + (this.observacao == null ? 0 : this.observacao.hashCode());
		result = 31 * result + (this.producao == null ? 0 : this.producao.hashCode());
		result = 31 * result + (this.produtividade != null ? this.produtividade.hashCode() : 0);
		return result;
	}
	
	/**
	 * Orders by descricaoArea ascending. On a tie it compares o's date against this one's, which
	 * reverses the order, so for two estimates of the same area the later date sorts first. Both
	 * descricaoArea values must be non-null, and on a tie both dates must be too, or
	 * String.compareTo or Date.compareTo throws NullPointerException.
	 */
	@Override
	public int compareTo(EstimativaProducaoTO o) {
		return this.getDescricaoArea().compareTo(o.getDescricaoArea()) == 0 ? o.getData().compareTo(this.getData()) : this.getDescricaoArea().compareTo(o.getDescricaoArea());
	}

}
