/*
 * Links MetricaSqlFiltro records to the PocketDAO base for the IMetricaSqlFiltroDAO contract by
 * stating the entity class and providing a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaSqlFiltroDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaSqlFiltro;
import com.dorrotec.sim3g.validation.api.entity.MetricaSqlFiltroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaSqlFiltroDAO extends PocketDAO implements IMetricaSqlFiltroDAO {

        /**
         * The declared DAOException must be handled by any caller constructing this DAO, though
         * the constructor body performs no work.
         */
        public MetricaSqlFiltroDAO() throws DAOException {
        }

        /**
         * Returns the MetricaSqlFiltro class literal, the same on every call.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaSqlFiltro.class;
        }

        /**
         * Builds a distinct MetricaSqlFiltroValidacao for each call, so no validator instance is
         * reused.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaSqlFiltroValidacao());
        }

        @Override
        public List getListPorMetricaSql(long idMetricaSql, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
