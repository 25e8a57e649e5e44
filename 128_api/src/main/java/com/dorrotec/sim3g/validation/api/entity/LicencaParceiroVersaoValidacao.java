/*
 * Validates a LicencaParceiroVersao with the same rules as LicencaClienteVersaoValidacao minus
 * assinatura: non-null id and idnManterCompatibilidade, non-empty versao within 80, and descricao
 * capped at 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaParceiroVersao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaParceiroVersaoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// versao carries both LengthValidator and NotEmptyStringValidator, while descricao has no
		// non-empty check.
		LicencaParceiroVersao licencaParceiroVersao = (LicencaParceiroVersao) entity;

		get("idLicencaParceiroVersao").add(new NotNullValidator()).value(new Long(licencaParceiroVersao.getIdLicencaParceiroVersao()));
		get("idnManterCompatibilidade").add(new NotNullValidator()).value(new Byte(licencaParceiroVersao.getIdnManterCompatibilidade()));
		get("versao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(licencaParceiroVersao.getVersao());
		get("descricao").add(new LengthValidator().max(80)).value(licencaParceiroVersao.getDescricao());
	}
}
