/*
 * Adds nothing to ISearchStrategy; it serves as a separate type for this search.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.strategy;

import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;

public interface ILocalSearchStrategy extends ISearchStrategy{
}
