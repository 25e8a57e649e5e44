/*
 * Adds nonzero rules for an expense's quantity and amount to the inherited validation.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.validation.api.entity.ViagemDespesaValidacao;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class ViagemDespesaValidacaoLogica extends ViagemDespesaValidacao
{
	@Override
	protected void configure(final Object obj)
	{
		super.configure(obj);

		// The variable holds an expense record, not a trip.
		final ViagemDespesa viagem = (ViagemDespesa) obj;

		get("quantidade").add(new NotZeroValidator()).value(viagem.getQuantidade());
		get("valor").add(new NotZeroValidator()).value(viagem.getValor());
	}
}
