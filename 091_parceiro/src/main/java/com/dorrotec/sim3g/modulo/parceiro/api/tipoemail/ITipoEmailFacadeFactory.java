package com.dorrotec.sim3g.modulo.parceiro.api.tipoemail;

import com.dorrotec.osgi.api.services.IService;

/**
 * @title ITipoEmailFacadeFactory.java
 * @description Classe de Facade Factory Interface para TipoEmail
*/
public interface ITipoEmailFacadeFactory extends IService {

  /**
   * Creating the facade may throw a checked exception, so callers must handle it.
   */
  ITipoEmailFacade create() throws Exception;
}
