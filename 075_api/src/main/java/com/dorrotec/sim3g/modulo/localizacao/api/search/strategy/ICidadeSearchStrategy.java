/*
 * Marker type for city search strategies; it adds nothing beyond ISearchStrategy except a distinct
 * type.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.search.strategy;

import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;

public interface ICidadeSearchStrategy extends ISearchStrategy {

}
