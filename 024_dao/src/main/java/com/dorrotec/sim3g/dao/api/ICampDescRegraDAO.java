/*
 * Extends IDAO with one method returning a primitive long for a CampDescRegra.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CampDescRegra;

public interface ICampDescRegraDAO extends IDAO
{
	public long getIdCampanhaDesconto(CampDescRegra campDescRegra);
}
