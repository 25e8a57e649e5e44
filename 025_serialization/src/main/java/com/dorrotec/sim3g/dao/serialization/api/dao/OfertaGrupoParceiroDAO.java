/*
 * Data-access object for OfertaGrupoParceiro entities built on PocketDAO, which receives the
 * handled entity class and a matching validator from the methods below.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOfertaGrupoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.OfertaGrupoParceiro;
import com.dorrotec.sim3g.validation.api.entity.OfertaGrupoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OfertaGrupoParceiroDAO extends PocketDAO implements IOfertaGrupoParceiroDAO {

  public OfertaGrupoParceiroDAO() throws DAOException {
      super();
  }

  public Class getAcessedClass() {
    return OfertaGrupoParceiro.class;
  }

  /**
   * Returns a fresh OfertaGrupoParceiroValidacao on every call.
   */
  public EntityValidator getValidador() {
    return new OfertaGrupoParceiroValidacao();
  }

}
