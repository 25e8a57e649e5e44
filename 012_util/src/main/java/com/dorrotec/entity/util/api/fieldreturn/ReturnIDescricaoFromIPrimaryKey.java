/*
 * Resolves an IDescricao by asking the wrapped IRetornaIPrimaryKey for the object's primary key
 * and casting that key. The key's runtime type must therefore also implement IDescricao.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;

public class ReturnIDescricaoFromIPrimaryKey implements IRetornaIDescricao {

    private IRetornaIPrimaryKey ipk;

    public ReturnIDescricaoFromIPrimaryKey(IRetornaIPrimaryKey ipk) {
        this.ipk = ipk;
    }

    public IDescricao getIDescricao(Object obj) {
        return (IDescricao) ipk.getIPrimaryKey(obj);
    }
}
