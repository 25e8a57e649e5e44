/*
 * Declares FaixaDesempenhoVenda queries: a count and a paged list that share filters on text, a
 * BigDecimal value range and three status arrays, plus getProximaOrdem and getTO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.math.BigDecimal;
import java.util.List;

public interface IFaixaDesempenhoVendaDAO extends IDAO {

    /**
     * Its parameters run in the same order as the leading parameters of getList.
     */
    public int getCountFaixaDesempenho(String nome, String descricao, BigDecimal valorInicial, BigDecimal valorFinal, Byte[] status1, Byte[] status2,
            Byte[] status3);

    public List getList(String nome, String descricao, BigDecimal valorInicial, BigDecimal valorFinal, Byte[] status1, Byte[] status2, Byte[] status3,
            int firstResult, int maxResults, Class type);

    public long getProximaOrdem();

    public List getTO(long id, Class type);

}
