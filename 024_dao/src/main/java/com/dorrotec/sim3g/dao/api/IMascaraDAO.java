/*
 * Declares one lookup that takes a Mascara as its search key and returns a single Mascara.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Mascara;

public interface IMascaraDAO
extends IDAO
{
	public Mascara findByDescricaoAndTipoMascaraDescricao(Mascara mascara) throws DAOException;
}
