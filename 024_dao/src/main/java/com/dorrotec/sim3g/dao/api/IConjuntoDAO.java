/*
 * Declares Conjunto queries: two paged field-name lists, a list per Catalogo, and an image count
 * by id. Every method throws DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Catalogo;

import java.util.List;

public interface IConjuntoDAO extends IDAO {

    public List getList(String fieldName, int start, int limit, Class returnType) throws DAOException;

    /**
     * Its parameter list is identical to getList, so only the method name selects between the two
     * queries.
     */
    public List getListTodos(String fieldName, int start, int limit, Class returnType) throws DAOException;

    public List getListByCatalogo(Catalogo catalogo, Class returnType) throws DAOException;

    /**
     * Returns a primitive long count for a primitive id.
     */
    public long getImagesNumber(long id) throws DAOException;

}
