/*
 * Sets the checks for a LicencaCliente. codigoProduto, descricao and sglTipoControleLicenca must
 * be non-empty and within their caps, assinatura must be non-null within 1024, and quantidade, the
 * id and the four dates must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaCliente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaClienteValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// codigoProduto and descricao share the 1024 cap, and sglTipoControleLicenca is held to
		// 10. idnAtivo goes through IdnValidator rather than a not-null check. The vigencia dates
		// are checked only for presence, and nothing here compares dataInicioVigencia with
		// dataFimVigencia.
		LicencaCliente licencaCliente = (LicencaCliente) entity;

		get("idLicencaCliente").add(new NotNullValidator()).value(new Long(licencaCliente.getIdLicencaCliente()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(licencaCliente.getIdnAtivo()));
		get("codigoProduto").add(new LengthValidator().max(1024)).add(new NotEmptyStringValidator()).value(licencaCliente.getCodigoProduto());
		get("descricao").add(new LengthValidator().max(1024)).add(new NotEmptyStringValidator()).value(licencaCliente.getDescricao());
		get("sglTipoControleLicenca").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(licencaCliente.getSglTipoControleLicenca());
		get("quantidade").add(new NotNullValidator()).value(licencaCliente.getQuantidade());
		get("dataInicioVigencia").add(new NotNullValidator()).value(licencaCliente.getDataInicioVigencia());
		get("dataFimVigencia").add(new NotNullValidator()).value(licencaCliente.getDataFimVigencia());
		get("dataCadastro").add(new NotNullValidator()).value(licencaCliente.getDataCadastro());
		get("dataUltimaAtualizacao").add(new NotNullValidator()).value(licencaCliente.getDataUltimaAtualizacao());
		get("assinatura").add(new LengthValidator().max(1024)).add(new NotNullValidator()).value(licencaCliente.getAssinatura());
	}
}
