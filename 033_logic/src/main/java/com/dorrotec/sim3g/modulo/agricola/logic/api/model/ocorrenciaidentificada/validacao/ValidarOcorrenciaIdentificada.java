/*
 * Checks an OcorrenciaIdentificadaEntity before it is used: the degenerative occurrence and the
 * type must both be set, and the loss percentage, reported under the key "quebra", must not exceed
 * DecimalUtils.cem(). The object passed to configure is cast directly, so any other type fails
 * with ClassCastException.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

public class ValidarOcorrenciaIdentificada extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		OcorrenciaIdentificadaEntity identificada = (OcorrenciaIdentificadaEntity) entity;
		get("ocorrencia").add(new NotNullValidator()).value(identificada.getOcorrenciaDegenerativa());
		get("tipo").add(new NotNullValidator()).value(identificada.getTipo());
		get("quebra").add(new RangeDecimalValidator().max(DecimalUtils.cem())).value(
				identificada.getPercentualPerda());
	}

}
