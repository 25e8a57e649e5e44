/*
 * Contract for Pesquisa queries. It covers lists by Usuario and date, filtered counts and paged
 * getList overloads, per-user counts and lists, and approval and active lists. It also has a
 * per-parceiro list over a date range and an int lookup by nome. Filtered searches share one
 * parameter pattern: nome and descricao strings, a date window, and Long[] and Byte[] filter sets.
 * These are followed by inicio and quantidade paging, an ordenacao string and a Class argument.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public abstract interface IPesquisaDAO extends IDAO {
	/**
	 * Declares no checked exception, unlike most methods in this contract.
	 */
	public abstract List busca(Usuario usuario, Date data);
	public abstract int getCount( String nome, Usuario usuario, String descricao, Date curDataInicio, Date curDataFim, 
			Long[] tipoPesquisa, Byte[] ativo, Byte[] liberada, String restricaoAcesso ) throws DAOException;
	public abstract List getList(String nome, Usuario usuario, String descricao, Date curDataInicio, Date curDataFim, 
			Long[] tipoPesquisa, Byte[] ativo, Byte[] liberada, int inicio, int quantidade, String ordenacao, Class classe) throws DAOException;
	/**
	 * Wider overload that adds a response date window, local and parceiro id arrays and an
	 * aprovada filter to the one above.
	 */
	public abstract List getList(String nome, Usuario usuario, String descricao, Date curDataInicio, Date curDataFim, 
			Date curDataInicioResposta, Date curDataFimResposta, Long[] tipoPesquisa, Byte[] ativo, Byte[] liberada, Long[] idsLocalSel, 
			Long[] idsParceiroSel, Byte[] aprovada, int inicio, int quantidade, String ordenacao, Class classe) throws DAOException;
	public abstract int getCountUsuario(String nome, Usuario usuario) throws DAOException;
	/**
	 * Takes the same filters as getListUsuario without firstRowGrid, maxRowsGrid and ordenacao,
	 * and adds a pesquisaListFiltro string.
	 */
	public abstract int getCountUsuario(String nome, String descricao, Date curDataInicio, Date curDataFim, 
			Long[] tipoPesquisa, Long[] idsLocalSel, Long[] idsParceiroSel, Date curDataInicioResposta, 
			Date curDataFimResposta, Usuario getUsuarioLogado,String pesquisaListFiltro, Class classe) throws DAOException;
	public abstract List getListUsuario(String nome, String descricao, Date curDataInicio, Date curDataFim, 
			Long[] tipoPesquisa, Long[] idsLocalSel, Long[] idsParceiroSel, Date curDataInicioResposta, 
			Date curDataFimResposta, int firstRowGrid, int maxRowsGrid, Usuario getUsuarioLogado, 
			String ordenacao, Class classe) throws DAOException;
	public abstract List buscaPesquisasPorUsuario(Usuario usuario) throws DAOException;
	/**
	 * Overload of the one-argument form that also takes an admin flag and a restricaoAcesso
	 * string.
	 */
	public abstract List getListPesquisa(Usuario usuario, boolean admin, String restricaoAcesso) throws DAOException;
	public abstract List getListPesquisa(Usuario usuario) throws DAOException;
	public abstract List buscaPesquisasAtivasPorUsuario(Usuario usuario) throws DAOException;
	public abstract List buscaPesquisasParaAprovacao() throws DAOException;
	public abstract int buscaNumeroDescricaoProximaPesquisa(String nome) throws DAOException;
	/**
	 * Unlike most methods here, this returns a wildcard List<?> and takes a Class<?> argument.
	 */
	@SuppressWarnings("unchecked")
	public List<?> getListPorParceiro(Long idParceiro, Date dataInicio, Date dataFim, Class<?> classe) throws DAOException;
	/**
	 * Declares no checked exception.
	 */
	public List buscaPesquisaList(Usuario admUsuario);
}
