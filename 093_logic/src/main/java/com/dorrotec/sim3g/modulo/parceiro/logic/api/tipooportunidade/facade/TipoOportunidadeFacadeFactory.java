/*
 * Returns a new TipoOportunidadeFacade on every call, so the grids, the stage dialog and the
 * listener state are never shared between callers.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidade.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.facade.ITipoOportunidadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.facade.ITipoOportunidadeFacadeFactory;

public class TipoOportunidadeFacadeFactory implements ITipoOportunidadeFacadeFactory
{

   public ITipoOportunidadeFacade create() throws Exception
   {
      return new TipoOportunidadeFacade();
   }

}
