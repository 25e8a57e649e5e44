/*
 * Adds to IConsulta one void planejamentoMetrica method keyed by idPlanejamento, declaring
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

public interface IMetricaSqlConsulta extends IConsulta
{

    public void planejamentoMetrica(long idPlanejamento) throws DAOException;

}
