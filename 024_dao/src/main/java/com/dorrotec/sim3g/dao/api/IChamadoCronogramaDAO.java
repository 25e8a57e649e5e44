/*
 * Adds one lookup from a Chamado to a typed ChamadoCronograma list, declared to throw the checked
 * DAOException on failure.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma;

import java.util.List;

public interface IChamadoCronogramaDAO
    extends IDAO
{
    public List<ChamadoCronograma> buscaPorChamado(Chamado chamado) throws DAOException;
}
