/*
 * Extends IDAO with lookups for a GrupoDocumento. With a TipoDocumento it returns a single
 * GrupoTipoDocumento; without one it returns a raw List. Both throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;

import java.util.List;

public interface IGrupoTipoDocumentoDAO extends IDAO {
	public GrupoTipoDocumento busca(GrupoDocumento grupoDocumento, TipoDocumento tipoDocumento) throws DAOException;
	
	public List busca(GrupoDocumento grupoDocumento) throws DAOException;
}
