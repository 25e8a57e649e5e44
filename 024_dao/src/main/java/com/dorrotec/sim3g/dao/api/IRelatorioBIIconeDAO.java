/*
 * Declares icon lookups by a report ID array, with an optional active-only filter, plus a check
 * for an icon's report links.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;

import java.util.List;

public interface IRelatorioBIIconeDAO extends IDAO {

	List<RelatorioBIIcone> getListByRelatorios(Long[] ids, boolean somenteAtivos);

	boolean possuiVinculoRelatorio(Long idIcone);
	
	List<RelatorioBIIcone> getListByRelatorios(Long[] ids);
}
