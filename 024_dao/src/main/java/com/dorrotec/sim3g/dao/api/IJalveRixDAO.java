/*
 * Declares lookups of JalveRix records by idProduto, idFilial and idLocal, plus a count and a
 * getList that returns SearchReturn. All of them except getList declare DAOException, so getList
 * can only let unchecked exceptions out.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;
import java.util.Set;

public interface IJalveRixDAO extends IDAO {

	public List buscaJalveRix(Long idProduto, Long idFilial, Long idLocal) throws DAOException;

	/**
	 * Takes idMarca and idLinha as well as the three ids of buscaJalveRix, and returns a primitive
	 * int.
	 */
	public int buscaJalveRixCount(Long idProduto, Long idFilial, Long idLocal, Long idMarca, Long idLinha) throws DAOException;

	public List busca( Produto produto ) throws DAOException;
	
	public List busca( Usuario user, Byte tipo ) throws DAOException;

	public SearchReturn getList( String codigo, String descricao, long idFilial, int inicio, int count, Set<Long> idsJalveRix, Class classPesquisa );

}
