/*
 * Marker type for cliente search; it adds nothing to ISearchStrategy.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IClienteSearchStrategy extends ISearchStrategy{

}
