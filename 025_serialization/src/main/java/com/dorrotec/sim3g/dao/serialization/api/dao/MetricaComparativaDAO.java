/*
 * Binds MetricaComparativa records to the PocketDAO base under IMetricaComparativaDAO. It states
 * the entity class handled and provides a validator built on demand.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaComparativaDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaComparativa;
import com.dorrotec.sim3g.validation.api.entity.MetricaComparativaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaComparativaDAO extends PocketDAO implements IMetricaComparativaDAO {

        /**
         * Code creating this DAO must deal with the declared DAOException; the empty body leaves
         * construction to the implicit PocketDAO constructor.
         */
        public MetricaComparativaDAO() throws DAOException {
        }

        /**
         * Returns the MetricaComparativa class literal, a constant independent of instance state.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaComparativa.class;
        }

        /**
         * Produces a new MetricaComparativaValidacao on each call, so each caller works with its
         * own validator object.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaComparativaValidacao());
        }

        @Override
        public List getListPorPlanejamento(long idPlanejamento, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }

        @Override
        public List getListTabelaFato(long idPlanejamento, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }

        @Override
        public void gravarCorMetricaComparativa(String cor, long idMetricaComparativa) {
                throw new RuntimeException("Não implementado!");
        }
}
