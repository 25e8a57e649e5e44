/*
 * Adapts PocketDAO to Frete entities: getAcessedClass names the handled type and getValidador
 * supplies a FreteValidacao, while the constructor adds no setup beyond the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFreteDAO;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.validation.api.entity.FreteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class FreteDAO extends PocketDAO implements IFreteDAO {
    
    /** Construtor da classe. */
    public FreteDAO() throws DAOException {
    }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    return Frete.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // Each call returns a fresh FreteValidacao rather than a cached one.
    return new FreteValidacao();
  }  
}
