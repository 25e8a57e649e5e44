/*
 * Adapts the PocketDAO base to MetricaNFCondPgto records under IMetricaNFCondPgtoDAO. It reports
 * the entity class and returns a validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaNFCondPgtoDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaNFCondPgto;
import com.dorrotec.sim3g.validation.api.entity.MetricaNFCondPgtoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaNFCondPgtoDAO extends PocketDAO implements IMetricaNFCondPgtoDAO {

        /**
         * Callers constructing this DAO must handle the declared DAOException; only the implicit
         * PocketDAO constructor runs here.
         */
        public MetricaNFCondPgtoDAO() throws DAOException {
        }

        /**
         * Returns the MetricaNFCondPgto class literal, which is constant.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaNFCondPgto.class;
        }

        /**
         * Builds a new MetricaNFCondPgtoValidacao per call instead of reusing one, so validator
         * state is never shared between calls.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaNFCondPgtoValidacao());
        }

        @Override
        public List getListPorMetricaPedido(long idMetricaNotaFiscal, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
