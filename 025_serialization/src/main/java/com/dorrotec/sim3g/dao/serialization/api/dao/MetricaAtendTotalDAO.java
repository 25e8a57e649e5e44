/*
 * Binds MetricaAtendTotal records to the PocketDAO base under IMetricaAtendTotalDAO by naming the
 * entity class and providing its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaAtendTotalDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendTotal;
import com.dorrotec.sim3g.validation.api.entity.MetricaAtendTotalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MetricaAtendTotalDAO extends PocketDAO implements IMetricaAtendTotalDAO {

        /**
         * Callers must handle DAOException because this constructor declares it, even though the
         * body is empty and only the implicit PocketDAO constructor runs.
         */
        public MetricaAtendTotalDAO() throws DAOException {
        }

        /**
         * Returns the MetricaAtendTotal class literal, a value that never changes.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaAtendTotal.class;
        }

        /**
         * Instantiates MetricaAtendTotalValidacao anew on every call; no validator is kept in this
         * object.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaAtendTotalValidacao());
        }
}
