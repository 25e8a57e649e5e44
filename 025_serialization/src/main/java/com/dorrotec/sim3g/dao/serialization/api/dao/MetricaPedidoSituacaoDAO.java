/*
 * Connects MetricaPedidoSituacao records to the PocketDAO base under IMetricaPedidoSituacaoDAO. It
 * reports the entity class and supplies its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaPedidoSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoSituacao;
import com.dorrotec.sim3g.validation.api.entity.MetricaPedidoSituacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaPedidoSituacaoDAO extends PocketDAO implements IMetricaPedidoSituacaoDAO {

        /**
         * Declares DAOException, so code that creates this DAO must handle it, though the
         * constructor body itself does nothing beyond the implicit PocketDAO call.
         */
        public MetricaPedidoSituacaoDAO() throws DAOException {
        }

        /**
         * Returns the MetricaPedidoSituacao class literal, identical for every call.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaPedidoSituacao.class;
        }

        /**
         * Constructs a new MetricaPedidoSituacaoValidacao per call, so separate callers never
         * share one validator instance.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaPedidoSituacaoValidacao());
        }

        @Override
        public List getListPorMetricaPedido(long idMetricaPedido, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
