/*
 * Validates a Safra with a not-null check on the boxed id, an 80 length cap plus a non-empty rule
 * on descricao, and IdnValidator on idnAtivo boxed as Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SafraValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// idnAtivo gets IdnValidator rather than NotNullValidator, as it does in RotaValidacao and
		// SegmentacaoValidacao.
		final Safra safra = (Safra) object;
		
		get("idSafra")
			.add(new NotNullValidator())
			.value(new Long(safra.getIdSafra()));

		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(safra.getDescricao());

		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(safra.getIdnAtivo()));
	}

}
