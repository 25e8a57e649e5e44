/*
 * Creates an ILimiteCotaMovimentoFacade bound to one user and one quota-control id, and is
 * registered as an IService.
 */
package com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface ILimiteCotaMovimentoFacadeFactory extends IService {
  ILimiteCotaMovimentoFacade create(Usuario usuario, Long idControleCota);
}
