/*
 * Links MetricaAtendimento records to the PocketDAO base for the IMetricaAtendimentoDAO contract.
 * It reports the handled entity class and hands out a validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendimento;
import com.dorrotec.sim3g.validation.api.entity.MetricaAtendimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MetricaAtendimentoDAO extends PocketDAO implements IMetricaAtendimentoDAO {

        /**
         * The declared DAOException forces creators of this DAO to catch or propagate it; the body
         * itself performs no extra setup.
         */
        public MetricaAtendimentoDAO() throws DAOException {
        }

        /**
         * Returns the MetricaAtendimento class literal, fixed for every call.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaAtendimento.class;
        }

        /**
         * Constructs a separate MetricaAtendimentoValidacao for each call, so validators are not
         * shared between callers.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaAtendimentoValidacao());
        }

        @Override
        public List getListPorPlanejamentoMetrica(long idPlanejamentoMetrica, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }
}
