/*
 * Checks that a LicencaParceiroChave has a non-null id, chavePublica and chavePrivada, with no
 * length limit on either key.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaParceiroChave;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaParceiroChaveValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// Unlike LicencaChaveValidacao, which caps chave at 5120, these keys are only checked for
		// presence.
		LicencaParceiroChave licencaParceiroChave = (LicencaParceiroChave) entity;

		get("idLicencaParceiroChave").add(new NotNullValidator()).value(new Long(licencaParceiroChave.getIdLicencaParceiroChave()));
		get("chavePublica").add(new NotNullValidator()).value(licencaParceiroChave.getChavePublica());
		get("chavePrivada").add(new NotNullValidator()).value(licencaParceiroChave.getChavePrivada());
	}
}
