/*
 * Resolves the ICodigo by casting the object itself; a null object yields null.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IRetornaICodigo;

public class ReturnICodigo implements IRetornaICodigo {

    public ICodigo getICodigo(Object obj) {
        return (ICodigo) obj;
    }
}
