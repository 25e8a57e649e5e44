/*
 * Extends IDAO with two queries scoped to a segmento id: a Set<Long> of ids, and a paged List
 * filtered by codigo and descricao that declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface ISegmentoCotaDAO extends IDAO {
    public Set<Long> getIdsSegmentoCotaPorSegmento(long segmentoId);
    
    List getList(String codigo, String descricao, long segmentoId, int start, int limit, Class clazz)
            throws DAOException;

}
