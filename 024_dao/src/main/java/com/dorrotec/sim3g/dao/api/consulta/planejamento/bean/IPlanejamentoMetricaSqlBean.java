/*
 * Metric contract adding no members to IPlanejamentoMetricaGeralBean; it only marks SQL-backed
 * metrics as a separate type.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

public interface IPlanejamentoMetricaSqlBean extends IPlanejamentoMetricaGeralBean{

}
