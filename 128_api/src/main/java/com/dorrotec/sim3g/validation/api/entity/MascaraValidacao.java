/*
 * Registers the rules for a Mascara entity. The id, tipoMascara and idnPadrao must be present,
 * descricao and exemplo must both be non-empty and at most 80 long, and idnAtivo goes through
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MascaraValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		Mascara entity = (Mascara)object;

		this.get("idMascara")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMascara()));

		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());

		// exemplo follows the same rules as descricao: no more than 80 characters and not empty.
		this.get("exemplo")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getExemplo());

		this.get("tipoMascara")
			.add(new NotNullValidator())
			.value(entity.getTipoMascara());

		// idnAtivo and idnPadrao are both byte flags boxed as Byte, but only idnAtivo uses
		// IdnValidator.
		this.get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entity.getIdnAtivo()));

		// idnPadrao has only a presence check.
		this.get("idnPadrao")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnPadrao()));

	}

}
