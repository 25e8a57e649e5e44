/*
 * Requires a non-empty descricao and non-null mes and dias on a FeriadoTO. Each value is bound to
 * its own field name, and only presence is checked.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.FeriadoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FeriadoValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {

		FeriadoTO feriadoTO = (FeriadoTO) obj;

		get("descricao").add(new NotEmptyStringValidator()).value(feriadoTO.getDescricao());
		get("mes").add(new NotNullValidator()).value(feriadoTO.getMes());
		get("dias").add(new NotNullValidator()).value(feriadoTO.getDias());

	}
}
