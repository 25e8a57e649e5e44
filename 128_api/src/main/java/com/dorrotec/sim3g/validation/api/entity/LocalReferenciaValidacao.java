/*
 * Sets up validation for a LocalReferencia. configure casts the object, then for each property it
 * fetches an entry by name, adds one validator and passes the getter's value. Only the id and
 * idnExportadoErp get a NotNullValidator, and idnAtivo gets an IdnValidator. The text fields get
 * LengthValidator limits of 40 (telefone), 80 (descricao, email, responsavel) and 4000
 * (observacao, observacaoIntegracao).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalReferencia
 * 
 *
 */
public class LocalReferenciaValidacao extends EntityValidatorTemplate {

	/**
	 * Each string passed to get is a literal kept apart from its getter, so renaming a property
	 * means editing both. In this class the name is spelled idnExportadoErp, with lowercase "rp".
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// A non-LocalReferencia argument throws ClassCastException here, and null throws
		// NullPointerException at the first getter.
		LocalReferencia entidade = (LocalReferencia)objeto;

		// propriedade idLocalReferencia
		get("idLocalReferencia").add(new NotNullValidator()).value(entidade.getIdLocalReferencia());
		
		// propriedade descricao
		get("descricao").add(new LengthValidator().max(80L)).value(entidade.getDescricao());

		// propriedade observacao
		get("observacao").add(new LengthValidator().max(4000L)).value(entidade.getObservacao());

		// propriedade idnAtivo
		get("idnAtivo").add(new IdnValidator()).value(entidade.getIdnAtivo());

		// propriedade idnExportadoErp
		get("idnExportadoErp").add(new NotNullValidator()).value(entidade.getIdnExportadoErp());

		// propriedade observacaoIntegracao
		get("observacaoIntegracao").add(new LengthValidator().max(4000L)).value(entidade.getObservacaoIntegracao());
		
		// propriedade telefone
		get("telefone").add(new LengthValidator().max(40L)).value(entidade.getTelefone());
		
		// propriedade email
		get("email").add(new LengthValidator().max(80L)).value(entidade.getEmail());
		
		// propriedade responsavel
		get("responsavel").add(new LengthValidator().max(80L)).value(entidade.getResponsavel());
	}

}
