/*
 * Connects PocketDAO to the Mascara entity and declares a constructor that can throw DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMascaraDAO;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.validation.api.entity.MascaraValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MascaraDAO extends PocketDAO implements IMascaraDAO {

    /**
     * Code that instantiates this DAO directly must catch or propagate DAOException; the body only
     * calls super().
     */
    public MascaraDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return Mascara.class;
    }

    /**
     * Creates a new MascaraValidacao on each call.
     */
    @Override
    public EntityValidator getValidador() {
        return new MascaraValidacao();
    }

    @Override
    public Mascara findByDescricaoAndTipoMascaraDescricao(Mascara mascara) throws DAOException {
        throw new RuntimeException();
    }
}
