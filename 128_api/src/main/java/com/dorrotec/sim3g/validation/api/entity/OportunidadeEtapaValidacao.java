/*
 * Registers the validation rules for an OportunidadeEtapa. After the cast, configure attaches a
 * not-null validator to each of its six fields. The id and ordem are boxed with new Long and the
 * two idn flags with new Byte before they are passed.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OportunidadeEtapaValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// Any argument that is not an OportunidadeEtapa fails here with ClassCastException, before
		// ordem and the flags are boxed.
		OportunidadeEtapa oportunidadeEtapa = (OportunidadeEtapa)entity;

		get("idOportunidadeEtapa").add(new NotNullValidator()).value(new Long(oportunidadeEtapa.getIdOportunidadeEtapa()));
		get("oportunidade").add(new NotNullValidator()).value(oportunidadeEtapa.getOportunidade());
		get("etapa").add(new NotNullValidator()).value(oportunidadeEtapa.getEtapa());
		get("ordem").add(new NotNullValidator()).value(new Long(oportunidadeEtapa.getOrdem()));
        get("idnEtapaAtual").add(new NotNullValidator()).value(new Byte(oportunidadeEtapa.getIdnEtapaAtual()));
        get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(oportunidadeEtapa.getIdnExportadoErp()));
	}
}
