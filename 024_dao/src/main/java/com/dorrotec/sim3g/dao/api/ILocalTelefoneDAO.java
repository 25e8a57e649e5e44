/*
 * Declares two lookups keyed by a primitive local id: one returns a raw List, the other a
 * SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface ILocalTelefoneDAO
extends IDAO
{
	List getListLocalTelefonePorParceiro(long localId);
	
    public SearchReturn getLocalTelefoneList(long localId,
            Class searchReturnClass) throws DAOException;
}
