/*
 * Adds to IDAO one lookup that returns a raw List for a FluxoControle and throws DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;

import java.util.List;

public interface IFluxoControAtualizacaoDAO extends IDAO {
	
	public List busca(FluxoControle fluxoControle) throws DAOException;

}
