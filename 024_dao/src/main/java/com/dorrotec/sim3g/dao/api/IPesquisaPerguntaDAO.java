/*
 * Extends IDAO with PesquisaPergunta queries: a per-Usuario list, and lists per Pesquisa split
 * into normais and cabecalho kinds and by active state. It also has a full list per Pesquisa and
 * the next ordem for a Pesquisa and tipo.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IPesquisaPerguntaDAO extends IDAO {

	public abstract List busca(Usuario usuario, Byte t_120, Date agora) throws DAOException;
	public abstract List buscaPesquisaPerguntaNormaisAtivasPorPesquisa(Pesquisa pesquisa) throws DAOException;
	public abstract List buscaPesquisaPerguntaNormaisPorPesquisa(Pesquisa pesquisa) throws DAOException;
	public abstract List buscaPesquisaPerguntaCabecalhoPorPesquisa(Pesquisa pesquisa) throws DAOException;
	public abstract List buscaPesquisaPerguntaCabecalhoAtivasPorPesquisa(Pesquisa pesquisa) throws DAOException;
	/**
	 * Returns a boxed Long rather than a long, so null is a possible result.
	 */
	public abstract Long buscaProximaOrdemPerguntaPorPesquisaETipo(Pesquisa pesquisa, Byte tipo) throws DAOException;
	public abstract List buscaPesquisaPerguntaPorPesquisa(Pesquisa pesquisa) throws DAOException;
}
