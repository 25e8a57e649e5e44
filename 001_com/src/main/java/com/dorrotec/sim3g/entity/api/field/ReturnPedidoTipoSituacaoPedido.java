/*
 * Exposes an order's situation type as an IPrimaryKey, so generic code can work with the situation
 * by key rather than by description.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pedido;

/**
 * Classe Field ReturnPedidoTipoSituacaoPedido.
 */
public class ReturnPedidoTipoSituacaoPedido implements IRetornaIPrimaryKey {

    /**
     * Instancia um novo Field ReturnPedidoTipoSituacaoPedido.
     */
    public ReturnPedidoTipoSituacaoPedido() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaIPrimaryKey#getIPrimaryKey(Object objeto)
     */
    @Override
    public IPrimaryKey getIPrimaryKey(Object obj) {

        // This reads the same getter as the situation-description reader, but it has no null
        // guard: a null argument throws NullPointerException.
        return ((Pedido) obj).getTipoSituacaoPedido();

    }
}
