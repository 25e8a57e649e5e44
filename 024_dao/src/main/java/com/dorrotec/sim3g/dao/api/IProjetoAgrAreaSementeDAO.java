package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

/**
 * Interface DAO para objetos <code>ProjetoAgrAreaSemente</code>.
 *
 */
public interface IProjetoAgrAreaSementeDAO extends IDAO {
	
	/**
	 * Busca os objetos <code>ProjetoAgrAreaSemente</code> associados a uma Projeto Agrícola Área
	 * 
	 * @param projetoAgricolaArea Projeto Agrícola Área ao qual o objeto está associado
	 * @return o objeto ProjetoAgrAreaSemente associado ao Projeto Agrícola Área
	 */
	public ProjetoAgrAreaSemente busca(ProjetoAgricolaArea projetoAgricolaArea);
	
	
	/**
	 * Busca os objetos <code>ProjetoAgrAreaSemente</code> associados a uma Área do Projeto Agrícola
	 * @param projetoAgricolaArea Associação do Projeto Agrícola com a Área
	 * @return Lista de Projetos Agrícola Semente
	 * @throws DAOException
	 */
	List buscaPorArea(ProjetoAgricolaArea projetoAgricolaArea)  throws DAOException;
	

}
