/*
 * DAO contract for AgendaParceiro: a per-Agenda raw List and a single entity for an Agenda and
 * Parceiro pair, both declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public interface IAgendaParceiroDAO extends IDAO {

	List buscaPorAgenda(Agenda agenda) throws DAOException;

	AgendaParceiro busca(Agenda agenda, Parceiro parceiro) throws DAOException;

}
