/*
 * Validates the project and the total area together, reporting every failure in one
 * ValidationException instead of stopping at the first.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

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
 * RNs de validação do Projeto Agrícola
 */
public class ValidaProjetoAgricolaBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    BigDecimal areaTotal = (BigDecimal) contexto.get("AREATOTAL");

    // Errors from the entity validation are collected first, and the areaTotal check still runs
    // when that validation failed.
    List errors = new ArrayList(0);
    try {
      new ProjetoAgricolaValidacao().isValid(projetoAgricola);
    } catch (ValidationException e) {
      for (int i = 0; i < e.getErrors().length; i++) {
        errors.add(e.getErrors()[i]);
      }
    }
    // NotNullValidator runs before NotZeroValidator, and either failure adds a single areaTotal
    // error carrying the validator's message and the value. If the entity check yields 2 errors
    // and areaTotal also fails, the thrown exception holds 3.
    try {
      new NotNullValidator().isValid(areaTotal);
      new NotZeroValidator().isValid(areaTotal);
    } catch (FieldValidationException f) {
      errors.add(new ValidationError(projetoAgricola, "areaTotal", f.getMessage(), areaTotal));
    }
    // When both checks pass, nothing is thrown.
    if (errors.size() > 0) {
      throw new ValidationException("validation.exception",
                                    (ValidationError[]) errors.toArray(new ValidationError[0]));
    }
  }
}
