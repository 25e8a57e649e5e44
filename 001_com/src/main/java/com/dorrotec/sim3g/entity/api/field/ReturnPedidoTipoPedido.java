/*
 * Exposes an order's order type through the IPrimaryKey-returning interface, so generic code can
 * work with the type by its key.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pedido;

/**
 * Classe Field ReturnPedidoTipoPedido.
 */
public class ReturnPedidoTipoPedido implements IRetornaIPrimaryKey {

    /**
     * Instancia um novo Field ReturnPedidoTipoPedido.
     */
    public ReturnPedidoTipoPedido() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaIPrimaryKey#getIPrimaryKey(Object objeto)
     */
    @Override
    public IPrimaryKey getIPrimaryKey(Object obj) {

        // The order type is returned as an IPrimaryKey, null included. A null argument throws
        // NullPointerException and a non-Pedido throws ClassCastException.
        return ((Pedido) obj).getTipoPedido();
    }
}
