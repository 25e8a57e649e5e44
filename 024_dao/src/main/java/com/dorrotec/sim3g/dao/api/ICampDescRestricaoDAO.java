/*
 * Extends IDAO with one method returning a primitive long for a CampDescRestricao, so the result
 * is never null.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CampDescRestricao;

public interface ICampDescRestricaoDAO extends IDAO
{
	public long getIdCampanhaDesconto(CampDescRestricao campDescRestricao);
}
