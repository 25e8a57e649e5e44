/*
 * Adapts the PocketDAO base to MetricaAtendTipo records for the IMetricaAtendTipoDAO contract. It
 * supplies the entity class and a per-call validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaAtendTipoDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendTipo;
import com.dorrotec.sim3g.validation.api.entity.MetricaAtendTipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaAtendTipoDAO extends PocketDAO implements IMetricaAtendTipoDAO {

        /**
         * Declares DAOException, so any code constructing this DAO must catch or declare it,
         * although the body adds nothing beyond the implicit PocketDAO constructor call.
         */
        public MetricaAtendTipoDAO() throws DAOException {
        }

        /**
         * Returns the MetricaAtendTipo class literal, which is constant across calls.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaAtendTipo.class;
        }

        /**
         * Returns a newly built MetricaAtendTipoValidacao each time, so repeated calls yield
         * distinct validator objects.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaAtendTipoValidacao());
        }

        @Override
        public List getListPorMetricaAtendimento(long idMetricaAtendimento, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
