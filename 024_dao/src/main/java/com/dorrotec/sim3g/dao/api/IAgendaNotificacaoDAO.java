/*
 * Three busca overloads keyed by an Agenda, or by a Usuario and Byte tipo with or without a Date;
 * each returns a raw List and declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IAgendaNotificacaoDAO extends IDAO {

	List busca(Agenda agenda) throws DAOException;
	
	List busca(Usuario usuario, Byte tipo, Date data) throws DAOException;
	
	List busca(Usuario usuario, Byte tipo) throws DAOException;

}
