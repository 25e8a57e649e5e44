/*
 * Binds CFOP records to the PocketDAO base by naming CFOP as the accessed class and returning a
 * new CFOPValidacao whenever a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICFOPDAO;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.validation.api.entity.CFOPValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CFOPDAO extends PocketDAO implements ICFOPDAO {

  public EntityValidator getValidador() {
    return new CFOPValidacao();
  }

  public Class getAcessedClass() {
    return CFOP.class;
  }

}
