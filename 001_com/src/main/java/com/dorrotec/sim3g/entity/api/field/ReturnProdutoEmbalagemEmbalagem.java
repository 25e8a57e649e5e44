/*
 * Exposes the packaging of a product-packaging record as an IDescricao, so descriptive displays
 * can show it.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;

/**
 * Classe Field ReturnProdutoEmbalagemEmbalagem.
 */
public class ReturnProdutoEmbalagemEmbalagem implements IRetornaIDescricao {

    /**
     * Instancia um novo Field ReturnProdutoEmbalagemEmbalagem.
     */
    public ReturnProdutoEmbalagemEmbalagem() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaIDescricao#getIDescricao(Object objeto)
     */
    @Override
    public IDescricao getIDescricao(Object obj) {

        // The packaging is returned as an IDescricao, null included. A null argument throws
        // NullPointerException and a wrong type throws ClassCastException.
        return ((ProdutoEmbalagem) obj).getEmbalagem();
    }
}
