/*
 * Extends IDAO with queries over SafraCultura records keyed by a safra id. It adds paged listings
 * filtered by codigo, descricao and a Byte array of situacoes, and a removeVinculo that takes a
 * Safra and a list of culturas.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;

import java.util.List;
import java.util.Set;

public interface ISafraCulturaDAO extends IDAO {
    public List<SafraCultura> buscaCulturasPorSafra(List<Long> safraCulturaDelete, Long safraId) throws DAOException;
    
    public List getListCulturas(long safraId, Class clazz);
    
    public SearchReturn getList(String codigo, String descricao, Byte[] situacoes, long safraId, int start, int limit, Class clazz, Set<Long> excluidos);

    public List getSafraCulturaList(String codigo, String descricao, Byte[] situacoes, int start, int limit, Class clazz);

    /**
     * Overloads the method above with an extra Set<Long> of excluidos before the Class argument.
     * Only buscaCulturasPorSafra and removeVinculo declare DAOException.
     */
    public List getSafraCulturaList(String codigo, String descricao, Byte[] situacoes, int start, int limit, Set<Long> excluidos, Class clazz);

    public void removeVinculo(Safra safra, List culturas) throws DAOException;
}
