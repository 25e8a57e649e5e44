/*
 * Adds a required justification type to the inherited AtendimentoJustificativaValidacao rules.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.validacao;

import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoJustificativaValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoJustificativaValidacaoLogica extends AtendimentoJustificativaValidacao {
	protected void configure(Object obj) {
		// Registers the base rules first, then adds the type check on top of them.
		super.configure(obj);
		AtendimentoJustificativa atendimentoJustificativa = (AtendimentoJustificativa) obj;
		get("tipoJustificativa").add(new NotNullValidator()).value(atendimentoJustificativa.getTipoJustificativa());
	}
}
