/*
 * Ties MetricaNotaFiscal records to the PocketDAO base under IMetricaNotaFiscalDAO by reporting
 * the entity class and providing its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;
import com.dorrotec.sim3g.validation.api.entity.MetricaNotaFiscalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaNotaFiscalDAO extends PocketDAO implements IMetricaNotaFiscalDAO {

        /**
         * Because DAOException is declared, any code creating this DAO must catch or propagate it;
         * the empty body leaves setup to PocketDAO.
         */
        public MetricaNotaFiscalDAO() throws DAOException {
        }

        /**
         * Returns the MetricaNotaFiscal class literal, constant for all calls.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaNotaFiscal.class;
        }

        /**
         * Creates a distinct MetricaNotaFiscalValidacao on every call, so no validator is cached
         * or shared.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaNotaFiscalValidacao());
        }

        @Override
        public List getListPorPlanejamentoMetrica(long idPlanejamentoMetrica, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
