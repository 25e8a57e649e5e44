/*
 * Declares the data access for indicators. It offers a filtered, paged listing with a matching
 * count, a lookup of inconsistent child indicators, and raw SQL execution that returns a
 * ResultPreparedStatementTO. It also offers searches by Conexao and by a FiltroPesquisa.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IConnection;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IIndicadorDAO extends IDAO {
	
	/**
	 * Takes the same filters as getCount, plus inicio and quantidade to bound the page and a Class
	 * argument for the elements of the raw List.
	 */
	public List getList(final String nome, final Long idIndicador, final Date dataInicio, final Date dataFim, final String tipo, final String tag, final Long idCategoria, final Byte[] situacoes, final Byte[] permissoes, final Boolean ativo, final Long idGrupo, final int inicio, final int quantidade, final Class resultClass);

	/**
	 * Repeats getList's filters without paging or result class, so a new filter must be added to
	 * both signatures to keep counts and pages consistent.
	 */
	public int getCount(final String nome, final Long idIndicador, final Date dataInicio, final Date dataFim, final String tipo, final String tag, final Long idCategoria, final Byte[] situacoes, final Byte[] permissoes, final Boolean ativo, final Long idGrupo);
	
    public <T> List<T> getIndicadoresFilhosInconsistentes(long idIndicador, Class<T> clazz);
	
    /**
     * Declares DAOException, while the overload below adds an IConnection argument and widens the
     * throws clause to Exception.
     */
    public ResultPreparedStatementTO executeSql(String sql, boolean nativeSql, String connectionInfo, Object unwrapObject, String sourceName, Map<String, Object> params, List<String> selecteds, Boolean unwrap, Integer maxResults) throws DAOException;
	
    public ResultPreparedStatementTO executeSql(String sql, boolean nativeSql, String connectionInfo, Object unwrapObject, String sourceName, Map<String, Object> params, List<String> selecteds, Boolean unwrap, Integer maxResults, IConnection iConnection) throws Exception;

    public List buscarIndicadorPorConexao(final Conexao conexao) throws Exception;
	
	public List buscarIndicadorPorFiltroGlobal(final FiltroPesquisa filtro, final Class resultClass) throws Exception;
	
}
