/*
 * Extends IDAO with lookups of a single Operacao by sgl or by description, plus a list query over
 * a List of ids, and a count and paged list that share the gtf, order, ativoPadrao and situacoes
 * filters. Every method here declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;

import java.util.List;

public interface IOperacaoDAO extends IDAO {

	public Operacao busca(final String sgl) throws DAOException;

	/**
	 * An overload of busca by sgl that adds a boolean apenasAtivos.
	 */
	public Operacao busca(final String sgl, final boolean apenasAtivos) throws DAOException;
	
	public Operacao buscaDescricao(final String descricao) throws DAOException;
	
	/**
	 * @param sgl
	 * @param ativo
	 * @return {@link Operacao}
	 * @throws DAOException
	 */
	public Operacao buscaPorSglTipoOperacao(final String sgl, final boolean ativo) throws DAOException;
	
	public List buscaQueNaoTemPedidoOperacaoList(final List idsList) throws DAOException;
	
	/**
	 * Takes the same gtf, order, ativoPadrao and situacoes as getList, but without the x and y
	 * window or the Class, so the count and the list can be paired for paging.
	 */
	public int getCount(final String gtf, final String order, final String ativoPadrao, final Byte[] situacoes) throws DAOException;
	
	public List getList(final String gtf, final String order, final String ativoPadrao, final Byte[] situacoes, final int x, final int y, final Class class1) throws DAOException;

}
