/*
 * Binds the DocumentoParceiro entity and its DocumentoParceiroValidacao rules to the inherited
 * PocketDAO behaviour, and adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDocumentoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.DocumentoParceiro;
import com.dorrotec.sim3g.validation.api.entity.DocumentoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DocumentoParceiroDAO extends PocketDAO implements IDocumentoParceiroDAO {

    /**
     * The body is empty, so construction only runs the inherited no-argument constructor, and the
     * throws clause makes callers handle DAOException.
     */
    public DocumentoParceiroDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return DocumentoParceiro.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new DocumentoParceiroValidacao();
    }
}
