/*
 * Validates an OcorrenciaIPrAplicacao with NotNullValidator only, applied to the id wrapped in a
 * new Long and to the linked ocorrenciaIdentificada and produtoAplicacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OcorrenciaIPrAplicacaoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// The cast comes before every get call, so a different type throws ClassCastException
		// before any of the three rules is registered.
		OcorrenciaIPrAplicacao ocorrenciaIPrAplicacao = (OcorrenciaIPrAplicacao) entity;
		get("idOcorrenciaIPrAplicacao").add(new NotNullValidator()).value(new Long(ocorrenciaIPrAplicacao.getIdOcorrenciaIPrAplicacao()));
		get("ocorrenciaIdentificada").add(new NotNullValidator()).value(ocorrenciaIPrAplicacao.getOcorrenciaIdentificada());
		get("produtoAplicacao").add(new NotNullValidator()).value(ocorrenciaIPrAplicacao.getProdutoAplicacao());
	}
}
