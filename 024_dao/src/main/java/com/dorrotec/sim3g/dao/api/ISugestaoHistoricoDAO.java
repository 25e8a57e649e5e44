/*
 * Adds to IDAO only limparCache, which takes a SugestaoHistorico and returns void.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;

public interface ISugestaoHistoricoDAO extends IDAO {

	void limparCache(SugestaoHistorico sh);

}
