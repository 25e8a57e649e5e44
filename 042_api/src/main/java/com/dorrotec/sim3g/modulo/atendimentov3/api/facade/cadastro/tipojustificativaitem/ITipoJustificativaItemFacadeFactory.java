/*
 * An IService that builds ITipoJustificativaItemFacade instances through create, which may throw.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipojustificativaitem;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoJustificativaItemFacadeFactory extends IService
{
	ITipoJustificativaItemFacade create() throws Exception;
}
