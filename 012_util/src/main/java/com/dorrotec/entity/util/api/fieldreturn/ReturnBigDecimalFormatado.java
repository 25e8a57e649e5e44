/*
 * Formats a BigDecimal taken from the wrapped source as text, handing the tipoValor selector on to
 * DecimalUtils.formatar.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class ReturnBigDecimalFormatado implements IRetornaString {

    private IRetornaBigDecimal retorno;

    /**
     * Passed unchanged to DecimalUtils.formatar; the one-argument constructor sets it to 0.
     */
    private int tipoValor;

    public ReturnBigDecimalFormatado(IRetornaBigDecimal retorno) {
        this(retorno, 0);
    }

    public ReturnBigDecimalFormatado(IRetornaBigDecimal retorno, int tipoValor) {
        this.retorno = retorno;
        this.tipoValor = tipoValor;
    }

    public String getString(Object objeto) {
        BigDecimal valor = retorno.getBigDecimal(objeto);
        // A null number is replaced by zero before formatting, so the result is formatted zero
        // rather than an error or empty text.
        if (valor == null) {
            valor = BigDecimal.valueOf(0);
        }
        return DecimalUtils.formatar(valor, tipoValor);
    }
}
