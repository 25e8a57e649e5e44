/*
 * Resolves an ICodigo by asking the wrapped IRetornaIPrimaryKey for the object's primary key and
 * casting that key. The key's runtime type must therefore also implement ICodigo.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IRetornaICodigo;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;

public class ReturnICodigoFromIPrimaryKey implements IRetornaICodigo {

    private IRetornaIPrimaryKey ipk;

    public ReturnICodigoFromIPrimaryKey(IRetornaIPrimaryKey ipk) {
        this.ipk = ipk;
    }

    public ICodigo getICodigo(Object obj) {
        return (ICodigo) ipk.getIPrimaryKey(obj);
    }
}
