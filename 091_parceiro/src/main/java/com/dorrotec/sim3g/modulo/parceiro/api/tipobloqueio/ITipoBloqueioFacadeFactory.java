package com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio;

import com.dorrotec.osgi.api.services.IService;

/**
 * @title ITipoBloqueioFacadeFactory.java
 * @description Classe de Facade Factory Interface para Tipo Bloqueio
*/
public interface ITipoBloqueioFacadeFactory extends IService {

  /**
   * Unlike the other facade factories, create declares no checked exception.
   */
  ITipoBloqueioFacade create();
}
