/*
 * Data access for BemPatrimonialImagem records on PocketDAO, with a new validator per request and
 * one lookup that finds images by their owning BemPatrimonial.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IBemPatrimonialImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImagem;
import com.dorrotec.sim3g.validation.api.entity.BemPatrimonialImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class BemPatrimonialImagemDAO extends PocketDAO implements IBemPatrimonialImagemDAO {

  public EntityValidator getValidador() {
    return new BemPatrimonialImagemValidacao();
  }

  public Class getAcessedClass() {
    return BemPatrimonialImagem.class;
  }

  /**
   * Builds a search from the inherited manager, keeps rows whose bemPatrimonial property equals
   * the argument, and returns the matching list. A PersistenceException is wrapped in a
   * DAOException, so callers deal with only the DAO exception type.
   */
  public List busca(BemPatrimonial bemPatrimonial) throws DAOException {    
    try {
      Search s = this.manager.createSearch();
      
      s.add(CriterionUtil.eq("bemPatrimonial", bemPatrimonial));
      
      return s.list();
    }
    catch (PersistenceException e) {
      throw new DAOException(e);
    }
  }

}
