/*
 * Declares one lookup of a PrazoEntrega from origin and destination Cidade, a delivery Local and a
 * modal string.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PrazoEntrega;

public interface IPrazoEntregaDAO extends IDAO{
	/**
	 * Returns a single PrazoEntrega, not a list, and may throw DAOException.
	 */
	public PrazoEntrega busca(Cidade origem, Cidade destino, Local localEntrega, String modalRemessaStr) throws DAOException;
}
