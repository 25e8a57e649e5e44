package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;

public interface IWsDvIdSequenceDAO extends IDAO {

	/**
	 * Same arguments as IWsDadoAcessoSequenceDAO.busca, but returns a single WsDvIdSequence.
	 */
	WsDvIdSequence busca(Usuario usuario, String descricao) throws DAOException;
	
	/**
	 * Same arguments as buscaN; both page with inicio and fim.
	 */
	SearchReturn busca(String identificadorFamilia, String descricao, String chave,
			Long[] periodos, int inicio, int fim, Class minha) throws DAOException;
	
	SearchReturn buscaN(String identificadorFamilia, String descricao, String chave, Long[] periodos,
			int inicio, int fim, Class minha) throws DAOException;
	
	Object buscaPorPk(Long id, Class mha) throws DAOException;
	
	/**
	 * Retorna a quantidade de dv_id_sequence
	 * 
	 * @return Quantidade de dv_id_sequence
	 * @throws DAOException
	 */
	long getCount() throws DAOException;

	/**
	 * Método que retornará o usuário dono da base
	 * 
	 * @param incluirInativos flag < include usuários inativos ? true : false >
	 *
	 * @return Usuario
	 */
	Usuario buscaUsuarioDonoDaBase(boolean incluirInativos) throws DAOException;
	
	/**
	 * Overload without the incluirInativos flag of the method above.
	 */
	Usuario buscaUsuarioDonoDaBase() throws DAOException;

	/**
	 * Range bounds are boxed Long, so null bounds can reach the implementation.
	 */
	boolean isExistsFaixaId(Long faixaIdInicio, Long faixaIdFim);
	
	/**
	 * Variant that takes an origin range as well as the range to check.
	 */
	boolean isExistsFaixaId(Long faixaIdInicio, Long faixaIdFim, Long faixaIdInicioOrigem, Long faixaIdFimOrigem);
}
