/*
 * Checks the context used to clone an agricultural project: SAFRA and CULTURA are required, and
 * LOCAL is checked as filial only when the context's isFilial flag is true.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ClonagemProjetoAgricolaValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {
		// The argument must be a Context, since it is cast without a check.
		Context ctx = (Context) obj;

		// Validação da Safra
		this.get("safra").add(new NotNullValidator()).value(ctx.getUnsafe("SAFRA"));

		// Validação do Local
		if ((Boolean) ctx.get("isFilial")) {
			this.get("filial").add(new NotNullValidator()).value(ctx.getUnsafe("LOCAL"));
		}
		// Validação da Cultura
		this.get("cultura").add(new NotNullValidator()).value(ctx.getUnsafe("CULTURA"));

	}
}
