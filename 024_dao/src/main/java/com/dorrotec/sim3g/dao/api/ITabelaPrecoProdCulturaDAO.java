/*
 * Declares lookups over IDAO keyed by a TabelaPrecoProduto, a list of them, or a TabelaPreco with
 * a Cultura and a NivelTecnologico. All four throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;

import java.util.List;

public interface ITabelaPrecoProdCulturaDAO extends IDAO {

	public List busca(TabelaPrecoProduto tabelapProduto) throws DAOException;

	/**
	 * Unlike the other overloads, this one returns a single TabelaPrecoProdCultura rather than a
	 * raw List.
	 */
	TabelaPrecoProdCultura busca(Cultura cultura, NivelTecnologico nivelTecnologico, TabelaPrecoProduto tabelapProduto) throws DAOException;

	List busca(TabelaPreco tabelapPreco, Cultura cultura, NivelTecnologico nivelTecnologico) throws DAOException;

	List busca(List tabelaPrecoProdutoList) throws DAOException;
	
}
