/*
 * Registers validation rules for a ChamadoAutoTexto: each get names a property, add chains its
 * validators and value passes the entity's current value. idnAtivo is checked with an
 * IdnValidator, while idnPublico and idnAssinatura only get a NotNullValidator. descricao is
 * capped at 4000 by a LengthValidator and also gets a NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAutoTexto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Este arquivo serve para realizar a validação do bean
 *
 */

public class ChamadoAutoTextoValidacao extends EntityValidatorTemplate{

	protected void configure(Object obj) {
		// The caller must pass a ChamadoAutoTexto; otherwise this cast throws ClassCastException.
		ChamadoAutoTexto chamadoAutoTexto = (ChamadoAutoTexto) obj;

		get("idChamadoAutoTexto").add(new NotNullValidator())
				.value(new Long(chamadoAutoTexto.getIdChamadoAutoTexto()));

		get("idnAtivo").add(new IdnValidator())
                .value(new Byte(chamadoAutoTexto.getIdnAtivo()));

		get("idnPublico").add(new NotNullValidator())
                .value(new Byte(chamadoAutoTexto.getIdnPublico()));

		get("idnAssinatura").add(new NotNullValidator())
                .value(new Byte(chamadoAutoTexto.getIdnAssinatura()));

		get("descricao").add(new LengthValidator().max(4000))
                        .add(new NotEmptyStringValidator())
                        .value(chamadoAutoTexto.getDescricao());

		get("usuario").add(new NotNullValidator())
                .value(chamadoAutoTexto.getUsuario());

	}

}
