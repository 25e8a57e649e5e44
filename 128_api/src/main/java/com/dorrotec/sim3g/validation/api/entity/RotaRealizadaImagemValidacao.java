/*
 * Validates a RotaRealizadaImagem by requiring the id, ordem and rotaRealizada to be non-null and
 * giving imagem both a not-null rule and a length limit of 5242880, the largest cap in this set of
 * validators.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RotaRealizadaImagemValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// imagem is the only field here that gets two validators.
		final RotaRealizadaImagem rotaRealizadaImagem = (RotaRealizadaImagem) object;
		
		get("idRotaRealizadaImagem")
			.add(new NotNullValidator())
			.value(new Long(rotaRealizadaImagem.getIdRotaRealizadaImagem()));

		get("imagem")
			.add(new LengthValidator().max(5242880))
			.add(new NotNullValidator())
			.value(rotaRealizadaImagem.getImagem());

		get("ordem")
			.add(new NotNullValidator())
			.value(new Long(rotaRealizadaImagem.getOrdem()));

		get("rotaRealizada")
			.add(new NotNullValidator())
			.value(rotaRealizadaImagem.getRotaRealizada());
	}

}
