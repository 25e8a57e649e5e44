/*
 * Type that EDefaultStrategyImpl returns for DEFAULT; it adds no methods.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IDefaultSearchStrategy extends ISearchStrategy {
	
}
