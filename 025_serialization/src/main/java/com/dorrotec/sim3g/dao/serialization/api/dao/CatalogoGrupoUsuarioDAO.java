/*
 * Connects the PocketDAO base to the CatalogoGrupoUsuario entity and its validator. Its two
 * catalogue-scoped queries, a paged list and an id set, return null for every input rather than
 * throwing. Callers therefore see no error and must test the result for null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoGrupoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.CatalogoGrupoUsuario;
import com.dorrotec.sim3g.validation.api.entity.CatalogoGrupoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class CatalogoGrupoUsuarioDAO extends PocketDAO implements ICatalogoGrupoUsuarioDAO {

    /**
     * Construtor padrão
     *
     * @throws DAOException em caso de falhas.
     */
    public CatalogoGrupoUsuarioDAO() throws DAOException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CatalogoGrupoUsuario.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CatalogoGrupoUsuarioValidacao();
    }

    /**
     * Gives null whatever termo, idCatalogo or paging values are passed, including a null
     * idCatalogo.
     */
    @Override
    public List getGrupoUsuarioCatalogoList(String termo, Long idCatalogo, int first, int rowsPg, Class clazz) {
        return null;
    }

    /**
     * Returns null even for a valid idCatalogo, so calling contains or size on the result fails
     * with NullPointerException.
     */
    @Override
    public Set<Long> getIdsGrupoUsuarioCatalogo(Long idCatalogo) {
        return null;
    }
}
