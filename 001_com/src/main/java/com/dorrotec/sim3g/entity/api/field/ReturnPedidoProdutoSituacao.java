/*
 * Exposes an order item's situation type as an IDescricao, so code that shows descriptions can
 * show the item's status.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

/**
 * Classe Field ReturnPedidoProdutoSituacao.
 */
public class ReturnPedidoProdutoSituacao implements IRetornaIDescricao {

    /**
     * Instancia um novo Field ReturnPedidoProdutoSituacao.
     */
    public ReturnPedidoProdutoSituacao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaIDescricao#getIDescricao(Object objeto)
     */
    @Override
    public IDescricao getIDescricao(Object obj) {

        // A null argument gives null instead of an exception. The cast happens only after that
        // check, so other types still throw ClassCastException.
        return obj == null ? null : ((PedidoProduto) obj).getTipoSitPedidoProduto();
    }
}
