/*
 * Holds a read-only view of one product packaging record: its description, packaging and price
 * factors, sales multiple, a reference to the packaging, and whether it is the default packaging.
 * The fields are package-private and the only constructor is package-private, so instances come
 * from code in this package such as the factory, and the class offers no setters.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model.EmbalagemEntity;

import java.math.BigDecimal;

/**
 * Encapsulate o model da entidade ProdutoEmbalagem.
 */
public class ProdutoEmbalagemEntity implements IEntity<ProdutoEmbalagemEntity> {

	//==========================================================================
	// ATRIBUTOS
	//==========================================================================
	long pk;

	/**
	 * Filled by the factory from the packaging's abbreviation (getSglEmbalagem), not from a
	 * separate description column.
	 */
	String descricaoEmbalagem;
	BigDecimal fatorEmbalagem;
	BigDecimal fatorEmbalagemPadrao;
	BigDecimal fatorPreco;
	BigDecimal quantidadeMultiploVenda;
	Identity<EmbalagemEntity> embalagem;
	/**
	 * The false default never survives construction, because the constructor always assigns the
	 * passed value.
	 */
	boolean isPadrao = false;




	//==========================================================================
	// CONSTRUTORES
	//==========================================================================


	ProdutoEmbalagemEntity(
		long pk, String descricaoEmbalagem, BigDecimal fatorEmbalagem,
		BigDecimal fatorEmbalagemPadrao, BigDecimal fatorPreco, BigDecimal quantidadeMultiploVenda,
		Identity<EmbalagemEntity> embalagem, boolean isPadrao) {
		this.pk = pk;
		this.descricaoEmbalagem = descricaoEmbalagem;
		this.fatorEmbalagem = fatorEmbalagem;
		this.fatorEmbalagemPadrao = fatorEmbalagemPadrao;
		this.fatorPreco = fatorPreco;
		this.quantidadeMultiploVenda = quantidadeMultiploVenda;
		this.embalagem = embalagem;
		this.isPadrao = isPadrao;
	}


	//==========================================================================
	// MÉTODOS
	//==========================================================================


	public String getDescricaoEmbalagem() {
		return this.descricaoEmbalagem;
	}




	public boolean isPadrao() {
		return this.isPadrao;
	}




	@Override
	public Identity<ProdutoEmbalagemEntity> getId() {
		// A new Identity is built from pk on each call; pk is 0 when the factory built the entity
		// from an unsaved row.
		return new Identity<ProdutoEmbalagemEntity>(pk);
	}




	public BigDecimal getFatorEmbalagem() {
		return fatorEmbalagem;
	}



	public BigDecimal getFatorEmbalagemPadrao() {
		return fatorEmbalagemPadrao;
	}



	public BigDecimal getQuantidadeMultiploVenda() {
		return quantidadeMultiploVenda;
	}



	public Identity<EmbalagemEntity> getEmbalagem() {
		return embalagem;
	}




	public BigDecimal getFatorPreco() {
		return fatorPreco;
	}




}
