/*
 * Binds CampBrindeRegra records to the PocketDAO base by naming that class as the accessed entity
 * and returning a new CampBrindeRegraValidacao on each call; the constructor adds no setup of its
 * own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampBrindeRegraDAO;
import com.dorrotec.sim3g.entity.api.model.CampBrindeRegra;
import com.dorrotec.sim3g.validation.api.entity.CampBrindeRegraValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampBrindeRegraDAO extends PocketDAO implements ICampBrindeRegraDAO {

  public CampBrindeRegraDAO() throws DAOException {
  }

  public Class getAcessedClass() {
    return CampBrindeRegra.class;
  }

  public EntityValidator getValidador() {
    return new CampBrindeRegraValidacao();
  }
}
