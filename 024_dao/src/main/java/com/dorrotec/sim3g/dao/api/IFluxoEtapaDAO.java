/*
 * Adds to IDAO one lookup that returns a raw List for a given Fluxo.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Fluxo;

import java.util.List;

public interface IFluxoEtapaDAO extends IDAO {
	
	public List busca(Fluxo fluxo) throws DAOException;
		
}
