/*
 * Registers the validation rules for an OperacaoTipoCobranca. After the cast, configure attaches a
 * not-null validator to the id, operacao and valor fields and supplies each value read from the
 * entity.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OperacaoTipoCobrancaValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {

		// The cast throws ClassCastException for any other argument type.
		OperacaoTipoCobranca operacaoTipoCobranca = (OperacaoTipoCobranca)entity;

		get("idOperacaoTipoCobranca").add(new NotNullValidator()).value(new Long(operacaoTipoCobranca.getIdOperacaoTipoCobranca()));
		get("operacao").add(new NotNullValidator()).value(operacaoTipoCobranca.getOperacao());
		get("valor").add(new NotNullValidator()).value(operacaoTipoCobranca.getValor());
	}
}
