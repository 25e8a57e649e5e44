/*
 * DAO contract for AgendaUsuario with typed results: buscaList gives a List for an Agenda, or for
 * an Agenda and Usuario, while busca gives one AgendaUsuario for that pair; all declare
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IAgendaUsuarioDAO extends IDAO {

	List<AgendaUsuario> buscaList(Agenda agenda) throws DAOException;
	
	List<AgendaUsuario> buscaList(Agenda agenda, Usuario usuario) throws DAOException;

	AgendaUsuario busca(Agenda agenda, Usuario usuario) throws DAOException;

}
