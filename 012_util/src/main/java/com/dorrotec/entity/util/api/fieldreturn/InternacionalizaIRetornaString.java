/*
 * Wraps another IRetornaString and passes its text through AppMessages.getString as a message key,
 * so the caller gets the looked-up message.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.util.api.AppMessages;

/**
 * Retorna a string de outro IRetornaString internacionalizada
 */
public class InternacionalizaIRetornaString implements IRetornaString{

    private IRetornaString retorno;

    public InternacionalizaIRetornaString(IRetornaString retorno) {
        this.retorno = retorno;
    }

    public String getString(Object objeto) {
        String texto = retorno.getString(objeto); 
        return internacionalizaString(texto);
    }
    
    public String internacionalizaString(String texto){
    	// A null key returns an empty string and AppMessages is not called.
    	return texto == null ? "" 
    						 : AppMessages.getString(texto);
    }
}
