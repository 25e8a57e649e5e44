/*
 * Produces the código text of an object by resolving an ICodigo through an IRetornaICodigo and
 * reading getCodigo. The constructor picks the resolver: one that works from a primary-key source,
 * one supplied by the caller, or one that casts the object itself.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IRetornaICodigo;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;

public class ReturnCodigo implements IRetornaString {

    private IRetornaICodigo retornoCod;

    public ReturnCodigo(IRetornaIPrimaryKey retorno) {
        retornoCod = new ReturnICodigoFromIPrimaryKey(retorno);
    }

    public ReturnCodigo(IRetornaICodigo retorno) {
        retornoCod = retorno;
    }

    public ReturnCodigo() {
        retornoCod = new ReturnICodigo();
    }

    @Override
    public String getString(Object objeto) {
        String s = "";
        // A null ICodigo, or any exception during lookup such as a failed cast, leaves the result
        // as the empty string.
        try {
            ICodigo idescr = retornoCod.getICodigo(objeto);
            s = idescr == null ? "" : idescr.getCodigo();
        } catch (Exception e) {
            // não faz nada. Retorna string vazia
        }
        return s;
    }
}
