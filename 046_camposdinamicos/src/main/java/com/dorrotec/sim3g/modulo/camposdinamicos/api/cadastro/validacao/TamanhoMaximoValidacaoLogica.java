/*
 * Checks that a CampoTO's tamanhoMax lies in the decimal range 0 to 4000; the object must be a
 * CampoTO or the cast fails.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao;

import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to.CampoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

public class TamanhoMaximoValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		CampoTO to = (CampoTO) object;

		get("tamanhoMax").add(new RangeDecimalValidator().max(4000L).min(0L)).value(to.getTamanhoMax());
	}

}
