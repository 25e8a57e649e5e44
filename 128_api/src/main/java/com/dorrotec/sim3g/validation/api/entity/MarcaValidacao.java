/*
 * Configures the rules for a Marca entity: a required id, a non-empty descricao of up to 200, an
 * observacao of up to 4000, and two byte flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MarcaValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		Marca entity = (Marca)object;

		this.get("idMarca")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMarca()));

		// descricao must be non-empty and at most 200 long. observacao below has the larger 4000
		// limit but no non-empty rule.
		this.get("descricao")
			.add(new LengthValidator().max(200))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());

		this.get("observacao")
			.add(new LengthValidator().max(4000))
			.value(entity.getObservacao());

		// idnInterna has only a not-null check, while idnAtivo below uses IdnValidator. Both
		// getter results are wrapped in Byte before they are passed in.
		this.get("idnInterna")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnInterna()));

		this.get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entity.getIdnAtivo()));

	}

}
