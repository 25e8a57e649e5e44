/*
 * Declares the validation rules for a NivelComprometimento. The entity is cast first. Then each of
 * its three named fields gets its validators and its current value through the template's get, add
 * and value calls.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NivelComprometimentoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// If configure receives any other type, this cast throws ClassCastException before any
		// rule is registered.
		NivelComprometimento nivelComprometimento = (NivelComprometimento) entity;
		get("idNivelComprometimento").add(new NotNullValidator()).value(new Long(nivelComprometimento.getIdNivelComprometimento()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(nivelComprometimento.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(nivelComprometimento.getDescricao());
	}
}
