package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

/**
 * The area filter comes in three overloads: one id, an entity, or a list of ids.
 */
public interface IProdutoAplicacaoConsulta extends IConsulta {

	/**
	 * Adiciona um filtro para identificar o id de um projetoAgricolaArea
	 * @param idsProjetoAgricolaArea
	 * @throws DAOException
	 */
	void inProjetoAgricolaArea(long idsProjetoAgricolaArea) throws DAOException;
	
	/**
	 * This overload takes the entity, while the long and List overloads take ids.
	 */
	void inProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;
	
	/**
	 * The List is raw, so the element type of the ids is not checked at compile time.
	 */
	void inProjetoAgricolaArea(List idsProjetoAgricolaArea) throws DAOException;

	
	/**
	 * Adiciona um filtro para identificar o id de uma atendimento
	 * @param idAtendimento
	 * @throws DAOException
	 */
	void atendimento(Atendimento idAtendimento) throws DAOException;
	
	/**
	 * Adiciona um filtro para identificar o id do produto
	 * @param idProduto
	 * @throws DAOException
	 */
	void inProduto(long idProduto) throws DAOException;

	/**
	 * Adiciona um filtro para identificar o id do produtoCompendio
	 * @param idProdutoCompendio
	 * @throws DAOException
	 */
	void inProdutoCompendio(long idProdutoCompendio) throws DAOException;

	/**
	 * Same signature as IOcorrenciaIdentificadaConsulta.ordenaPorData, whose javadoc maps true to
	 * ascending and false to descending.
	 */
	void ordenaPorData(boolean ordenarPorDataAplicacao) throws DAOException;
	

}
