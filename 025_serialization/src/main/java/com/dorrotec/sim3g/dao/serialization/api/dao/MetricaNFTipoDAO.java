/*
 * Binds MetricaNFTipo records to the PocketDAO base for the IMetricaNFTipoDAO contract by giving
 * the entity class and a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaNFTipoDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaNFTipo;
import com.dorrotec.sim3g.validation.api.entity.MetricaNFTipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaNFTipoDAO extends PocketDAO implements IMetricaNFTipoDAO {

        /**
         * The DAOException in the signature obliges callers to catch or declare it, while the body
         * itself is empty.
         */
        public MetricaNFTipoDAO() throws DAOException {
        }

        /**
         * Returns the MetricaNFTipo class literal, the same value on every call.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaNFTipo.class;
        }

        /**
         * Returns a newly instantiated MetricaNFTipoValidacao each time, so two calls never return
         * the same object.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaNFTipoValidacao());
        }

        @Override
        public List getListPorMetricaPedido(long idMetricaNotaFiscal, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
