/*
 * Declares the data-access contract for Variavel records. It offers a paged, sortable search, a
 * lookup by name, and two maps keyed by String, one holding Object values and one holding
 * BigDecimal values.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Variavel;

import java.math.BigDecimal;
import java.util.Map;

public interface IVariavelDAO extends IDAO {

    /**
     * Sorting comes as a field array, a separate int count and a direction array, given alongside
     * the paging ints.
     */
    public SearchReturn getList(String nome,
                                String codigo,
                                String descricao,
                                String tipo,
                                String valor,
                                Byte[] situacoes,
                                String[] ordenacoes,
                                int ordenacaoQuantidade,
                                String[] ordenacoesDirecao,
                                int primeiroResultado,
                                int quantidadeResultados,
                                Class classe);

    public Variavel getVariavelbyName(String nome);

    public Map<String, Object> getMapVariaveis();

    /**
     * Values come back typed as BigDecimal, so callers avoid casting from Object.
     */
    public Map<String, BigDecimal> getMapVariaveisNumeric();
}
