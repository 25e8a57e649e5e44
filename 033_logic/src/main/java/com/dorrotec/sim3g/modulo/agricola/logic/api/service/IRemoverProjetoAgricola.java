/*
 * Declares a single service operation that removes an agricultural project aggregate identified by
 * its Identity, reporting failure as a LogicException.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;

public interface IRemoverProjetoAgricola extends IService {
  
  /**
   * Remove o projeto agrícola informado.
   * 
   * @param identityProjetoAgricola
   * @throws LogicException
   */
  void remover(Identity<ProjetoAgricolaAggregate> identityProjetoAgricola) throws LogicException;

}
