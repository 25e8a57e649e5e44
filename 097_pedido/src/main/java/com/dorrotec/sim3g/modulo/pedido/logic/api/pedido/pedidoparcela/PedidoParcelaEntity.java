/*
 * Represents one order installment with a numeric key and replaceable values. getId wraps the key
 * in a new Identity on each call. alteraValores swaps the values after Validate.notNull rejects
 * null with an IllegalArgumentException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import org.apache.commons.lang.Validate;

public class PedidoParcelaEntity implements IEntity<PedidoParcelaEntity> {
	private long pk;
	private ValoresPedidoParcelaVO valores;

	protected PedidoParcelaEntity(long pk, ValoresPedidoParcelaVO valores) {
		this.pk=pk;
		this.valores=valores;
	}
	
	public Identity<PedidoParcelaEntity> getId() {
		return new Identity<PedidoParcelaEntity>(this.pk);
	}

	public ValoresPedidoParcelaVO getValores() {
		return valores;
	}
	
	public void alteraValores(ValoresPedidoParcelaVO valores) {
		Validate.notNull(valores);
		this.valores=valores;
	}
}
