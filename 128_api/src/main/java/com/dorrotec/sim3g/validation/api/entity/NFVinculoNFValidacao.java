/*
 * Requires idNFVinculoNF, notaFiscalSaida and notaFiscalEntrada of a NFVinculoNF to pass
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.NFVinculoNF;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NFVinculoNFValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// The two notaFiscal references are checked separately, each under its own name, and the
		// id is wrapped in new Long first.
		final NFVinculoNF entity = (NFVinculoNF) _entity;

		get("idNFVinculoNF").add(new NotNullValidator()).value(
				new Long(entity.getIdNFVinculoNF()));

		get("notaFiscalSaida").add(new NotNullValidator()).value(
				entity.getNotaFiscalSaida());

		get("notaFiscalEntrada").add(new NotNullValidator()).value(
				entity.getNotaFiscalEntrada());
	}
}
