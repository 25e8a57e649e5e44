/*
 * Extends IDAO with four no-argument lookups that each return one TipoSituacaoChamado, a lookup by
 * sgl, an ordered list, and a count with a paged list that share seven filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;

import java.util.List;

public interface ITipoSituacaoChamadoDAO extends IDAO {

	public List buscaAtivasOrdenados() throws DAOException;

	public TipoSituacaoChamado buscarPorSGL(String sgl) throws DAOException;

	public TipoSituacaoChamado finalizado() throws DAOException;

	public TipoSituacaoChamado finalizadoCliente() throws DAOException;

	/**
	 * Each Byte[] argument is a separate filter, and getList takes these seven in the same order,
	 * followed by inicio, quantidade and classe.
	 */
	public int getCountTipoSituacaoChamado(String nome, String sigla, Byte[] ativos, Byte[] cliente, Byte[] sistema, Byte[] nivelDesejado,
			Byte[] nivelFinal);

	public List getList(String nome, String sigla, Byte[] ativos, Byte[] cliente, Byte[] sistema, Byte[] nivelDesejado, Byte[] nivelFinal, int inicio, int quantidade, Class classe);

	public TipoSituacaoChamado novo() throws DAOException;

	public TipoSituacaoChamado reaberto() throws DAOException;
}
