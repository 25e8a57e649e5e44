/*
 * Extends IDAO with three queries: by FluxoControle and status, by Local and status, and by
 * Parceiro with GrupoTipoDocumento and FluxoEtapaSituacao. Each returns a raw List and throws
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public interface IFluxoControleDAO extends IDAO {
	
	public List busca(FluxoControle fluxoControle, Byte status) throws DAOException;

	public List buscaFluxoDocumento(Local local, Byte status) throws DAOException;
	
	public List busca(Parceiro parceiro, GrupoTipoDocumento grupotipoDocumento, FluxoEtapaSituacao fluxoEtapaSituacao) throws DAOException;
		
}
