/*
 * Validates PROJETOAGRICOLA together with the AREATOTAL value, collecting every failure first so
 * that one ValidationException carries all of them.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgricolaValidacao;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe ValidaProjetoAgricolaBO para validar o projeto agricola e a sua area
 * total.
 */
public class ValidaProjetoAgricolaBO implements ICommand {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context
	 * )
	 */
	@Override
	public void execute(Context contexto) throws Exception {

		ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		BigDecimal areaTotal = (BigDecimal) contexto.get("AREATOTAL");

		int i = 0;
		List errors = new ArrayList(0);

		// Errors from the entity validator are copied into the shared list instead of being
		// rethrown, so the area checks below still run.
		try {
			new ProjetoAgricolaValidacao().isValid(projetoAgricola);
		} catch (ValidationException e) {
			for (i = 0; i < e.getErrors().length; i++) {
				errors.add(e.getErrors()[i]);
			}
		}

		try {
			// NotNull runs before NotZero, and a failure in the first check skips the second, so
			// at most one areaTotal error is added.
			new NotNullValidator().isValid(areaTotal);
			new NotZeroValidator().isValid(areaTotal);
		} catch (FieldValidationException f) {
			errors.add(new ValidationError(projetoAgricola, "areaTotal", f
					.getMessage(), areaTotal));
		}
		// For example, two entity errors plus a failed area check give one exception holding three
		// ValidationError entries; with no errors the method returns normally.
		if (errors.size() > 0) {
			throw new ValidationException("validation.exception",
					(ValidationError[]) errors.toArray(new ValidationError[0]));
		}

	}
}
