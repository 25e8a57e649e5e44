/*
 * Configures validation for a LicencaUsuarUtilizacao with the same field set as
 * LicencaClienteUsuarioValidacao minus assinatura: non-null id and dates, IdnValidator on
 * idnAtivo, and length caps on serial and dispositivo.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuarUtilizacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaUsuarUtilizacaoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// serial is capped at 255 and dispositivo at 80, and neither has a not-null or non-empty
		// check.
		LicencaUsuarUtilizacao licencaUsuarUtilizacao = (LicencaUsuarUtilizacao) entity;

		get("idLicencaUsuarUtilizacao").add(new NotNullValidator()).value(new Long(licencaUsuarUtilizacao.getIdLicencaUsuarUtilizacao()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(licencaUsuarUtilizacao.getIdnAtivo()));
		get("serial").add(new LengthValidator().max(255)).value(licencaUsuarUtilizacao.getSerial());
		get("dispositivo").add(new LengthValidator().max(80)).value(licencaUsuarUtilizacao.getDispositivo());
		get("dataCadastro").add(new NotNullValidator()).value(licencaUsuarUtilizacao.getDataCadastro());
		get("dataUltimaAtualizacao").add(new NotNullValidator()).value(licencaUsuarUtilizacao.getDataUltimaAtualizacao());
	}
}
