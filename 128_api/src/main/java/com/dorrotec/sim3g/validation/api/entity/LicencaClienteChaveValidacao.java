/*
 * Declares the rules for a LicencaClienteChave. Both keys, the id, quantidadeRegistrLicenca and
 * the two dates must be non-null, and descricao and quantidadeRegistrLicenca are capped at 1024 by
 * LengthValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaClienteChave;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaClienteChaveValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// quantidadeRegistrLicenca is the only field with two validators: a 1024 length cap
		// followed by a not-null check. descricao has the cap alone and no not-null check.
		LicencaClienteChave licencaClienteChave = (LicencaClienteChave) entity;

		get("idLicencaClienteChave").add(new NotNullValidator()).value(new Long(licencaClienteChave.getIdLicencaClienteChave()));
		get("descricao").add(new LengthValidator().max(1024)).value(licencaClienteChave.getDescricao());
		get("chavePublicaServidor").add(new NotNullValidator()).value(licencaClienteChave.getChavePublicaServidor());
		get("chavePrivadaCliente").add(new NotNullValidator()).value(licencaClienteChave.getChavePrivadaCliente());
		get("quantidadeRegistrLicenca").add(new LengthValidator().max(1024)).add(new NotNullValidator()).value(licencaClienteChave.getQuantidadeRegistrLicenca());
		get("dataCadastro").add(new NotNullValidator()).value(licencaClienteChave.getDataCadastro());
		get("dataUltimaAtualizacao").add(new NotNullValidator()).value(licencaClienteChave.getDataUltimaAtualizacao());
	}
}
