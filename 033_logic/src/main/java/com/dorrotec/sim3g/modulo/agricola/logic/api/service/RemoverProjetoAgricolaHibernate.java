/*
 * Removes an agricultural project by first loading the aggregate through a new repository and then
 * removing that loaded instance.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateRepository;

public class RemoverProjetoAgricolaHibernate implements IRemoverProjetoAgricola {
  
  public void remover(Identity<ProjetoAgricolaAggregate> identityProjetoAgricola) throws LogicException {
    try {
      ProjetoAgricolaAggregateRepository repository = new ProjetoAgricolaAggregateRepository();
      // The aggregate is fetched first because this repository call removes by aggregate object,
      // not by identity.
      ProjetoAgricolaAggregate projetoAgricola = repository.get(identityProjetoAgricola);
      
      repository.remove(projetoAgricola);
    } catch (RepositoryException re) {
      // Only RepositoryException is wrapped into LogicException; runtime exceptions from get or
      // remove propagate unchanged.
      throw new LogicException(re);
    }
  }

}
