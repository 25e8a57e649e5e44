/*
 * Empty extension of ISearchStrategy that serves only as a separate type for this search.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.strategy;

import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;

public interface IContatoSearchStrategy extends ISearchStrategy {
}
