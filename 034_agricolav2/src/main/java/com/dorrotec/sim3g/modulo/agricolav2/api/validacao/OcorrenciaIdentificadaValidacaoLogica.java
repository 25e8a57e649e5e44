/*
 * Extends the inherited checks: the degenerative occurrence and the date are required, the date
 * may not be later than the time of validation, and the loss percentage is bounded by 0 and 100.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.validation.api.entity.OcorrenciaIdentificadaValidacao;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.util.Date;

public class OcorrenciaIdentificadaValidacaoLogica extends OcorrenciaIdentificadaValidacao {

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		OcorrenciaIdentificada oi = (OcorrenciaIdentificada) obj;
		this.get("ocorrenciaDegenerativa").add(new NotNullValidator()).value(oi.getOcorrenciaDegenerativa());
		// new Date() is taken when configure runs, so that instant is the upper bound.
		this.get("data").add(new RangeDateValidator().max(new Date())).add(new NotNullValidator()).value(oi.getData());
		// This field has no NotNullValidator, so how a null percentage is handled is left to
		// RangeDecimalValidator.
		this.get("percentualPerda").add(new RangeDecimalValidator().min(DecimalUtils.zero()).max(DecimalUtils.cem())).value(oi.getPercentualPerda());
	}
}
