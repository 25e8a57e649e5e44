/*
 * Decides whether an object is active. An IIdnAtivo is active only when getIdnAtivo equals 1, and
 * any other object, null included, counts as active.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IRetornaBoolean;

public class ReturnAtivo implements IRetornaBoolean {

    public boolean getBoolean(Object objeto) {
        if (objeto instanceof IIdnAtivo) {
            return (((IIdnAtivo) objeto).getIdnAtivo() == 1);
        }
        return true;
    }
}
