/*
 * Marker subtype of ISearchStrategy for nota fiscal product searches; adds no methods.
 */
package com.dorrotec.sim3g.modulo.pedido.api.search.strategy.notafiscal;

import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;

public interface INotaFiscalProdutoSearchStrategy extends ISearchStrategy {

}
