/*
 * Rejects a zero quantity. configure casts the entity to BigDecimal and reduces it to a flag that
 * is true only when the value equals zero. The anonymous field validator registered on quantidade
 * throws FieldValidationException with the quantity message key when that flag is true.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.pacote.validacao;

import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.math.BigDecimal;

public class PacoteValidacaoLogica extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        get("quantidade").add(new FieldValidator() {
            public void isValid(Object value) throws FieldValidationException {
                if ((Boolean) value)
                    throw new FieldValidationException("cadastro.modulo.produto.produto.quantidade", value);
            }
        });

        boolean quantidadeLogic = false;
        // A non-BigDecimal entity throws ClassCastException here, and a null one fails at the
        // compareTo below.
        BigDecimal quantidade = (BigDecimal) object;

        // compareTo ignores scale, so 0.00 and 0 both count as zero and are rejected, while 0.01
        // passes.
        if (quantidade.compareTo(DecimalUtils.zero()) == 0)
            quantidadeLogic = true;

        get("quantidade").value(quantidadeLogic);
    }
}
