/*
 * Renders the long from the wrapped IRetornaLong as decimal text, so 42 becomes "42".
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.api.IRetornaString;

/**
 * Retorna um objeto long formatado como string
 */
public class ReturnNumeroFormatado implements IRetornaString {

    private IRetornaLong retornaLong;

    public ReturnNumeroFormatado(IRetornaLong retorno) {
        this.retornaLong = retorno;
    }
    
    @Override
    public String getString(Object objeto) {
        // With no wrapped source the result is null, not an empty string.
        return retornaLong != null
                ? String.valueOf(retornaLong.getLong(objeto))
                : null;
    }
}
