/*
 * Extends IDAO with one bulk query that takes a raw List of dashboard indicators and returns a raw
 * List, declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public abstract interface IVwDashboardSyncCacheDAO
        extends IDAO
{
    public abstract List buscaDadosIndicador(List dashViewIndicadorList)
            throws DAOException;
}
