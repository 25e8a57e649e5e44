/*
 * Connects the PocketDAO base to the CatalogoUsuario entity and its validator. The paged user list
 * and the user id set for a catalogue both return null for every input, so callers must handle
 * null rather than an exception.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.sim3g.validation.api.entity.CatalogoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class CatalogoUsuarioDAO extends PocketDAO implements ICatalogoUsuarioDAO {

    /**
     * Construtor padrão
     *
     * @throws DAOException em caso de falhas.
     */
    public CatalogoUsuarioDAO() throws DAOException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CatalogoUsuario.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CatalogoUsuarioValidacao();
    }

    /**
     * Returns null for any termo, idCatalogo or page values, including rowsPg of zero.
     */
    @Override
    public List getUsuarioCatalogoList(String termo, Long idCatalogo, int first, int rowsPg, Class clazz) {
        return null;
    }

    /**
     * Gives null instead of an empty Set, so any contains or iteration on the result needs a null
     * check first.
     */
    @Override
    public Set<Long> getIdsUsuarioCatalogo(Long idCatalogo) {
        return null;
    }
}
