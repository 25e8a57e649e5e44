/*
 * Holds one mix operation's key and its value, minimum value and percentage as BigDecimal, all set
 * once in the constructor. getId builds a new Identity from pk on each call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.operacaomix.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import java.math.BigDecimal;

/**
 * Operation values of a mix.
 */
public class OperacaoMixEntity implements IEntity<OperacaoMixEntity> {

	private long pk;
	private BigDecimal valor;
	private BigDecimal valorMinimo;
	private BigDecimal percentual;

	public OperacaoMixEntity(long pk, BigDecimal valor, BigDecimal valorMinimo, BigDecimal percentual) {
		this.pk = pk;
		this.valor = valor;
		this.valorMinimo = valorMinimo;
		this.percentual = percentual;
	}

	@Override
	public Identity<OperacaoMixEntity> getId() {
		return new Identity<OperacaoMixEntity>(pk);
	}
}
