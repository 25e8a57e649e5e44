/*
 * Builds a new department facade on each create call, so callers never share a facade's grid or
 * listener state.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.departamento;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.departamento.IDepartamentoFacade;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.departamento.IDepartamentoFacadeFactory;

public class DepartamentoFacadeFactory implements IDepartamentoFacadeFactory {

  /**
   * {@inheritDoc}
   *
   * @see IDepartamentoFacadeFactory#create()
   */
  public IDepartamentoFacade create() throws Exception {
    // The facade reads the current user's key from Sim3gThreadLocal while constructing, so create
    // needs a thread where that user is already set.
    return new DepartamentoFacade();
  }
}
