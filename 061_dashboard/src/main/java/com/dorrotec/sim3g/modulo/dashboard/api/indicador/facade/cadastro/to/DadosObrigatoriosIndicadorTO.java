/*
 * Mutable carrier for the inputs of an indicator: chart type, query and text as raw bytes, current
 * and goal values, axis limits, angles, map and area settings, Gantt column names, timeout, and
 * lists of dimension, series, goal-level and table entries. Each setter stores its argument as
 * given and each getter hands back that same reference, so arrays and lists stay shared with
 * whoever set them. Nothing here validates or fills in defaults. Unset fields keep Java defaults:
 * null for objects and Long wrappers, false for booleans and 0 for long primitives.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.enums.ESglVisualizacaoMapa;

import java.math.BigDecimal;
import java.util.List;

/**
 * Object que tem como objetivo modelar os dados obrigatorios que devem ser passados para criar um Indicador.
 */
public class DadosObrigatoriosIndicadorTO {

    /**
     * The parameter name is kept as plain text with no trimming or format check, so null and empty
     * are both accepted.
     */
    private String nomeParametro;
    private String titulo;
    private String descricao;
    /**
     * Query and free text are held as byte arrays rather than Strings, so no character encoding is
     * applied here; whoever writes and reads them must agree on one.
     */
    private byte[] sql;
    private byte[] texto;
    /**
     * This is a primitive boolean, so an unset value reads as false and cannot be told apart from
     * an explicit false.
     */
    private boolean dadosUsuarioLogado;
    /**
     * The enum and the string chart type are independent fields. Both may be set or both left
     * null, and this class does not pick one over the other.
     */
    private ESglTipoGrafico sglTipoGrafico;
    private String idTipoGrafico; //Deve ser usado quando não tenha se definido o sgl do tipo grafico que se deseja.
    private ESglVisualizacaoMapa sglVisualizacaoMapa;

    /**
     * Coordinates and marker are kept as text and never parsed here, so a malformed number is only
     * noticed by the code that reads it.
     */
    private String latitude;
    private String longitude;
    private String marcador;

    /**
     * BigDecimal keeps exact decimal digits, so 10.50 keeps its scale of 2; both values stay null
     * until set.
     */
    private BigDecimal valorAtual;
    private BigDecimal valorMeta;
    /**
     * Flags and values are set separately. Nothing ties valorAtualManual to valorAtual or
     * metaManual to valorMeta, so a flag may be true while its value or column is null.
     */
    private boolean valorAtualManual;
    private boolean metaManual;
    private String colunaValorAtual;
    private String colunaMeta;
    /**
     * The fixed-limit flags and the Long limits are independent. A limit can be null while its
     * flag is true, and a limiteInferior greater than limiteSuperior is stored without any error.
     */
    private boolean limiteInferiorFixo;
    private boolean limiteSuperiorFixo;
    private Long limiteInferior;
    private Long limiteSuperior;

    private String sglAgruparDado;
    /**
     * All four lists are null until set and are held by reference, so later adds or removals by
     * the caller show up here.
     */
    private List<IndicadorDimensaoTO> dimensaoList;
    private List<IndicadorSerieTO> serieList;
    private List<IndicadorMetaNivelTO> metaNivelList;


    /**
     * This is a Long wrapper, so null marks an angle that was never set. The long primitives
     * further down read 0 instead.
     */
    private Long anguloInicial;
    private Long anguloFinal;
    private boolean idnCategoria;
    private String intervalo;
    private String categoria;
    /**
     * Defaults to 0; a long cannot express an absent count, so 0 and unset look alike.
     */
    private long quantidadeIntervalos;
    private String ordemPontos;
    private String identificacaoArea;
    private String descricaoArea;
    private String corArea;
    private String rotuloAgrupamento;
    /**
     * Null until set; any sign or magnitude is stored as given, with no range check.
     */
    private BigDecimal percentualMinimoRotulo;
    private List<IndicadorGraficoTabelaTO> tabelaList;
    /**
     * The timeout amount and its boolean flag are stored separately and default to 0 and false; no
     * unit is applied or checked here.
     */
    private long timeoutSql;
    private String sglFrequencia;
    private boolean idnTimeoutSql;
    private String mapaSglCorRota;

    /**
     * The four Gantt fields are plain strings with no check against each other, so any of them may
     * be null while the others are set.
     */
    private String ganttAgruparPor;
    private String ganttDescricao;
    private String ganttInicio;
    private String ganttFim;


    public String getDescricao() {
        return descricao;
    }


    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }


    /**
     * Returns the stored array itself, not a copy, so changing its bytes changes what this object
     * holds.
     */
    public byte[] getSql() {
        return sql;
    }


    /**
     * Keeps the caller's array reference; null is accepted and is what getSql then returns.
     */
    public void setSql(byte[] sql) {
        this.sql = sql;
    }


    public boolean isDadosUsuarioLogado() {
        return dadosUsuarioLogado;
    }


    public void setDadosUsuarioLogado(boolean dadosUsuarioLogado) {
        this.dadosUsuarioLogado = dadosUsuarioLogado;
    }


    public String getNomeParametro() {
        return nomeParametro;
    }


    public void setNomeParametro(String nomeParametro) {
        this.nomeParametro = nomeParametro;
    }


    public String getTitulo() {
        return titulo;
    }


    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }


    public String getIdTipoGrafico() {
        return idTipoGrafico;
    }


    public void setIdTipoGrafico(String idTipoGrafico) {
        this.idTipoGrafico = idTipoGrafico;
    }


    public boolean isLimiteInferiorFixo() {
        return limiteInferiorFixo;
    }


    public void setLimiteInferiorFixo(boolean limiteInferiorFixo) {
        this.limiteInferiorFixo = limiteInferiorFixo;
    }


    public boolean isLimiteSuperiorFixo() {
        return limiteSuperiorFixo;
    }


    public void setLimiteSuperiorFixo(boolean limiteSuperiorFixo) {
        this.limiteSuperiorFixo = limiteSuperiorFixo;
    }


    /**
     * May return null. Unboxing it into a primitive, as in long x = getLimiteInferior(), throws
     * NullPointerException when unset.
     */
    public Long getLimiteInferior() {
        return limiteInferior;
    }


    public void setLimiteInferior(Long limiteInferior) {
        this.limiteInferior = limiteInferior;
    }


    public Long getLimiteSuperior() {
        return limiteSuperior;
    }


    public void setLimiteSuperior(Long limiteSuperior) {
        this.limiteSuperior = limiteSuperior;
    }


    /**
     * Returns the wrapper as stored, with no check that it is lower than anguloFinal.
     */
    public Long getAnguloInicial() {
        return anguloInicial;
    }


    public void setAnguloInicial(Long anguloInicial) {
        this.anguloInicial = anguloInicial;
    }


    public Long getAnguloFinal() {
        return anguloFinal;
    }


    public void setAnguloFinal(Long anguloFinal) {
        this.anguloFinal = anguloFinal;
    }


    public boolean isValorAtualManual() {
        return valorAtualManual;
    }


    public void setValorAtualManual(boolean valorAtualManual) {
        this.valorAtualManual = valorAtualManual;
    }


    public boolean isMetaManual() {
        return metaManual;
    }


    public void setMetaManual(boolean metaManual) {
        this.metaManual = metaManual;
    }


    public BigDecimal getValorAtual() {
        return valorAtual;
    }


    public void setValorAtual(BigDecimal valorAtual) {
        this.valorAtual = valorAtual;
    }


    public BigDecimal getValorMeta() {
        return valorMeta;
    }


    public void setValorMeta(BigDecimal valorMeta) {
        this.valorMeta = valorMeta;
    }


    public String getColunaValorAtual() {
        return colunaValorAtual;
    }


    public void setColunaValorAtual(String colunaValorAtual) {
        this.colunaValorAtual = colunaValorAtual;
    }


    public String getColunaMeta() {
        return colunaMeta;
    }


    public void setColunaMeta(String colunaMeta) {
        this.colunaMeta = colunaMeta;
    }


    public String getLatitude() {
        return latitude;
    }


    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public String getLongitude() {
        return longitude;
    }


    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }


    public String getMarcador() {
        return marcador;
    }


    public void setMarcador(String marcador) {
        this.marcador = marcador;
    }


    public boolean isIdnCategoria() {
        return idnCategoria;
    }


    public void setIdnCategoria(boolean idnCategoria) {
        this.idnCategoria = idnCategoria;
    }


    public String getIntervalo() {
        return intervalo;
    }


    public void setIntervalo(String intervalo) {
        this.intervalo = intervalo;
    }


    public String getCategoria() {
        return categoria;
    }


    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }


    /**
     * Returns 0 when never set, which is the long default.
     */
    public long getQuantidadeIntervalos() {
        return quantidadeIntervalos;
    }


    public void setQuantidadeIntervalos(long quantidadeIntervalos) {
        this.quantidadeIntervalos = quantidadeIntervalos;
    }


    public ESglVisualizacaoMapa getSglVisualizacaoMapa() {
        return sglVisualizacaoMapa;
    }


    public void setSglVisualizacaoMapa(ESglVisualizacaoMapa sglVisualizacaoMapa) {
        this.sglVisualizacaoMapa = sglVisualizacaoMapa;
    }


    public String getOrdemPontos() {
        return ordemPontos;
    }


    public void setOrdemPontos(String ordemPontos) {
        this.ordemPontos = ordemPontos;
    }


    public String getIdentificacaoArea() {
        return identificacaoArea;
    }


    public void setIdentificacaoArea(String identificacaoArea) {
        this.identificacaoArea = identificacaoArea;
    }


    public String getDescricaoArea() {
        return descricaoArea;
    }


    public void setDescricaoArea(String descricaoArea) {
        this.descricaoArea = descricaoArea;
    }


    public String getCorArea() {
        return corArea;
    }


    public void setCorArea(String corArea) {
        this.corArea = corArea;
    }


    /**
     * Follows the same sharing rule as getSql: the array is returned directly.
     */
    public byte[] getTexto() {
        return texto;
    }


    public void setTexto(byte[] texto) {
        this.texto = texto;
    }


    public String getSglAgruparDado() {
        return sglAgruparDado;
    }


    public void setSglAgruparDado(String sglAgruparDado) {
        this.sglAgruparDado = sglAgruparDado;
    }


    public BigDecimal getPercentualMinimoRotulo() {
        return percentualMinimoRotulo;
    }


    public void setPercentualMinimoRotulo(BigDecimal percentualMinimoRotulo) {
        this.percentualMinimoRotulo = percentualMinimoRotulo;
    }


    public String getRotuloAgrupamento() {
        return rotuloAgrupamento;
    }


    public void setRotuloAgrupamento(String rotuloAgrupamento) {
        this.rotuloAgrupamento = rotuloAgrupamento;
    }


    public ESglTipoGrafico getSglTipoGrafico() {
        return sglTipoGrafico;
    }


    public void setSglTipoGrafico(ESglTipoGrafico sglTipoGrafico) {
        this.sglTipoGrafico = sglTipoGrafico;
    }


    /**
     * Returns null when no list was set, so iterating without a null check fails with
     * NullPointerException.
     */
    public List<IndicadorDimensaoTO> getDimensaoList() {
        return dimensaoList;
    }


    /**
     * Stores the caller's list itself, so a list that cannot be modified stays that way here.
     */
    public void setDimensaoList(List<IndicadorDimensaoTO> dimensaoList) {
        this.dimensaoList = dimensaoList;
    }


    public List<IndicadorSerieTO> getSerieList() {
        return serieList;
    }


    public void setSerieList(List<IndicadorSerieTO> serieList) {
        this.serieList = serieList;
    }


    public List<IndicadorMetaNivelTO> getMetaNivelList() {
        return metaNivelList;
    }


    public void setMetaNivelList(List<IndicadorMetaNivelTO> metaNivelList) {
        this.metaNivelList = metaNivelList;
    }


    public List<IndicadorGraficoTabelaTO> getTabelaList() {
        return tabelaList;
    }


    public void setTabelaList(List<IndicadorGraficoTabelaTO> tabelaList) {
        this.tabelaList = tabelaList;
    }


    /**
     * Returns 0 when never set; no unit conversion happens here.
     */
    public long getTimeoutSql() {
        return timeoutSql;
    }


    public void setTimeoutSql(long timeoutSql) {
        this.timeoutSql = timeoutSql;
    }


    public String getSglFrequencia() {
        return sglFrequencia;
    }


    public void setSglFrequencia(String sglFrequencia) {
        this.sglFrequencia = sglFrequencia;
    }


    public boolean isIdnTimeoutSql() {
        return idnTimeoutSql;
    }


    public void setIdnTimeoutSql(boolean idnTimeoutSql) {
        this.idnTimeoutSql = idnTimeoutSql;
    }


    public String getMapaSglCorRota() {
        return mapaSglCorRota;
    }


    public void setMapaSglCorRota(String mapaSglCorRota) {
        this.mapaSglCorRota = mapaSglCorRota;
    }


    public String getGanttAgruparPor() {
        return ganttAgruparPor;
    }


    public void setGanttAgruparPor(String ganttAgruparPor) {
        this.ganttAgruparPor = ganttAgruparPor;
    }


    public String getGanttDescricao() {
        return ganttDescricao;
    }


    public void setGanttDescricao(String ganttDescricao) {
        this.ganttDescricao = ganttDescricao;
    }


    public String getGanttInicio() {
        return ganttInicio;
    }


    public void setGanttInicio(String ganttInicio) {
        this.ganttInicio = ganttInicio;
    }


    /**
     * Returns null when unset and is not compared with ganttInicio in this class.
     */
    public String getGanttFim() {
        return ganttFim;
    }


    public void setGanttFim(String ganttFim) {
        this.ganttFim = ganttFim;
    }
}
