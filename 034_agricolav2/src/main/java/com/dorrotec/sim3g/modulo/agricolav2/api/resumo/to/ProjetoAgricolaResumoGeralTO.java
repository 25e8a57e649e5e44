/*
 * Holds the header totals of a project summary: season, crop and crop-class labels, client,
 * location, units, area size and six record counters. The counters are primitive long fields
 * behind Long accessors. They therefore start at 0, their getters never return null, and passing
 * null to a counter setter throws NullPointerException on unboxing. The other setters store their
 * argument as given.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to;

import java.math.BigDecimal;

public class ProjetoAgricolaResumoGeralTO {
	
	private String safra;
	private String cultura;
	private String sglClassificacaoCultura;
	/**
	 * Counters hold whatever value the caller passes, and nothing here checks their sign or range.
	 */
	private long countEstimativas;
	private long countOcorrencias;
	private long countRecomendacoes;
	private long countAplicacoes;
	private long countServicos;
	private long countLocacoes;
	
	private String cliente;
	private String local;
	
	/**
	 * Kept apart from unidadeMedidaArea, which goes with tamanhoArea. Neither unit is checked
	 * against the other.
	 */
	private String unidadeMedida;
	/**
	 * Area size as BigDecimal, stored unrounded; unlike the counters, null is kept.
	 */
	private BigDecimal tamanhoArea;
	private String unidadeMedidaArea;
	

	public Long getCountEstimativas() {
		return countEstimativas;
	}

	public void setCountEstimativas(Long countEstimativas) {
		this.countEstimativas = countEstimativas;
	}

	public Long getCountOcorrencias() {
		return countOcorrencias;
	}

	public void setCountOcorrencias(Long countOcorrencias) {
		this.countOcorrencias = countOcorrencias;
	}

	public Long getCountRecomendacoes() {
		return countRecomendacoes;
	}

	public void setCountRecomendacoes(Long countRecomendacoes) {
		this.countRecomendacoes = countRecomendacoes;
	}

	public Long getCountAplicacoes() {
		return countAplicacoes;
	}

	public void setCountAplicacoes(Long countAplicacoes) {
		this.countAplicacoes = countAplicacoes;
	}

	public Long getCountServicos() {
		return countServicos;
	}

	public void setCountServicos(Long countServicos) {
		this.countServicos = countServicos;
	}

	public String getSafra() {
		return safra;
	}

	public void setSafra(String safra) {
		this.safra = safra;
	}

	public String getCultura() {
		return cultura;
	}

	public void setCultura(String cultura) {
		this.cultura = cultura;
	}

	public String getSglClassificacaoCultura() {
		return sglClassificacaoCultura;
	}

	public void setSglClassificacaoCultura(String sglClassificacaoCultura) {
		this.sglClassificacaoCultura = sglClassificacaoCultura;
	}

	/**
	 * Boxed in the getter and unboxed in the setter like the other counters, so getCountLocacoes()
	 * on a fresh object returns 0L and setCountLocacoes(null) throws.
	 */
	public Long getCountLocacoes() {
		return countLocacoes;
	}

	public void setCountLocacoes(Long countLocacoes) {
		this.countLocacoes = countLocacoes;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(String unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}

	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	
	
	
}
