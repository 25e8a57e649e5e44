/*
 * Sets the rules for a Segmentacao: cultura must be a non-null reference, descricao is capped at
 * 100 and must be non-empty, observacao is only capped at 500, and idnAtivo, boxed as Byte, goes
 * through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Segmentacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SegmentacaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// descricao allows 100 here, more than the 80 allowed for descricao in Safra, Rota and
		// Relatorio.
		final Segmentacao segmentacao = (Segmentacao) object;
		
		get("idSegmentacao")
			.add(new NotNullValidator())
			.value(new Long(segmentacao.getIdSegmentacao()));

		get("cultura")
			.add(new NotNullValidator())
			.value(segmentacao.getCultura());

		get("descricao")
			.add(new LengthValidator().max(100))
			.add(new NotEmptyStringValidator())
			.value(segmentacao.getDescricao());

		get("observacao")
			.add(new LengthValidator().max(500))
			.value(segmentacao.getObservacao());

		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(segmentacao.getIdnAtivo()));
	}

}
