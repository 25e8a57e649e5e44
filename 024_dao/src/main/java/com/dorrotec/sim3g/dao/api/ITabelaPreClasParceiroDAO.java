/*
 * Adds to IDAO one lookup that returns the single TabelaPreClasParceiro for a TabelaPreco paired
 * with a ClassificacaoParceiro, and declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreClasParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public interface ITabelaPreClasParceiroDAO extends IDAO {
	public TabelaPreClasParceiro busca(TabelaPreco tabelaPreco, ClassificacaoParceiro classificacao) throws DAOException;
}
