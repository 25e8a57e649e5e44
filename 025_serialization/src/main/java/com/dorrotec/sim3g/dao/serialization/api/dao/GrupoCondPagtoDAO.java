/*
 * Adapts PocketDAO to GrupoCondPagto entities by supplying the accessed class and a
 * GrupoCondPagtoValidacao validator; the constructor does no work of its own beyond the implicit
 * superclass call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IGrupoCondPagtoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoCondPagto;
import com.dorrotec.sim3g.validation.api.entity.GrupoCondPagtoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class GrupoCondPagtoDAO extends PocketDAO implements IGrupoCondPagtoDAO {
  /**
   * Cria um novo DAO.
   * 
   * @throws DAOException 
   */
  public GrupoCondPagtoDAO() throws DAOException {
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // A new validator object is created on every call instead of being kept in a field.
    return new GrupoCondPagtoValidacao();
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    return GrupoCondPagto.class;
  }
}
