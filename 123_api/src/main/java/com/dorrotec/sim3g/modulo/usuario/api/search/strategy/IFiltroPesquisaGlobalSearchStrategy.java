/*
 * Global search filter type, which EDefaultStrategyImpl selects for FILTROPESQUISAGLOBAL.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IFiltroPesquisaGlobalSearchStrategy extends ISearchStrategy {

}
