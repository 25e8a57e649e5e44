/*
 * Sets up validation for a Conjunto: configure casts the model, then for each property calls get
 * with its name, adds checks and passes its value. descricao gets a NotEmptyStringValidator and
 * max 80. codigo only gets a LengthValidator at 20, and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* Conjunto Entity validation class
*/
public class ConjuntoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		Conjunto entity = (Conjunto) model;
		this.get("idConjunto").add(new NotNullValidator()).value(new Long(entity.getIdConjunto()));
		this.get("codigo").add(new LengthValidator().max(20L)).value(entity.getCodigo());
		this.get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
		// Both ends of the validity period, inicioVigencia and fimVigencia, get a
		// NotNullValidator; nothing here compares one date to the other.
		this.get("inicioVigencia").add(new NotNullValidator()).value(entity.getInicioVigencia());
		this.get("fimVigencia").add(new NotNullValidator()).value(entity.getFimVigencia());
	}
}
