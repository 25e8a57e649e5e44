/*
 * Declares the data-access contract for LocalTabelaPreco, adding to IDAO single-record lookups by
 * price table with local or user, a collection-and-date query, a removal by pair, and matched
 * count and page methods.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface ILocalTabelaPrecoDAO
extends IDAO
{
	public LocalTabelaPreco busca (TabelaPreco tabelaPreco, Local local)
	throws DAOException;
	
	public LocalTabelaPreco busca (Usuario usuario, TabelaPreco tabelaPreco)
	throws DAOException;
	
    public List busca (Collection locais, Collection tabelasPreco, Collection usuarios, Date data)
    throws DAOException;

	public void remove(TabelaPreco tabelaPreco, Local local)
	throws DAOException;
	
	public int getCount (Long localTabelaPrecoId, Long[] locaisIds, Long[] tabelasPrecoIds, Long[] usuariosIds, Long[] vinculadosIds, Byte[] situacoes, String sql);
	/**
	 * Repeats getCount's filter parameters and adds inicio, quantidade and a Class argument,
	 * letting a caller count first and then fetch one page with identical filters.
	 */
	public List getList (Long localTabelaPrecoId,Long[] locaisIds, Long[] tabelasPrecoIds, Long[] usuariosIds, Long[] vinculadosIds, Byte[] situacoes, String sql, int inicio, int quantidade, 	Class clazz);
	public List buscaTabelaPrecoProdutoPorUsuario(Usuario vinculado, Boolean inclualWeb) throws DAOException;
	public List buscaLocalTabelaPrecoPorUsuario(Usuario vinculado, Boolean inclualWeb) throws DAOException;
}
