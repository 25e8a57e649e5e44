/*
 * Binds ComissaoUsuario to the PocketDAO base: getAcessedClass names the entity class and
 * getValidador builds a new ComissaoUsuarioValidacao on each call, so validator state is never
 * shared between callers. It declares no queries beyond those it inherits.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IComissaoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ComissaoUsuario;
import com.dorrotec.sim3g.validation.api.entity.ComissaoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ComissaoUsuarioDAO extends PocketDAO implements IComissaoUsuarioDAO {


    public ComissaoUsuarioDAO() throws DAOException {
        super();
    }


    @Override
    public Class getAcessedClass() {
        return ComissaoUsuario.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ComissaoUsuarioValidacao();
    }
}
