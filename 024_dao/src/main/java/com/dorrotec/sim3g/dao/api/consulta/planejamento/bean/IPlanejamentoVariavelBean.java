/*
 * Bean contract for a variable used in metric calculations. It holds ids linking it to an item
 * metric, a function metric and an SQL metric, plus an operation, a type, a metric code, its own
 * value and the item metric's value. toEntity converts it to the PlanejamentoVariavel persistence
 * model.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoVariavel;

import java.math.BigDecimal;

public interface IPlanejamentoVariavelBean {

    
    public long getIdVariavel();
    public void setidVariavel(long idVariavel);
    public long getIdPlanejamentoItemMetrica();
    public void setidPlanejamentoItemMetrica(long idPlanejamentoItemMetrica);
    public long getIdMetricaFuncao();
    public void setidMetricaFuncao(long idMetricaFuncao);
    public long getId();
    public void setId(long id);
    public long getIdMetricaSql();
    public void setIdMetricaSql(long idMetricaSql);
    public String getOperacao();
    public String getTipo();
    /**
     * Unlike a usual setter, this returns a BigDecimal, so implementations can report a value back
     * to the caller.
     */
    public BigDecimal setValor(BigDecimal valor);
    public BigDecimal getValor();
    public BigDecimal getValorItemMetrica();
    public void setValorItemMetrica(BigDecimal bigDecimal);
    public void setOperacao(String operacao);
    public String getCodigoMetrica();
    public void setCodigoMetrica(String codigo);
    public void setTipo(String tipoMetrica);
    /**
     * Converts the bean into the PlanejamentoVariavel entity for persistence.
     */
    PlanejamentoVariavel toEntity();
}
