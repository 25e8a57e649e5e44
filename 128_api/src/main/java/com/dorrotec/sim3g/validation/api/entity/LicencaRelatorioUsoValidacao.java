/*
 * Declares checks for a LicencaRelatorioUso. The id, the licenca reference and idnVerificado must
 * be non-null, and verificador must be a non-empty string within 32.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaRelatorioUso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaRelatorioUsoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// idnVerificado is wrapped in new Byte so it can be given to value as an object, the same
		// way the id is wrapped in new Long.
		LicencaRelatorioUso licencaRelatorioUso = (LicencaRelatorioUso) entity;

		get("idLicencaRelatorioUso").add(new NotNullValidator()).value(new Long(licencaRelatorioUso.getIdLicencaRelatorioUso()));
		get("licenca").add(new NotNullValidator()).value(licencaRelatorioUso.getLicenca());
		get("idnVerificado").add(new NotNullValidator()).value(new Byte(licencaRelatorioUso.getIdnVerificado()));
		get("verificador").add(new LengthValidator().max(32)).add(new NotEmptyStringValidator()).value(licencaRelatorioUso.getVerificador());
	}
}
