/*
 * Defines the validation rules for a DescontoGrupoProduto. Its id is registered under the key
 * "idDescontoGrupoProduto" with a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DescontoGrupoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: DescontoGrupoProduto
 */
public class DescontoGrupoProdutoValidacao extends EntityValidatorTemplate {

	/**
	 * Receives the object to check as Object and casts it, so passing any other type throws
	 * ClassCastException.
	 */
	@Override
	protected void configure(Object object) {
		DescontoGrupoProduto obj = (DescontoGrupoProduto) object;

		get("idDescontoGrupoProduto").add(new NotNullValidator()).value(new Long(obj.getIdDescontoGrupoProduto()));

	}
}
