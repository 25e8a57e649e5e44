/*
 * Configures validation for a Planejamento by binding each field key through get to its validators
 * and current value. The required text fields descricao and nomeTabelaFato get a length max plus a
 * NotEmptyStringValidator, and observacao gets only a max of 4000. The remaining fields get a
 * NotNullValidator, except idnAtivo.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final Planejamento planejamento = (Planejamento) entity;
		this.get("idPlanejamento").add(new NotNullValidator()).value(new Long(planejamento.getIdPlanejamento()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
				planejamento.getDescricao());
		// idnAtivo is checked by IdnValidator rather than NotNullValidator, whereas idnFinalizado
		// just below gets NotNullValidator.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(planejamento.getIdnAtivo()));
		this.get("observacao").add(new LengthValidator().max(4000)).value(planejamento.getObservacao());
		this.get("idnFinalizado").add(new NotNullValidator()).value(new Byte(planejamento.getIdnFinalizado()));
		this.get("dataCadastro").add(new NotNullValidator()).value(planejamento.getDataCadastro());
		// nomeTabelaFato uses the same max of 20 and the same not-empty rule as nomeMetricaFato in
		// PlanejamentoMetricaValidacao.
		this.get("nomeTabelaFato").add(new LengthValidator().max(20)).add(new NotEmptyStringValidator()).value(
				planejamento.getNomeTabelaFato());
		this.get("usuarioCadastro").add(new NotNullValidator()).value(planejamento.getUsuarioCadastro());

	}
}
