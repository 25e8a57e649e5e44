/*
 * Configures validation of a FluxoEtapaSituPrazo. The id and the unidadeMedida reference get a
 * NotNullValidator, and idnAtivo goes through an IdnValidator. descricao is limited to 80 and
 * checked with NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituPrazo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FluxoEtapaSituPrazoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		FluxoEtapaSituPrazo fluxoEtapaSituacaoPrazo = (FluxoEtapaSituPrazo) entity;

		this.get("idFluxoEtapaSituPrazo").add(new NotNullValidator()).value(new Long(fluxoEtapaSituacaoPrazo.getIdFluxoEtapaSituPrazo()));
		// idnAtivo is read as a primitive and boxed into a Byte before being passed to value, so
		// the IdnValidator receives an object.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(fluxoEtapaSituacaoPrazo.getIdnAtivo()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(fluxoEtapaSituacaoPrazo.getDescricao());
		this.get("unidadeMedida").add(new NotNullValidator()).value(fluxoEtapaSituacaoPrazo.getUnidadeMedida());
	}
}
