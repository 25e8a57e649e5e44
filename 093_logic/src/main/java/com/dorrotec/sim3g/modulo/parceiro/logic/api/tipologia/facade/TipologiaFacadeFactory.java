/*
 * Creates a new TipologiaFacade on every call, so each caller gets its own grid and listener
 * state.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipologiaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipologiaFacadeFactory;

public class TipologiaFacadeFactory implements ITipologiaFacadeFactory
{

   public ITipologiaFacade create() throws Exception
   {
      return new TipologiaFacade();
   }
}
