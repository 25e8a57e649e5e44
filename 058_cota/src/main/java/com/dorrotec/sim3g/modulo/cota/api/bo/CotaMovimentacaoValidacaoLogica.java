/*
 * Extends the CotaMovimentacao validation: the inherited rules are configured first, then the
 * motivo field must also be a non-empty string.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.sim3g.validation.api.entity.CotaMovimentacaoValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

/**
 *  Valida CotaMovimentacao
 */
public class CotaMovimentacaoValidacaoLogica extends CotaMovimentacaoValidacao {

	@Override
	public void configure(Object obj) {
		super.configure(obj);

		get("motivo").add(new NotEmptyStringValidator());
	}

}
