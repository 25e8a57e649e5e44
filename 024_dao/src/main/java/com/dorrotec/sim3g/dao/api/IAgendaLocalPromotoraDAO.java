/*
 * DAO contract for AgendaLocalPromotora: a single-entity lookup by Agenda and Local declaring no
 * checked exception, and a per-Agenda raw-List query declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLocalPromotora;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.List;

public interface IAgendaLocalPromotoraDAO extends IDAO {

	AgendaLocalPromotora busca(Agenda agenda, Local localPromotora);

	List buscaPorAgenda(Agenda agenda) throws DAOException;

}
