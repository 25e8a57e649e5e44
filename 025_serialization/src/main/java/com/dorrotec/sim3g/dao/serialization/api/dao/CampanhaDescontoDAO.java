/*
 * Connects the PocketDAO base to the CampanhaDesconto entity. Its two overrides name that entity
 * class and supply its validator, and the class adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampanhaDescontoDAO;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.validation.api.entity.CampanhaDescontoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampanhaDescontoDAO extends PocketDAO implements ICampanhaDescontoDAO {

    /**
     * Construtor padrão
     *
     * @throws DAOException em caso de falhas.
     */

    public CampanhaDescontoDAO() throws DAOException {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CampanhaDesconto.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        // Returns a fresh CampanhaDescontoValidacao on each call rather than a cached one.
        return new CampanhaDescontoValidacao();
    }
}
