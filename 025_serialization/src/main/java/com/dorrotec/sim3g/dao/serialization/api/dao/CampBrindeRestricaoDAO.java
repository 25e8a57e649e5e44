/*
 * Binds CampBrindeRestricao records to the PocketDAO base by naming that class as the accessed
 * entity and returning a new CampBrindeRestricaoValidacao on each call; the constructor adds no
 * setup of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampBrindeRestricaoDAO;
import com.dorrotec.sim3g.entity.api.model.CampBrindeRestricao;
import com.dorrotec.sim3g.validation.api.entity.CampBrindeRestricaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampBrindeRestricaoDAO extends PocketDAO implements ICampBrindeRestricaoDAO {

  public CampBrindeRestricaoDAO() throws DAOException {
  }

  public Class getAcessedClass() {
    return CampBrindeRestricao.class;
  }

  public EntityValidator getValidador() {
    return new CampBrindeRestricaoValidacao();
  }

}
