/*
 * Marker for demanda tipo search; it declares nothing beyond ISearchStrategy.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IDemandaTipoSearchStrategy extends ISearchStrategy {

}
