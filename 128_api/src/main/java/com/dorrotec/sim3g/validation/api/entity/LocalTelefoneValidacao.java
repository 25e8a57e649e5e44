/*
 * Sets up validation for a LocalTelefone. configure casts the object, then for each property it
 * fetches an entry by name, adds one validator and passes the getter's value. The id, idnPadrao
 * and idnExportadoErp get a NotNullValidator, and telefone, operadora, observacao and
 * observacaoIntegracao get LengthValidator limits of 40, 20, 4000 and 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTelefone
 * 
 *
 */
public class LocalTelefoneValidacao extends EntityValidatorTemplate {

	/**
	 * The telefone cap of 40 matches the one LocalReferenciaValidacao uses for its own telefone
	 * property. The length-checked fields have no NotNullValidator, so LengthValidator alone
	 * decides how null is handled.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException here, and null throws NullPointerException at
		// the first getter.
		LocalTelefone entidade = (LocalTelefone)objeto;

		// propriedade idLocalTelefone
		get("idLocalTelefone").add(new NotNullValidator()).value(entidade.getIdLocalTelefone());

		// propriedade telefone
		get("telefone").add(new LengthValidator().max(40L)).value(entidade.getTelefone());

		// propriedade observacao
		get("observacao").add(new LengthValidator().max(4000L)).value(entidade.getObservacao());

		// propriedade idnPadrao
		get("idnPadrao").add(new NotNullValidator()).value(entidade.getIdnPadrao());

		// propriedade operadora
		get("operadora").add(new LengthValidator().max(20L)).value(entidade.getOperadora());

		// propriedade idnExportadoErp
		get("idnExportadoErp").add(new NotNullValidator()).value(entidade.getIdnExportadoErp());

		// propriedade observacaoIntegracao
		get("observacaoIntegracao").add(new LengthValidator().max(4000L)).value(entidade.getObservacaoIntegracao());
	}

}
