/*
 * Checks that a Modulo has a codigo, titulo1 and descricao1, each registered under its own key.
 * Each value is passed to NotNullValidator as it stands, so the rule applies to each field on its
 * own.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ModuloValidacaoLogic extends EntityValidatorTemplate {
	
	@Override
	protected void configure(final Object obj) {
		
		Modulo m = (Modulo)obj;
		
		// Empty text becomes null so NotNullValidator rejects it, as it rejects null fields.
		this.get("codigo").add(new NotNullValidator()).value(("".equals(m.getCodigo()))?null:m.getCodigo());
		this.get("titulo1").add(new NotNullValidator()).value(("".equals(m.getTitulo1()))?null:m.getTitulo1());
		this.get("descricao1").add(new NotNullValidator()).value(("".equals(m.getDescricao1()))?null:m.getDescricao1());
		
	}

}
