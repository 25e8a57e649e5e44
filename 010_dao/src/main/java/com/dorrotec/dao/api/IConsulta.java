package com.dorrotec.dao.api;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

/**
 * Query over one entity class, created by IDAO.criaConsulta and passed to IRegra.regras.
 */
public interface IConsulta{
	
	/**
	 * Obtém o total de registros para todos os critérios informados.
	 * Ignora charfirst e maxResults.
	 * 
	 * @return
	 */
	long count();

	/**
	 * Obtém o total de registros para todos os critérios informados, não dando o distinct
	 * Ignora charfirst e maxResults
	 * 
	 * @return
	 */
	long countNoDistinct();

	/**
	 * Obtém a classe das entidades que serão retornadas
	 * 
	 * @return
	 */
	Class getEntityClass() throws DAOException;

	/**
	 * Método utilizado para ordenar o resultado de acordo com uma determinada proprieda.
	 * 
	 * @param nomePropriedade
	 * @param desc
	 * @throws DAOException
	 */
	void descricao(String nomePropriedade, boolean desc) throws DAOException;
	/**
	 * Método utilizado para restringir o resultado somente a entidades não inativos
	 */
	 public void somenteAtivos() throws DAOException;
	 /**
     * Realiza a consulta, aplicando todos os filtros, e retorna uma lista de entidades
     * @return
     * @throws DAOException 
     */
    List list() throws DAOException;

    /**
     * Realiza a consulta como {@link #list()}; com <code>unique</code>, cada entidade aparece uma
     * única vez no resultado.
     * @throws DAOException
     */
    List list(boolean unique) throws DAOException;

    /**
     * @return
     * @throws DAOException
     */
	List idList() throws DAOException;

	/**
	 * Obtém a primeira tupla do resultado de uma consulta.
	 * Aplica todos os critérios especificados na busca, incluindo charfirst e maxResults mas ignora outras informações como order e regras
	 * especiais
	 * 
	 * @return Entidade que é o primeiro valor
	 * @throws DAOException Caso ocorra alguma falha de acesso a base de dados
	 */
	IPrimaryKey uniqueResult() throws DAOException;

	/**
	 * Obtém a primeira tupla do resultado de uma consulta.
	 * Aplica todos os critérios especificados na busca, incluindo charfirst e maxResults mas ingora outras informações como order e regras
	 * especiais.
	 * Caso onlyOneResult for true o resultado deve ser exclusivamente 1 entidade
	 * 
	 * @return Entidade que é o primeiro valor
	 * @throws DAOException Caso ocorra alguma falha de acesso a base de dados
	 */
	IPrimaryKey uniqueResult(boolean onlyOneResult) throws DAOException;

	/**
	 * @param rowNumber
	 * @param numRows
	 * @return
	 * @throws DAOException
	 */
	List listPage(int rowNumber, int numRows) throws DAOException;
	
	/**
	 * Takes a page and a page size, while listPage takes a starting row and a row count.
	 */
	List listPaginated(final int page, final int pageSize) throws DAOException;
	
    /**
     * @return
     * @throws DAOException
     */
    List listLessOrder() throws DAOException;
    
    /**
     * @param maxi
     * @return
     * @throws DAOException
     */
    List listLessOrder(final Integer maxi) throws DAOException;
    
    
}
