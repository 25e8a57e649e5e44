/*
 * Declares locatario lookups by area id and by locacao. The by-area lookup returns a SearchReturn
 * for a given result Class, and the two others return raw Lists and declare DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;

import java.util.List;

public interface IProjetoAgrAreaLocatarioDAO extends IDAO {

	public SearchReturn getListLocatarioPorArea( Long idProjetoAgricolaArea, Class classPesquisa );

	/**
	 * Takes the whole ProjetoAgrAreaLocacao entity, whereas getListLocatarioPorLocacao takes only
	 * its boxed id.
	 */
	public List buscaPorLocator(ProjetoAgrAreaLocacao projetoAgrAreaLocacao) throws DAOException;

	public List getListLocatarioPorLocacao(Long idProjetoAgrAreaLocacao)throws DAOException;

}
