/*
 * Connects IndicadorGraficoTabela to PocketDAO by naming its class and validator, with no queries
 * of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorGraficoTabelaDAO;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.validation.api.entity.IndicadorGraficoTabelaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class IndicadorGraficoTabelaDAO extends PocketDAO implements IIndicadorGraficoTabelaDAO {

    /**
     * A DAOException thrown while building the DAO passes to the caller.
     */
    public IndicadorGraficoTabelaDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return IndicadorGraficoTabela.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call creates a separate validator.
        return new IndicadorGraficoTabelaValidacao();
    }
}
