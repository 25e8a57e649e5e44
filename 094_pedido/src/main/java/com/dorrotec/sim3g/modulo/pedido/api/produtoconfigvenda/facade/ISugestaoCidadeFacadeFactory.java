/*
 * Service that returns an ISugestaoCidadeFacade for a primitive long suggestion id, so null cannot
 * be passed.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISugestaoCidadeFacadeFactory extends IService {

	public ISugestaoCidadeFacade create(long idSugestaoVenda) throws Exception;

}
