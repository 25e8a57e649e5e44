/*
 * Extends IDAO with two lookups that each return a primitive long derived from a CampDescCombo, so
 * neither result can be null.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CampDescCombo;

public interface ICampDescComboDAO extends IDAO
{ 
		public long getIdCampanhaDesconto(CampDescCombo campDescCombo);
		
		public long getIdProduto(CampDescCombo campDescCombo);
}
