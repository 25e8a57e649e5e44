/*
 * Service contract that builds a search facade bound to a long searchId; creation may throw.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoAtendimentoSearchFacadeFactory extends IService {
	ITipoAtendimentoSearchFacade create(long searchId) throws Exception;
}
