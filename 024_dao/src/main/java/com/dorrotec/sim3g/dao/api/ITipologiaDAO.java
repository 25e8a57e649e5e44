/*
 * Joins IDAO with IEntidadeVinculoAnonimizavelDAO and adds three busca overloads keyed by Local,
 * TabelaPreco or an id array, plus a filtered count with a matching paged list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.List;

public interface ITipologiaDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

	public List busca(Local local) throws DAOException;

	public List busca(TabelaPreco tabela) throws DAOException;

	/**
	 * Overload choice rests on the argument's static type, so a literal null does not compile
	 * against these three busca methods.
	 */
	public List busca(Long[] id) throws DAOException;

	public int getCountTipologia(String nome, String sigla, String descricao, Byte[] ativos);

	public List getList(String nome, String sigla, String descricao, Byte[] ativos, int inicio, int quantidade, Class classe);
}
