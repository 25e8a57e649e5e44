package com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade;

import com.dorrotec.osgi.api.services.IService;

/**
 * @title ITipoAtividadeFacadeFactory.java
 * @description Classe de Facade Factory Interface para Tipo Atividade
*/
public interface ITipoAtividadeFacadeFactory extends IService {

  /**
   * Creating the facade may throw a checked exception, so callers must handle it.
   */
  ITipoAtividadeFacade create() throws Exception;
}
