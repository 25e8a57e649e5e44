/*
 * Registers validation for a NivelTecnologico across five fields, each built as get(name), then
 * one or more add(validator) calls, then value(...). Only descricao combines a length cap of 80
 * with NotEmptyStringValidator. Codigo and sglNivelTecnologico carry a length cap alone, of 20 and
 * 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NivelTecnologicoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Casting first lets every getter below read the typed entity; a wrong type throws
		// ClassCastException.
		NivelTecnologico nivelTecnologico = (NivelTecnologico) entity;
		get("idNivelTecnologico").add(new NotNullValidator()).value(new Long(nivelTecnologico.getIdNivelTecnologico()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(nivelTecnologico.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(nivelTecnologico.getDescricao());
		get("codigo").add(new LengthValidator().max(20L)).value(nivelTecnologico.getCodigo());
		get("sglNivelTecnologico").add(new LengthValidator().max(10L)).value(nivelTecnologico.getSglNivelTecnologico());
	}
}
