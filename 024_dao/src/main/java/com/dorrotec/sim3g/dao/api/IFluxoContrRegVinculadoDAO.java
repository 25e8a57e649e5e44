/*
 * Adds to IDAO one lookup that returns a single FluxoContrRegVinculado, not a list, for a given
 * FluxoControle and FluxoControleRegistro pair; it throws DAOException on failure.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.FluxoContrRegVinculado;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;

public interface IFluxoContrRegVinculadoDAO extends IDAO {
	
	
	public FluxoContrRegVinculado busca(FluxoControle fluxoControleCobranca, FluxoControleRegistro fluxoControleDocTitulo) throws DAOException;
		
}
