/*
 * Hands out a new MarcaFacade, with its own grid state and listener, on every create call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.marca;

import com.dorrotec.sim3g.modulo.produto.api.marca.IMarcaFacade;
import com.dorrotec.sim3g.modulo.produto.api.marca.IMarcaFacadeFactory;

public class MarcaFacadeFactory implements IMarcaFacadeFactory{

  @Override
  public IMarcaFacade create() throws Exception {
    return new MarcaFacade();
  }
}
