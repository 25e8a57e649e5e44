/*
 * Hands out a new ParceiroFacade on every create call, so callers never share a facade instance.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirov2;

import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.IParceiroFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.IParceiroFacadeFactory;

public class ParceiroFacadeFactory implements IParceiroFacadeFactory {

  public IParceiroFacade create() throws Exception {
    return new ParceiroFacade();
  }
}
