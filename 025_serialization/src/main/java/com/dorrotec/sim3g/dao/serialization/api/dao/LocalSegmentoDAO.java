/*
 * Ties LocalSegmento to the PocketDAO base through two overrides: the entity class it reports and
 * the validator built for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalSegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.validation.api.entity.LocalSegmentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalSegmentoDAO extends PocketDAO implements ILocalSegmentoDAO {
  
  @Override
  public Class getAcessedClass() {
    return LocalSegmento.class;
  }

  @Override
  public EntityValidator getValidador() {
    return new LocalSegmentoValidacao();
  }
  
}
