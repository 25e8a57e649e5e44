/*
 * Adapts PocketDAO to GrupoDocumento entities by returning that class as the accessed type and a
 * GrupoDocumentoValidacao as validator; it adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IGrupoDocumentoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.validation.api.entity.GrupoDocumentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class GrupoDocumentoDAO extends PocketDAO implements IGrupoDocumentoDAO{
  
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    return GrupoDocumento.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // A new validator instance is built each time this is called.
    return new GrupoDocumentoValidacao();
  }

}
