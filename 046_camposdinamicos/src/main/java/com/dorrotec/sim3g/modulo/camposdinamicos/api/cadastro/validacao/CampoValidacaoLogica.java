/*
 * Builds the validation rules for a dynamic field definition. Presence and length rules on the
 * text properties are registered first. The optional minimum length and the minimum and maximum
 * values then become range validators. These check each minimum against its maximum and, only for
 * the field type NBF, the parsed default value against those bounds.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao;

import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;
import com.dorrotec.validation.api.type.RegexValidator;

import java.math.BigDecimal;

public class CampoValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {

		Campo entity = (Campo) object;
		CampoTipo campoTipo = entity.getCampoTipo();

		get("idContexto").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(entity.getSglEntidade());
		get("descricao").add(new LengthValidator().max(40L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		get("campoTipo").add(new NotNullValidator()).value(campoTipo);
		get("chave").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(entity.getChave());
		get("chave").add(new NotNullValidator()).value(entity.getChave());
		// Without an explicit maximum length 4000 is used, so tamanhoMin 5 with no tamanhoMax
		// yields the range 5..4000.
		BigDecimal tamanhoMax = entity.getTamanhoMax() != null ? entity.getTamanhoMax() : BigDecimal.valueOf(4000L);

		get("chave").add(new NotEmptyStringValidator()).value(entity.getChave());
		get("ordem").add(new NotZeroValidator()).value(entity.getOrdem());

		BigDecimal tamanhoMin = entity.getTamanhoMin();
		// Receives bounds only when tamanhoMin is set; otherwise it is attached to valorPadrao
		// with no limits at all, even if tamanhoMax is present.
		LengthValidator lengthValidator = new LengthValidator();

		if (tamanhoMin != null) {
			// longValue truncates any fraction, so a stored 12.9 is compared as 12.
			Long tamanhoMaxLong = tamanhoMax.longValue();
			Long tamanhoMinLong = tamanhoMin.longValue();
			get("tamanhoMin").add(new RangeLongValidator().max(tamanhoMaxLong)).value(tamanhoMinLong);
			lengthValidator.min(tamanhoMinLong).max(tamanhoMaxLong);
		}

		BigDecimal valorMax = entity.getValorMax();
		BigDecimal valorMin = entity.getValorMin();
		// Gathers the value bounds for the NBF default value; each side is set only when its
		// BigDecimal is present.
		RangeLongValidator padraoRangeLongValidator = new RangeLongValidator();

		if (valorMin != null) {
			RangeLongValidator rangeLongValidator = new RangeLongValidator();
			// When valorMax is absent the null Long is handed to max() unchanged.
			Long valorMaxLong = valorMax != null ? valorMax.longValue() : null;
			Long valorMinLong = valorMin.longValue();
			rangeLongValidator.max(valorMaxLong);

			get("valorMin").add(rangeLongValidator).value(valorMinLong);

			padraoRangeLongValidator.min(valorMinLong);
		}

		// Runs independently of the valorMin block, so a maximum alone still bounds the default
		// value.
		if (valorMax != null) {
			padraoRangeLongValidator.max(valorMax.longValue());
		}

		// The type code is compared case-sensitively; NBF fields also get tamanhoMax capped at 18.
		if (campoTipo != null && campoTipo.getSglCampoTipo().equals("NBF")) {
			get("tamanhoMax").add(new RangeLongValidator().max(18L)).value(tamanhoMax.longValue());

			String valorPadrao = entity.getValorPadrao();

			// A default such as "12.7" parses and its truncated value 12 is checked against the
			// length and value bounds. Text that makes parsing throw NumberFormatException is
			// instead matched against the pattern ([a-z]).
			try {
				BigDecimal parseDecimal = DecimalUtils.parseDecimal(valorPadrao);
				get("valorPadrao").add(lengthValidator).add(padraoRangeLongValidator).value(parseDecimal.longValue());
			} catch (NumberFormatException e) {
				get("valorPadrao").add(new RegexValidator("([a-z])")).value(valorPadrao);
			}
		}

	}

}
