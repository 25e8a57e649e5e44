/*
 * Declares one lookup beyond IDAO: the records tied to a given AgendaRecorrencia, which may throw
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;

import java.util.List;

public interface IDiaSemanaRecorrenciaDAO extends IDAO {

    public List buscaPorRecorrencia(AgendaRecorrencia recorrencia) throws DAOException;

}
