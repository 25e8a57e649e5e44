/*
 * Turns a BigDecimal into display text. getString pulls the number from the wrapped
 * IRetornaBigDecimal and hands it to formataBigDecimal, which formats it with
 * DecimalUtils.formatar. formataBigDecimal can also be called directly with any number.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class FormataBigDecimalMonetario implements IRetornaString {

    private IRetornaBigDecimal retorno;

    public FormataBigDecimalMonetario(IRetornaBigDecimal retorno) {
        this.retorno = retorno;
    }

    public FormataBigDecimalMonetario() {
    }

    @Override
    public String getString(Object objeto) {
        BigDecimal num = this.retorno.getBigDecimal(objeto);
        return formataBigDecimal(num);
    }

    public String formataBigDecimal(BigDecimal num) {
        // A null number is formatted as zero, so callers get formatted text rather than null.
        return (num != null) ? DecimalUtils.formatar(num) : DecimalUtils.formatar(BigDecimal.valueOf(0));
    }

}
