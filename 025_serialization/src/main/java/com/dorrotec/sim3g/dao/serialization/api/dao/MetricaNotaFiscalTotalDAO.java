/*
 * Links MetricaNotaFiscalTotal records to the PocketDAO base for IMetricaNotaFiscalTotalDAO by
 * naming the entity class and handing out its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMetricaNotaFiscalTotalDAO;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscalTotal;
import com.dorrotec.sim3g.validation.api.entity.MetricaNotaFiscalTotalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MetricaNotaFiscalTotalDAO extends PocketDAO implements IMetricaNotaFiscalTotalDAO {

        /**
         * Declares DAOException, so callers must handle it even though this constructor performs
         * no work itself.
         */
        public MetricaNotaFiscalTotalDAO() throws DAOException {
        }

        /**
         * Returns the MetricaNotaFiscalTotal class literal, a fixed value.
         */
        @Override
        public Class getAcessedClass() {
                return MetricaNotaFiscalTotal.class;
        }

        /**
         * Builds a new MetricaNotaFiscalTotalValidacao per call; each caller gets its own
         * instance.
         */
        @Override
        public EntityValidator getValidador() {
                return (new MetricaNotaFiscalTotalValidacao());
        }
}
