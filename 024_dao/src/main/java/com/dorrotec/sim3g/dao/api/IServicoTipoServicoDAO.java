/*
 * Extends IDAO with one lookup that returns a raw List for a given TipoServico and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

import java.util.List;

public interface IServicoTipoServicoDAO extends IDAO {
	public List findByTipoServico(TipoServico tipoServico) throws DAOException;

}
