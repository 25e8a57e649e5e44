/*
 * Removes an agricultural project by handing its Identity straight to a new
 * ProjetoAgricolaAggregateRepository, without first loading the aggregate.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateRepository;

public class RemoverProjetoAgricolaDat implements IRemoverProjetoAgricola {
  
  public void remover(Identity<ProjetoAgricolaAggregate> identityProjetoAgricola) throws LogicException {
    try {
      ProjetoAgricolaAggregateRepository repository = new ProjetoAgricolaAggregateRepository();      
      // Removal works from the identity alone; the aggregate is never fetched here.
      repository.remove(identityProjetoAgricola);
    } catch (Exception e) {
      // Any Exception, checked or runtime, is wrapped so callers only see LogicException.
      throw new LogicException(e);
    }
  }

}
