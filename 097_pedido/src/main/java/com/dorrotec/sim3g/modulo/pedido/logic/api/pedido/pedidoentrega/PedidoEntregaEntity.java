package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Define entidade de pedido de entrega
 *  
 */
@Deprecated
public class PedidoEntregaEntity implements IEntity<PedidoEntregaEntity> {

    /** Chave da entidade. */
    private long pk;
    
    /**
     * Construtor.
     * 
     * @param key chave da entidade.
     */
    protected PedidoEntregaEntity(final long key) {
        pk = key;
    }
    
    
    @Override
    public Identity<PedidoEntregaEntity> getId() {
        // Each call builds a new Identity from pk, so two calls give equal keys but different
        // objects.
        return new Identity(pk);
    }
}
