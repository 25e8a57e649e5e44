/*
 * Turns the object given to configure into a duplicate-description error under "descricao": any
 * non-null value fails with validacao.descricao.campo.duplicada, and null passes.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class DescricaoCampoDuplicadaValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		get("descricao").add(new FieldValidator() {

			@Override
			public void isValid(Object value) throws FieldValidationException {
				// Only presence matters here; the value itself is not compared with anything.
				if (value != null) {
					throw new FieldValidationException("validacao.descricao.campo.duplicada", value);
				}
			}
		});

		get("descricao").value(object);
	}

}
