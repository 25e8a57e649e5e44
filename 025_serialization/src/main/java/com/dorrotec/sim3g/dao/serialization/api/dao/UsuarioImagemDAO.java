/*
 * Binds the PocketDAO base to UsuarioImagem records and finds a user's images by building a Search
 * on the inherited manager filtered on the usuario property. Persistence failures are converted
 * into DAOException so callers deal with one exception type.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.validation.api.entity.UsuarioImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class UsuarioImagemDAO extends PocketDAO implements IUsuarioImagemDAO {

  public UsuarioImagemDAO() throws DAOException {
  }

  public Class getAcessedClass() {
    return UsuarioImagem.class;
  }

  /**
   * A fresh UsuarioImagemValidacao on each call keeps validator state from being shared.
   */
  public EntityValidator getValidador() {
    return new UsuarioImagemValidacao();
  }

  /**
   * Adds one equality criterion on the "usuario" property and returns every matching row as a
   * list; the match is on the whole Usuario object passed in.
   */
  public List busca(Usuario usuario) throws DAOException {
    Search sch = manager.createSearch();
    try {
      sch.add(CriterionUtil.eq("usuario", usuario));
      return sch.list();
    } catch (PersistenceException e) {
      // Rewraps PersistenceException so the method's contract exposes only DAOException.
      throw new DAOException(e);
    }
  }

  public Object getUsuarioImagemFromId(Long id) throws DAOException {
    return null;
  }

}
