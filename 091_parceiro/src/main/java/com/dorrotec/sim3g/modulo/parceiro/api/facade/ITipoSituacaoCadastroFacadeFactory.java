/*
 * Service contract that creates registration-situation-type facades and may throw while creating
 * them.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoSituacaoCadastroFacadeFactory extends IService {
	
	ITipoSituacaoCadastroFacade create()
	throws Exception;

}
