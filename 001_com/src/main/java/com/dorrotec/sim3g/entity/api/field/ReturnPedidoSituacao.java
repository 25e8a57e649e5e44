/*
 * Exposes an order's situation type as an IDescricao, so code that shows descriptions can show the
 * order's status.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.Pedido;

/**
 * Classe Field ReturnPedidoSituacao.
 */
public class ReturnPedidoSituacao implements IRetornaIDescricao {

    /**
     * Instancia um novo Field ReturnPedidoSituacao.
     */
    public ReturnPedidoSituacao() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaIDescricao#getIDescricao(Object objeto)
     */
    @Override
    public IDescricao getIDescricao(Object obj) {

        // A null argument gives null rather than an exception. Any non-null argument must be a
        // Pedido, or ClassCastException is thrown.
        return obj == null ? null : ((Pedido) obj).getTipoSituacaoPedido();
    }
}
