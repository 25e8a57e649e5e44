/*
 * Extends the inherited Cultura checks with one more rule: the classification acronym must be
 * neither null nor an empty string.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.validation.api.entity.CulturaValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CulturaValidacaoLogica extends CulturaValidacao {

	@Override
	protected void configure(Object obj) {
		// The inherited field checks run first, then this rule is added.
		super.configure(obj);
		
		Cultura cultura = (Cultura) obj;
		
		this.get("sglClassificacaoCultura")
			.add(new NotNullValidator())
			.add(new NotEmptyStringValidator())
			.value(cultura.getSglClassificacaoCultura());
	}
}
