/*
 * Service that builds an approval-configuration facade for an id, possibly failing with
 * DAOException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IService;

public interface ITipoAprovacaoConfigFacadeFactory extends IService
{
  public ITipoAprovacaoConfigFacade create( Long id )
    throws DAOException;

}
