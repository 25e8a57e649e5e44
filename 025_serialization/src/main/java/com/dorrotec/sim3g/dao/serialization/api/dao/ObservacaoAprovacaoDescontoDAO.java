/*
 * Data-access object for ObservacaoAprovacaoDesconto entities that builds on PocketDAO and gives
 * it the entity class it handles and the validator for that class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDescontoDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoDesconto;
import com.dorrotec.sim3g.validation.api.entity.ObservacaoAprovacaoDescontoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ObservacaoAprovacaoDescontoDAO extends PocketDAO implements IObservacaoAprovacaoDescontoDAO {

  /**
   * Each call builds a new ObservacaoAprovacaoDescontoValidacao, so callers never share one
   * validator instance.
   */
  @Override
  public EntityValidator getValidador() {
    return new ObservacaoAprovacaoDescontoValidacao();
  }

  @Override
  public Class getAcessedClass() {
    return ObservacaoAprovacaoDesconto.class;
  }

}
