/*
 * Requires a selected partner and a selected location in the attendance context.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.validacao;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContextoAtendimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ContextoAtendimentoValidacao extends EntityValidatorTemplate {
	protected void configure(Object obj) {
		ContextoAtendimento entity = (ContextoAtendimento) obj;

		get("parceiroAtendimento").add(new NotNullValidator()).value(entity.getParceiroSelecionado());
		get("localAtendimento").add(new NotNullValidator()).value(entity.getLocalSelecionado());
	}
}
