/*
 * Registers the validation rules for an OportunidadeAnexo, using the same fields and limits as
 * OportunidadeAnexoCadValidacao. After the cast, nomeArquivo and hora must be non-empty and
 * length-limited, and arquivo, data and idnExportadoErp must be non-null. observacao is capped at
 * 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OportunidadeAnexoValidacao extends EntityValidatorTemplate {

	/**
	 * arquivo's maximum is 5*1024*1024, which works out to 5,242,880, checked together with a
	 * not-null rule.
	 */
	protected void configure(Object entity) {

		// The byte flag idnExportadoErp is boxed with new Byte so it reaches the not-null
		// validator as an object.
		OportunidadeAnexo oportunidadeAnexo = (OportunidadeAnexo)entity;

		get("idOportunidadeAnexo").add(new NotNullValidator()).value(new Long(oportunidadeAnexo.getIdOportunidadeAnexo()));
		get("nomeArquivo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(oportunidadeAnexo.getNomeArquivo());
		get("arquivo").add(new LengthValidator().max(5*1024*1024)).add(new NotNullValidator()).value(oportunidadeAnexo.getArquivo());
        get("data").add(new NotNullValidator()).value(oportunidadeAnexo.getData());
        get("hora").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(oportunidadeAnexo.getHora());
		get("observacao").add(new LengthValidator().max(4000)).value(oportunidadeAnexo.getObservacao());
        get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(oportunidadeAnexo.getIdnExportadoErp()));
	}
}
