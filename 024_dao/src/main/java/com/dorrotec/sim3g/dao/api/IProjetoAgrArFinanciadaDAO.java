/*
 * Declares two lookups for a ProjetoAgricolaArea, one returning a raw List and one a single
 * ProjetoAgrArFinanciada, both declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public interface IProjetoAgrArFinanciadaDAO extends IDAO {

	public List busca(ProjetoAgricolaArea projetoAgricolaArea)throws DAOException;

	public ProjetoAgrArFinanciada buscaUnique(ProjetoAgricolaArea projetoAgricolaArea)throws DAOException;

}
