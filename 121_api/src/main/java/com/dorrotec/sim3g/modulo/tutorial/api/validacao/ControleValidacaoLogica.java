package com.dorrotec.sim3g.modulo.tutorial.api.validacao;

import com.dorrotec.sim3g.modulo.tutorial.api.to.ControleTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object obj) {

		ControleTO c = (ControleTO) obj;

		// Empty text becomes null so NotNullValidator rejects it, as it rejects a null codigo or
		// descricao1.
		this.get("codigo").add(new NotNullValidator()).value(("".equals(c.getCodigo())) ? null : c.getCodigo());
		this.get("descricao1").add(new NotNullValidator()).value(("".equals(c.getDescricao1())) ? null : c.getDescricao1());
		

	}
}
