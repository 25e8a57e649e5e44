/*
 * Adapts PocketDAO to FreteAdicional entities by naming that class as the accessed type and
 * supplying its validator; all other behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFreteAdicionalDAO;
import com.dorrotec.sim3g.entity.api.model.FreteAdicional;
import com.dorrotec.sim3g.validation.api.entity.FreteAdicionalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class FreteAdicionalDAO extends PocketDAO implements IFreteAdicionalDAO {

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    return FreteAdicional.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // Builds a new validator on each call, so callers never share one instance.
    return new FreteAdicionalValidacao();
  }
}
