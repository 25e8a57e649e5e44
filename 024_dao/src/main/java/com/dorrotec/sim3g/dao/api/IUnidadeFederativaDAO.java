/*
 * Joins IDAO with IEntidadeVinculoAnonimizavelDAO and adds finders by ativo flag, descricao and
 * sigla, two count overloads, a paged list, and getUnidadeFederativaAnonimizado.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.util.List;

public interface IUnidadeFederativaDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

	/**
	 * Takes a byte flag, while the two finders below take a boolean ativo.
	 */
	public List findByAtivo(byte ativo) throws DAOException;

	public List findByDescricao(String descricao, boolean ativo) throws DAOException;

	public List findBySigla(String sigla, boolean ativo) throws DAOException;

	public int getCount(String nome, String sigla, String descricao, Byte[] ativos, Long[] paises);

	/**
	 * Differs from the overload above only by the trailing Long[] id, and it is the one whose
	 * filters match getList below.
	 */
	public int getCount(String nome, String sigla, String descricao, Byte[] ativos, Long[] paises, Long[] id);

	public List getList(String nome, String sigla, String descricao, Byte[] ativos, Long[] paises, Long[] id, int inicio, int tamanho, Class classe);

	UnidadeFederativa getUnidadeFederativaAnonimizado();
}
