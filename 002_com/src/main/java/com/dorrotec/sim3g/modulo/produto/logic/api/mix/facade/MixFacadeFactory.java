/*
 * Hands out a new MixFacade, with its own grid state and listener proxy, on every create call.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade;

import com.dorrotec.sim3g.modulo.produto.api.mix.facade.IMixFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.IMixFacadeFactory;

public class MixFacadeFactory implements IMixFacadeFactory {

  @Override
  public IMixFacade create() throws Exception {
    return new MixFacade();
  }
}
