/*
 * Marker interface narrowing ISearchStrategy to this search type, adding no methods.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.search.strategy;

import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISearchStrategy;

public interface ITipoAtendimentoSearchStrategy extends ISearchStrategy {
	
}
