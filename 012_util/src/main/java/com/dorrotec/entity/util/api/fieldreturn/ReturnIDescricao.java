/*
 * Resolves the IDescricao by casting the object itself; a null object yields null.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;

public class ReturnIDescricao implements IRetornaIDescricao {

    public IDescricao getIDescricao(Object obj) {
        return (IDescricao) obj;
    }
}
