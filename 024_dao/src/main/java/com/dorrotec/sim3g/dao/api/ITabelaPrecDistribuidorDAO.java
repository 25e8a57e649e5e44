/*
 * Adds to IDAO one lookup of the single TabelaPrecDistribuidor for a TabelaPreco and a Parceiro
 * passed as distribuidor, and declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecDistribuidor;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public interface ITabelaPrecDistribuidorDAO extends IDAO {
	public TabelaPrecDistribuidor busca(TabelaPreco tabelaPreco, Parceiro distribuidor) throws DAOException;
}
