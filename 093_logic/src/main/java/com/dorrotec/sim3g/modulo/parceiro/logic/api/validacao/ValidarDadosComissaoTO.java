/*
 * Registers an 80-character maximum on the commission description under key comissao_descricao.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;

public class ValidarDadosComissaoTO extends EntityValidatorTemplate {
	@Override
	protected void configure(final Object obj) {
		// Any other object type fails this cast.
		final ComissaoTO to = (ComissaoTO) obj;

		get("comissao_descricao").add(new LengthValidator().max(80)).value(to.getDescricaoComissao());
	}
}
