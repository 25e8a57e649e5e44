/*
 * Extends IDAO with two raw-List queries by CadastroPergunta, both declaring DAOException; callers
 * must cast the elements of either result.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;

import java.util.List;

public interface ICadastroPergRespostaDAO extends IDAO
{
	public List busca(CadastroPergunta cadastroPergunta) throws DAOException;
	
	public List buscaIdRespostaEQtdeRespondida(CadastroPergunta cadastroPergunta) throws DAOException;
}
