/*
 * Adds one rule to the parent's Cultura rules, which run first through super.configure:
 * sglClassificacaoCultura must be neither null nor an empty string.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.validation.api.entity.CulturaValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CulturaValidacaoLogica extends CulturaValidacao {

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		Cultura c = (Cultura) obj;
		get("sglClassificacaoCultura").add(new NotNullValidator()).add(new NotEmptyStringValidator())
				.value(c.getSglClassificacaoCultura());
	}

}
