/*
 * Data-access object for Oferta entities on PocketDAO, marked @Deprecated, which supplies the
 * entity class and a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOfertaDAO;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.validation.api.entity.OfertaValidacao;
import com.dorrotec.validation.api.EntityValidator;

@Deprecated
public class OfertaDAO extends PocketDAO implements IOfertaDAO {

  public OfertaDAO() throws DAOException {
    super();
  }

  public Class getAcessedClass() {
    return Oferta.class;
  }

  /**
   * A new OfertaValidacao is created for every call.
   */
  public EntityValidator getValidador() {
    return new OfertaValidacao();
  }

}
