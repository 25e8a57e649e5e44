/*
 * DAO contract for AgendaContatoPessoa: a raw List for one Agenda, or the single entity for an
 * Agenda and ContatoPessoa pair; both declare DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

import java.util.List;

public interface IAgendaContatoPessoaDAO extends IDAO {

	List buscaPorAgenda(Agenda agenda) throws DAOException;

	AgendaContatoPessoa busca(Agenda agenda, ContatoPessoa contatoPessoa) throws DAOException;

}
