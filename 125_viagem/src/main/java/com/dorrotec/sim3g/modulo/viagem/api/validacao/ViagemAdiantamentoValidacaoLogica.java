/*
 * Adds rules to the inherited advance validation. The advance amount must be nonzero and is given
 * a minimum of 1, so an amount of 0.50 falls below that minimum.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.validation.api.entity.ViagemAdiantamentoValidacao;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;

public class ViagemAdiantamentoValidacaoLogica extends ViagemAdiantamentoValidacao
{
	@Override
	protected void configure(final Object obj)
	{
		super.configure(obj);

		// The cast assumes configure receives a ViagemAdiantamento.
		final ViagemAdiantamento va = (ViagemAdiantamento) obj;

		get("valor").add(new NotZeroValidator()).add(new RangeDecimalValidator().min(BigDecimal.valueOf(1))).value(
				va.getValor());
	}
}
