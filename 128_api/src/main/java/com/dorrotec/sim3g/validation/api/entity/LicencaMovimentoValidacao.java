/*
 * Requires a LicencaMovimento to have a non-null id and data, with no other field checked; an
 * entity of another type fails the cast with ClassCastException.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaMovimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaMovimentoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		LicencaMovimento licencaMovimento = (LicencaMovimento) entity;

		get("idLicencaMovimento").add(new NotNullValidator()).value(new Long(licencaMovimento.getIdLicencaMovimento()));
		get("data").add(new NotNullValidator()).value(licencaMovimento.getData());
	}
}
