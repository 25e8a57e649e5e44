/*
 * Extends IDAO with response queries for PesquisaPergunta items. These include a per-Usuario list
 * taking a Byte antes120 flag and a current Date, and a per-pergunta id-and-count list over a date
 * window. It also repeats the active list, full list and bulk removal of IPesqPergRespostaDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IPesquisaPergRespostaDAO extends IDAO {

	public abstract List busca(Usuario usuario, Byte antes120, Date agora) throws DAOException;
	/**
	 * Declared without public abstract, which interface methods receive implicitly, so it is as
	 * public as its neighbours.
	 */
	List buscaIdRespostaEQtdeRespondidaPorPeriodo(PesquisaPergunta pesquisaPergunta, Date dataInicio, Date dataFim, Usuario usuarioLogado) throws DAOException;
	public abstract List buscaPesqPergRespostaAtivasPorPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException;
	public abstract List buscaPesqPergRespostaPorPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException;
	public void removeTodosPesqPergRespostaPorPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException;

}
