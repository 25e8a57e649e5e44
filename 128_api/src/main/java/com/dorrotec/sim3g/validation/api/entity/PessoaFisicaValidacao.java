/*
 * Registers the rules for a PessoaFisica. Apart from the identifier, which needs a value, every
 * rule is an upper length limit, and none requires a non-empty string, so all eight text
 * properties may be left blank. The limit is 80 for localTrabalho, profissao, nomePai, nomeMae,
 * observacaoIntegracao and documentoIdentificacao, 10 for sglSexo and 14 for cpf.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PessoaFisicaValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PessoaFisica pessoaFisica = (PessoaFisica) target;
		get("idPessoaFisica").add(new NotNullValidator()).value(new Long(pessoaFisica.getIdPessoaFisica()));
		get("localTrabalho").add(new LengthValidator().max(80l)).value(pessoaFisica.getLocalTrabalho());
		get("profissao").add(new LengthValidator().max(80l)).value(pessoaFisica.getProfissao());
		get("nomePai").add(new LengthValidator().max(80l)).value(pessoaFisica.getNomePai());
		get("nomeMae").add(new LengthValidator().max(80l)).value(pessoaFisica.getNomeMae());
		get("sglSexo").add(new LengthValidator().max(10l)).value(pessoaFisica.getSglSexo());
		get("cpf").add(new LengthValidator().max(14l)).value(pessoaFisica.getCpf());
		get("observacaoIntegracao").add(new LengthValidator().max(80l)).value(pessoaFisica.getObservacaoIntegracao());
		get("documentoIdentificacao").add(new LengthValidator().max(80l)).value(pessoaFisica.getDocumentoIdentificacao());
	}
}
