/*
 * Extends IDAO with two lookups for a GrupoDocumento. With a WsConfigEntidade it returns a single
 * GrupoDocumentoEntidade; without one it returns a raw List. Both throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumentoEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;

import java.util.List;

public interface IGrupoDocumentoEntidadeDAO extends IDAO {
	public GrupoDocumentoEntidade busca(GrupoDocumento documento, WsConfigEntidade entidade) throws DAOException;
	
	public List busca(GrupoDocumento documento) throws DAOException;
}
