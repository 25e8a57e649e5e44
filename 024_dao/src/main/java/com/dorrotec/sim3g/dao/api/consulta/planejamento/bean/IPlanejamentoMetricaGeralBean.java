/*
 * Shared contract for calculable metrics: mask, editable and sum flags, unit symbol, index rate
 * and index id, fact-column name and date flag. initMetrica prepares the metric and may throw
 * WSException. getModeloMetricaValorPorCotacao turns a number using the rate, and
 * formatarModeloMetricaValorBean renders a number as text.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;

public interface IPlanejamentoMetricaGeralBean extends IPlanejamentoMetricaBean{

    /** Mascara usada para o valor.
     * @return
     */
    public String getMascara();
    public void setMascara(String mascara);
    /** As métricas que e houver edição no agrupamento devem vir por padrão editável.
     * @return
     */
    public byte getIdnEditavel();
    @Override
    public void setIdnEditavel(byte idnEditavel);
    public byte getIdnSomar();
    public boolean isIdnFuncao();
    public String getSglUnidadeMedida();
    public BigDecimal getValorCotacaoIndexador();
    public void setValorCotacaoIndexador(BigDecimal valorCotacaoIndexador);
    public void initMetrica() throws WSException;
    public byte getIdnCotacaoRecente();
    public void setIdnCotacaoRecente(byte idnCotacaoRecente);
    public void setSglUnidadeMedida(String sglUnidadeMedida);
    /**
     * A boxed Long, so the index link can be absent.
     */
    public void setIdIndexador(Long idIndexador);
    public void setNomeMetricaFato(String nomeMetricaFato);
    public String getNomeMetricaFato();
    public boolean isIdnObjetosRelacionados();
    public Number getModeloMetricaValorPorCotacao(Number numberOrigem) throws WSException;
    public byte getIdnData();
    public void setIdnData(byte idnData);
    public Long getIdIndexador();
    public String formatarModeloMetricaValorBean(Number value);
}
