/*
 * Turns the date obtained from the wrapped IRetornaDate into text with DateUtil.dateToString.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.date.DateUtil;

public class ReturnDataFormatada implements IRetornaString {

    private IRetornaDate retorno;

    public ReturnDataFormatada(IRetornaDate retornoData) {
        this.retorno = retornoData;
    }

    @Override
    public String getString(Object objeto) {
        String s = "";
        // Any exception from the date source or the conversion is swallowed, and the empty string
        // is returned.
        try {
            s = DateUtil.dateToString(this.retorno.getDate(objeto));
        } catch (Exception e) {
            // não faz nada. Retorna string vazia
        }
        return s;
    }
}
