/*
 * Binds CampBrindeProduto records to the PocketDAO base by naming that class as the accessed
 * entity and returning a new CampBrindeProdutoValidacao on each call; the constructor adds no
 * setup of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampBrindeProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.CampBrindeProduto;
import com.dorrotec.sim3g.validation.api.entity.CampBrindeProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampBrindeProdutoDAO extends PocketDAO implements ICampBrindeProdutoDAO {

  public CampBrindeProdutoDAO() throws DAOException {
  }

  public Class getAcessedClass() {
    return CampBrindeProduto.class;
  }

  public EntityValidator getValidador() {
    return new CampBrindeProdutoValidacao();
  }
	
}
