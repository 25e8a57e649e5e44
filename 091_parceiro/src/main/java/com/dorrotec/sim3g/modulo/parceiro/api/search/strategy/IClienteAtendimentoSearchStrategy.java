/*
 * Adds no methods to ISearchStrategy and exists as a distinct type for this search.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.strategy;

import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;

public interface IClienteAtendimentoSearchStrategy extends ISearchStrategy{
}
