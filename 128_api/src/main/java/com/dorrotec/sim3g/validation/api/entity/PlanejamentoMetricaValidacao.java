/*
 * Registers validation rules for each field of a PlanejamentoMetrica. configure casts the incoming
 * entity, then for every field calls get with the field's key, chains one or more validators
 * through add, and ends with value carrying the entity's current field value. Text fields get a
 * LengthValidator with max set to 80 or 20, and some also get a NotEmptyStringValidator. Numeric
 * and flag fields are wrapped with new Long or new Byte before being handed to value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoMetricaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// The cast throws ClassCastException if this template is given an entity of any other
		// type.
		final PlanejamentoMetrica planejamentoMetrica = (PlanejamentoMetrica) entity;
		this.get("idPlanejamentoMetrica").add(new NotNullValidator()).value(
				new Long(planejamentoMetrica.getIdPlanejamentoMetrica()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator())
				.value(planejamentoMetrica.getDescricao());
		this.get("codigo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
				planejamentoMetrica.getCodigo());
		this.get("ordem").add(new NotNullValidator()).value(new Long(planejamentoMetrica.getOrdem()));
		this.get("idnCotacaoRecente").add(new NotNullValidator()).value(
				new Byte(planejamentoMetrica.getIdnCotacaoRecente()));
		this.get("mascara").add(new NotNullValidator()).value(planejamentoMetrica.getMascara());
		this.get("planejamento").add(new NotNullValidator()).value(planejamentoMetrica.getPlanejamento());
		this.get("dataCadastro").add(new NotNullValidator()).value(planejamentoMetrica.getDataCadastro());
		this.get("usuarioCadastro").add(new NotNullValidator()).value(planejamentoMetrica.getUsuarioCadastro());
		this.get("idnEditavel").add(new NotNullValidator()).value(new Byte(planejamentoMetrica.getIdnEditavel()));
		this.get("idnSomar").add(new NotNullValidator()).value(new Byte(planejamentoMetrica.getIdnSomar()));
		this.get("nomeMetricaFato").add(new LengthValidator().max(20)).add(new NotEmptyStringValidator()).value(
				planejamentoMetrica.getNomeMetricaFato());
		// cor is the only text field here that gets a length rule without a
		// NotEmptyStringValidator.
		this.get("cor").add(new LengthValidator().max(20)).value(planejamentoMetrica.getCor());

	}
}
