/*
 * Sets up checks for a NivelImportancia across four fields, each attached to validators and paired
 * with the entity's value. Descricao must be non-empty and has a LengthValidator with max 80.
 * SglCorSemaforo has only a length cap of 10, and idnAtivo is wrapped in a new Byte for
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.NivelImportancia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NivelImportanciaValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// A non-NivelImportancia argument fails here with ClassCastException.
		NivelImportancia nivelImportancia = (NivelImportancia) entity;
		get("idNivelImportancia").add(new NotNullValidator()).value(new Long(nivelImportancia.getIdNivelImportancia()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(nivelImportancia.getDescricao());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(nivelImportancia.getIdnAtivo()));
		get("sglCorSemaforo").add(new LengthValidator().max(10L)).value(nivelImportancia.getSglCorSemaforo());
	}
}
