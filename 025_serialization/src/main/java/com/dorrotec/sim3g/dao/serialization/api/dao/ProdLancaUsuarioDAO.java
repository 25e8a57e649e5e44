/*
 * Data access object for ProdLancaUsuario records. It extends PocketDAO and supplies only the
 * entity class and a validator, so all reading and writing comes from the inherited code.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdLancaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ProdLancaUsuario;
import com.dorrotec.sim3g.validation.api.entity.ProdLancaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdLancaUsuarioDAO extends PocketDAO implements IProdLancaUsuarioDAO {

    public ProdLancaUsuarioDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return ProdLancaUsuario.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new ProdLancaUsuarioValidacao is built on every call, so callers never share one
        // validator instance.
        return new ProdLancaUsuarioValidacao();
    }

}
