/*
 * Data access for CampDescCombo records on PocketDAO, plus two id accessors that work whether the
 * object is a CampDescComboLazy or a fully built entity.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampDescComboDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescComboLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescCombo;
import com.dorrotec.sim3g.validation.api.entity.CampDescComboValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampDescComboDAO extends PocketDAO implements ICampDescComboDAO {

  public CampDescComboDAO() throws DAOException {

  }

  public Class getAcessedClass() {
    return CampDescCombo.class;
  }
  
  public EntityValidator getValidador() {
    return new CampDescComboValidacao();
  }
  
  /**
   * A CampDescComboLazy gives the campaign id through its own getter without touching the related
   * object. Any other instance reads it through getCampanhaDesconto, which must then be non-null.
   */
  public long getIdCampanhaDesconto(CampDescCombo campDescCombo){
    if(campDescCombo instanceof CampDescComboLazy){
      return ((CampDescComboLazy)campDescCombo).getIdCampanhaDesconto();
    }else{
      return campDescCombo.getCampanhaDesconto().getIdCampanhaDesconto();
    }
  }
  
  /**
   * Same split for the product id: the lazy subtype answers through its own getter, while any
   * other instance goes through getProduto, which must be non-null.
   */
  public long getIdProduto(CampDescCombo campDescCombo){
    if(campDescCombo instanceof CampDescComboLazy){
      return ((CampDescComboLazy)campDescCombo).getIdProduto();
    }else{
      return campDescCombo.getProduto().getIdProduto();
    }
  }
  
}
