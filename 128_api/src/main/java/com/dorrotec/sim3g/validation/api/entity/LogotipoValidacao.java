/*
 * Sets the field rules for a Logotipo entity. Each get call names a field, the chained add calls
 * attach that field's validators, and value passes in the entity's current value. Only the id and
 * modulo have presence checks; the other four fields have length limits only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Logotipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class LogotipoValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		Logotipo entity = (Logotipo)object;

		this.get("idLogotipo")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdLogotipo()));

		this.get("descricao")
			.add(new LengthValidator().max(80))
			.value(entity.getDescricao());

		// modulo is the only text field here that must be non-empty as well as at most 80 long.
		this.get("modulo")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getModulo());

		this.get("sglTipoCliente")
			.add(new LengthValidator().max(80))
			.value(entity.getSglTipoCliente());

		// The limit is 500 × 1024 = 512000, computed as a long because of the L suffix.
		this.get("imagem")
			.add(new LengthValidator().max(500*1024L)) // 500kb
			.value(entity.getImagem());

		this.get("link")
			.add(new LengthValidator().max(400))
			.value(entity.getLink());

	}
}
