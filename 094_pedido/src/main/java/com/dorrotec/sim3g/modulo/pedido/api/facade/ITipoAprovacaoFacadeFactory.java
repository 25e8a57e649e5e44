/*
 * Service that creates an approval-type facade, declaring no checked exceptions.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoAprovacaoFacadeFactory extends IService
{
  public ITipoAprovacaoFacade create();

}
