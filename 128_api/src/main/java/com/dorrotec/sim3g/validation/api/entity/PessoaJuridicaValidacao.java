/*
 * Registers the rules for a PessoaJuridica. The identifier and the idnExportadoERP byte must be
 * present. Three text properties are capped: documentoIdentificacao and observacaoIntegracao at
 * 80, like their PessoaFisica counterparts, and cnpjPrincipal at 20. No rule here requires
 * non-empty text.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PessoaJuridicaValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PessoaJuridica pessoaJuridica = (PessoaJuridica) target;
		get("idPessoaJuridica").add(new NotNullValidator()).value(new Long(pessoaJuridica.getIdPessoaJuridica()));
		get("documentoIdentificacao").add(new LengthValidator().max(80l)).value(pessoaJuridica.getDocumentoIdentificacao());
		get("observacaoIntegracao").add(new LengthValidator().max(80l)).value(pessoaJuridica.getObservacaoIntegracao());
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(pessoaJuridica.getIdnExportadoERP()));
		get("cnpjPrincipal").add(new LengthValidator().max(20l)).value(pessoaJuridica.getCnpjPrincipal());
	}
}
