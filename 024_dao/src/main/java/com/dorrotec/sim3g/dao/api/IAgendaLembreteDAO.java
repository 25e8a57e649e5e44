/*
 * DAO contract for AgendaLembrete: a typed query taking no arguments, and limpaCache, which
 * declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;

import java.util.List;

public interface IAgendaLembreteDAO extends IDAO {

    List<AgendaLembrete> buscaPorDataHoraVazio();

	void limpaCache(AgendaLembrete al) throws DAOException;

}
