/*
 * Sets up field validation for a TipoSafra. After the cast it puts a not-null check on the id, a
 * length maximum of 80 plus a non-empty check on descricao, and IdnValidator on idnAtivo, each
 * paired with its getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSafraValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		// An argument that is not a TipoSafra throws ClassCastException, and null fails at the
		// first getter.
		TipoSafra builder = (TipoSafra) instance;
		
		get("idTipoSafra").add(new NotNullValidator()).value(new Long(builder.getIdTipoSafra()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
	}

}
