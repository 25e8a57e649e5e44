/*
 * Sets up validation for a LocalIdentificacao. configure casts the object it receives, then for
 * each checked property it fetches an entry by name with get, attaches a validator and passes in
 * the getter's current value. Four properties get a NotNullValidator, and documentoIdentificacao
 * gets a LengthValidator with max 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalIdentificacao
 * 
 *
 */
public class LocalIdentificacaoValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// The cast throws ClassCastException for any other type. A null argument gets through the
		// cast, but the first getter call then throws NullPointerException.
		LocalIdentificacao entidade = (LocalIdentificacao)objeto;

		// propriedade idLocalIdentificacao
		get("idLocalIdentificacao").add(new NotNullValidator()).value(entidade.getIdLocalIdentificacao());
		
		// propriedade idnExportadoERP
		get("idnExportadoERP").add(new NotNullValidator()).value(entidade.getIdnExportadoERP());

		// propriedade tipoIdentificacao
		get("tipoIdentificacao").add(new NotNullValidator()).value(entidade.getTipoIdentificacao());
		
		// propriedade local
		get("local").add(new NotNullValidator()).value(entidade.getLocal());

		// propriedade documentoIdentificacao
		get("documentoIdentificacao").add(new LengthValidator().max(80L)).value(entidade.getDocumentoIdentificacao());
		
	}

}
