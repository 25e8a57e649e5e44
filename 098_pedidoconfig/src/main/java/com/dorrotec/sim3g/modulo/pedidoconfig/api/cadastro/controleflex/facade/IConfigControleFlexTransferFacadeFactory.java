/*
 * Service that creates an IConfigControleFlexTransferFacade from the Long idPedido it receives.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConfigControleFlexTransferFacadeFactory extends IService {

	IConfigControleFlexTransferFacade create(Long idPedido);
}
