/*
 * Departamento search type, with only the query and result methods it inherits.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IDepartamentoSearchStrategy extends ISearchStrategy{

}
