/*
 * Registers the validation rules for an OportunidadeAnexoCad. configure casts the object and
 * attaches checks to seven fields: nomeArquivo and hora must be non-empty, and arquivo, data and
 * idnExportadoErp must be non-null. Length caps apply to the text fields and to arquivo, and each
 * chain receives the value read from the entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OportunidadeAnexoCadValidacao extends EntityValidatorTemplate {

	/**
	 * The arquivo limit is written as 5*1024*1024, which works out to 5,242,880, and it is paired
	 * with a not-null rule on the same value.
	 */
	protected void configure(Object entity) {

		// idnExportadoErp is boxed with new Byte before its not-null check, in the same way the id
		// is boxed with new Long.
		OportunidadeAnexoCad oportunidadeAnexoCad = (OportunidadeAnexoCad)entity;

		get("idOportunidadeAnexoCad").add(new NotNullValidator()).value(new Long(oportunidadeAnexoCad.getIdOportunidadeAnexoCad()));
		get("nomeArquivo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(oportunidadeAnexoCad.getNomeArquivo());
		get("arquivo").add(new LengthValidator().max(5*1024*1024)).add(new NotNullValidator()).value(oportunidadeAnexoCad.getArquivo());
        get("data").add(new NotNullValidator()).value(oportunidadeAnexoCad.getData());
        get("hora").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(oportunidadeAnexoCad.getHora());
		get("observacao").add(new LengthValidator().max(4000)).value(oportunidadeAnexoCad.getObservacao());
        get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(oportunidadeAnexoCad.getIdnExportadoErp()));
	}
}
