/*
 * DAO contract for Agenda queried by Usuario, tipo, dates and situation strings, plus a lookup by
 * a list of String keys and a cache reset; most methods declare DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IAgendaDAO extends IDAO {

	List buscaProximos(Usuario usuario, String nome, String descricao) throws DAOException;

	List buscaAgendaPorUsuario(Usuario usuario, Byte tipo) throws DAOException;

	List buscaTarefas(Usuario usuario, String situacaoTarefa) throws DAOException;

	List buscaTarefasNaoConcluidas(Usuario usuario) throws DAOException;

	/**
	 * The busca overloads differ after Usuario and tipo: a single Date here, a String
	 * situacaoTarefa next, and a date range with a concluido flag further down.
	 */
	List busca(Usuario usuario, Byte tipo, Date data) throws DAOException;

	List busca(Usuario usuario, Byte tipo, String situacaoTarefa) throws DAOException;

	/**
	 * Takes a list of String keys and returns typed Agenda results; unlike the busca methods it
	 * declares no checked exception.
	 */
	List<Agenda> buscaChaveOutlook(List<String> chavesOutlook);

	/**
	 * concluido, cancelado and urgentes are boxed Booleans, so each may be null as well as true or
	 * false.
	 */
	List buscaAgendaPorTipoPorPeriodoPorUsuario(String nome, Date dataInicial, Date dataFinal, Usuario usuario, Byte tipo, Boolean concluido, Boolean cancelado, Boolean urgentes, AgendaClassificacao classificacao)
			throws DAOException;

	List busca(Usuario usuario, Byte tipo, Date dataInicial, Date dataFinal, Boolean concluido) throws DAOException;

	List<Agenda> getNovosAgendamentos();

	List<Agenda> getAgendamentosRemoverOutlook();

	List<Agenda> getAgendamentosOutlook();

	void limpaCache(Agenda agenda) throws DAOException;
			
}
