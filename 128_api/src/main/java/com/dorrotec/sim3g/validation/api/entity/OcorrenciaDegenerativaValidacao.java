/*
 * Declares the rules for an OcorrenciaDegenerativa. Descricao must be non-empty within a max of
 * 80, observacao is capped at 4000, tipoOcorrencia must be non-null, and idnAtivo is wrapped in a
 * new Byte for IdnValidator. Each get(name) call pairs a field name with its validators and,
 * through value, with the entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OcorrenciaDegenerativaValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// A wrong type throws ClassCastException here.
		OcorrenciaDegenerativa ocorrenciaDegenerativa = (OcorrenciaDegenerativa) entity;
		get("idOcorrenciaDegenerativa").add(new NotNullValidator()).value(new Long(ocorrenciaDegenerativa.getIdOcorrenciaDegenerativa()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(ocorrenciaDegenerativa.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(ocorrenciaDegenerativa.getDescricao());
		get("tipoOcorrencia").add(new NotNullValidator()).value(ocorrenciaDegenerativa.getTipoOcorrencia());
		get("observacao").add(new LengthValidator().max(4000L)).value(ocorrenciaDegenerativa.getObservacao());
	}
}
