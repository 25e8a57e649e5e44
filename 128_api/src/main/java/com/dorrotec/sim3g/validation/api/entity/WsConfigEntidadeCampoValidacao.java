/*
 * Validation for a WsConfigEntidadeCampo record: configure casts the argument and registers nine
 * named fields through get, add and value. nomeCampo alone pairs LengthValidator max 80 with
 * NotEmptyStringValidator. labelCampo and sglComponente have only the 80 bound, and
 * sglComponenteValidacao an 800 bound. The id, the three Byte-wrapped idn flags and the
 * wsConfigEntidade reference each carry NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigEntidadeCampoValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		// The wsConfigEntidade reference is registered last, after all the scalar fields, and is
		// passed unwrapped as the getter returns it.
		WsConfigEntidadeCampo object = (WsConfigEntidadeCampo) value;

		get("idWsConfigEntidadeCampo")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsConfigEntidadeCampo()));

		get("nomeCampo")
				.add(new LengthValidator()
						.max(80))
				.add(new NotEmptyStringValidator())
				.value(object.getNomeCampo());

		get("labelCampo")
				.add(new LengthValidator()
						.max(80))
				.value(object.getLabelCampo());

		get("idnPermiteCadastrar")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnPermiteCadastrar()));

		get("idnPermiteEditar")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnPermiteEditar()));

		get("idnObrigatorio")
				.add(new NotNullValidator())
				.value(new Byte(object.getIdnObrigatorio()));

		get("sglComponente")
				.add(new LengthValidator()
						.max(80))
				.value(object.getSglComponente());

		get("sglComponenteValidacao")
				.add(new LengthValidator()
						.max(800))
				.value(object.getSglComponenteValidacao());

		get("wsConfigEntidade")
				.add(new NotNullValidator())
				.value(object.getWsConfigEntidade());

	}
}
