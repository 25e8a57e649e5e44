/*
 * Sets up validation for a Local, the largest rule set in this package. configure casts the
 * object, then for each property it fetches an entry by name with get, attaches validators and
 * passes the getter's value. idLocal, dataCadastro, dataUltimaAtualizacao, cidade and
 * idnExportadoERP get a NotNullValidator, and idnAtivo gets an IdnValidator. The text fields get
 * LengthValidator limits ranging from 10 (cep) and 15 (caixaPostal) up to 4000 (observacao,
 * textoPesquisa).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade Local
 * 
 *
 */
public class LocalValidacao extends EntityValidatorTemplate {

	/**
	 * descricao is the only property that chains two validators, a LengthValidator with max 80 and
	 * a NotEmptyStringValidator, and both are added before value is called. The other text fields
	 * carry only a length limit. For example, an 81-character bairro is checked against the same
	 * max of 80 as descricao, but an empty bairro meets no emptiness check here.
	 * observacaoIntegracao is capped at 80 in this class.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// A wrong type throws ClassCastException here. A null argument gets through the cast, and
		// the first getter call then throws NullPointerException.
		Local entidade = (Local)objeto;

		// propriedade idLocal
		get("idLocal").add(new NotNullValidator()).value(entidade.getIdLocal());

		// propriedade idnAtivo
		get("idnAtivo").add(new IdnValidator()).value(entidade.getIdnAtivo());

		// propriedade numeroMatricula
		get("numeroMatricula").add(new LengthValidator().max(80L)).value(entidade.getNumeroMatricula());

		// propriedade bairro
		get("bairro").add(new LengthValidator().max(80L)).value(entidade.getBairro());

		// propriedade cnpj
		get("cnpj").add(new LengthValidator().max(20L)).value(entidade.getCnpj());

		// propriedade cep
		get("cep").add(new LengthValidator().max(10L)).value(entidade.getCep());

		// propriedade inscricaoEstadual
		get("inscricaoEstadual").add(new LengthValidator().max(40L)).value(entidade.getInscricaoEstadual());

		// propriedade descricao
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entidade.getDescricao());

		// propriedade inscricaoMunicipal
		get("inscricaoMunicipal").add(new LengthValidator().max(40L)).value(entidade.getInscricaoMunicipal());

		// propriedade logradouro
		get("logradouro").add(new LengthValidator().max(80L)).value(entidade.getLogradouro());

		// propriedade numeroLogradouro
		get("numeroLogradouro").add(new LengthValidator().max(20L)).value(entidade.getNumeroLogradouro());

		// propriedade documentoIdentificacao
		get("documentoIdentificacao").add(new LengthValidator().max(80L)).value(entidade.getDocumentoIdentificacao());

		// propriedade observacao
		get("observacao").add(new LengthValidator().max(4000L)).value(entidade.getObservacao());

		// propriedade dataCadastro
		get("dataCadastro").add(new NotNullValidator()).value(entidade.getDataCadastro());

		// propriedade dataUltimaAtualizacao
		get("dataUltimaAtualizacao").add(new NotNullValidator()).value(entidade.getDataUltimaAtualizacao());

		// propriedade cidade
		get("cidade").add(new NotNullValidator()).value(entidade.getCidade());

		// propriedade observacaoIntegracao
		get("observacaoIntegracao").add(new LengthValidator().max(80L)).value(entidade.getObservacaoIntegracao());

		// propriedade idnExportadoERP
		get("idnExportadoERP").add(new NotNullValidator()).value(entidade.getIdnExportadoERP());

		// propriedade caixaPostal
		get("caixaPostal").add(new LengthValidator().max(15L)).value(entidade.getCaixaPostal());

		// propriedade complemento
		get("complemento").add(new LengthValidator().max(80L)).value(entidade.getComplemento());

		// propriedade textoPesquisa
		get("textoPesquisa").add(new LengthValidator().max(4000L)).value(entidade.getTextoPesquisa());

	}

}
