/*
 * Builds an OperacaoMixEntity by copying the key, valor, valorMinimo and percentual from a
 * persisted OperacaoMix.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.operacaomix.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.OperacaoMix;

import java.math.BigDecimal;

public class OperacaoMixEntityFactory implements IFactory<OperacaoMix> {
	
	public OperacaoMixEntityFactory() {}
	
	@Override
	public OperacaoMixEntity createFrom(OperacaoMix operacaoMix) {
		long pk = operacaoMix.getPK();
		BigDecimal valor = operacaoMix.getValor();
		BigDecimal valorMinimo = operacaoMix.getValorMinimo();
		BigDecimal percentual = operacaoMix.getPercentual();
		return new OperacaoMixEntity(pk, valor, valorMinimo, percentual);
	}
}
