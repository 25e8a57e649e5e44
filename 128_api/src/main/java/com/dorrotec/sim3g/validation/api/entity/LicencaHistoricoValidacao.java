/*
 * Declares the rules for a LicencaHistorico. The id, the licenca reference and
 * idnDispositivoPrincipal must be non-null, sglTipoAcesso must be non-empty within 20, and the
 * remaining text fields carry length caps only.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaHistoricoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// horaInicioAcesso and horaFimAcesso are capped at 10, above the 8 used for hora fields in
		// the Lead validators. identificadorDispositivo is capped at 32, and navegador and
		// sessionId at 80, none of them with a not-null check.
		LicencaHistorico licencaHistorico = (LicencaHistorico) entity;

		get("idLicencaHistorico").add(new NotNullValidator()).value(new Long(licencaHistorico.getIdLicencaHistorico()));
		get("licenca").add(new NotNullValidator()).value(licencaHistorico.getLicenca());
		get("navegador").add(new LengthValidator().max(80)).value(licencaHistorico.getNavegador());
		get("identificadorDispositivo").add(new LengthValidator().max(32)).value(licencaHistorico.getIdentificadorDispositivo());
		get("idnDispositivoPrincipal").add(new NotNullValidator()).value(new Byte(licencaHistorico.getIdnDispositivoPrincipal()));
		get("sglTipoAcesso").add(new LengthValidator().max(20)).add(new NotEmptyStringValidator()).value(licencaHistorico.getSglTipoAcesso());
		get("horaInicioAcesso").add(new LengthValidator().max(10)).value(licencaHistorico.getHoraInicioAcesso());
		get("horaFimAcesso").add(new LengthValidator().max(10)).value(licencaHistorico.getHoraFimAcesso());
		get("sessionId").add(new LengthValidator().max(80)).value(licencaHistorico.getSessionId());
	}
}
