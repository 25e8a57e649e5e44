/*
 * Fabricante search type, which EDefaultStrategyImpl selects for FABRICANTE.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IFabricanteSearchStrategy extends ISearchStrategy {

}
