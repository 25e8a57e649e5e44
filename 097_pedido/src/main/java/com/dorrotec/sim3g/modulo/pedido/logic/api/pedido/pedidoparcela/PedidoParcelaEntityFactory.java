/*
 * Makes PedidoParcelaEntity instances either from new values, with key 0, or from a persisted
 * PedidoParcela, copying its key, due date, amount and interest.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela;

import com.dorrotec.sim3g.entity.api.model.PedidoParcela;

import org.apache.commons.lang.Validate;

public class PedidoParcelaEntityFactory {

	public static PedidoParcelaEntity create(ValoresPedidoParcelaVO valores) {
		Validate.notNull(valores);
		
		return new PedidoParcelaEntity(0, valores);
	}

	/**
	 * Unlike the static overload, this one needs a factory instance; a null parcela is rejected by
	 * Validate.notNull.
	 */
	public PedidoParcelaEntity create(PedidoParcela parcela) {
		Validate.notNull(parcela);
		
		ValoresPedidoParcelaVO valores = new ValoresPedidoParcelaVO(
				parcela.getDataVencimento(), 
				parcela.getValor(), 
				parcela.getValorJuros());
		
		return new PedidoParcelaEntity(parcela.getPK(), valores);
	}
}
