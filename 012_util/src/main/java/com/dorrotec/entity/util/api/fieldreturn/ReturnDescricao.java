/*
 * Produces the descrição text of an object by resolving an IDescricao through an
 * IRetornaIDescricao and reading getDescricao. The constructor picks the resolver: one that works
 * from a primary-key source, one supplied by the caller, or one that casts the object itself.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;

public class ReturnDescricao implements IRetornaString {

    private IRetornaIDescricao retornoDescr;

    public ReturnDescricao(IRetornaIPrimaryKey retorno) {
        retornoDescr = new ReturnIDescricaoFromIPrimaryKey(retorno);
    }

    public ReturnDescricao(IRetornaIDescricao retorno) {
        retornoDescr = retorno;
    }

    public ReturnDescricao() {
        retornoDescr = new ReturnIDescricao();
    }

    @Override
    public String getString(Object objeto) {
        String s = "";
        // A null IDescricao, or any exception during lookup such as a failed cast, leaves the
        // result as the empty string.
        try {
            IDescricao idescr = retornoDescr.getIDescricao(objeto);
            s = idescr == null ? "" : idescr.getDescricao();
        } catch (Exception e) {
            // não faz nada. Retorna string vazia
        }
        return s;
    }
}
