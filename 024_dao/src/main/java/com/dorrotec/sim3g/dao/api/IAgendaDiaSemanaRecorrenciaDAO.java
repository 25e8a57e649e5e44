/*
 * Adds one query to IDAO: a raw-List lookup by AgendaRecorrencia that declares a checked
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;

import java.util.List;

public interface IAgendaDiaSemanaRecorrenciaDAO extends IDAO {

	List buscaPorRecorrencia(AgendaRecorrencia recorrencia) throws DAOException;
}
