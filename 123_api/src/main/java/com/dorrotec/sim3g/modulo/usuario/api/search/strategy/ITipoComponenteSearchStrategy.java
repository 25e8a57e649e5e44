/*
 * Tipo componente search type, which EDefaultStrategyImpl selects for TIPOCOMPONENTE.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface ITipoComponenteSearchStrategy extends ISearchStrategy {

}
