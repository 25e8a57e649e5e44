/*
 * Adds numeric range rules for a payment condition on top of the rules registered by the parent
 * validator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.validation.api.entity.CondicaoPagamentoValidacao;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

/**
 * 
 * Faz validações lógicas da classe CondicaoPagamento
 * 
 */
public class CondicaoPagamentoValidacaoLogica extends CondicaoPagamentoValidacao {

	/**
	 * Percent fields are limited to 0..100, and the term and minimum-value fields to at least 0.
	 * prazoMaximo gets a second rule with prazoMedio as its minimum, so prazoMedio 30 with
	 * prazoMaximo 20 fails even though 20 is not negative.
	 */
	@Override
	protected void configure(Object object) {
		// Runs first so the parent's field rules stay registered alongside these.
		super.configure(object);
		
		CondicaoPagamento condicaoPagamento = (CondicaoPagamento) object;
		
		get("percentualDesconto").add(new RangeDecimalValidator().min(0L).max(100L)).value(condicaoPagamento.getPercentualDesconto());
		
		get("percentualAcrescimo").add(new RangeDecimalValidator().min(0L).max(100L)).value(condicaoPagamento.getPercentualAcrescimo());
		
		get("percentualJuros").add(new RangeDecimalValidator().min(0L).max(100L)).value(condicaoPagamento.getPercentualJuros());
		
		get("prazoMedio").add(new RangeDecimalValidator().min(0L)).value(condicaoPagamento.getPrazoMedio());
		
		get("prazoMaximo").add(new RangeDecimalValidator().min(0L)).value(condicaoPagamento.getPrazoMaximo());
		
		get("prazoMaximo").add(new RangeDecimalValidator().min(condicaoPagamento.getPrazoMedio())).value(condicaoPagamento.getPrazoMaximo());
		
		get("valorMinimo").add(new RangeDecimalValidator().min(0L)).value(condicaoPagamento.getValorMinimo());
	}
}
