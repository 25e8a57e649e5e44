/*
 * Extends IDAO with a typed list of PesquisaPreco by Atendimento and a SearchReturn for a
 * primitive pesquisa id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;

import java.util.List;

public interface IPesquisaPrecoDAO extends IDAO {

	public abstract List<PesquisaPreco> buscaPorAtendimento(Atendimento atendimento) throws DAOException;
	/**
	 * Declares no checked exception, unlike buscaPorAtendimento.
	 */
	public SearchReturn getListPesquisaPreco(long idPesquisa, Class classe);
	
}
