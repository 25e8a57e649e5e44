/*
 * Configures checks for a RestricaoVenda: the id must be present, while sglTipoPessoa and motivo
 * carry only upper length bounds of 10 and 4000 and no presence rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RestricaoVenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RestricaoVendaValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// Any argument that is not a RestricaoVenda fails at this cast with ClassCastException.
		final RestricaoVenda restricaoVenda = (RestricaoVenda) object;
		
		get("idRestricaoVenda")
			.add(new NotNullValidator())
			.value(new Long(restricaoVenda.getIdRestricaoVenda()));

		get("sglTipoPessoa")
			.add(new LengthValidator().max(10))
			.value(restricaoVenda.getSglTipoPessoa());

		get("motivo")
			.add(new LengthValidator().max(4000))
			.value(restricaoVenda.getMotivo());
	}

}
