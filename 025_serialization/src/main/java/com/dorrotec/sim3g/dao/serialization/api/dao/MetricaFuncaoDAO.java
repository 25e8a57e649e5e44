/*
 * Connects MetricaFuncao records to the PocketDAO base for the IMetricaFuncaoDAO contract by
 * naming the entity class and supplying its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaFuncaoDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaFuncao;
import com.dorrotec.sim3g.validation.api.entity.MetricaFuncaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaFuncaoDAO extends PocketDAO implements IMetricaFuncaoDAO {

        /**
         * Declares DAOException, so creators must catch or rethrow it; the body adds no work of
         * its own.
         */
        public MetricaFuncaoDAO() throws DAOException {
        }

        /**
         * Returns the MetricaFuncao class literal, unchanged across calls and instances.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaFuncao.class;
        }

        /**
         * Each call yields a freshly constructed MetricaFuncaoValidacao; this DAO holds no
         * validator reference.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaFuncaoValidacao());
        }

        @Override
        public List getListPorPlanejamentoMetrica(long idPlanejamentoMetrica, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
