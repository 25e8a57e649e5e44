package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Parametro;

import java.util.List;
import java.util.Map;

/**
 * Parameter lookups by key, context and filters, with paging and cache clearing.
 */
public interface IParametroDAO extends IDAO {
	
	/**
	 * Retorna uma lista de parâmetros conforme os filtros especificados.
	 * @param contextos
	 * @param filtro
	 * @param inicio
	 * @param quantidade
	 * @param classeLista
	 */
	List getContextoList(final List<String> contextos, final String filtro, int inicio, int quantidade, Class classeLista);

	/**
	 * Retorna uma lista de parâmetros conforme os filtros especificados.
	 */
	SearchReturn getParametroList(
			String nome,
			String label, 
			String modulo, 
			String tipoUso, 
			String descricao, 
			List<String> contextos,
			List<String> nomesOrdenacao, 
			List<String> direcoesOrdenacao,
			List<String> tiposUsoPerfis, 
			int inicio, 
			int quantidade, 
			Class classeLista, 
			String usuarioId) throws Exception;

	public List findByAtivo() throws DAOException;
	
	/**
	 * Returns a raw Map, unlike the typed Map of somentePersonalizaveis.
	 */
	public Map buscaTodos() throws DAOException;

	public Map<String, String> somentePersonalizaveis() throws DAOException;

	/**
	 * Lookup by key returning the entity; the two methods after it look up by key as well.
	 */
	public Parametro buscaPorChave( String chave )throws DAOException;
	public Parametro buscaPorChaveOptimized( String chave )throws DAOException;
	public void limpaCache( Parametro p )throws DAOException;
	/**
	 * Returns only the value, as a String, rather than the Parametro.
	 */
	public String buscaValorPorChave( String chave )throws DAOException;

}
