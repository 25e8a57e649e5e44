/*
 * Extends IDAO with two list queries: findByAtivos, which can throw DAOException, and a ComboTO
 * list that takes a gtf string.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface INivelComprometimentoDAO extends IDAO {

	public List findByAtivos() throws DAOException;

	public List<ComboTO> getListComboTO(final String gtf);
}
