/*
 * Holds one ImpostoProdutoUF row as plain values plus Identity references: five BigDecimal values,
 * a note, a special-rule flag, and keys for the main tax, the reduction tax, the product, the
 * origin and destination UnidadeFederativaEntity and the branch. Related objects are never loaded
 * here; only their keys are kept. Instances come from ImpostoProdutoUFEntityFactory through the
 * package-private constructor, and no setters exist, so the values stay as read.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.impostoProdutoUFEntity.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.model.ImpostoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

/**
 * Agregação para tabela "impostoProdutoUF".
 */
public class ImpostoProdutoUFEntity implements IEntity<ImpostoProdutoUFEntity> {

	long pk;

	BigDecimal valor;

	BigDecimal valorNormal;

	BigDecimal valorReducao;

	BigDecimal valorMargem;

	BigDecimal valorMargemReducao;

	String observacao;

	/**
	 * Starts at 0, but the constructor always overwrites it with the value from the source row.
	 */
	byte idnRegraEspecial = 0;

	Identity<ImpostoEntity> imposto;

	/**
	 * A second tax reference, separate from imposto; it is null when the source row has no
	 * reduction tax.
	 */
	Identity<ImpostoEntity> impostoReducao;

	Identity<ProdutoAggregate> produto;

	/**
	 * Origin and destination may each be null, since the factory fills them only when the source
	 * row has them.
	 */
	Identity<UnidadeFederativaEntity> unidadeFedOrigem;

	Identity<UnidadeFederativaEntity> unidadeFedDestino;

	Identity<FilialEntity> localFilial;

	/**
	 * Parameter order differs from field order: idnRegraEspecial comes before observacao here.
	 */
	ImpostoProdutoUFEntity(long pk, BigDecimal valor, BigDecimal valorNormal, BigDecimal valorReducao,
			BigDecimal valorMargem, BigDecimal valorMargemReducao, byte idnRegraEspecial, String observacao,
			Identity<ImpostoEntity> imposto, Identity<ImpostoEntity> impostoReducao,
			Identity<ProdutoAggregate> produto, Identity<UnidadeFederativaEntity> unidadeFedOrigem,
			Identity<UnidadeFederativaEntity> unidadeFedDestino, Identity<FilialEntity> localFilial) {
		this.pk = pk;
		this.valor = valor;
		this.valorNormal = valorNormal;
		this.valorReducao = valorReducao;
		this.valorMargem = valorMargem;
		this.valorMargemReducao = valorMargemReducao;
		this.idnRegraEspecial = idnRegraEspecial;
		this.observacao = observacao;
		this.imposto = imposto;
		this.impostoReducao = impostoReducao;
		this.produto = produto;
		this.unidadeFedOrigem = unidadeFedOrigem;
		this.unidadeFedDestino = unidadeFedDestino;
		this.localFilial = localFilial;
	}

	/**
	 * Each call builds a new Identity from pk.
	 */
	public Identity<ImpostoProdutoUFEntity> getId() {
		return new Identity<ImpostoProdutoUFEntity>(pk);
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getValorNormal() {
		return valorNormal;
	}

	public BigDecimal getValorReducao() {
		return valorReducao;
	}

	public BigDecimal getValorMargem() {
		return valorMargem;
	}

	public BigDecimal getValorMargemReducao() {
		return valorMargemReducao;
	}

	public byte getIdnRegraEspecial() {
		return idnRegraEspecial;
	}

	public String getObservacao() {
		return observacao;
	}

	public Identity<ImpostoEntity> getImposto() {
		return imposto;
	}

	public Identity<ImpostoEntity> getImpostoReducao() {
		return impostoReducao;
	}

	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public Identity<UnidadeFederativaEntity> getUnidadeFedOrigem() {
		return unidadeFedOrigem;
	}

	public Identity<UnidadeFederativaEntity> getUnidadeFedDestino() {
		return unidadeFedDestino;
	}

	public Identity<FilialEntity> getLocalFilial() {
		return localFilial;
	}
}
