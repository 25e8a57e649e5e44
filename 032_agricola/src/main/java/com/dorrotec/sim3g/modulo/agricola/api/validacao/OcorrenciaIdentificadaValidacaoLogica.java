/*
 * Adds rules on top of the parent's for an OcorrenciaIdentificada. ocorrenciaDegenerativa and the
 * type must be present, and the date may not lie after the moment configure runs. percentualPerda
 * must fall between DecimalUtils.zero() and DecimalUtils.cem().
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.validation.api.entity.OcorrenciaIdentificadaValidacao;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.util.Date;

public class OcorrenciaIdentificadaValidacaoLogica extends OcorrenciaIdentificadaValidacao {

	/**
	 * The tipoOcorrencia rule checks this constructor argument, not the entity, so a null passed
	 * here fails whatever the entity holds.
	 */
	private TipoOcorrencia tipo;

	public OcorrenciaIdentificadaValidacaoLogica(TipoOcorrencia tipo) {
		this.tipo = tipo;
	}

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		OcorrenciaIdentificada oi = (OcorrenciaIdentificada) obj;
		get("ocorrenciaDegenerativa").add(new NotNullValidator()).value(oi.getOcorrenciaDegenerativa());
		get("tipoOcorrencia").add(new NotNullValidator()).value(tipo);
		get("data").add(new RangeDateValidator().max(new Date())).value(oi.getData());
		get("percentualPerda").add(new RangeDecimalValidator().min(DecimalUtils.zero()).max(DecimalUtils.cem()))
				.value(oi.getPercentualPerda());
	}

}
