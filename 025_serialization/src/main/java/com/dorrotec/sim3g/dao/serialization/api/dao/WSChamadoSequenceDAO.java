/*
 * PocketDAO subclass for WSChamadoSequence that names the entity class and validator for the
 * serialization base and declares the IWSChamadoSequenceDAO lookup.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWSChamadoSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSChamadoSequence;
import com.dorrotec.sim3g.validation.api.entity.WSChamadoSequenceValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WSChamadoSequenceDAO extends PocketDAO implements IWSChamadoSequenceDAO{

    public WSChamadoSequenceDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WSChamadoSequence.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns a separate WSChamadoSequenceValidacao, so no validator is shared
        // between callers.
        return new WSChamadoSequenceValidacao();
    }

    @Override
    public List busca(Usuario usuario, String serial) throws DAOException {
        throw new UnsupportedOperationException("Not implemented. Yet!");
    }
}
