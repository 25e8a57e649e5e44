/*
 * Connects PocketDAO to LocalVeiculo and declares a constructor that can throw DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalVeiculo;
import com.dorrotec.sim3g.validation.api.entity.LocalVeiculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalVeiculoDAO extends PocketDAO implements ILocalVeiculoDAO {

    /**
     * Because this constructor declares DAOException, code that creates this DAO directly must
     * catch or propagate it. The body only runs the PocketDAO constructor.
     */
    public LocalVeiculoDAO() throws DAOException {
        super();
    }

    /**
     * Builds a new LocalVeiculoValidacao on every call.
     */
    @Override
    public EntityValidator getValidador() {
        return new LocalVeiculoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return LocalVeiculo.class;
    }
}
