/*
 * Connects the PocketDAO base to the Catalogo entity and its validator. The paged search and its
 * matching count throw UnsupportedOperationException. getImageList answers with null instead of
 * failing.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoDAO;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.validation.api.entity.CatalogoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class CatalogoDAO extends PocketDAO implements ICatalogoDAO {

    /**
     * Construtor padrão
     *
     * @throws DAOException em caso de falhas.
     */

    public CatalogoDAO() throws DAOException {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return Catalogo.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CatalogoValidacao();
    }

    /**
     * Takes the same four filters as getCountCatalogo, plus first, rowsPg and clazz for paging.
     * Both methods throw before reading any argument.
     */
    public List getList(String termo, String codigo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public int getCountCatalogo(String termo, String codigo, String descricao, Byte[] idnAtivo) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    /**
     * Returns null for every input, not an empty list. A caller that iterates the result without a
     * null check gets a NullPointerException.
     */
    @Override
    public List getImageList(String termo, int first, int rowsPg, Class clazz) {
        return null;
    }
}
