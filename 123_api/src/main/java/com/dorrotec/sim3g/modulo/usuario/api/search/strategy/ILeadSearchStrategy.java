/*
 * Lead search type, which EDefaultStrategyImpl returns for LEAD.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface ILeadSearchStrategy extends ISearchStrategy{

}
