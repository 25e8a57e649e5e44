/*
 * Metric contract that compares two other metrics, named by their origin and destination codes.
 * compararCom takes their two values and returns a Number result. isInvertido reports direction,
 * and both calls may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

import com.dorrotec.dao.api.DAOException;

public interface IPlanejamentoMetricaComparacaoBean extends IPlanejamentoMetricaBean {
    public String getCodigoMetricaOrigem();
    public String getCodigoMetricaDestino();
    public Number compararCom(Number valorOrigem, Number valorDestino) throws DAOException;
    public boolean isInvertido() throws DAOException;
}
