/*
 * Binds MetricaPedidoTotal records to the PocketDAO base for IMetricaPedidoTotalDAO by reporting
 * the entity class and providing its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaPedidoTotalDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal;
import com.dorrotec.sim3g.validation.api.entity.MetricaPedidoTotalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MetricaPedidoTotalDAO extends PocketDAO implements IMetricaPedidoTotalDAO {

        /**
         * Declares DAOException, so constructing this DAO requires handling it, even though the
         * body is empty.
         */
        public MetricaPedidoTotalDAO() throws DAOException {
        }

        /**
         * Returns the MetricaPedidoTotal class literal, a fixed value.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaPedidoTotal.class;
        }

        /**
         * Returns a freshly built MetricaPedidoTotalValidacao per call, so repeated calls give
         * distinct objects.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaPedidoTotalValidacao());
        }
}
