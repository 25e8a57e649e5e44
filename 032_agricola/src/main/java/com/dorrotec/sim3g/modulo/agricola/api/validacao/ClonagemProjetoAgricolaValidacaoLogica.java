/*
 * Checks a Context for cloning: the SAFRA and CULTURA entries, read through getUnsafe, are each
 * required, under the names safra and cultura.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ClonagemProjetoAgricolaValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {
		Context ctx = (Context) obj;
		get("safra").add(new NotNullValidator()).value(ctx.getUnsafe("SAFRA"));
		get("cultura").add(new NotNullValidator()).value(ctx.getUnsafe("CULTURA"));
	}
}
