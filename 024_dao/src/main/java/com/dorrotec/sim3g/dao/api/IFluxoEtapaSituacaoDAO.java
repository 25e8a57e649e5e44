/*
 * Extends IDAO with situacao lookups: a raw List for a whole Fluxo, a single FluxoEtapaSituacao
 * for a FluxoEtapa and parent registro id, and buscaPadrao for one FluxoEtapa.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Fluxo;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapa;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;

import java.util.List;

public interface IFluxoEtapaSituacaoDAO extends IDAO {

	public List busca(Fluxo fluxo) throws DAOException;
	
	public FluxoEtapaSituacao busca(FluxoEtapa fluxoEtapa, long idRegistroPai) throws DAOException;
	
	public FluxoEtapaSituacao buscaPadrao(FluxoEtapa fluxoEtapa) throws DAOException;
	
}
