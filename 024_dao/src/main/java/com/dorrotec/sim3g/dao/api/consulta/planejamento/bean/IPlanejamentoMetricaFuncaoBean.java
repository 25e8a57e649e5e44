/*
 * Metric contract computed as a function of other metrics. getCodigoMetricaList gives the codes it
 * depends on. getModeloMetricaValor takes a map of values by code and returns the result, or
 * throws WSException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

import com.dorrotec.util.api.exception.WSException;

import java.util.List;
import java.util.Map;

public interface IPlanejamentoMetricaFuncaoBean extends IPlanejamentoMetricaGeralBean {
    public List<String> getCodigoMetricaList();
    public Number getModeloMetricaValor(Map<String, Number> valor) throws WSException;
}
