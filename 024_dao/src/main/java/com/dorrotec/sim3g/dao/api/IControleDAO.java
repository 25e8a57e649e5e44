/*
 * Declares a count over selected ids, a list by ids with a result Class, and a String code lookup.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IControleDAO extends IDAO {

   public int getListCount(Long[] selectedIdentifiers);
   
   public List buscarControlePorTela(Long[] ids,Class type);
   
   /**
    * The entity id is passed as a String, not a long.
    */
   public String getCodigoById( String idEntidade );

}
