/*
 * Holds one lot: its key, code, description, quantity and allowed minimum and maximum percentages,
 * all set once in the constructor. The owning stock row is kept as an Identity rather than a
 * loaded EstoqueEntity, so a lot can be built from its stored key alone.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.lote.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model.EstoqueEntity;
import java.math.BigDecimal;

/**
 * Lot of a stock row, with its quantity and allowed percentage range.
 */
public class LoteEntity implements IEntity<LoteEntity> {

	private long pk;
	private String codigo;
	private String descricao;
	private BigDecimal quantidade;
	private Identity<EstoqueEntity> estoque;
	private BigDecimal percentualMinimo;
	private BigDecimal percentualMaximo;

	/**
	 * Values are stored as given, with no check that percentualMinimo is at most percentualMaximo
	 * and no null check on the BigDecimal fields.
	 */
	public LoteEntity(long pk, String codigo, String descricao, BigDecimal quantidade, Identity<EstoqueEntity> estoque, BigDecimal percentualMinimo, BigDecimal percentualMaximo) {
		this.pk = pk;
		this.codigo = codigo;
		this.descricao = descricao;
		this.quantidade = quantidade;
		this.estoque = estoque;
		this.percentualMinimo = percentualMinimo;
		this.percentualMaximo = percentualMaximo;
	}

	@Override
	public Identity<LoteEntity> getId() {
		return new Identity<LoteEntity>(pk);
	}
}
