/*
 * Registers the rules for a PlanejamentoEntModelo, in which all four text properties are
 * mandatory. descricao and caminhoEntidade allow up to 80, campoEntidade 30 and nomeModeloFato 20,
 * and each also carries a non-empty check. The identifier must be present, and idnAtivo is checked
 * by IdnValidator rather than a presence rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoEntModeloValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		// Casting first means a target of the wrong type fails before any entry is created.
		PlanejamentoEntModelo planejamentoEntModelo = (PlanejamentoEntModelo) target;
		get("idPlanejamentoEntModelo").add(new NotNullValidator()).value(new Long(planejamentoEntModelo.getIdPlanejamentoEntModelo()));
		get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(planejamentoEntModelo.getDescricao());
		get("caminhoEntidade").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(planejamentoEntModelo.getCaminhoEntidade());
		get("campoEntidade").add(new LengthValidator().max(30l)).add(new NotEmptyStringValidator()).value(planejamentoEntModelo.getCampoEntidade());
		get("nomeModeloFato").add(new LengthValidator().max(20l)).add(new NotEmptyStringValidator()).value(planejamentoEntModelo.getNomeModeloFato());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(planejamentoEntModelo.getIdnAtivo()));
	}
}
