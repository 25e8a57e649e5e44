/*
 * Service that builds a productivity facade bound to a given session id.
 */
package com.dorrotec.sim3g.modulo.produtividade.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutividadeFacadeFactory extends IService{

	IProdutividadeFacade create(Long idSessao);

}
