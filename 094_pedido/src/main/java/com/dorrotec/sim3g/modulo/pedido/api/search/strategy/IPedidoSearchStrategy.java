/*
 * Marker subtype of ISearchStrategy for orders; adds no methods.
 */
package com.dorrotec.sim3g.modulo.pedido.api.search.strategy;

import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;

public interface IPedidoSearchStrategy extends ISearchStrategy {

}
