/*
 * Adapts the PocketDAO base to MetricaPedidoTipo records under the IMetricaPedidoTipoDAO contract.
 * It returns the entity class and a validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaPedidoTipoDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTipo;
import com.dorrotec.sim3g.validation.api.entity.MetricaPedidoTipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaPedidoTipoDAO extends PocketDAO implements IMetricaPedidoTipoDAO {

        /**
         * The DAOException in the signature forces creators to catch or rethrow it, although the
         * constructor adds no work.
         */
        public MetricaPedidoTipoDAO() throws DAOException {
        }

        /**
         * Returns the MetricaPedidoTipo class literal, unchanged across calls.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaPedidoTipo.class;
        }

        /**
         * Creates a new MetricaPedidoTipoValidacao each time it is called; this DAO keeps no
         * validator reference.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaPedidoTipoValidacao());
        }

        @Override
        public List getListPorMetricaPedido(long idMetricaPedido, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
