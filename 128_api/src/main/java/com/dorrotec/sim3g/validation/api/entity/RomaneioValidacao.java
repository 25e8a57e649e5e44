/*
 * Requires every configured field of a Romaneio to be non-null: the boxed id, both total
 * quantities, and the local, parceiro and unidadeMedida references; no length rules apply.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RomaneioValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// The cast ties this validator to Romaneio; other argument types raise ClassCastException
		// before any rule is registered.
		final Romaneio romaneio = (Romaneio) object;
		
		get("idRomaneio")
			.add(new NotNullValidator())
			.value(new Long(romaneio.getIdRomaneio()));

		get("quantidadeBrutaTotal")
			.add(new NotNullValidator())
			.value(romaneio.getQuantidadeBrutaTotal());

		get("quantidadeLiquidaTotal")
			.add(new NotNullValidator())
			.value(romaneio.getQuantidadeLiquidaTotal());

		get("local")
			.add(new NotNullValidator())
			.value(romaneio.getLocal());

		get("parceiro")
			.add(new NotNullValidator())
			.value(romaneio.getParceiro());

		get("unidadeMedida")
			.add(new NotNullValidator())
			.value(romaneio.getUnidadeMedida());
	}

}
