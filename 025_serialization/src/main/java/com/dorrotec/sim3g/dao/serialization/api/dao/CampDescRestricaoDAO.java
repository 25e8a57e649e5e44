/*
 * Data access for CampDescRestricao records on PocketDAO, with a new validator per call and a
 * campaign id accessor that handles both the lazy CampDescRestricaoLazy form and a fully built
 * entity.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampDescRestricaoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescRestricaoLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescRestricao;
import com.dorrotec.sim3g.validation.api.entity.CampDescRestricaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampDescRestricaoDAO extends PocketDAO implements ICampDescRestricaoDAO {

  public CampDescRestricaoDAO() throws DAOException {

  }

  public Class getAcessedClass() {
    return CampDescRestricao.class;
  }

  
  public EntityValidator getValidador() {
    return new CampDescRestricaoValidacao();
  }
  
  /**
   * A CampDescRestricaoLazy answers through its own getter without going through the related
   * campaign. Any other instance reads the id through getCampanhaDesconto, which must then be
   * non-null.
   */
  public long getIdCampanhaDesconto(CampDescRestricao campDescRestricao){
    if(campDescRestricao instanceof CampDescRestricaoLazy){
      return ((CampDescRestricaoLazy)campDescRestricao).getIdCampanhaDesconto();
    }else{
      return campDescRestricao.getCampanhaDesconto().getIdCampanhaDesconto();
    }
  }

}
