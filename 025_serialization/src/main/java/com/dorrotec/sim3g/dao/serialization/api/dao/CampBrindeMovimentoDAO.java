/*
 * Binds CampBrindeMovimento records to the PocketDAO base by naming that class as the accessed
 * entity and returning a new CampBrindeMovimentoValidacao on each call; the constructor adds no
 * setup of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampBrindeMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.CampBrindeMovimento;
import com.dorrotec.sim3g.validation.api.entity.CampBrindeMovimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampBrindeMovimentoDAO extends PocketDAO implements ICampBrindeMovimentoDAO {

  public CampBrindeMovimentoDAO() throws DAOException {
  }

  public Class getAcessedClass() {
    return CampBrindeMovimento.class;
  }

  public EntityValidator getValidador() {
    return new CampBrindeMovimentoValidacao();
  }
	
}
