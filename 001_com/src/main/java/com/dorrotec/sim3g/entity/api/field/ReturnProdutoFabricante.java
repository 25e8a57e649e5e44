/*
 * Exposes a product's manufacturer partner as an IPrimaryKey, so generic code can work with the
 * manufacturer by key.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * Classe Field ReturnProdutoFabricante.
 */
public class ReturnProdutoFabricante implements IRetornaIPrimaryKey {

    /**
     * Instancia um novo Field ReturnProdutoFabricante.
     */
    public ReturnProdutoFabricante() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaIPrimaryKey#getIPrimaryKey(Object objeto)
     */
    @Override
    public IPrimaryKey getIPrimaryKey(Object obj) {

        // The manufacturer is returned unchanged. A null argument throws NullPointerException and
        // a non-Produto throws ClassCastException.
        return ((Produto) obj).getParceiroFabricante();
    }

}
