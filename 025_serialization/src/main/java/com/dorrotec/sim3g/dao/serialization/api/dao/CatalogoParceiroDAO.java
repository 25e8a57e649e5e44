/*
 * Connects the PocketDAO base to the CatalogoParceiro entity and its validator. A paged client
 * list and a partner id set, both keyed by idCatalogo, return null for all arguments instead of
 * data or an exception.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.CatalogoParceiro;
import com.dorrotec.sim3g.validation.api.entity.CatalogoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class CatalogoParceiroDAO extends PocketDAO implements ICatalogoParceiroDAO {

    /**
     * Construtor padrão
     *
     * @throws DAOException em caso de falhas.
     */
    public CatalogoParceiroDAO() throws DAOException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CatalogoParceiro.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CatalogoParceiroValidacao();
    }

    /**
     * The result is null regardless of termo, idCatalogo, first or rowsPg. Iterating it directly
     * raises NullPointerException.
     */
    @Override
    public List getClienteCatalogoList(String termo, Long idCatalogo, int first, int rowsPg, Class clazz) {
        return null;
    }

    /**
     * Returns null rather than an empty Set, so membership tests on the result need a prior null
     * check.
     */
    @Override
    public Set<Long> getIdsParceiroCatalogo(Long idCatalogo) {
        return null;
    }
}
