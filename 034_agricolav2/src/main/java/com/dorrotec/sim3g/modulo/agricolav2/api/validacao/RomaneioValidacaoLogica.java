/*
 * Extends the superclass rules for a Romaneio so that the gross and net totals may not be zero;
 * the checks are reported under quantidadeBruta and quantidadeLiquida although they read the total
 * getters.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.validation.api.entity.RomaneioValidacao;
import com.dorrotec.validation.api.type.NotZeroValidator;

/**
 * Validação para a entidade Romaneio.
 */
public class RomaneioValidacaoLogica extends RomaneioValidacao {
	@Override
	protected void configure(final Object obj) {
		super.configure(obj);

		final Romaneio entity = (Romaneio) obj;

		get("quantidadeBruta").add(new NotZeroValidator()).value(
		        entity.getQuantidadeBrutaTotal());

		get("quantidadeLiquida").add(new NotZeroValidator()).value(
		        entity.getQuantidadeLiquidaTotal());

	}
}
