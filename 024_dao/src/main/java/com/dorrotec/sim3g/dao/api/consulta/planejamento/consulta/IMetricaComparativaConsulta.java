/*
 * Extends IConsulta with a void planejamentoMetricaOrigem method keyed by a long idPlanejamento
 * and a list method returning IPlanejamentoMetricaComparacaoBean results; both declare
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IPlanejamentoMetricaComparacaoBean;

import java.util.List;

public interface IMetricaComparativaConsulta extends IConsulta
{

    public void planejamentoMetricaOrigem(long idPlanejamento) throws DAOException;

    public List<IPlanejamentoMetricaComparacaoBean> listaMetricaComparativaBean() throws DAOException;

}
