/*
 * Sets up field validation for a TipoRegistroPonto by chaining per-property validators and values
 * on EntityValidatorTemplate. descricao gets both a length maximum of 80 and a non-empty check.
 * The idnAtivo flag gets IdnValidator, while idnPadrao and idnExportadoErp get only
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoRegistroPontoValidacao extends EntityValidatorTemplate {

	protected void configure(Object instance) {
		TipoRegistroPonto builder = (TipoRegistroPonto) instance;
		
		get("idTipoRegistroPonto").add(new NotNullValidator()).value(new Long(builder.getIdTipoRegistroPonto()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(builder.getIdnPadrao()));
		get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(builder.getIdnExportadoErp()));
	}

}
