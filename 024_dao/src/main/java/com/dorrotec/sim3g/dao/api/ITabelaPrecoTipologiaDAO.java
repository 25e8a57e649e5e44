/*
 * Declares TabelaPrecoTipologia lookups over IDAO, either for a list of price tables or for one
 * TabelaPreco and Tipologia pair.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

import java.util.List;

public interface ITabelaPrecoTipologiaDAO extends IDAO {
	
	public List busca(List tabelaPrecoList) throws DAOException;
	
	/**
	 * Returns a single typed record and, unlike the list overload, declares no checked exception.
	 */
	public TabelaPrecoTipologia busca(TabelaPreco tabelaPreco, Tipologia tipologia);

}
