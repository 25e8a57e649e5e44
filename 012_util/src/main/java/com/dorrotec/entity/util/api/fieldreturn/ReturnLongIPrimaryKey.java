/*
 * Yields a primary-key value as a long. The key is either fixed at construction or resolved for
 * each object through an IRetornaIPrimaryKey, and a null key gives 0.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.entity.api.IRetornaLong;

public class ReturnLongIPrimaryKey implements IRetornaLong {

    private IPrimaryKey ipk = null;

    private IRetornaIPrimaryKey rpk;

    public ReturnLongIPrimaryKey(IPrimaryKey ipk) {
        this.ipk = ipk;
    }

    public ReturnLongIPrimaryKey(IRetornaIPrimaryKey rpk) {
        this.rpk = rpk;
    }

    public long getLong(Object objeto) {
        if (rpk != null) {
            // With a resolver set, this field is overwritten on every call and keeps the last key
            // it resolved.
            ipk = rpk.getIPrimaryKey(objeto);
        }
        return ipk == null ? 0 : ipk.getPK();
    }
}
