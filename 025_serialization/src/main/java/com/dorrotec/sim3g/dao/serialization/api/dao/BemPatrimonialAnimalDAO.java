/*
 * Binds BemPatrimonialAnimal to PocketDAO: getAcessedClass returns the entity class, and
 * getValidador builds a new BemPatrimonialAnimalValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IBemPatrimonialAnimalDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialAnimal;
import com.dorrotec.sim3g.validation.api.entity.BemPatrimonialAnimalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class BemPatrimonialAnimalDAO extends PocketDAO implements IBemPatrimonialAnimalDAO {

    /**
     * Declares the checked DAOException, so any code that creates this DAO must catch or propagate
     * it.
     */
    public BemPatrimonialAnimalDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return BemPatrimonialAnimal.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new BemPatrimonialAnimalValidacao();
    }

    @Override
    public List busca (Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new RuntimeException ("Not implemented. Yet!");
    }
}
