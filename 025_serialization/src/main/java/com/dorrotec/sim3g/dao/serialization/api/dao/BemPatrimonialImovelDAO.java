/*
 * Data access for BemPatrimonialImovel records on PocketDAO: it names that class as the accessed
 * entity and returns a new BemPatrimonialImovelValidacao on each call. BemPatrimonialDAO removes
 * records of this class through DAOFactory when the type abbreviation is BB.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IBemPatrimonialImovelDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImovel;
import com.dorrotec.sim3g.validation.api.entity.BemPatrimonialImovelValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class BemPatrimonialImovelDAO extends PocketDAO implements IBemPatrimonialImovelDAO {

  public BemPatrimonialImovelDAO() throws DAOException{
  }
  
  public Class getAcessedClass() {
    return BemPatrimonialImovel.class;
  }

  public EntityValidator getValidador() {
    return new BemPatrimonialImovelValidacao();
  }

  public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
	  throw new RuntimeException("Not implemented. Yet!");
  }

}
