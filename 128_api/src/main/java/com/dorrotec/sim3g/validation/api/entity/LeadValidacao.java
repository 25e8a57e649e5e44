/*
 * Registers the field checks for a Lead, one get chain per field. The id, dataCadastro, usuario
 * and the idnPessoaFisica and idnExportadoERP flags are checked for null, idnAtivo goes through
 * IdnValidator, and the text fields carry LengthValidator caps. horaCadastro is the one text field
 * that also has NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LeadValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// Most text caps are 80. The exceptions are numero at 45, cnpj at 14, horaCadastro and
		// horaAnonimizacao at 8, descricao at 4000, and arquivoLogotipo at 5242880 (5 × 1024 ×
		// 1024). Apart from horaCadastro, no text field has a non-empty or not-null check here.
		// Passing anything other than a Lead fails at this cast with ClassCastException.
		Lead lead = (Lead) entity;

		get("idLead").add(new NotNullValidator()).value(new Long(lead.getIdLead()));
		get("nome").add(new LengthValidator().max(80)).value(lead.getNome());
		get("descricao").add(new LengthValidator().max(4000)).value(lead.getDescricao());
		get("nomeFantasia").add(new LengthValidator().max(80)).value(lead.getNomeFantasia());
		get("razaoSocial").add(new LengthValidator().max(80)).value(lead.getRazaoSocial());
		get("contato").add(new LengthValidator().max(80)).value(lead.getContato());
		get("telefone").add(new LengthValidator().max(80)).value(lead.getTelefone());
		get("site").add(new LengthValidator().max(80)).value(lead.getSite());
		get("email").add(new LengthValidator().max(80)).value(lead.getEmail());
		get("logradouro").add(new LengthValidator().max(80)).value(lead.getLogradouro());
		get("numero").add(new LengthValidator().max(45)).value(lead.getNumero());
		get("responsavelComercial").add(new LengthValidator().max(80)).value(lead.getResponsavelComercial());
		get("nomeLogotipo").add(new LengthValidator().max(80)).value(lead.getNomeLogotipo());
		get("arquivoLogotipo").add(new LengthValidator().max(5242880)).value(lead.getArquivoLogotipo());
		get("dataCadastro").add(new NotNullValidator()).value(lead.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(lead.getHoraCadastro());
		get("usuario").add(new NotNullValidator()).value(lead.getUsuario());
		get("idnPessoaFisica").add(new NotNullValidator()).value(new Byte(lead.getIdnPessoaFisica()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(lead.getIdnAtivo()));
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(lead.getIdnExportadoERP()));
		get("cnpj").add(new LengthValidator().max(14)).value(lead.getCnpj());
		get("documentoIdentificacao").add(new LengthValidator().max(80)).value(lead.getDocumentoIdentificacao());
		get("horaAnonimizacao").add(new LengthValidator().max(8)).value(lead.getHoraAnonimizacao());
	}
}
