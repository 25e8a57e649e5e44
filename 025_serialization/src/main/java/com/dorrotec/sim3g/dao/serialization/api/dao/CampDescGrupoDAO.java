/*
 * Binds CampDescGrupo records to the PocketDAO base by naming that class as the accessed entity
 * and returning a new CampDescGrupoValidacao on each call; the constructor adds no setup of its
 * own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampDescGrupoDAO;
import com.dorrotec.sim3g.entity.api.model.CampDescGrupo;
import com.dorrotec.sim3g.validation.api.entity.CampDescGrupoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampDescGrupoDAO extends PocketDAO implements ICampDescGrupoDAO {

  public CampDescGrupoDAO() throws DAOException {

  }

  public Class getAcessedClass() {
    return CampDescGrupo.class;
  }

  public EntityValidator getValidador() {
    return new CampDescGrupoValidacao();
  }
}
