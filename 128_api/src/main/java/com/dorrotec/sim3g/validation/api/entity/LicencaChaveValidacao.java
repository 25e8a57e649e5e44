/*
 * Validates a LicencaChave: its id must be non-null, and chave is limited to 5120 by
 * LengthValidator, with no not-null or non-empty check on chave.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaChave;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaChaveValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		LicencaChave licencaChave = (LicencaChave) entity;

		get("idLicencaChave").add(new NotNullValidator()).value(new Long(licencaChave.getIdLicencaChave()));
		get("chave").add(new LengthValidator().max(5120)).value(licencaChave.getChave());
	}
}
