/*
 * Carries one product offered for a recommendation: its id, its description and two quantities,
 * the producer's wallet and the final stock; the agricultural project facade returns lists of it
 * from its recommendation product search.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Produto disponível para recomendação, com a carteira do produtor e o estoque final somados.
 */
public class RecomendacaoProdutoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so an unset id reads as 0 rather than null.
	 */
	private long id;
	private String descricaoProduto;
	private BigDecimal carteiraProdutor;
	private BigDecimal estoqueFinal;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}

	public BigDecimal getCarteiraProdutor() {
		return carteiraProdutor;
	}

	public void setCarteiraProdutor(BigDecimal carteiraProdutor) {
		this.carteiraProdutor = carteiraProdutor;
	}

	public BigDecimal getEstoqueFinal() {
		return estoqueFinal;
	}

	public void setEstoqueFinal(BigDecimal estoqueFinal) {
		this.estoqueFinal = estoqueFinal;
	}

}
