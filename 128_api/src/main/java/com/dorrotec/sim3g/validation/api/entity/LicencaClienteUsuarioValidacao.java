/*
 * Configures validation for a LicencaClienteUsuario. The id and both dates are checked for null,
 * idnAtivo is passed to IdnValidator, and serial, dispositivo and assinatura get maximum lengths
 * of 255, 20 and 1024.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaClienteUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaClienteUsuarioValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// None of the three text fields has a not-null or non-empty check. dispositivo's cap of 20
		// is lower than the 80 that LicencaUsuarUtilizacaoValidacao uses for its dispositivo.
		LicencaClienteUsuario licencaClienteUsuario = (LicencaClienteUsuario) entity;

		get("idLicencaClienteUsuario").add(new NotNullValidator()).value(new Long(licencaClienteUsuario.getIdLicencaClienteUsuario()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(licencaClienteUsuario.getIdnAtivo()));
		get("serial").add(new LengthValidator().max(255)).value(licencaClienteUsuario.getSerial());
		get("dispositivo").add(new LengthValidator().max(20)).value(licencaClienteUsuario.getDispositivo());
		get("dataCadastro").add(new NotNullValidator()).value(licencaClienteUsuario.getDataCadastro());
		get("dataUltimaAtualizacao").add(new NotNullValidator()).value(licencaClienteUsuario.getDataUltimaAtualizacao());
		get("assinatura").add(new LengthValidator().max(1024)).value(licencaClienteUsuario.getAssinatura());
	}
}
