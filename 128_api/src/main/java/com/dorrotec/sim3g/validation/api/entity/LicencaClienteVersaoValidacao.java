/*
 * Validates a LicencaClienteVersao. The id and idnManterCompatibilidade must be non-null, versao
 * must be non-empty within 80, descricao is capped at 80 and assinatura at 2048.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaClienteVersao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaClienteVersaoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// assinatura has no not-null check here, and its 2048 cap is twice the 1024 used for
		// assinatura in LicencaClienteValidacao and LicencaClienteUsuarioValidacao.
		LicencaClienteVersao licencaClienteVersao = (LicencaClienteVersao) entity;

		get("idLicencaClienteVersao").add(new NotNullValidator()).value(new Long(licencaClienteVersao.getIdLicencaClienteVersao()));
		get("idnManterCompatibilidade").add(new NotNullValidator()).value(new Byte(licencaClienteVersao.getIdnManterCompatibilidade()));
		get("versao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(licencaClienteVersao.getVersao());
		get("descricao").add(new LengthValidator().max(80)).value(licencaClienteVersao.getDescricao());
		get("assinatura").add(new LengthValidator().max(2048)).value(licencaClienteVersao.getAssinatura());
	}
}
