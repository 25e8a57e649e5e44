/*
 * Marker type for consulta search, with only the inherited ISearchStrategy methods.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IConsultaSearchStrategy extends ISearchStrategy{

}
