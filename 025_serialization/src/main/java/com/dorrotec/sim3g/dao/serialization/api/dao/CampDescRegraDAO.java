/*
 * Data access for CampDescRegra records on PocketDAO, with a new validator per call and a campaign
 * id accessor that handles both the lazy CampDescRegraLazy form and a fully built entity.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampDescRegraDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescRegraLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescRegra;
import com.dorrotec.sim3g.validation.api.entity.CampDescRegraValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampDescRegraDAO extends PocketDAO implements ICampDescRegraDAO {

  public CampDescRegraDAO() throws DAOException {

  }

  public Class getAcessedClass() {
    return CampDescRegra.class;
  }
  
  public EntityValidator getValidador() {
    return new CampDescRegraValidacao();
  }
  
  /**
   * A CampDescRegraLazy answers through its own getter without loading the campaign. Any other
   * instance reads the id through getCampanhaDesconto, which must then be non-null.
   */
  public long getIdCampanhaDesconto(CampDescRegra campDescRegra){
    if(campDescRegra instanceof CampDescRegraLazy){
      return ((CampDescRegraLazy)campDescRegra).getIdCampanhaDesconto();
    }else{
      return campDescRegra.getCampanhaDesconto().getIdCampanhaDesconto();
    }
  }
}
