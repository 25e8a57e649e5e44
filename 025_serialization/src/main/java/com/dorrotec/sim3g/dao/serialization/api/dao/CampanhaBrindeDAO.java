/*
 * Binds CampanhaBrinde records to the PocketDAO base by naming that class as the accessed entity
 * and returning a new CampanhaBrindeValidacao on each call; the constructor adds no setup of its
 * own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampanhaBrindeDAO;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.validation.api.entity.CampanhaBrindeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampanhaBrindeDAO extends PocketDAO implements ICampanhaBrindeDAO {

  public CampanhaBrindeDAO() throws DAOException {
  }

  public Class getAcessedClass() {
    return CampanhaBrinde.class;
  }

  public EntityValidator getValidador() {
    return new CampanhaBrindeValidacao();
  }
	
}
