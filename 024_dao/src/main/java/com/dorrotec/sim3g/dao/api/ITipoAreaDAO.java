/*
 * Declares one extra lookup, a TipoArea by its sigla string.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;

public interface ITipoAreaDAO extends IDAO {

	public TipoArea buscaPorSgl(String string) throws DAOException;

}
