/*
 * Bean contract for an observation text attached to a planning item and item metric. It has a
 * modified flag so callers can tell edited observations apart, and it offers a typed copy through
 * clone.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

public interface IModeloMetricaObservacaoBean {
    
    /**
     * Property-name constants that match the bean's getter and setter names.
     */
    public static final String  ID                              =  "id";
    public static final String  IDPLANEJAMENTOITEM              =  "idPlanejamentoItem";
    public static final String  IDPLANEJAMENTOITEMMETRICA       =  "idPlanejamentoItemMetrica";
    public static final String  IDPLANEJAMENTOITEMOBS           =  "idPlanejamentoItemObs";
    public static final String  OBSERVACAO                      =  "observacao";
    
    public long getIdPlanejamentoItem();
    public void setIdPlanejamentoItem(long idPlanejamentoItem);
    public long getIdPlanejamentoItemMetrica();
    public void setIdPlanejamentoItemMetrica(long idPlanejamentoItemMetrica);
    public long getIdPlanejamentoItemObs();
    public void setIdPlanejamentoItemObs(long idPlanejamentoItemObs);
    public String getObservacao();
    public void setObservacao(String Observacao);
    public boolean isModificado();
    public void setModificado(boolean modificado);
    /**
     * Covariant clone that declares no checked exception, unlike IModeloMetricaValorBean.clone, so
     * callers need no try/catch.
     */
    public IModeloMetricaObservacaoBean clone();
}
