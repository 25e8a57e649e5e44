package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * Classe Field ReturnProdutoGrupo.
 */
public class ReturnProdutoGrupo implements IRetornaIPrimaryKey {

    /**
     * Instancia um novo Field ReturnProdutoGrupo.
     */
    public ReturnProdutoGrupo() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaIPrimaryKey#getIPrimaryKey(Object objeto)
     */
    @Override
    public IPrimaryKey getIPrimaryKey(Object obj) {

        // Returns the product group typed as IPrimaryKey. A null group passes through, and an
        // argument that is not a Produto throws ClassCastException.
        return ((Produto) obj).getGrupoProduto();
    }
}
