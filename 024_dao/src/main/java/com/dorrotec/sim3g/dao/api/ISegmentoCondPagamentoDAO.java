/*
 * Extends IDAO with queries scoped to a segmento id: a Set<Long> of linked ids, a paged
 * SearchReturn that takes a Set of excluidos, and a paged List. Only getList declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;
import java.util.Set;

public interface ISegmentoCondPagamentoDAO extends IDAO {
    public Set<Long> getIdsSegmentoCondPagamentoPorSegmento(long segmentoId);
    
    public SearchReturn getCondPagamentoList(String codigo, String descricao, long segmentoId, int start, int limit, Set<Long> excluidos, Class clazz);
    
    List getList(String codigo, long segmentoId, int start, int limit, Class clazz)
            throws DAOException;

}
