/*
 * Adds to IConsulta one void method taking a long idPlanejamento that may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

public interface IMetricaFuncaoConsulta extends IConsulta
{

    public void planejamentoMetrica(long idPlanejamento) throws DAOException;

}
