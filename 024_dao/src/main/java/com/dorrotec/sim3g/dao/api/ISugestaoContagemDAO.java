/*
 * Adds to IDAO only limparCache, which takes a SugestaoContagem and returns nothing.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;

public interface ISugestaoContagemDAO extends IDAO {

	void limparCache(SugestaoContagem sc);

}
