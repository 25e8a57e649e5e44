/*
 * Validates a CotaSupervisObservacao with two rules. Its identifier, passed through new Long, must
 * be non-null, and observacao is limited to a length of 4000 with no emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CotaSupervisObservacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CotaSupervisObservacaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final CotaSupervisObservacao entidade = (CotaSupervisObservacao) entity;
		get("idCotaSupervisObservacao").add(new NotNullValidator()).value(new Long(entidade.getIdCotaSupervisObservacao()));
		get("observacao").add(new LengthValidator().max(new Long(4000))).value(entidade.getObservacao());
	} 

}
