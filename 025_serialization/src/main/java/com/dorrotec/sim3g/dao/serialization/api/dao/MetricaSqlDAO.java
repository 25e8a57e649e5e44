/*
 * Connects MetricaSql records to the PocketDAO base under the IMetricaSqlDAO contract. The class
 * names the entity class it handles and supplies a validator built on demand. Beyond those two, it
 * adds only the interface's query and listing signatures, which take maps of parameters and
 * variables keyed by String.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaSqlDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaSql;
import com.dorrotec.sim3g.validation.api.entity.MetricaSqlValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Map;

public class MetricaSqlDAO extends PocketDAO implements IMetricaSqlDAO {

        /**
         * Code creating this DAO must catch or declare the listed DAOException; the body adds
         * nothing beyond the implicit PocketDAO constructor call.
         */
        public MetricaSqlDAO() throws DAOException {
        }

        /**
         * Returns the MetricaSql class literal, constant for every call and instance.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaSql.class;
        }

        /**
         * Instantiates a new MetricaSqlValidacao on each call, so callers never share a validator
         * object or its state.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaSqlValidacao());
        }

        @Override
        public List executeQuery(String sql, Map<String, Object> mapa, List<String> listaNoWhere, Integer max) throws DAOException {
                throw new RuntimeException("Não implementado!");
        }

        @Override
        public List getListPorPlanejamentoMetrica(long idPlanejamentoMetrica, Integer first, Integer rowsPg, Class classeOrdenacao) {
                throw new RuntimeException("Não implementado!");
        }

        @Override
        public List executeQuery(String sql, Map<String, Object> mapaParametros, Map<String, Object> mapaVariaveis, List<String> listaNoWhere, Integer max) throws DAOException {
                throw new RuntimeException("Não implementado!");
        }
}
