/*
 * Service contract that creates partner-classification facades and may throw while creating them.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IClassificacaoParceiroFacadeFactory extends IService {
	
	IClassificacaoParceiroFacade create()throws Exception;

}
