/*
 * Validates a Departamento: a non-null id, a descricao of at most 80 and an observacao of at most
 * 400. Both text fields must be non-empty, and the idnAtivo flag is boxed as Byte and checked by
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DepartamentoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		Departamento entityValue = (Departamento) entity;

		this.get("idDepartamento").add(new NotNullValidator()).value(new Long(entityValue.getIdDepartamento()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entityValue.getDescricao());
		// Unlike observacao in DemandaTipo, this observacao also carries NotEmptyStringValidator,
		// so both text fields here have the same two-step chain.
		this.get("observacao").add(new LengthValidator().max(400)).add(new NotEmptyStringValidator()).value(entityValue.getObservacao());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entityValue.getIdnAtivo()));
	}
}
