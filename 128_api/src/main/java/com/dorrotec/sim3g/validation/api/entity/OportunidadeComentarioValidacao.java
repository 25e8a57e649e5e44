/*
 * Registers the validation rules for an OportunidadeComentario. After the cast, configure requires
 * descricao and hora to be non-empty within limits of 4000 and 8. It also requires the id, data
 * and idnExportadoErp to be non-null, and each chain receives the value read from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OportunidadeComentarioValidacao extends EntityValidatorTemplate {

	/**
	 * descricao here allows up to 4000, against the 80 used for descricao in several Operacao
	 * classes, and it must also pass NotEmptyStringValidator.
	 */
	protected void configure(Object entity) {

		// idnExportadoErp is boxed with new Byte before its not-null check.
		OportunidadeComentario oportunidadeComentario = (OportunidadeComentario)entity;

		get("idOportunidadeComentario").add(new NotNullValidator()).value(new Long(oportunidadeComentario.getIdOportunidadeComentario()));
		get("descricao").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(oportunidadeComentario.getDescricao());
        get("data").add(new NotNullValidator()).value(oportunidadeComentario.getData());
        get("hora").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(oportunidadeComentario.getHora());
        get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(oportunidadeComentario.getIdnExportadoErp()));
	}
}
