package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.Agenda;

/**
 * Invólucro para criação de entidade de projeção para Agenda.
 *
 * @see AgendaEntity
 */
public class AgendaEntityFactory implements IFactory<Agenda> {

  /**
   * Cria uma entidade de projeção a partir de uma entidade de dados.
   *
   * @param ag
   * @return AgendaEntity
   */
  @Override
  public AgendaEntity createFrom(Agenda ag) {
    // Each call wraps the given Agenda in a new projection, so two calls never share an instance.
    return new AgendaEntity(ag);
  }

  /**
   * Cria nova instância de entidade de projeção.
   *
   * @return AgendaEntity
   */
  public AgendaEntity createNew() {
    return new AgendaEntity();
  }
}
