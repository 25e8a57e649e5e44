/*
 * Registers validation rules for a Relatorio: the boxed id must be non-null, descricao is capped
 * at 80 and must be non-empty, and observacao and horaUltimaAtualizacao carry only caps of 4000
 * and 8.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Relatorio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// The cast throws ClassCastException for any other type, so callers must pass a Relatorio.
		final Relatorio relatorio = (Relatorio) object;
		
		get("idRelatorio")
			.add(new NotNullValidator())
			.value(new Long(relatorio.getIdRelatorio()));

		get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(relatorio.getDescricao());

		get("observacao")
			.add(new LengthValidator().max(4000))
			.value(relatorio.getObservacao());

		get("horaUltimaAtualizacao")
			.add(new LengthValidator().max(8))
			.value(relatorio.getHoraUltimaAtualizacao());
	}

}
