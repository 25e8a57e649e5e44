/*
 * Registers the validation rules for an OportunidadeHistorico. configure casts the object, then
 * attaches length caps to the two sgl fields and descricao, and not-null checks to the id, data
 * and idnExportadoErp. hora must be non-empty and at most 8. Every chain is given the value read
 * from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OportunidadeHistoricoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// sglSituacao and sglTipoEvento are capped at 10 and descricao at 4000, and none of the
		// three is required to be non-null or non-empty.
		OportunidadeHistorico oportunidadeHistorico = (OportunidadeHistorico)entity;

		get("idOportunidadeHistorico").add(new NotNullValidator()).value(new Long(oportunidadeHistorico.getIdOportunidadeHistorico()));
		get("sglSituacao").add(new LengthValidator().max(10)).value(oportunidadeHistorico.getSglSituacao());
		get("descricao").add(new LengthValidator().max(4000)).value(oportunidadeHistorico.getDescricao());
		get("sglTipoEvento").add(new LengthValidator().max(10)).value(oportunidadeHistorico.getSglTipoEvento());
        get("data").add(new NotNullValidator()).value(oportunidadeHistorico.getData());
        get("hora").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(oportunidadeHistorico.getHora());
        get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(oportunidadeHistorico.getIdnExportadoErp()));
	}
}
