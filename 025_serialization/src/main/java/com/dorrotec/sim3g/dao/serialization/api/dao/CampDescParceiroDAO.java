/*
 * Binds CampDescParceiro records to the PocketDAO base by naming that class as the accessed entity
 * and returning a new CampDescParceiroValidacao on each call; the constructor adds no setup of its
 * own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampDescParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.CampDescParceiro;
import com.dorrotec.sim3g.validation.api.entity.CampDescParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampDescParceiroDAO extends PocketDAO implements ICampDescParceiroDAO {

  public CampDescParceiroDAO() throws DAOException {

  }

  public Class getAcessedClass() {
    return CampDescParceiro.class;
  }
  
  public EntityValidator getValidador() {
    return new CampDescParceiroValidacao();
  }
  
}
