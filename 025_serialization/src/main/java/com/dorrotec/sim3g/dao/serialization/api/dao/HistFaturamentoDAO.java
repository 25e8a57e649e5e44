/*
 * Adapts PocketDAO to HistFaturamento entities, returning that class as the accessed type and a
 * HistFaturamentoValidacao as validator; the declared constructor has an empty body.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IHistFaturamentoDAO;
import com.dorrotec.sim3g.entity.api.model.HistFaturamento;
import com.dorrotec.sim3g.validation.api.entity.HistFaturamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Adds no fields of its own, so all instance state comes from PocketDAO.
 */
public class HistFaturamentoDAO extends PocketDAO implements IHistFaturamentoDAO {
  
  /**
   * Cria um new HistFaturamentoDAO().
   * 
   * @throws DAOException 
   */
  public HistFaturamentoDAO() throws DAOException { 
    
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    return HistFaturamento.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // Each call constructs a new validator, so nothing is cached between calls.
    return new HistFaturamentoValidacao();
  }
}
