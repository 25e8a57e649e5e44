/*
 * Metric contract whose values come from entities and groupings. Callers pass maps of
 * IEntidadeBean for entities and groupings to get a single value, optionally narrowed by id sets,
 * or a map of values per id for one entity. A count call and a paged list call, taking firstResult
 * and maxResults, return related objects for a due-date range, so the count can size the pages.
 * All of these declare WSException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.bean;

import com.dorrotec.util.api.exception.WSException;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IPlanejamentoMetricaEntidadeBean extends IPlanejamentoMetricaGeralBean{

    public String getLinkModeloMetricaObjetosRelacionados();
    public String[] getCampos();
    public List<String> getColunas();
    public Number getModeloMetricaValor(Map<String, IEntidadeBean> entidades, Map<String, IEntidadeBean> agrupamentos) throws WSException;
    /**
     * The extra map narrows the result to given ids, keyed by a name string; the overload above
     * takes no id filter.
     */
    public Number getModeloMetricaValor(Map<String, IEntidadeBean> entidades, Map<String, IEntidadeBean> agrupamentos, Map<String, Set<Long>> idsFiltro) throws WSException;
    public Map<Long, Number> getModeloMetricaValorMap(IEntidadeBean entidadeBean, Map<String, IEntidadeBean> entidades, Map<String, IEntidadeBean> agrupamentos) throws WSException;
    /**
     * Pairs with the paged list below. It takes the same maps, id string and date range, so the
     * count can be used to size the pages.
     */
    public long getCountModeloMetricaObjetosRelacionados(Map<String, IEntidadeBean> entidades, Map<String, IEntidadeBean> agrupamentos, String idsObjetosRelacionados, Date dataVencimentoInicio, Date dataVencimentoFim) throws WSException;
     public List<Object> getModeloMetricaObjetosRelacionados(Map<String, IEntidadeBean> entidades, Map<String, IEntidadeBean> agrupamentos, String idsObjetosRelacionados, Date dataInicio, Date dataFim, int firstResult, int maxResults) throws WSException;
}
