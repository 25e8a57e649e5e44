/*
 * Casts the argument to Parametro and returns its getChave string unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Parametro;

public class ReturnParametroChave implements IRetornaString {
    
    public String getString(Object objeto) {
        return ((Parametro)objeto).getChave();
    }

}
