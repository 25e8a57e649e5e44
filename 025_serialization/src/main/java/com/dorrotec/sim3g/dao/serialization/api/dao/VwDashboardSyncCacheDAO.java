/*
 * Serves IVwDashboardSyncCacheDAO on PocketDAO. VwDashboardSyncCache is named as the accessed
 * entity class and VwDashboardSyncCacheValidacao as its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVwDashboardSyncCacheDAO;
import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;
import com.dorrotec.sim3g.validation.api.entity.VwDashboardSyncCacheValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class VwDashboardSyncCacheDAO extends PocketDAO implements IVwDashboardSyncCacheDAO {

    @Override
    public EntityValidator getValidador() {
        // Each call builds its own validator instance; nothing is cached.
        return new VwDashboardSyncCacheValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VwDashboardSyncCache.class;
    }

    @Override
    public List buscaDadosIndicador(List dashViewIndicadorList) throws DAOException {
        return null;
    }
}
